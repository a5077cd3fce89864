/*
 * Picks one substitute from the candidates in a WSSubstitutionVO. getBestMatchingService splits
 * them into zonal and global lists, getBestMatch scores one list, and getNoOfMarkers counts the
 * markers in the part of a name before the logical service. The global list is scored only when
 * the zonal list yields nothing.
 */
package com.oblatro.bankfusion.subsystem.webservice.registry.substitution.impl;

import com.oblatro.bankfusion.subsystem.webservice.registry.substitution.IWSSubstitutionRule;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.registry.JAXRException;
import javax.xml.registry.infomodel.Service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The default substitution rule, the same as for artefacts: a substitute's name is the logical
 * service name preceded by substitution markers (separator + re-implementation or modification
 * prefix + separator). Services of the user's zone (named with the zone first) are preferred to
 * global ones; the candidate with the most markers wins; a tie raises event 10500008.
 */
public class WSSubstitutionRuleImpl implements IWSSubstitutionRule {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(WSSubstitutionRuleImpl.class.getName());

    /**
     * Placeholder character into which each separator-prefix-separator sequence is collapsed, so
     * that counting markers means counting one character.
     */
    private static final String MARKER = "\u00a4";

    public Service getBestMatchingService(WSSubstitutionVO substitutionVO) {
        String logicalService = substitutionVO.getLogicalService();
        String zone = substitutionVO.getZone();
        List<Service> zonalServices = new ArrayList<Service>();
        List<Service> globalServices = new ArrayList<Service>();
        try {
            for (Iterator iter = substitutionVO.getServices().iterator(); iter.hasNext();) {
                Service service = (Service) iter.next();
                String name = service.getName().getValue();
                // With zone "EU", "EU_RI_GetRate" is zonal and "_RI_GetRate" is global; a null or
                // empty zone makes every candidate global.
                if (zone != null && zone.length() > 0 && name.startsWith(zone)) {
                    zonalServices.add(service);
                } else {
                    globalServices.add(service);
                }
            }
            // A qualifying zonal candidate wins even over a global one that has more markers.
            Service best = getBestMatch(zonalServices, substitutionVO);
            if (best == null) {
                best = getBestMatch(globalServices, substitutionVO);
            }
            if (best == null && LOG.isDebugEnabled()) {
                LOG.debug("No substitute found for the web service " + logicalService);
            }
            return best;
        } catch (JAXRException e) {
            LOG.error("Cannot read the services matching " + logicalService + ": " + e.getMessage());
            return null;
        }
    }

    private Service getBestMatch(List<Service> candidates, WSSubstitutionVO substitutionVO) throws JAXRException {
        String logicalService = substitutionVO.getLogicalService();
        // Starting at 1 means a name needs at least one marker: zero markers neither beats nor
        // ties this floor.
        int maxOccurrences = 1;
        List<Service> bestMatches = new ArrayList<Service>();
        for (Service service : candidates) {
            String name = service.getName().getValue();
            int index = name.lastIndexOf(logicalService);
            // Skips names that lack the suffix, and the bare logical service (index 0), so a
            // service never substitutes itself.
            if (index <= 0 || !name.endsWith(logicalService)) {
                continue;
            }
            // With separator "_", prefixes "RI" and "MD" and service "GetRate", "_RI_GetRate"
            // scores 1 and "_RI__MD_GetRate" scores 2, which displaces it.
            int occurrences = getNoOfMarkers(name.substring(0, index), substitutionVO);
            if (occurrences > maxOccurrences) {
                maxOccurrences = occurrences;
                bestMatches.clear();
                bestMatches.add(service);
            } else if (occurrences == maxOccurrences) {
                bestMatches.add(service);
            }
        }
        // If raising the event returns, the first tied service in iteration order is still
        // returned.
        if (bestMatches.size() > 1) {
            LOG.error("More than one substitute for the web service " + logicalService);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10500008, new Object[] { logicalService }, LOG);
        }
        return bestMatches.isEmpty() ? null : bestMatches.get(0);
    }

    private int getNoOfMarkers(String prefixPart, WSSubstitutionVO substitutionVO) {
        String separator = substitutionVO.getArtefactSubstitutionSeparator();
        // Each marker needs its own pair of separators: "_RI_MD_" counts 1, because the
        // replacement consumes the separator before MD.
        String marked = prefixPart.replace(separator + substitutionVO.getArtefactReImplPrefix() + separator, MARKER);
        marked = marked.replace(separator + substitutionVO.getArtefactModificationPrefix() + separator, MARKER);
        int count = 0;
        for (int index = marked.indexOf(MARKER); index != -1; index = marked.indexOf(MARKER, index + 1)) {
            count++;
        }
        return count;
    }
}

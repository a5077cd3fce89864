package com.oblatro.bankfusion.subsystem.webservice.registry.substitution;

import com.oblatro.bankfusion.subsystem.webservice.registry.substitution.impl.WSSubstitutionVO;

import javax.xml.registry.infomodel.Service;

/**
 * Chooses, among the registry services that may substitute a logical service, the one to call.
 * The class used is set by WSSubstitutionRulesEngineImplementation in conf/bankfusion.properties.
 */
public interface IWSSubstitutionRule {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param substitutionVO
     *            the logical service, the zone, the substitution prefixes and separator and the
     *            candidate services
     * @return the best substitute, or null when none qualifies
     */
    public Service getBestMatchingService(WSSubstitutionVO substitutionVO);
}

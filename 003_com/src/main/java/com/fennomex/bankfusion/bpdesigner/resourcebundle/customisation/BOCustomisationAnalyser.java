/*
 * Finds how a customised business-object configuration differs from its base one by comparing the
 * two attribute maps, which are keyed by attribute name. searchForCustomisations runs two scans
 * and hangs their results under the root node from getNode. One group holds attributes that exist
 * only in the customised config. The other holds attributes present in both whose entries differ,
 * provided the helper allows the change. Both configs live in the superclass and are read back
 * through casting getters. createObject turns XML into a config, and getSerializableObject writes
 * a node's target back to XML with the same BO mapping file.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.oblatro.bankfusion.bpdesigner.boeditor.editors.BOEditor;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo.BOAddedColumnEntryNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo.BOModifiedColumnEntryNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo.BONode;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOCustomisationAnalyser extends AbstractCustomisationAnalyser {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    private static final transient Log logger = LogFactory.getLog(BOCustomisationAnalyser.class.getName());
    /**
     * Starts as the shared helper singleton, and setCah can replace it.
     * searchForModifiedOnCustomise asks it about every attribute whose entries differ.
     */
    private CustomisationAnalyserHelper cah = CustomisationAnalyserHelperImpl.getInstance();
    
    /**
     * Both configs go to the superclass; getBaseBOConfig and getCustomBOConfig read them back
     * through getBaseObject and getCustomisedObject with a cast.
     */
    public BOCustomisationAnalyser(BOConfig baseBOConfig, BOConfig customisedBOConfig) {
        super(baseBOConfig, customisedBOConfig);
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser#createObject(java.io.InputStream)
     */
    @Override
    public Object createObject(InputStream inputStream) {
        // Any failure is logged as a warning and turned into a null return, so callers must handle
        // null instead of an exception.
        try {
            return BOEditor.xml2Bean(inputStream);
        } catch (Exception e) {
            logger.warn("An exception ocurred while trying to demarshall an object from inputStream", e);
            return null;
        }
    }
    
    public BOConfig getBaseBOConfig() {
        return (BOConfig) getBaseObject();
    }

    public BOConfig getCustomBOConfig() {
        return (BOConfig) getCustomisedObject();
    }
    
    /**
     * Walks the customised attributes and adds a BOAddedColumnEntryNode, wrapping the customised
     * entry, for each key the base lacks. For example, base {a, b} and custom {a, b, c} give one
     * node, for c. Keys present only in the base are not reported here.
     */
    private void searchForAddedOnCustomise(Node added) {
        Iterator<Map.Entry<String, ColumnEntry>> iter = getCustomBOConfig().getAttributes().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ColumnEntry> entry = iter.next();
            if (!getBaseBOConfig().getAttributes().containsKey(entry.getKey())) {
                logger.debug("Attribute " + entry.getKey() + " missing in base artifact");
                added.add(new BOAddedColumnEntryNode(entry.getValue()));
            }
        }
    }
    
    /**
     * Walks the base attributes. A key absent from the customised config is logged and skipped, so
     * removed attributes produce no node. For a shared key the two ColumnEntry objects are
     * compared with equals.
     */
    private void searchForModifiedOnCustomise(Node modified) {
        Iterator<Map.Entry<String, ColumnEntry>> iter = getBaseBOConfig().getAttributes().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ColumnEntry> baseEntry = iter.next();
            if (!getCustomBOConfig().getAttributes().containsKey(baseEntry.getKey())) {
                logger.warn("Attribute " + baseEntry.getKey() + " missing in customised artifact");
                continue;
            }
            ColumnEntry customColumnEntry = (ColumnEntry) getCustomBOConfig().getAttributes().get(baseEntry.getKey());
            ColumnEntry baseColumnEntry = baseEntry.getValue();
            
            if (!customColumnEntry.equals(baseEntry.getValue())) {
                logger.debug("Attribute " + baseEntry.getKey() + " has been modified in customised artifact");
                if (cah.isCustomizationAllowed(baseColumnEntry, customColumnEntry)) {
                    // The node takes the customised entry first and the base entry second. A
                    // difference the helper rejects is logged at debug level and then dropped from
                    // the tree.
                    modified.add(new BOModifiedColumnEntryNode(customColumnEntry, baseEntry.getValue()));
                }
            }
        }
    }
    
    /**
     * The two setters replace the objects the getters and both scans read, so they must be called
     * before searchForCustomisations to take effect.
     */
    public void setBaseBOConfig(BOConfig baseBOConfig) {
        setBaseObject(baseBOConfig);
    }

    public void setCustomBOConfig(BOConfig customBOConfig) {
        setCustomisedObject(customBOConfig);
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser#searchForCustomisations()
     */
    @Override
    protected void searchForCustomisations() {

        // Add a definitive description for the root node.
        Node root = getNode();
        // The description is set before the early return, so the root is labelled even when
        // nothing differs.
        root.setDescription("BO customisations");

        // Map equality compares every key and entry. If the maps match, no groups are built and
        // this method adds no children to the root.
        if (getBaseBOConfig().getAttributes().equals(getCustomBOConfig().getAttributes())) {
            logger.debug("No customisations for BO artifact " + getBaseBOConfig().getBoName());
            return;
        }
        
        // added nodes
        BONode added = new BONode();
        added.setDescription(CustomisationKeys.NEW_ATTRIBUTES);

        // modified nodes
        BONode modified = new BONode();
        modified.setDescription(CustomisationKeys.MODIFIED_ATTRIBUTES);

        // Each scan fills only its own group, so the two can run in either order; the order of the
        // root's children comes from the add calls below.
        searchForAddedOnCustomise(added);
        searchForModifiedOnCustomise(modified);

        // If there are any children add the boe nodes
        if (added.getChildren().size() != 0) {
            // An empty group is never attached, so the root ends with zero, one or two children,
            // and the added group comes before the modified one.
            root.add(added);
        }
        
        if (modified.getChildren().size() != 0) {
            root.add(modified);
        }
    }

    public void setCah(CustomisationAnalyserHelper cah) {
        this.cah = cah;
    }

    @Override
    protected InputStream getSerializableObject(Node node) {

        CharArrayWriter caw = new CharArrayWriter();
        BufferedWriter bw = new BufferedWriter(caw);
        // The node's target is marshalled with the same BO mapping file that
        // CustomisationAnalyserFactory.xml2Bean reads with, into an in-memory character buffer.
        BankFusionCastorSupport.marshall(node.getTarget(), "conf/commonsupport/bo/boMapping.xml", bw);
        String str = caw.toString();
        // String.getBytes() with no argument encodes using the platform default charset.
        return new ByteArrayInputStream(str.getBytes());
    }
    
}

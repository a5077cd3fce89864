/*
 * Compares one activity step as it appears in a base microflow and in a customised microflow, and
 * records the differences as child customisation nodes. buildTree reads each step's wrapper
 * through getFatomWrapper and runs three passes in a fixed order, adding tag, BOS column and
 * mapping nodes beneath this node. Later, getContext finds the matching step in the parent's
 * diagram by its stored position and checks that it is still the same step. It then hands that
 * step's wrapper to the children, which read and change its property maps when they assess
 * conflicts and apply.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.StepDoesNotExist;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.StepHasChanged;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.AbstractDeltaAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Holds the activity step customisations for a particular activity step
 */
public class ActivityStepNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(CVS_REVISION);
    }

    /**
     * Step from the base microflow; getContext compares its toString against the step found in the
     * diagram, and getDescription takes its property "004" as the step's label.
     */
    private GraphFatom baseGraphFatom = null;

    /**
     * Step from the customised microflow; only buildTree reads it.
     */
    private GraphFatom customisedGraphFatom = null;

    /**
     * Position of the step among the children of the diagram returned by the parent's context;
     * getContext looks the step up by this index.
     */
    private int contextKey = 0;
    /**
     * Shared by buildNewTagsTree and buildNewBOSColumnTree; each call to calculateDelta is
     * followed at once by reading its results, so the two passes must run one after the other and
     * never interleave. extract keys each Attribute by its name.
     */
    private AbstractDeltaAnalyser<String, Attribute> tagAnalyser = new AbstractDeltaAnalyser<String, Attribute>() {
        @Override
        protected PairHolder<String, Attribute> extract(Attribute obj) {
            return new PairHolder<String, Attribute>(obj.getName(), obj);
        }
    };

    /**
     * Collect customisations that have been performed for the activity step with
     * key <code>contextKey</code>.
     * 
     * @param baseGraphFatom attributes for a particular activity step from base microflow
     * @param customisedGraphFatom attributes for a particular activity step from customized
     *            microflow
     * @param contextKey the key in the context that this step appears in the context of
     *            its enclosing microflow
     */
    public ActivityStepNode(GraphFatom baseGraphFatom, GraphFatom customisedGraphFatom, int contextKey) {
        setBaseGraphFatom(baseGraphFatom);
        setCustomisedGraphFatom(customisedGraphFatom);
        setContextKey(contextKey);
    }

    /**
     * Every property map that buildTree and the child nodes work on is read from the Wrapper held
     * in property "023" of the step's BpStep.
     */
    public Wrapper getFatomWrapper(GraphFatom graphFatom) {
        return (Wrapper) graphFatom.getBpStep().getProperty("023");
    }

    /**
     * Children are added in the order tags, BOS columns, mappings; MFCustomisationAnalyser keeps
     * this node only if at least one pass added a child.
     */
    public void buildTree() {
        Wrapper baseFatom = getFatomWrapper(getBaseGraphFatom());
        Wrapper customisedFatom = getFatomWrapper(getCustomisedGraphFatom());
        buildNewTagsTree(baseFatom, customisedFatom);
        buildNewBOSColumnTree(baseFatom, customisedFatom);
        buildNewMappingsTree(baseFatom, customisedFatom);
    }

    /**
     * Runs only when the customised step's property "300" is "ExternalInteractionStep" and
     * hasBftcMessage holds for it; the base step is not checked. Attributes that the analyser
     * reports as surplus in the customised map under property "019" become AddTagNode children,
     * and those it reports as missing become RemoveTagNode children.
     */
    void buildNewTagsTree(Wrapper baseFatom, Wrapper customisedFatom) {
        String resourceId = (String) customisedFatom.getProperty("300");
        if (resourceId.equals("ExternalInteractionStep") && hasBftcMessage(customisedFatom)) {
            Map<String, Attribute> baseInputTags = (Map<String, Attribute>) baseFatom
                    .getProperty("019");
            Map<String, Attribute> customisedInputTags = (Map<String, Attribute>) customisedFatom
                    .getProperty("019");
            tagAnalyser.calculateDelta(baseInputTags.values(), customisedInputTags.values());
            for (Attribute attr : tagAnalyser.getSurplus()) {
                add(new AddTagNode(attr));
            }

            for (Attribute attr : tagAnalyser.getMissing()) {
                add(new RemoveTagNode(attr));
            }

        }
    }

    
    /**
     * Runs only when property "300" equals "BOSConnector" and compares the maps under property
     * "020"; only the surplus side is used, so a column dropped from the customised step produces
     * no node.
     */
    void buildNewBOSColumnTree(Wrapper baseFatom, Wrapper customisedFatom) {
        String resourceId = (String) customisedFatom.getProperty("300");
        if (resourceId.equals("BOSConnector")) {
            
            Map<String, Attribute> baseOutputTags = (Map<String, Attribute>) baseFatom
                    .getProperty("020");
            Map<String, Attribute> customisedOutputTags = (Map<String, Attribute>) customisedFatom
                    .getProperty("020");
        
            tagAnalyser.calculateDelta(baseOutputTags.values(), customisedOutputTags.values());
            for (Attribute attr : tagAnalyser.getSurplus()) {
                add(new AddBOSColumnNode(attr));
            }            
        }
              
    }
    
    

    /**
     * Each key of the customised mapping map yields a MappingsNode. A key absent from the base map
     * passes null as the base list, which MappingsNode treats as empty, so every customised
     * mapping under that key counts as added. Keys found only in the base map are never visited,
     * and a MappingsNode with no children is dropped.
     */
    void buildNewMappingsTree(Wrapper baseFatom, Wrapper customisedFatom) {

        Map<String, ArrayList<Attribute>> baseMappings = (Map<String, ArrayList<Attribute>>) baseFatom
                .getProperty("022");
        Map<String, ArrayList<Attribute>> customisedMappings = (Map<String, ArrayList<Attribute>>) customisedFatom
                .getProperty("022");

        for (String mappingKey : customisedMappings.keySet()) {

            MappingsNode mappingsNode = new MappingsNode(mappingKey, baseMappings.get(mappingKey), customisedMappings
                    .get(mappingKey));

            mappingsNode.buildTree();
            if (mappingsNode.hasChildren()) {
                add(mappingsNode);
            }
        }

        // For an "ExternalInteractionStep", the request message mappings are compared as well,
        // through EISMappingsNode, with the same rule of keeping a node only if it has children.
        String resourceId = (String) customisedFatom.getProperty("300");
        if (resourceId.equals("ExternalInteractionStep")) {

            // check if the eis has a message wrapper list and also the metadata
            // defining what the request
            // and response fields are
            Map<String, ArrayList<String>> eisBaseMappings = getEisMapping(baseFatom);
            Map<String, ArrayList<String>> eisCustomisedMappings = getEisMapping(customisedFatom);
            // Without a request message in both steps there is nothing to compare, so the EIS
            // mappings of this step are skipped.
            if (eisBaseMappings == null || eisCustomisedMappings == null) {
                // baseFatom or customisedFatom does not have a request message
                return;
            }

            for (String mappingKey : eisCustomisedMappings.keySet()) {

                EISMappingsNode mappingsNode = new EISMappingsNode(mappingKey, eisBaseMappings.get(mappingKey),
                        eisCustomisedMappings.get(mappingKey));

                mappingsNode.buildTree();
                if (mappingsNode.hasChildren()) {
                    add(mappingsNode);
                }
            }
        }
    }

    /**
     * @param fatomWrapper contains the message descriptor wrapper
     * @return the field mappings of the first message, or null if there is none
     */
    private Hashtable<String, ArrayList<String>> getEisMapping(Wrapper fatomWrapper) {
        // Extract the message from the eis fatom
        ArrayList<MessageDescriptorWrapper> msgList = (ArrayList<MessageDescriptorWrapper>) fatomWrapper
                .getProperty("101");
        // A null or empty list under property "101" means there is no message, so null is returned
        // and the caller skips the EIS comparison.
        if (msgList == null || msgList.isEmpty()) {
            return null;
        }

        // Only the first message is examined; EISMappingsNode.getContext also reads the first
        // message, so both the comparison and the later upgrade refer to the same message.
        MessageDescriptorWrapper messageDesc = msgList.get(0);
        if (messageDesc == null) {
            return null;
        }

        Hashtable<String, ArrayList<String>> eisMapping = (Hashtable<String, ArrayList<String>>) messageDesc
                .getProperty("022");

        return eisMapping;
    }

    /**
     * Returns the keys of <code>cust</code> that are not present in <code>base</code>.
     * 
     * @param base
     * @param cust
     */
    public Set<String> getAdditionalKeys(Map<String, ?> base, Map<String, ?> cust) {
        // Works on a new HashSet because calling removeAll on the map's own keySet view would
        // delete entries from cust. Example: base keys {a, b} and cust keys {b, c} give {c}; an
        // empty cust gives an empty set.
        Set<String> baseKeySet = base.keySet();
        Set<String> customKeySet = cust.keySet();
        Set<String> differenceSet = new HashSet<String>();
        differenceSet.addAll(customKeySet);
        differenceSet.removeAll(baseKeySet);
        return differenceSet;
    }

    boolean hasBftcMessage(Wrapper wrapper) {
        // Check that there is at least one message and all messages go to BFTC
        ArrayList<MessageDescriptorWrapper> messages = (ArrayList<MessageDescriptorWrapper>) wrapper
                .getProperty("101");
        // Example: destinations ["BFTC", "BFTC"] give true, while ["BFTC", null] or ["BFTC", "X"]
        // give false, and a null or empty list gives false.
        if (messages == null || messages.size() == 0) {
            return false;
        }
        for (MessageDescriptorWrapper msgWrapper : messages) {
            if (msgWrapper.getDestination() == null || !msgWrapper.getDestination().equals("BFTC")) {
                return false;
            }
        }
        return true;
    }

    public GraphFatom getBaseGraphFatom() {
        return baseGraphFatom;
    }

    private void setBaseGraphFatom(GraphFatom baseGraphFatom) {
        this.baseGraphFatom = baseGraphFatom;
    }

    public GraphFatom getCustomisedGraphFatom() {
        return customisedGraphFatom;
    }

    private void setCustomisedGraphFatom(GraphFatom customisedGraphFatom) {
        this.customisedGraphFatom = customisedGraphFatom;
    }

    private int getContextKey() {
        return contextKey;
    }

    private void setContextKey(int contextKey) {
        this.contextKey = contextKey;
    }

    @Override
    public String getDescription() {
        return "Customisations for activity step " + getBaseGraphFatom().getBpStep().getProperty("004");
    }

    @Override
    public Object getContext() throws ConflictException {
        // The parent's context is cast to BPDiagram, so this node must sit under a parent whose
        // getContext returns the diagram being upgraded.
        BPDiagram bpDiagram = (BPDiagram) getParent().getContext();
        GraphFatom graphFatom = null;
        // An index past the end of the children, or any other failure in the lookup, is reported
        // as StepDoesNotExist and null is returned.
        try {
            graphFatom = (GraphFatom) bpDiagram.getChildren().get(getContextKey());
        } catch (Exception exception) {
            handleConflict(new StepDoesNotExist());
            return null;
        }
        if (graphFatom == null) {
            handleConflict(new StepDoesNotExist());
        }
        // Steps are matched by toString, the same test MFCustomisationAnalyser uses to pair steps;
        // a different step now at this position is reported as StepHasChanged.
        if (!graphFatom.toString().equals(getBaseGraphFatom().toString())) {
            handleConflict(new StepHasChanged());
        }
        // AddTagNode, AddBOSColumnNode and MappingsNode read their property maps from the wrapper
        // returned here.
        return getFatomWrapper(graphFatom);
    }

    /**
     * No change is made at this level; the changes are carried by the child nodes that buildTree
     * adds.
     */
    @Override
    public void apply() throws ConflictException {
    }

    @Override
    public void assessConflict() throws ConflictException {
    }

}

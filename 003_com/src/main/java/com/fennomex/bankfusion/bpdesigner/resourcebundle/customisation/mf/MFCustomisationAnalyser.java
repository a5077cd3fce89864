package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CollectKeyVisitor;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node;

import java.util.Iterator;

/**
 * Builds a tree of customisations by comparing each base step with the customised step of the same
 * name.
 */
public class MFCustomisationAnalyser extends AbstractCustomisationAnalyser {

    public static final String ROOT_NODE_DESCR = "Microflow Customisations";

    public MFCustomisationAnalyser(BPDiagram baseDiagram, BPDiagram customomisedDiagram) {
        super(baseDiagram, customomisedDiagram);
    }

    @Override
    protected void searchForCustomisations() {

        Iterator<GraphFatom> iterator = getBaseDiagram().getChildren().iterator();
        int count = 0;
        GraphFatom baseGraphFatom = null;
        GraphFatom customisedGraphFatom = null;
        ActivityStepNode activityStepNode = null;
        Node root = getNode();
        root.setDescription(ROOT_NODE_DESCR);

        // Steps are paired by step name (toString()): the customised diagram's step of the same
        // name is taken as the counterpart of the base step, and a base step with none is skipped.
        // count, the base step's position, is passed on as the context key.
        while (iterator.hasNext()) {
            baseGraphFatom = iterator.next();
            customisedGraphFatom = null;
            for (Object child : getCustomisedDiagram().getChildren()) {
                if (child instanceof GraphFatom && child.toString().equals(baseGraphFatom.toString())) {
                    customisedGraphFatom = (GraphFatom) child;
                }
            }
            if (customisedGraphFatom == null) {
                count++;
                continue;
            }
            activityStepNode = new ActivityStepNode(baseGraphFatom, customisedGraphFatom, count);
            activityStepNode.buildTree();
            // Steps with no detected customisation are left out of the tree.
            if (activityStepNode.hasChildren()) {
                root.add(activityStepNode);
            }
            count++;
        }
    }

    protected BPDiagram getBaseDiagram() {
        return (BPDiagram) getBaseObject();
    }

    protected BPDiagram getCustomisedDiagram() {
        return (BPDiagram) getCustomisedObject();
    }

    /**
     * Replaces the root node whose description searchForCustomisations() sets.
     */
    void setNode(Node node) {
        this.node = node;
    }

    public Object[] getNodeKeys(Node node) {
        CollectKeyVisitor visitor = new CollectKeyVisitor();
        visitor.visit(node);
        return visitor.getKeys().toArray();
    }
}

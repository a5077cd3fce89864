/*
 * Deletes a conditional step from the diagram by splicing each incoming wire through to the step's
 * one successor. Unless the comparator drives the command, execute first runs isOkToRemove, which
 * collects references to this step's in and out tags. If every reference matches a tag name used
 * in this step's expressions, those references are unmapped; if any reference does not match, a
 * TagReferencesDialog lists them and the delete is refused. Rewiring then updates the target's and
 * the sources' step lists and wires, and the inherited removeComments and removeMappings clear
 * whatever pointed at the deleted step's id.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.UnmapMapCommand;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferencesDialog;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Display;

public class DeleteConditionalCommand extends DeleteFatomCommand {

    private static final transient Log LOG = LogFactory.getLog(DeleteConditionalCommand.class.getName());

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {
        // Stays true when the comparator drives the command, so no dialog is shown and the delete
        // always goes ahead.
        boolean pre_conditions = true;
        if (!commandSourceComparator) {
            pre_conditions = isOkToRemove(gf);
        }

        if (pre_conditions) {
            Wrapper step = gf.getBpStep();
            // The successor comes from the first out wire only, which is why canExecute requires
            // every "026" entry to be the same object; get(0) throws if the step has no out wires.
            Wire outWire = (Wire) gf.getOutConnections().get(0);
            GraphFatom target = outWire.getTarget();
            Wrapper targetStep = target.getBpStep();

            // if steps include both true and false steps, then we have trouble here
            // this expects only one such step

            ArrayList trgPrevSteps = (ArrayList) targetStep.getProperty("043");
            // ArrayList.remove(Object) drops only the first match, so the loop repeats until no
            // reference to the deleted step is left in the target's list.
            while (trgPrevSteps.contains(step)) {
                trgPrevSteps.remove(step);
            }

            Vector outConnections = gf.getOutConnections();

            Iterator ocI = outConnections.iterator();
            while (ocI.hasNext()) {
                outWire = (Wire) ocI.next();
                outWire.detachTarget();
            }

            Vector inConnections = gf.getInConnections();

            Iterator inI = inConnections.iterator();

            while (inI.hasNext()) {
                Wire inWire = (Wire) inI.next();
                GraphFatom source = inWire.getSource();
                String sourceTerminal = inWire.getSourceTerminal();
                Wrapper sourceStep = source.getBpStep();

                ArrayList srcNextSteps = (ArrayList) sourceStep.getProperty("026");
                // The target takes the deleted step's slot in the list, so branch order is kept.
                int slot = srcNextSteps.indexOf(step);
                // For srcNextSteps [X, step, Y] this gives [X, target, Y]; if the step is missing,
                // [X, Y] becomes [X, Y, target].
                if (slot > -1) {
                    srcNextSteps.set(slot, targetStep);
                } else {
                    srcNextSteps.add(targetStep);
                }

                // A source is added once per incoming wire, so two wires from the same source add
                // it twice.
                trgPrevSteps.add(sourceStep);

                inWire.detachSource();

                Wire newWire;
                // An AlternateFlow is rebuilt from the old wire through its AlternateFlow
                // constructor; any other wire becomes a plain Wire.
                if (inWire instanceof AlternateFlow) {
                    newWire = new AlternateFlow((AlternateFlow) inWire);
                } else {
                    newWire = new Wire();
                }

                newWire.setSource(source);
                newWire.setSourceTerminal(sourceTerminal);
                newWire.setTarget(target);
                // The new wire always lands on terminal "A" of the target, whatever terminal the
                // old out wire used.
                newWire.setTargetTerminal("A");
                
                newWire.attachSource();
                newWire.attachTarget();

            }

            // Comments and mappings are cleared after the node leaves the diagram; both look up
            // the deleted id again through gf.
            bpDiagram.removeChild(gf);
            super.removeComments();
            super.removeMappings();
        }
    }

    /**
     * Returns true only when no unmatched reference remains. Example: if two attributes refer to
     * this step's tags and only one matches an expression tag of a conditional, nothing is
     * unmapped, the dialog shows the other, and the result is false; if both match, both are
     * unmapped and the result is true.
     */
    private boolean isOkToRemove(GraphFatom gf) {
        ArrayList bpSteps = new ArrayList();
        ArrayList exprList = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);
        Wrapper fatomWrapper = (Wrapper) gf.getBpStep().getProperty("023");
        ArrayList expressions = new ArrayList();
        Hashtable referredAttrs = new Hashtable();
        Hashtable referredMappingAttrs = new Hashtable();

        Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019");
        Hashtable outTags = (Hashtable) fatomWrapper.getProperty("020");

        bpDiagram.getReferredAttrs(inTags, referredAttrs, bpSteps);
        bpDiagram.getReferredAttrs(outTags, referredAttrs, bpSteps);

        bpDiagram.checkStepForMappings(referredAttrs, inTags, fatomWrapper, bpSteps);
        bpDiagram.checkStepForMappings(referredAttrs, outTags, fatomWrapper, bpSteps);

        // With nothing referring to the tags, the method goes straight to returning true.
        if (!referredAttrs.isEmpty()) {
            // build list of expressions
            try {
                // A failure here, such as a missing "ExpressionBuilderArrayList" attribute, lands
                // in the catch below and leaves any references already moved where they are.
                Attribute attr = (Attribute) inTags.get("ExpressionBuilderArrayList");
                expressions = (ArrayList) attr.getProperty("011");

                for (int i = 0; i < expressions.size(); i++) {
                    Attribute exprAttr = (Attribute) expressions.get(i);
                    Hashtable exp = (Hashtable) exprAttr.getProperty("022");

                    Enumeration tagNames = exp.keys();
                    while (tagNames.hasMoreElements()) {
                        exprList.add(tagNames.nextElement());
                    }
                }

                Enumeration mappingEnum = referredAttrs.keys();

                while (mappingEnum.hasMoreElements()) {
                    Attribute tagAttr = (Attribute) mappingEnum.nextElement();
                    ArrayList mappingList = (ArrayList) referredAttrs.get(tagAttr);
                    Iterator mappingValues = mappingList.iterator();

                    while (mappingValues.hasNext()) {
                        TagReference tagRef = (TagReference) mappingValues.next();
                        Iterator iterTagNames = exprList.iterator();

                        while (iterTagNames.hasNext()) {
                            String name = iterTagNames.next().toString();
                            MetaDataWrapper wrapper = (MetaDataWrapper) tagRef.keys.get(0);

                            // An attribute moves only when a reference's keys hold one of the
                            // expression tag names and the first key's "300" property is
                            // "ConditionalFatom".
                            if (tagRef.keys.indexOf(name) > -1
                                    && (wrapper.getProperty("300")).equals("ConditionalFatom")) {
                                // the attribute may already have been moved by an earlier match
                                referredMappingAttrs.put(tagAttr, mappingList);
                                referredAttrs.remove(tagAttr);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The error is only logged; whatever is still in referredAttrs then decides the
                // outcome.
                LOG.error(e.getMessage());
            }

            // Unmapping happens only in the else branch, so while any reference remains, nothing
            // is unmapped and the dialog lists what is left.
            if (!referredAttrs.isEmpty()) {
                TagReferencesDialog d = new TagReferencesDialog(Display.getCurrent().getActiveShell());
                d.setReferredAttrs(referredAttrs);
                d.open();
            } else {
                Enumeration keyAttrs = referredMappingAttrs.keys();

                while (keyAttrs.hasMoreElements()) {
                    Attribute tagAttr = (Attribute) keyAttrs.nextElement();
                    // The owning step id comes from the "027" entry of the tag attribute's "017"
                    // metadata wrapper, and it is matched against the diagram's steps.
                    String stepId = (String) ((MetaDataWrapper) tagAttr.getMetaData()
                            .get("017")).getMetaData().get(
                                    "027");
                    Wrapper currentStep = BPDUtil.getFatomById(stepId, bpSteps);
                    Attribute attr = BPDUtil.locateAttribute(tagAttr.getID(), currentStep);
                    Reference ref = new Reference(fatomWrapper, tagAttr);
                    UnmapMapCommand c = new UnmapMapCommand(currentStep, attr, ref);
                    // The command is executed directly, so these unmappings take effect before the
                    // delete itself proceeds.
                    c.execute();
                }
            }
        }
        return referredAttrs.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#canExecute()
     */
    public boolean canExecute() {
        // An empty list is refused. The comparison below is by identity, not equals.
        ArrayList nextSteps = (ArrayList) gf.getBpStep().getProperty("026");
        // Example: [A, A] passes, while [A, B] fails even if A.equals(B).
        if (nextSteps.isEmpty()) {
            return false;
        }
        // make sure next flow connections are all the same...
        Object nextStep = nextSteps.get(0);
        Iterator i = nextSteps.iterator();
        // compare to know next.
        while (i.hasNext()) {
            Object obj = i.next();
            if (obj != nextStep) {
                return false;
            }
        }
        return true;
    }
}

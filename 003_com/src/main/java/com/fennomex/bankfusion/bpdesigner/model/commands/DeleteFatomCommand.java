/*
 * Removes one step from the diagram and reconnects every predecessor straight to a chosen
 * successor. Unless the comparator drives it or a one-shot preference allows it, execute runs the
 * diagram's removal check. It then picks the target from the out wires, builds replacement wires
 * and step-list entries, and removes the node. removeComments and removeMappings, also used by
 * DeleteConditionalCommand, then strip labels and mapping entries that carry the deleted step's
 * id.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.AlternateFlow;
import com.fennomex.bankfusion.bpdesigner.model.BPElement;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class DeleteFatomCommand extends DeleteCommand {
    public static final String cvsRevision = "$Revision: 1.11 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#getDescription()
     */
    public String getDescription() {
        String name = gf.getClass().getName();
        // Keeps the text after the last dot, so "a.b.Foo" gives "Foo".
        name = name.substring(name.lastIndexOf(".") + 1);

        return BPDMessages.DeleteCommand_Description + " " + name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.commands.Command#execute()
     */
    public void execute() {

        // The preference is reset as soon as it is read, so it lets only one delete through
        // without its check.
        boolean allow = BpdesignerPlugin.getStore().getBoolean("Always allow deletion of steps"); //$NON-NLS-1$
        if (allow) {
            BpdesignerPlugin.getStore().setValue("Always allow deletion of steps", false); //$NON-NLS-1$
        }
        boolean pre_conditions = true;
        if (!commandSourceComparator) {
            // The check still runs when the preference was set, but its result is then ignored.
            pre_conditions = bpDiagram.isOkToRemove(gf);
        } else {
            allow = true;
        }

        if (allow || pre_conditions) {
            Wrapper step = gf.getBpStep();
            // get(0) throws if the step has no out wires, so at least one is required.
            Wire outWire = (Wire) gf.getOutConnections().get(0);
            Vector outConnections = gf.getOutConnections();
            Iterator ocI = outConnections.iterator();
            String targetTerminal = "";
            GraphFatom target = null;
            while (ocI.hasNext()) {
                outWire = (Wire) ocI.next();
                // The last plain Wire wins, and an AlternateFlow is used only while no terminal
                // has been chosen; for example, out wires [AlternateFlow to T1, Wire to T2] pick
                // T2.
                if (!(outWire instanceof AlternateFlow)) {
                    targetTerminal = outWire.getTargetTerminal();
                    target = outWire.getTarget();
                } else if (targetTerminal.equals("")) {
                    targetTerminal = outWire.getTargetTerminal();
                    target = outWire.getTarget();
                }
                outWire.detachTarget();
            }
            Wrapper targetStep = target.getBpStep();

            // if steps include both true and false steps, then we have trouble here
            // this expects only one such step

            ArrayList tPrevSteps = (ArrayList) targetStep.getProperty("043");
            // Loops because ArrayList.remove(Object) drops only the first occurrence.
            while (tPrevSteps.contains(step)) {
                tPrevSteps.remove(step);
            }
            Vector newWires = new Vector();
            Vector inConnects = gf.getInConnections();

            Iterator inI = inConnects.iterator();

            while (inI.hasNext()) {
                Wire w = (Wire) inI.next();

                GraphFatom source = w.getSource();
                String sourceTerminal = w.getSourceTerminal();
                Wire newWire;
                if (w instanceof AlternateFlow) {
                    newWire = new AlternateFlow((AlternateFlow) w);
                } else {
                    newWire = new Wire();
                }

                newWire.setSource(source);
                newWire.setSourceTerminal(sourceTerminal);
                newWire.setTarget(target);
                newWire.setTargetTerminal(targetTerminal);

                newWires.add(newWire);

                Wrapper sourceStep = source.getBpStep();

                ArrayList sNextSteps = (ArrayList) sourceStep.getProperty("026");
                sNextSteps.remove(step);

                // sourceTerminal must parse as a number, and the target goes into slot terminal
                // minus one. Example: terminal "2" with [X, step] gives [X] and then [X, target];
                // a slot past the list's end throws.
                sNextSteps.add(Integer.parseInt(sourceTerminal) - 1, targetStep);

                tPrevSteps.add(sourceStep);

            }

            // All new wires are built before any old wire is detached, and they are attached only
            // after that.
            detachOldWires(inConnects);
            attachNewWires(newWires);
            bpDiagram.removeChild(gf);

            removeComments();
            removeMappings();
        }

    }

    private void attachNewWires(Vector wires) {
        Iterator i = wires.iterator();
        Wire w;

        while (i.hasNext()) {
            w = (Wire) i.next();
            w.attachSource();
            w.attachTarget();
        }
    }

    private void detachOldWires(Vector wires) {
        Iterator i = wires.iterator();
        Wire w;

        while (i.hasNext()) {
            w = (Wire) i.next();

            w.detachSource();
        }
    }

    /**
     * Removes labels attached to the deleted step.
     */
    protected void removeComments() {
        // Labels are matched with equals against the "027" value of the step's "023" wrapper.
        Object deletedId = ((Wrapper) gf.getBpStep().getProperty("023"))
                .getProperty("027");
        List children = bpDiagram.getChildren();
        Iterator i = children.iterator();
        Object child = null;
        BPLabel label = null;
        List removables = new ArrayList();
        String stepId = null;
        while (i.hasNext()) {
            child = i.next();
            if (!(child instanceof BPLabel)) {
                continue;
            }

            label = (BPLabel) child;
            stepId = label.getStepId();
            if (stepId != null && stepId.equals(deletedId)) {
                removables.add(label);
            }
        }

        // Removal happens in a second pass, so the diagram's children are not changed while they
        // are being walked.
        i = removables.iterator();
        while (i.hasNext()) {
            bpDiagram.removeChild((BPElement) i.next());
        }
    }

    /**
     * Rebuilds every mapping list of every step in the diagram, dropping attributes whose "027"
     * value equals the deleted id; each list is replaced by a new one rather than edited. Example:
     * [a with "027" S1, b with "027" S2] becomes [b] after S1 is deleted. An attribute with no
     * "027" value throws here.
     */
    protected void removeMappings() {
        Object deletedId = ((Wrapper) gf.getBpStep().getProperty("023"))
                .getProperty("027");

        ArrayList bpSteps = new ArrayList();
        bpDiagram.getBpSteps(bpSteps);

        Iterator i = bpSteps.iterator();
        Wrapper fatom = null;
        Hashtable mappings = null;

        while (i.hasNext()) {
            fatom = (Wrapper) ((Wrapper) i.next()).getProperty("023");
            mappings = (Hashtable) fatom.getProperty("022");
            Enumeration mapElements = mappings.keys();
            while (mapElements.hasMoreElements()) {
                Object key = mapElements.nextElement();
                List mapList = (List) mappings.get(key);
                Iterator mapListIter = mapList.iterator();
                List newList = new ArrayList();
                while (mapListIter.hasNext()) {
                    Attribute attr = (Attribute) mapListIter.next();
                    if (attr.getProperty("027").equals(deletedId)) {
                        continue;
                    }
                    newList.add(attr);
                }

                // Replacing the value of an existing key leaves the key set unchanged, so the
                // enumeration above stays valid.
                mappings.put(key, newList);
            }
        }
    }
}

package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * 
 * Command to Add a GraphFatom to a diagram.
 */
public class CreateStepCommand extends Command {

    /**
     * CVS Revision number
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The GraphFatom the new step is inserted next to.
     */
    protected GraphFatom hostGf;

    /**
     * The new GraphFatom to be inserted.
     */
    protected GraphFatom newGf;

    /**
     * The geometric dimensions of the new GraphFatom.
     */
    protected Rectangle constraint;

    /**
     * The diagram where the GraphFatom will be inserted.
     */
    protected BPDiagram diagram;

    /**
     * Default constructor for CreateStepCommand.
     */
    public CreateStepCommand() {

    }

    /**
     * This only places and sizes the new step; subclasses do the wiring and add it to the diagram.
     * With no constraint the step keeps its location and size; an empty constraint sets only the
     * location.
     */
    @Override
    public void execute() {
        if (constraint != null) {
            newGf.setLocation(constraint.getLocation());
            if (!constraint.isEmpty()) {
                newGf.setSize(constraint.getSize());
            }
        }
    }

    /**
     * @param constraint
     *            The constraint to set.
     */
    public void setConstraint(Rectangle constraint) {
        this.constraint = constraint;
    }

    /**
     * @param diagram
     *            The diagram to set.
     */
    public void setDiagram(BPDiagram diagram) {
        this.diagram = diagram;
    }

    /**
     * @param hostGf
     *            The hostGf to set.
     */
    public void setHostGf(GraphFatom hostGf) {
        this.hostGf = hostGf;
    }

    /**
     * @param newGf
     *            The newGf to set.
     */
    public void setNewGf(GraphFatom newGf) {
        this.newGf = newGf;
    }

    /**
     * @return Returns the step of the hostGf.
     */
    public Wrapper getHostStep() {
        // Requires hostGf to be set; CreateStepOnWireCommand sets it from the wire's target.
        return this.hostGf.getBpStep();
    }

}

package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection of the micro-flow diagram: it leads from a terminal of its source step (an output
 * terminal "1", "2", ..., see GraphFatom.TERMINALS_OUT) to a terminal of its target step (the
 * input terminal "A"). Setting the ends only records them; attachSource and attachTarget add the
 * wire to the steps' out and in connections, detachSource and detachTarget take it away again.
 */
public class Wire extends BPElement {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    static final long serialVersionUID = 1;

    /** Name of the event fired when the bend points change. */
    private static final String BENDPOINT = "bendpoint"; //$NON-NLS-1$

    protected boolean value;

    protected GraphFatom source;

    protected GraphFatom target;

    protected String sourceTerminal;

    protected String targetTerminal;

    /** The WireBendpoints of the wire, from source to target. */
    protected List bendpoints = new ArrayList();

    /**
     * Adds the wire to the source's out connections, unless there is no source or it is already
     * there.
     */
    public void attachSource() {
        if (getSource() == null || getSource().getOutConnections().contains(this)) {
            return;
        }
        getSource().connectOutput(this);
    }

    /**
     * Adds the wire to the target's in connections, unless there is no target or it is already
     * there.
     */
    public void attachTarget() {
        if (getTarget() == null || getTarget().getInConnections().contains(this)) {
            return;
        }
        getTarget().connectInput(this);
    }

    /**
     * Removes the wire from the source's out connections. The source itself stays recorded.
     */
    public void detachSource() {
        if (getSource() == null) {
            return;
        }
        getSource().disconnectOutput(this);
    }

    /**
     * Removes the wire from the target's in connections. The target itself stays recorded.
     */
    public void detachTarget() {
        if (getTarget() == null) {
            return;
        }
        getTarget().disconnectInput(this);
    }

    /**
     * The bend points (WireBendpoint) of the wire. The list itself is returned, not a copy.
     */
    public List getBendpoints() {
        return bendpoints;
    }

    /**
     * Adds a bend point at the given index and fires "bendpoint".
     */
    public void insertBendpoint(int index, WireBendpoint point) {
        getBendpoints().add(index, point);
        firePropertyChange(BENDPOINT, null, null);
    }

    /**
     * Removes the bend point at the given index and fires "bendpoint".
     */
    public void removeBendpoint(int index) {
        getBendpoints().remove(index);
        firePropertyChange(BENDPOINT, null, null);
    }

    /**
     * Replaces the bend point at the given index and fires "bendpoint".
     */
    public void setBendpoint(int index, WireBendpoint point) {
        getBendpoints().set(index, point);
        firePropertyChange(BENDPOINT, null, null);
    }

    public GraphFatom getSource() {
        return source;
    }

    public String getSourceTerminal() {
        return sourceTerminal;
    }

    public GraphFatom getTarget() {
        return target;
    }

    public String getTargetTerminal() {
        return targetTerminal;
    }

    /**
     * The signal state of the wire; the edit part draws a wire in its live colour when it is true.
     */
    public boolean getValue() {
        return value;
    }

    /**
     * Records the source step; it does not connect the wire (see attachSource).
     */
    public void setSource(GraphFatom e) {
        source = e;
    }

    public void setSourceTerminal(String s) {
        sourceTerminal = s;
    }

    /**
     * Records the target step; it does not connect the wire (see attachTarget).
     */
    public void setTarget(GraphFatom e) {
        target = e;
    }

    public void setTargetTerminal(String s) {
        targetTerminal = s;
    }
}

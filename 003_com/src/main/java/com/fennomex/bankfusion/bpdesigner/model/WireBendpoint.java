package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * A bend point of a wire, kept as its offsets from the wire's two ends: the first from the source
 * anchor, the second from the target anchor. The wire's edit part turns each into a relative
 * bend point of the connection figure, so the bend follows when a step moves.
 */
public class WireBendpoint implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    static final long serialVersionUID = 1;

    private Dimension d1;

    private Dimension d2;

    /**
     * The offset of the bend point from the source end of the wire.
     */
    public Dimension getFirstRelativeDimension() {
        return d1;
    }

    /**
     * The offset of the bend point from the target end of the wire.
     */
    public Dimension getSecondRelativeDimension() {
        return d2;
    }

    /**
     * Sets both offsets: dim1 from the source end, dim2 from the target end.
     */
    public void setRelativeDimensions(Dimension dim1, Dimension dim2) {
        d1 = dim1;
        d2 = dim2;
    }
}

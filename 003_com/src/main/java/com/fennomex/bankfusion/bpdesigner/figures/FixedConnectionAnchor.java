package com.fennomex.bankfusion.bpdesigner.figures;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * An anchor at a fixed place on its owner figure: offsetH pixels from the left edge (or from the
 * right edge when leftToRight is false) and offsetV pixels from the top edge (or from the bottom
 * edge when topDown is false). The place follows the owner when it moves.
 */
public class FixedConnectionAnchor extends AbstractConnectionAnchor {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    public boolean leftToRight = true;

    public int offsetH;

    public int offsetV;

    public boolean topDown = true;

    public FixedConnectionAnchor(IFigure owner) {
        super(owner);
    }

    /**
     * The anchor's place in absolute coordinates; the reference point plays no part.
     * 
     * @see org.eclipse.draw2d.AbstractConnectionAnchor#getLocation(org.eclipse.draw2d.geometry.Point)
     */
    public Point getLocation(Point reference) {
        Rectangle r = getOwner().getBounds();
        int x;
        int y;
        if (topDown) {
            y = r.y + offsetV;
        } else {
            y = r.bottom() - 1 - offsetV;
        }
        if (leftToRight) {
            x = r.x + offsetH;
        } else {
            x = r.right() - 1 - offsetH;
        }
        Point p = new PrecisionPoint(x, y);
        getOwner().translateToAbsolute(p);
        return p;
    }

    /**
     * @see org.eclipse.draw2d.AbstractConnectionAnchor#getReferencePoint()
     */
    public Point getReferencePoint() {
        return getLocation(null);
    }

    /**
     * Two anchors are equal when they have the same owner and the same place on it.
     */
    public boolean equals(Object o) {
        if (o instanceof FixedConnectionAnchor) {
            FixedConnectionAnchor fa = (FixedConnectionAnchor) o;
            return fa.leftToRight == this.leftToRight && fa.topDown == this.topDown
                    && fa.offsetH == this.offsetH && fa.offsetV == this.offsetV
                    && fa.getOwner() == this.getOwner();
        }
        return false;
    }

    public int hashCode() {
        return (this.leftToRight ? 31 : 0) + (this.topDown ? 37 : 0) + this.offsetH * 43 + this.offsetV * 47;
    }
}

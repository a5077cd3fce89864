package com.fennomex.bankfusion.bpdesigner.figures;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;

/**
 * A figure that wires connect to. Subclasses create the anchors and register each one under its
 * terminal name in connectionAnchors, and also in inputConnectionAnchors (anchors of incoming
 * wires) or outputConnectionAnchors (anchors of outgoing wires).
 */
public class NodeFigure extends Figure {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Terminal name to anchor.
     */
    protected Hashtable connectionAnchors = new Hashtable(7);

    /**
     * The anchors of incoming wires.
     */
    protected Vector inputConnectionAnchors = new Vector(2, 2);

    /**
     * The anchors of outgoing wires.
     */
    protected Vector outputConnectionAnchors = new Vector(2, 2);

    /**
     * Returns the anchor of the named terminal, or null if the figure has none of that name.
     */
    public ConnectionAnchor getConnectionAnchor(String terminal) {
        if (terminal == null) {
            return null;
        }
        return (ConnectionAnchor) connectionAnchors.get(terminal);
    }

    /**
     * Returns the terminal name under which the anchor is registered, or null if it is not one of
     * this figure's anchors.
     */
    public String getConnectionAnchorName(ConnectionAnchor anchor) {
        Enumeration keys = connectionAnchors.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (connectionAnchors.get(key).equals(anchor)) {
                return key;
            }
        }
        return null;
    }

    /**
     * The outgoing-wire anchor nearest to the point (absolute coordinates), or null if there is
     * none.
     */
    public ConnectionAnchor getSourceConnectionAnchorAt(Point p) {
        return getClosestAnchor(outputConnectionAnchors, p);
    }

    /**
     * The incoming-wire anchor nearest to the point (absolute coordinates), or null if there is
     * none.
     */
    public ConnectionAnchor getTargetConnectionAnchorAt(Point p) {
        return getClosestAnchor(inputConnectionAnchors, p);
    }

    private ConnectionAnchor getClosestAnchor(Vector anchors, Point p) {
        ConnectionAnchor closest = null;
        long min = Long.MAX_VALUE;
        Enumeration e = anchors.elements();
        while (e.hasMoreElements()) {
            ConnectionAnchor c = (ConnectionAnchor) e.nextElement();
            Point p2 = c.getLocation(null);
            long d = p.getDistance2(p2);
            if (d < min) {
                min = d;
                closest = c;
            }
        }
        return closest;
    }

    /**
     * The anchors of outgoing wires. The list itself is returned, not a copy.
     */
    public Vector getSourceConnectionAnchors() {
        return outputConnectionAnchors;
    }

    /**
     * The anchors of incoming wires. The list itself is returned, not a copy.
     */
    public Vector getTargetConnectionAnchors() {
        return inputConnectionAnchors;
    }
}

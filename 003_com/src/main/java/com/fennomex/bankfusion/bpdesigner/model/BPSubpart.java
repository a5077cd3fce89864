package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.utils.PropertyDescriptorHelper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * A part of the diagram that has a place on the canvas: a location, a size, an id, and the wires
 * that leave it (out connections) and arrive at it (in connections). Moving, resizing and
 * (dis)connecting wires are reported to the edit parts as "location", "size", "outputs" and
 * "inputs" property changes.
 */
public abstract class BPSubpart extends BPElement {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    static final long serialVersionUID = 1;

    /** Property id of the size; also the name of the event fired when it changes. */
    public static final String ID_SIZE = "size"; //$NON-NLS-1$

    /** Property id of the location; also the name of the event fired when it changes. */
    public static final String ID_LOCATION = "location"; //$NON-NLS-1$

    /** Name of the event fired when an incoming wire is connected or disconnected. */
    private static final String INPUTS = "inputs"; //$NON-NLS-1$

    /** Name of the event fired when an outgoing wire is connected or disconnected. */
    private static final String OUTPUTS = "outputs"; //$NON-NLS-1$

    /**
     * Class-wide property descriptors that subclasses may extend. None are declared here; the
     * size and location descriptors are built per call by getPropertyDescriptors, because they
     * depend on the read-only state.
     */
    protected static IPropertyDescriptor[] descriptors = null;

    private static int count;

    private String id;

    /**
     * Incoming wires as diagrams of the first releases kept them, one per target terminal. New
     * wires go to the in connections list instead; the 3.0 conversion moves them across.
     */
    protected Hashtable inputs = new Hashtable(7);

    /** The wires that leave this part, in the order they were connected. */
    protected Vector outputs = new Vector(4, 4);

    /**
     * The wires that arrive at this part, in the order they were connected. Diagrams saved before
     * this list existed read it back as null, so it is only reached through getInConnections.
     */
    private Vector inConnections = new Vector(4, 4);

    protected Point location = new Point(0, 0);

    protected Dimension size = new Dimension(-1, -1);

    private boolean expanded;

    private boolean readOnly;

    /**
     * Gives the new part an id from getNewID.
     */
    public BPSubpart() {
        setID(getNewID());
    }

    /**
     * Returns a new id, "0", "1", ... from a counter shared by all parts of the running JVM.
     */
    protected String getNewID() {
        return Integer.toString(count++);
    }

    public String getID() {
        return id;
    }

    public void setID(String s) {
        id = s;
    }

    /**
     * The icon of this part, for the outline tree.
     */
    public abstract Image getIconImage();

    /**
     * Same as getIconImage.
     */
    public Image getIcon() {
        return getIconImage();
    }

    public Point getLocation() {
        return location;
    }

    /**
     * Moves the part and fires "location" unless it is already there.
     */
    public void setLocation(Point p) {
        if (location.equals(p)) {
            return;
        }
        location = p;
        firePropertyChange(ID_LOCATION, null, location);
    }

    public Dimension getSize() {
        return size;
    }

    /**
     * Resizes the part and fires "size" unless it already has that size.
     */
    public void setSize(Dimension d) {
        if (size.equals(d)) {
            return;
        }
        size = d;
        firePropertyChange(ID_SIZE, null, size);
    }

    /**
     * The wires that leave this part. The list itself is returned, not a copy.
     */
    public Vector getOutConnections() {
        return outputs;
    }

    /**
     * The wires that arrive at this part. The list itself is returned, not a copy, so adding to it
     * connects a wire without an event.
     */
    public Vector getInConnections() {
        if (inConnections == null) {
            inConnections = new Vector(4, 4);
        }
        return inConnections;
    }

    /**
     * Adds the wire to the incoming wires and fires "inputs".
     */
    public void connectInput(Wire w) {
        getInConnections().addElement(w);
        fireStructureChange(INPUTS, w);
    }

    /**
     * Adds the wire to the outgoing wires and fires "outputs".
     */
    public void connectOutput(Wire w) {
        outputs.addElement(w);
        fireStructureChange(OUTPUTS, w);
    }

    /**
     * Removes the wire from the incoming wires and fires "inputs".
     */
    public void disconnectInput(Wire w) {
        getInConnections().removeElement(w);
        fireStructureChange(INPUTS, w);
    }

    /**
     * Removes the wire from the outgoing wires and fires "outputs".
     */
    public void disconnectOutput(Wire w) {
        outputs.removeElement(w);
        fireStructureChange(OUTPUTS, w);
    }

    /**
     * Whether the part's tree item is shown expanded in the outline.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean b) {
        expanded = b;
    }

    /**
     * Sets whether the size and location are shown as read-only in the properties view.
     */
    public void setReadOnly(boolean b) {
        readOnly = b;
    }

    /**
     * Size and location, marked read-only when setReadOnly(true) was called.
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return new IPropertyDescriptor[] {
                PropertyDescriptorHelper.getPropertyDescriptor(ID_SIZE,
                        BPDMessages.PropertyDescriptor_LogicSubPart_Size, readOnly),
                PropertyDescriptorHelper.getPropertyDescriptor(ID_LOCATION,
                        BPDMessages.PropertyDescriptor_LogicSubPart_Location, readOnly) };
    }

    /**
     * The size (a Dimension) or location (a Point); null for any other property.
     */
    public Object getPropertyValue(Object propName) {
        if (ID_SIZE.equals(propName)) {
            return getSize();
        }
        if (ID_LOCATION.equals(propName)) {
            return getLocation();
        }
        return super.getPropertyValue(propName);
    }
}

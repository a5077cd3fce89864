package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.utils.Tracer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Root of the micro-flow diagram model: steps, labels and wires. Every element is serialised with
 * the diagram into the .bfg file and reports its changes to the edit parts through property
 * change events. It is also its own property source for the properties view; this class answers
 * with no properties, subclasses add theirs.
 */
public abstract class BPElement implements IPropertySource, Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    static final long serialVersionUID = 1;

    /**
     * Listeners are edit parts of the open editor, so they are never written to the file; a new
     * support object is made when the element is read back.
     */
    protected transient PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    /**
     * Adds a listener for every property change of this element.
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.addPropertyChangeListener(l);
    }

    /**
     * Removes a listener added by addPropertyChangeListener.
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removePropertyChangeListener(l);
    }

    /**
     * Tells the listeners that a property changed. As with PropertyChangeSupport, nothing is sent
     * when old and new values are equal and not null.
     */
    protected void firePropertyChange(String prop, Object old, Object newValue) {
        listeners.firePropertyChange(prop, old, newValue);
    }

    /**
     * Tells the listeners that the structure changed, for example that a child was added to or
     * removed from the property named prop ("Children"). The child is passed as the new value and
     * the old value is null, so the event is always sent.
     */
    protected void fireStructureChange(String prop, Object child) {
        listeners.firePropertyChange(prop, null, child);
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
     */
    public Object getEditableValue() {
        return this;
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        return new IPropertyDescriptor[0];
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
     */
    public Object getPropertyValue(Object propName) {
        return null;
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
     */
    public boolean isPropertySet(Object propName) {
        return true;
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
     */
    public void resetPropertyValue(Object propName) {
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object,
     *      java.lang.Object)
     */
    public void setPropertyValue(Object propName, Object val) {
    }

    /**
     * Called when something this element depends on has changed. Nothing to do here; steps
     * override it.
     */
    public void update() {
    }

    /**
     * Reads the serialised fields and gives the element a new, empty listener list.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        listeners = new PropertyChangeSupport(this);
    }
}

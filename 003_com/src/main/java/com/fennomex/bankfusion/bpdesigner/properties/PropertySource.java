/*
 * Base property source for the designer's property sheet. Subclasses supply createDescriptors, and
 * the class builds their result once, caches it in descriptors, and returns it as an array to
 * Eclipse. Subclasses tell registered IPropertyChangeListener objects about edits through
 * firePropertyChanged. The remaining IPropertySource methods are defaults that report no value and
 * ignore writes and resets.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A base class for the property sources representing the properties
 * for the various objects on the design model
 */

public abstract class PropertySource implements IPropertySource {
    public static final String cvsRevision = "$Revision: 1.4 $";
    /**
     * Listeners are notified in the order they were added.
     */
    protected List listeners = new ArrayList();
    protected List descriptors = null;

    static {
        Tracer.register("$Revision: 1.4 $");
    }
    
    abstract public List createDescriptors();
    
    public void addPropertyChangedListener(IPropertyChangeListener propertyChangeListener){
        this.listeners.add(propertyChangeListener);
    }    

    
    public void removePropertyChangedListener(IPropertyChangeListener propertyChangeListener){
        this.listeners.remove(propertyChangeListener);
    }    
    
    /**
     * Listeners run on the caller's thread before this returns. Adding or removing a listener from
     * inside a callback changes the ArrayList while it is being iterated.
     */
    protected void firePropertyChanged(PropertyChangeEvent event){
        Iterator i = listeners.iterator();
        IPropertyChangeListener listener = null;
        while(i.hasNext()){
            listener = (IPropertyChangeListener)i.next();
            listener.propertyChanged(event);
        }
        
    }
    

    /**
     * The source itself is the editable value, so the property sheet passes it back into
     * getPropertyValue and setPropertyValue.
     */
    public Object getEditableValue() {
        return this;
    }


    /**
     * createDescriptors runs on the first call only. Later calls reuse the cached list, so state
     * changes made after that do not alter the descriptors.
     */
    public IPropertyDescriptor[] getPropertyDescriptors() {
        if ( descriptors == null ){
            descriptors = createDescriptors();
        }
        IPropertyDescriptor[] props = new IPropertyDescriptor[descriptors.size()];       
        for(int i=0;i< props.length;i++){
            props[i] = (IPropertyDescriptor)descriptors.get(i);
        }
         return props;
    }
 
    public Object getPropertyValue(Object id) {       
        return null;
    }


    public boolean isPropertySet(Object id) {      
        return false;
    }

 
    public void resetPropertyValue(Object id) {
    }

 
    public void setPropertyValue(Object id, Object value) {
    }

}

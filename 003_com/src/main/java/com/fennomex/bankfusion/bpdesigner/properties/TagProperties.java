/*
 * Supplies the property sheet entries for an integration tree attribute: read-only Origin and
 * DataType entries, plus a Default Value entry unless the attribute is hidden or its "080"
 * property equals "020". Descriptors are built through the editor delegate. Reading the Default
 * Value entry returns a nested DefaultValueProperties source whose change events are re-fired from
 * this one. Set the read-only flag before asking for descriptors or values, because both read it
 * at call time.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Property source handling the Properties for Tags such as Origin, DataType, Default Value.
 * 
 * 
 *  
 */
public class TagProperties extends PropertySource {

    private static final long serialVersionUID = -5624628779596743718L;
    public static final String cvsRevision = "$Revision: 1.6 $";
    static {
        Tracer.register(cvsRevision);
    }
    protected List descriptors;
    protected Attribute attribute;
    private boolean isEditable = true;
    protected boolean isReadOnly = false;
    /**
     * The default delegate has no model behind it: reads return null, and writes and dirty flags
     * are dropped, so it serves only to build descriptors.
     */
    protected AbstractEditorDelegate delegate = new AbstractEditorDelegate() {

        public Object getFromModel(String key) {
            return null;
        }

        public void setDirty(boolean dirty) {
        }

        public void setToModel(String key, Object value) {
        }
    };

    protected static final String DEFAULT_VALUE = "DEFAULT_VALUE";

    /**
     * @param attribute
     *            Integreation tree attribute selected.
     */
    public TagProperties(Attribute attribute) {
        super();
        this.attribute = attribute;

        // Set edit modes
        delegate.init(EditMode.FULL_EDIT);
    }

    public TagProperties(Attribute attribute, boolean isEditable) {
        // Chaining to the one-argument constructor initialises the default delegate in full edit
        // mode before the flag is stored.
        this(attribute);
        this.isEditable = isEditable;
    }

    public TagProperties(Attribute attribute, AbstractEditorDelegate delegate) {
        super();
        this.attribute = attribute;
        // The caller's delegate replaces the default one and is used as given; init is not called
        // on it here.
        this.delegate = delegate;
    }

    /**
     * ofer the three properties Origin, Data Type, Default Value
     * 
     * @see PropertySource#createDescriptors()
     */
    public List createDescriptors() {
        List descriptors = new ArrayList();
        descriptors.add(delegate.createPropertyDescriptor("018", "Origin", ComponentPolicy.READ_ONLY)); // Origin
        descriptors.add(delegate.createPropertyDescriptor("009", "DataType", ComponentPolicy.READ_ONLY));
        if (attribute.isHidden()) {
            return descriptors;
        }
        // If the field is auto-generated, don't offer DEFAULT value property
        if ("020".equals(attribute.getProperty("080"))) {
            return descriptors;
        }
        // Default Value goes on a separate panel
        ComponentPolicy policy = isReadOnly ? ComponentPolicy.READ_ONLY : ComponentPolicy.DEFAULT;
        descriptors.add(delegate.createPropertyDescriptor(DEFAULT_VALUE, "Default Value", policy));
        return descriptors;
    }

    public Object getPropertyValue(Object id) {
        if (DEFAULT_VALUE.equals(id)) {
            // A new nested source is created on every read and carries the current read-only flag.
            // The listener forwards its change events, so anyone listening on this source also
            // hears edits made to the default value.
            DefaultValueProperties dvp = new DefaultValueProperties(attribute, delegate, isReadOnly);
            dvp.addPropertyChangedListener(new IPropertyChangeListener() {

                public void propertyChanged(PropertyChangeEvent event) {
                    firePropertyChanged(event);
                }
            });
            return dvp;
        } else if (id.equals("018")) {
            return attribute.getProperty("018");
        } else if (id.equals("009")) {
            // The DataType entry takes its value from attribute property "303", not from "009".
            return attribute.getProperty("303");
        }
        return super.getPropertyValue(id);
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

}

/*
 * Presents an attribute type wrapper as editable properties. Description and name are read and
 * written here, and all other properties go to a UI type helper and a mask and date format helper,
 * both built in createDescriptors. Events from both helpers are fired again from this source, so
 * listeners on it see every change. createDescriptors has to run before any other property is read
 * or set, because the helpers are null until then.
 */
package com.fennomex.bankfusion.attrtypeeditor;

import com.fennomex.bankfusion.bpdesigner.properties.IPropertyChangeListener;
import com.fennomex.bankfusion.bpdesigner.properties.MaskAndDateFormatProperties;
import com.fennomex.bankfusion.bpdesigner.properties.PropertyChangeEvent;
import com.fennomex.bankfusion.bpdesigner.properties.PropertySource;
import com.fennomex.bankfusion.bpdesigner.properties.UITypeProperties;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

public class AttrTypeProperties extends PropertySource {

    public static final String cvsRevision = "$Revision: 1.4 $";

    private UITypeProperties uiProps;

    private MaskAndDateFormatProperties formatProps;

    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper object;

    private AbstractEditorDelegate delegate;

    public AttrTypeProperties(Wrapper attrType, AbstractEditorDelegate delegate) {
        object = attrType;
        this.delegate = delegate;
    }

    /**
     * When key 303 holds a value, it is passed to AttributeTypeFactory as an attribute type ID and
     * that type's data type is returned; otherwise the DataType stored under 009 is used.
     */
    protected DataType getAttrTypeDataType() {
        String parentAttrTypeID = (String) object.getProperty("303");
        if (parentAttrTypeID != null) {
            AttributeType parentAttrType = AttributeTypeFactory
                    .getAttributeType(parentAttrTypeID);
            return parentAttrType.getDataType();
        }
        return (DataType) object.getProperty("009");
    }

    public List createDescriptors() {
        List descriptors = new ArrayList();

        descriptors.add(delegate.createTextPropertyDescriptor("003",
                "Description", ComponentPolicy.CUSTOMISE));
        descriptors.add(delegate.createTextPropertyDescriptor("004", "Name",
                ComponentPolicy.CUSTOMISE));

        uiProps = new UITypeProperties(object, delegate);
        // Forwards helper events through this source, so listeners registered here are told of UI
        // type changes.
        uiProps.addPropertyChangedListener(new IPropertyChangeListener() {
            public void propertyChanged(PropertyChangeEvent event) {
                firePropertyChanged(event);
            }

        });
        descriptors.addAll(uiProps.createDescriptors());

        // Overrides getDataType so the format helper works from getAttrTypeDataType, which can
        // take the data type from another attribute type.
        formatProps = new MaskAndDateFormatProperties(object, delegate) {

            protected DataType getDataType() {
                return getAttrTypeDataType();
            }

        };

        formatProps.addPropertyChangedListener(new IPropertyChangeListener() {
            public void propertyChanged(PropertyChangeEvent event) {
                firePropertyChanged(event);
            }

        });
        descriptors.addAll(formatProps.createDescriptors());

        return descriptors;
    }

    protected void firePropertyChanged(PropertyChangeEvent event) {
        super.firePropertyChanged(event);
    }

    public Object getPropertyValue(Object id) {

        if (id.equals("003")) {
            return object.getProperty("003");
        } else if (id.equals("004")) {
            return object.getProperty("004");
        } else if (uiProps.getPropertyValue(id) != null) {
            return uiProps.getPropertyValue(id);
        } else if (formatProps.getPropertyValue(id) != null) {
            return formatProps.getPropertyValue(id);
        }

        return super.getPropertyValue(id);
    }

    public void setPropertyValue(Object id, Object value) {

        if (id.equals("004")) {
            // The name is written under both 004 and 018 so the two keys stay equal.
            object.getMetaData().put("004", value);
            object.getMetaData().put("018", value);
            this.firePropertyChanged(new PropertyChangeEvent(id, value, null));
        } else if (id.equals("003")) {
            // The description is trimmed and blank input removes the key: '  ' removes 003, while
            // ' Rate ' stores 'Rate'. The event still carries the untrimmed value.
            String newText = value.toString().trim();
            if (newText.compareTo("") == 0) {
                object.getMetaData().remove("003");
            } else {
                object.getMetaData().put("003", newText);
            }
            this.firePropertyChanged(new PropertyChangeEvent(id, value, null));
        } else {
            // Any other ID is passed to both helpers and the superclass without checking which one
            // owns it.
            uiProps.setPropertyValue(id, value);
            formatProps.setPropertyValue(id, value);
            super.setPropertyValue(id, value);
        }
    }
}

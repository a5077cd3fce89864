/*
 * Property sheet source for one Attribute, offering a single "Default Value" text field. Reads
 * show the attribute's "011" property. Writes for DATE and STATIC_DATE types parse the text and
 * store it in year-month-day form in both "011" and "010". Other types go through setValue, and
 * the result is copied into "011". Every write marks the editor delegate dirty.
 */
package com.fennomex.bankfusion.productcomposer.edit;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class AttributeProperties implements IPropertySource {

    protected final static String          PROPERTY_DEFAULTVALUE = "DEFAULT_VALUE";
    private Attribute                      attribute;
    private IPropertyDescriptor[]          propertyDescriptors;
    private AbstractEditorDelegate         delegate;

    public AttributeProperties(Attribute attr, AbstractEditorDelegate delegate) {
        this.attribute = attr;
        this.delegate = delegate;

        // A null or false "385" property gives the DEFAULT component policy; true gives CUSTOMISE.
        Boolean value = (Boolean) attr.getProperty("385");
        if (value == null || !value.booleanValue()) {
            this.propertyDescriptors = new IPropertyDescriptor[] { delegate
                    .createTextPropertyDescriptor(PROPERTY_DEFAULTVALUE, "Default Value",
                            ComponentPolicy.DEFAULT) };
        } else {
            this.propertyDescriptors = new IPropertyDescriptor[] { delegate
                    .createTextPropertyDescriptor(PROPERTY_DEFAULTVALUE, "Default Value",
                            ComponentPolicy.CUSTOMISE) };
        }
    }

    public Object getEditableValue() {

        return this;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {
        return this.propertyDescriptors;
    }

    public Object getPropertyValue(Object name) {
        if (name.equals(PROPERTY_DEFAULTVALUE)) {

            // Returns the string form of "011", which must be non-null here.
            return this.attribute.getProperty("011").toString();
        }

        return null;
    }

    public boolean isPropertySet(Object property) {

        return false;
    }

    public void resetPropertyValue(Object property) {

    }

    public void setPropertyValue(Object name, Object value) {
        Object attrvalue = null;
        DataType dataType = null;
        Date date = null;

        try {
            // A value in "009" that is not a DataType throws ClassCastException, which is printed
            // and leaves the attribute unchanged.
            dataType = (DataType) attribute.getProperty("009");

            if (dataType.equals(DataType.DATE) || DataType.STATIC_DATE.equals(dataType)) {
                attrvalue = attribute.getProperty("011");
                // Dates are only written when "011" already holds a value and the new value is a
                // String; otherwise nothing changes, but the editor is still marked dirty.
                if (attrvalue != null) {
                    if (value instanceof String) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        // Strict parsing rejects impossible day or month numbers instead of
                        // rolling them over.
                        formatter.setLenient(false);

                        try {
                            date = formatter.parse((String) value);
                        } catch (ParseException pe) {
                            // fall back to the older DD-MM-YYYY date format
                            try {
                                SimpleDateFormat oldFormatter = new SimpleDateFormat(
                                        "dd-MM-yyyy");
                                // This formatter stays lenient, and a day-month-year string parsed
                                // here is written back below in year-month-day form.
                                date = oldFormatter.parse((String) value);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException iae) {
                                iae.printStackTrace();
                            }
                        }

                        // A date that neither format parses leaves both properties unchanged.
                        if (date != null) {
                            attribute.setProperty("011", formatter.format(date));
                            attribute.setProperty("010", formatter.format(date));
                        }
                    }
                }

            } else {
                attribute.setValue(value);

                // "011" receives the value as the attribute stored it, not the raw input.
                attribute.setProperty("011", attribute.getValue());
            }
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
        delegate.setDirty(true);

    }
}

/*
 * Static helpers for the designer's editors. They build property sheet descriptors, map editor
 * mode numbers from BPDConstants to EditMode values and to bracketed display text, and supply the
 * current time as a Timestamp. They also read the default editor mode from client configuration
 * and translate type names into AttributeTypeFactory type IDs. The only state the methods share is
 * the cached default editor mode.
 */
package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class BPDHelper {

    public static final String CVS_REVISION = "$Revision: 1.5 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }
    /**
     * Null until getEditorDefaultMode first runs, after which it holds the configured value for as
     * long as the class stays loaded.
     */
    private static Integer defaultEditorMode = null;
    private final static transient Log logger = LogFactory.getLog(BPDHelper.class.getName());

    public static IPropertyDescriptor buildPropertyDescriptor(String objectId, String displayName, boolean isEditable) {
        // A TextPropertyDescriptor gives the property sheet a text cell editor, while a plain
        // PropertyDescriptor has none, so the value shows as read only.
        if (isEditable)
            return new TextPropertyDescriptor(objectId, displayName);
        else
            return new PropertyDescriptor(objectId, displayName);
    }

    public static String buildEditModeDescription(EditMode editMode) {
        // Any mode other than full edit or read only, CUSTOMISE included, is labelled Customize.
        if (editMode.equals(EditMode.FULL_EDIT))
            return " -  [" + "Edit" + "]";
        else if (editMode.equals(EditMode.READ_ONLY))
            return " -  [" + "View" + "]";
        else
            return " -  [" + "Customize" + "]";
    }

    /**
     * This method returns the mode/type of the editor for the passed editor mode number
     * 
     * @param editorMode
     * @return EditMode
     */
    public static EditMode getEditorModes(int editorMode) {
        // A number matching none of the three BPDConstants modes falls back to READ_ONLY, so an
        // unknown mode never yields an editable mode.
        if (editorMode == BPDConstants.MODE_READONLY.intValue())
            return EditMode.READ_ONLY;
        else if (editorMode == BPDConstants.MODE_EDITABLE.intValue())
            return EditMode.FULL_EDIT;
        else if (editorMode == BPDConstants.MODE_CUSTOMIZABLE.intValue())
            return EditMode.CUSTOMISE;
        else
            return EditMode.READ_ONLY;

    }

    public static Timestamp getCurrentTimestamp() {

        // Built from the system clock in milliseconds since the epoch, so the value carries
        // millisecond precision.
        return new Timestamp((new Date()).getTime());

    }
    /**
     * This method retrieves the default editor mode
     * @return Integer
     */
    public static Integer getEditorDefaultMode() {
    	// The property is read and parsed only on the first call. Later calls return the cached
    	// Integer, so changes to the configuration file are not picked up while the program runs.
    	if(defaultEditorMode == null){
    		defaultEditorMode = Integer.parseInt(BankFusionPropertySupport.getProperty("conf/client.properties", "EditorMode", null));
    	}
    	
    	return defaultEditorMode;
    	
    }
    /**
     * This method returns the display text for the passed editor mode
     * @return String
     */
    public static String getEditorDisplayMode(int mode) {
    	// Unlike getEditorModes, an unknown number here is labelled Customize rather than View.
    	if (mode == BPDConstants.MODE_READONLY.intValue())
    		return " [" + "View" + "]";
    	else if (mode == BPDConstants.MODE_EDITABLE.intValue())
    		return " [" + "Edit" + "]";
    	else 
    		return " [" + "Customize" + "]";
    }
    
	/**
	 * Matching ignores case, so "integer", "Int" and "INTEGER" all give ATTR_NUMBER, and
	 * "BigDecimal" gives ATTR_AMOUNT. A name that matches none of the branches, or a null name,
	 * returns the literal "UNKNOWN" rather than null.
	 */
	public static String getAttributeType(String type) {
		String attributeTypeID = "";
		final String integerValue = "Int";
		if ("String".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_STRING;
		} else if ("Integer".equalsIgnoreCase(type) || integerValue.equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_NUMBER;
		} else if ("Date".equalsIgnoreCase(type)){ 
			attributeTypeID =  AttributeTypeFactory.ATTR_DATE;
		} else if ("STATIC_DATE".equalsIgnoreCase(type)){
			attributeTypeID = AttributeTypeFactory.STATIC_DATE;
		} else if ("Boolean".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_BOOLEAN;
		} else if ("BigDecimal".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_AMOUNT;
		} else if ("Currency".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_CURRENCY;
		} else if ("TimeStamp".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_DATETIME;
		} else if ("Float".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_FLOAT;
		} else if ("Byte Array".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_BYTES;
		} else if ("Time".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_TIME;
		} else if ("Vector".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_COLLECTION;
		} else if ("Object".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_OBJECT;
		}else if ("Double".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_DOUBLE;
		}else if ("Long".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_LONG;
		}else if ("Short".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_SHORT;
		}else if ("Byte".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_BYTE;
		}else if ("JAVA_OBJECT".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.ATTR_JAVA_OBJECT;
		}else if ("IMAGE".equalsIgnoreCase(type)) {
			attributeTypeID = AttributeTypeFactory.IMAGE;
		}

		else {
			attributeTypeID = "UNKNOWN";
		}
		return attributeTypeID;

	}
}

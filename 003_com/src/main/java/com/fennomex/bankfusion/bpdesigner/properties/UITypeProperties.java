/*
 * Offers a single "047" combo entry for choosing how a metadata object is displayed, with the
 * choices limited by the object's data type. Per-instance lists of display labels are filled once
 * in the constructor, and getUiTypes picks one of them from the "009" property. Both the
 * descriptor and the value read use that same list. getPropertyValue maps the stored UIDisplayType
 * to a label; when that label is not allowed for the current data type, it stores the first
 * allowed label through setPropertyValue. setPropertyValue maps labels back to UIDisplayType
 * values and fires a change event.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;

import java.util.ArrayList;
import java.util.List;

public class UITypeProperties extends PropertySource {

    private static final String TEXTBOX = "Textbox";

    private static final String RADIOBUTTON = "Radio Button";

    private static final String CHECKBOX = "Checkbox";

    private static final String TEXTAREA = "Text Area";

    private static final String LIST = "List";

    private static final String TEXTLABEL = "Label";

    private static final String COMBOBOX = "Combobox";

    private static final String E_COMBOBOX = "Editable Combobox";

    private static final String TABLE = "Table";

    private static final String PASSWORDBOX = "Password Textbox";

    private static final String IMAGE = "Image";

    private static final String PANEL = "Panel";

    /**
     * Each list is an ordered choice set for one kind of data type; its first entry is the
     * fallback getPropertyValue writes when the stored type is not allowed.
     */
    private final List complexUiTypes = new ArrayList();
    private final List vectorUiTypes = new ArrayList();
    private final List booleanUiTypes = new ArrayList();
    private final List commonUiTypes = new ArrayList();

    private final List objectUiTypes = new ArrayList();

    private final List imageUiTypes = new ArrayList();
    
    private final List udfUiTypes = new ArrayList();

    /**
     * Metadata whose "009" property selects the choice list and whose map receives the chosen
     * "047" value.
     */
    private MetaData object;

    /**
     * Left null by the one-argument constructor, in which case createDescriptors builds a plain
     * ComboPropertyDescriptor.
     */
    private AbstractEditorDelegate delegate;

    public UITypeProperties(MetaData object, AbstractEditorDelegate delegate) {
        this(object);
        this.delegate = delegate;
    }

    public UITypeProperties(MetaData object) {
        this.object = object;
        initUiTypes();
    }

    private void initUiTypes() {
        complexUiTypes.add(TABLE);
        vectorUiTypes.add(TABLE);
        vectorUiTypes.add(LIST);
        booleanUiTypes.add(CHECKBOX);
        booleanUiTypes.add(RADIOBUTTON);
        booleanUiTypes.add(TEXTBOX);
        booleanUiTypes.add(TEXTLABEL);
        booleanUiTypes.add(COMBOBOX);
        booleanUiTypes.add(E_COMBOBOX);
        commonUiTypes.add(TEXTBOX);
        commonUiTypes.add(TEXTLABEL);
        commonUiTypes.add(COMBOBOX);
        commonUiTypes.add(E_COMBOBOX);
        commonUiTypes.add(TEXTAREA);
        commonUiTypes.add(PASSWORDBOX);
        // addAll copies the common labels at this point, so this must follow the common additions;
        // later changes to commonUiTypes would not reach objectUiTypes.
        objectUiTypes.addAll(commonUiTypes);
        objectUiTypes.add(IMAGE);
        imageUiTypes.add(IMAGE);
        udfUiTypes.add(PANEL);
    }

    /**
     * @see PropertySource#createDescriptors()
     */
    public List createDescriptors() {

        List descriptors = new ArrayList();
        List uiTypes = getUiTypes();
        String[] array = (String[]) uiTypes.toArray(new String[uiTypes.size()]);
        // With a delegate, the descriptor carries the CUSTOMISE policy; without one, a bare
        // ComboPropertyDescriptor is used with the same id, label and choices.
        if (delegate != null)
            descriptors.add(delegate.createComboPropertyDescriptor("047", "UI Display Type", uiTypes, // $NON-NLS-1$
                    ComponentPolicy.CUSTOMISE));
        else
            descriptors.add(new ComboPropertyDescriptor("047", "UI Display Type", uiTypes)); //$NON-NLS-2$

        return descriptors;
    }

    private List getUiTypes() {
        // The "009" property must hold a DataType or null; any other type fails the cast.
        DataType dType = (DataType) (object.getProperty("009"));
        if (DataType.COMPLEX.equals(dType)) {
            return complexUiTypes;
        } else if (DataType.VECTOR.equals(dType)) {
            return vectorUiTypes;
        } else if (DataType.BOOLEAN.equals(dType)) {
            return booleanUiTypes;
        } else if (DataType.OBJECT.equals(dType))
            return objectUiTypes;
        else if (DataType.BYTES.equals(dType))
            return objectUiTypes;
        else if (DataType.IMAGE.equals(dType))
            return imageUiTypes;
        else if (BPDUtil.isUDFPanelAttribute(object)) {
            return udfUiTypes;
        }else
            
            return commonUiTypes;
    }

    /**
     * @see PropertySource#getPropertyValue(java.lang.Object)
     */
    public Object getPropertyValue(Object identifier) {
        if (identifier.equals("047")) {
            String uiType = null;
            // The stored "047" value must be a UIDisplayType or null; null and unmatched values
            // end up as Textbox below.
            UIDisplayType value = (UIDisplayType) object.getProperty((String) identifier);
            if (UIDisplayType.TEXTBOX.equals(value)) {
                uiType = TEXTBOX;
            } else if (UIDisplayType.RADIOBUTTON.equals(value)) {
                uiType = RADIOBUTTON;
            } else if (UIDisplayType.CHECKBOX.equals(value)) {
                uiType = CHECKBOX;
            } else if (UIDisplayType.TEXTAREA.equals(value)) {
                uiType = TEXTAREA;
            } else if (UIDisplayType.LIST.equals(value)) {
                uiType = LIST;
            } else if (UIDisplayType.LABELTEXTBOX.equals(value)) {
                uiType = TEXTLABEL;
            } else if (UIDisplayType.TABLE.equals(value)) {
                uiType = TABLE;
            } else if (UIDisplayType.COMBOBOX.equals(value)) {
                uiType = COMBOBOX;
            } else if (UIDisplayType.EDITABLECOMBOBOX.equals(value)) {
                uiType = E_COMBOBOX;
            } else if (UIDisplayType.PASSWORDBOX.equals(value)) {
                uiType = PASSWORDBOX;
            } else if (UIDisplayType.IMAGE_JPG.equals(value)) {
                uiType = IMAGE;
            } else if (UIDisplayType.PANEL.equals(value)) {
                uiType = PANEL;
            } else {
                uiType = TEXTBOX;
            }
            List uiTypes = getUiTypes();
            // Example: a BOOLEAN object storing TEXTAREA maps to "Text Area", which is not in
            // booleanUiTypes. "Checkbox" is returned instead and CHECKBOX is written back, so a
            // change event fires during a read.
            if (uiTypes.contains(uiType))
                return uiType;
            uiType = (String) uiTypes.get(0);
            setPropertyValue("047", uiType);
            return uiType;
        }
        return super.getPropertyValue(identifier);
    }

    public void setPropertyValue(Object indentifier, Object value) {

        // Only "047" is handled here; every other id goes to the superclass unchanged.
        if (!indentifier.equals("047")) {
            super.setPropertyValue(indentifier, value);
            return;
        }
        UIDisplayType uiDisplayType;
        // value must be a String or null, and labels match ignoring case, so "checkbox" selects
        // CHECKBOX. The label is not checked against the current choice list, and null or any
        // string matching none of the labels is stored as TEXTBOX.
        if (TEXTBOX.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.TEXTBOX;
        } else if (RADIOBUTTON.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.RADIOBUTTON;
        } else if (CHECKBOX.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.CHECKBOX;
        } else if (TEXTAREA.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.TEXTAREA;
        } else if (LIST.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.LIST;
        } else if (TEXTLABEL.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.LABELTEXTBOX;
        } else if (COMBOBOX.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.COMBOBOX;
        } else if (E_COMBOBOX.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.EDITABLECOMBOBOX;
        } else if (TABLE.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.TABLE;
        } else if (PASSWORDBOX.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.PASSWORDBOX;
        } else if (IMAGE.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.IMAGE_JPG;
        } else if (PANEL.equalsIgnoreCase((String) value)) {
            uiDisplayType = UIDisplayType.PANEL;
        } else {
            uiDisplayType = UIDisplayType.TEXTBOX;
        }

        // The display type is written straight into the object's metadata map under the "047" key,
        // before listeners are notified.
        object.getMetaData().put(indentifier, uiDisplayType);

        firePropertyChanged(new PropertyChangeEvent(indentifier, value, null));

    }

    public void resetPropertyValue(Object propName) {
        // Reset writes TEXTBOX directly into the map, without the fallback check against the
        // current list and without firing a change event.
        if (propName.equals("047") && object != null) {
            object.getMetaData().put(propName, UIDisplayType.TEXTBOX);
        }
    }
}

package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * How a tag is shown on a screen (metadata "047"). The constants are the shared instances; a copy
 * read back from a stream equals the constant with the same number, and
 * {@link #getStaticRef(UIDisplayType)} returns that constant. The name of a display type (its
 * {@link #toString()}) is the name of its constant, e.g. "PASSWORDBOX".
 */
public class UIDisplayType implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /** Display type names, indexed by number. */
    private static final String[] NAMES = { "TEXTBOX", "LABELTEXTBOX", "LABEL", "VALUE_LABEL", "TEXTAREA",
            "PASSWORDBOX", "MASKED_TEXTFIELD", "MASKED_VALUE_TEXTFIELD", "CHECKBOX", "RADIOBUTTON", "COMBOBOX",
            "EDITABLECOMBOBOX", "LIST", "TABLE", "BUTTON", "PANEL", "SEPARATOR", "IMAGE_JPG" };

    public static final UIDisplayType TEXTBOX = new UIDisplayType(0);
    public static final UIDisplayType LABELTEXTBOX = new UIDisplayType(1);
    public static final UIDisplayType LABEL = new UIDisplayType(2);
    public static final UIDisplayType VALUE_LABEL = new UIDisplayType(3);
    public static final UIDisplayType TEXTAREA = new UIDisplayType(4);
    public static final UIDisplayType PASSWORDBOX = new UIDisplayType(5);
    public static final UIDisplayType MASKED_TEXTFIELD = new UIDisplayType(6);
    public static final UIDisplayType MASKED_VALUE_TEXTFIELD = new UIDisplayType(7);
    public static final UIDisplayType CHECKBOX = new UIDisplayType(8);
    public static final UIDisplayType RADIOBUTTON = new UIDisplayType(9);
    public static final UIDisplayType COMBOBOX = new UIDisplayType(10);
    public static final UIDisplayType EDITABLECOMBOBOX = new UIDisplayType(11);
    public static final UIDisplayType LIST = new UIDisplayType(12);
    public static final UIDisplayType TABLE = new UIDisplayType(13);
    public static final UIDisplayType BUTTON = new UIDisplayType(14);
    public static final UIDisplayType PANEL = new UIDisplayType(15);
    public static final UIDisplayType SEPARATOR = new UIDisplayType(16);
    public static final UIDisplayType IMAGE_JPG = new UIDisplayType(17);

    /** The constants, indexed by number. */
    private static final UIDisplayType[] STATIC_REFS = { TEXTBOX, LABELTEXTBOX, LABEL, VALUE_LABEL, TEXTAREA,
            PASSWORDBOX, MASKED_TEXTFIELD, MASKED_VALUE_TEXTFIELD, CHECKBOX, RADIOBUTTON, COMBOBOX, EDITABLECOMBOBOX,
            LIST, TABLE, BUTTON, PANEL, SEPARATOR, IMAGE_JPG };

    /**
     * The display type number.
     */
    private final int type;

    private UIDisplayType(int type) {
        this.type = type;
    }

    /**
     * Returns the display type with the given name, ignoring case, e.g. "TextBox".
     * 
     * @param name
     *            the display type name
     * @return the constant, or null for a null or unknown name
     */
    public static UIDisplayType parseString(String name) {
        if (name != null) {
            String trimmed = name.trim();
            for (int i = 0; i < NAMES.length; i++) {
                if (NAMES[i].equalsIgnoreCase(trimmed)) {
                    return STATIC_REFS[i];
                }
            }
        }
        return null;
    }

    /**
     * Returns the shared constant equal to the given display type, so that copies read back from
     * a stream can be replaced by it.
     * 
     * @param displayType
     *            a display type
     * @return the constant with the same number, or the argument itself when there is none
     */
    public static UIDisplayType getStaticRef(UIDisplayType displayType) {
        if ((displayType != null) && (displayType.type >= 0) && (displayType.type < STATIC_REFS.length)) {
            return STATIC_REFS[displayType.type];
        }
        return displayType;
    }

    public boolean equals(Object other) {
        return (other instanceof UIDisplayType) && (((UIDisplayType) other).type == type);
    }

    public int hashCode() {
        return type;
    }

    /**
     * Returns the display type name, e.g. "PASSWORDBOX".
     */
    public String toString() {
        return ((type >= 0) && (type < NAMES.length)) ? NAMES[type] : "UNKNOWN";
    }
}

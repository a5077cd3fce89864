/*
 * Supplies a two-level JFace tree whose single root, "Client Validators", lists validator display
 * names, and maps validator keys to the design classes that edit their parameters. The constructor
 * fills two static tables. One maps internal validator keys such as "LengthValidator" to short
 * display names, and the other maps keys to design classes. The static lookups read these tables,
 * so they find nothing until an instance has been built. The children shown depend on state set
 * beforehand: a chosen list of validator keys, or else every display name not filtered out for the
 * current data type and display type. The static designer lookups build a ValidatorDesign from a
 * helper or a display name, and fall back to the base design when a key has no design class.
 */
package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.bpdesigner.util.ResourceNamesHelper;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ValidatorContentProvider implements ITreeContentProvider {

    public static final String cvsRevision = "$Revision: 1.10 $";
    static {
        Tracer.register(cvsRevision);
    }

    public final static String VALIDATORS_CLIENT = "Client Validators";

    /**
     * Shared result for tree nodes that have no children.
     */
    final static Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Internal validator keys to show; null or empty means showing every validator allowed for the
     * current data type.
     */
    private Object[] selectedValidators;

    /**
     * Defaults to STRING, so Range is hidden from the full list until another data type is set.
     */
    private DataType attributeDataType = DataType.STRING;

    private UIDisplayType uiDisplayType = null;

    /**
     * Static table from internal validator key to the design class that is instantiated
     * reflectively; some keys that have display names, such as DataTypeValidator, have no entry
     * here.
     */
    private static Hashtable designers = new Hashtable();

    /**
     * Static table from internal validator key to display name; the display names are all
     * distinct, so the reverse lookup by display name can stop at the first match.
     */
    private static Hashtable displayNames = new Hashtable();

    public static String IN = "IN";

    public static String ACCOUNT = "Account";

    public static String LENGTH = "Length";

    public static String RANGE = "Range";

    public static String VISIBILITY = "Visibility";

    public static String FIXEDLENGTH = "FixedLength";

    public static String DATATYPE = "DataType";

    public static String DATEFORMAT = "DateFormat";

    public static String DOUBLEFORMAT = "DoubleFormat";

    public static String INTEGERFORMAT = "IntegerFormat";

    public static String STRINGFORMAT = "StringFormat";

    public static String READ_ONLY = "ReadOnly";

    public static String CASE = "Case";

    public static String MANDATORY_ENTRY = "MandatoryEntry";

    public static String REGEX = "RegularExpression";

    public static String WHITE_SPACE = "WhiteSpace";

    public static String DIGITS = "DigitsValidator";

    private static String[] FilterForStringDataType = { ValidatorContentProvider.RANGE };

    /**
     * Data type to the display names hidden for it; only STRING has an entry, so other types hide
     * nothing, apart from BYTES shown as a password box.
     */
    private static Map filtersRepository = new HashMap();

    static {

        filtersRepository.put(DataType.STRING, FilterForStringDataType);

    }

    /**
     * Default constructor to populate designers and display names
     */
    public ValidatorContentProvider() {
        // Every construction puts the same pairs into the static tables again, so building more
        // instances leaves them unchanged.
        displayNames.put("INValidator", IN);
        displayNames.put("AccountValidator", ACCOUNT);
        displayNames.put("LengthValidator", LENGTH);
        displayNames.put("RangeValidator", RANGE);
        displayNames.put("VisibilityValidator", VISIBILITY);
        displayNames.put("FixedLengthValidator", FIXEDLENGTH);
        displayNames.put("DataTypeValidator", DATATYPE);
        displayNames.put("DateFormatValidator", DATEFORMAT);
        displayNames.put("DoubleFormatValidator", DOUBLEFORMAT);
        displayNames.put("IntegerFormatValidator", INTEGERFORMAT);
        displayNames.put("StringFormatValidator", STRINGFORMAT);
        displayNames.put("ReadOnlyValidator", READ_ONLY);
        displayNames.put("CaseValidator", CASE);
        displayNames.put("MandatoryEntryValidator", MANDATORY_ENTRY);
        displayNames.put("RegExValidator", REGEX);
        displayNames.put("WhiteSpaceValidator", WHITE_SPACE);
        displayNames.put("DigitsValidator", DIGITS);

        designers.put("INValidator", INValidatorDesign.class);
        designers.put("AccountValidator", AccountValidatorDesign.class);
        designers.put("LengthValidator", LengthValidatorDesign.class);
        designers.put("RangeValidator", AdvanceRangeValidatorDesign.class);
        designers.put("VisibilityValidator", VisibilityValidatorDesign.class);
        designers.put("FixedLengthValidator", FixedLengthValidatorDesign.class);
        designers.put("ReadOnlyValidator", ReadonlyValidatorDesign.class);
        designers.put("CaseValidator", CaseValidatorDesign.class);
        designers.put("MandatoryEntryValidator", MandatoryEntryValidatorDesign.class);
        designers.put("RegExValidator", RegExValidatorDesign.class);
        designers.put("WhiteSpaceValidator", WhiteSpaceValidatorDesign.class);
        designers.put("DigitsValidator", DigitsValidatorDesign.class);
    }

    /**
     * Method getClientValidators.
     * @return Object[]
     */
    private Object[] getClientValidators() {

        // With no selection, show the filtered full list.
        if (selectedValidators == null || selectedValidators.length == 0) {
            return getAllValidatorsForCurrentDataType();
        }

        int validatorCount = selectedValidators.length;
        ArrayList correctValidators = new ArrayList();
        for (int i = 0; i < validatorCount; i++) {
            // Keys without a display name are dropped, e.g. {"LengthValidator", "Foo"} yields
            // ["Length"], kept in input order and not passed through the data-type filter.
            if (displayNames.get(selectedValidators[i]) != null) {
                correctValidators.add(displayNames.get(selectedValidators[i]));
            }
        }

        // If every selected key was unknown, show the full filtered list rather than an empty
        // node.
        if (correctValidators.isEmpty()) {
            return getAllValidatorsForCurrentDataType();
        } else {
            return correctValidators.toArray();
        }
    }

    /**
     * Method getColumnValidators.
     * @return Object[]
     */
    private Object[] getColumnValidators() {
        return new String[] { IN };
    }

    private Object[] getAllValidatorsForCurrentDataType() {
        // Hashtable enumeration order is unspecified, hence the sort below; e.g. for STRING this
        // gives every display name except Range, in alphabetical order.
        Enumeration e = displayNames.elements();
        ArrayList names = new ArrayList();
        while (e.hasMoreElements()) {
            String validator = (String) e.nextElement();
            if (!isValidatorInCurrentDataTypeFilter(validator)) {
                names.add(validator);
            }
        }
        Object[] sortedNames = names.toArray();
        Arrays.sort(sortedNames);
        return sortedNames;
    }

    private boolean isValidatorInCurrentDataTypeFilter(String validator) {
        // get filters for current datatype
        String[] filters = (String[]) filtersRepository.get(attributeDataType);

        // special check for BYTES/PASSWORDBOX
        if (DataType.BYTES.equals(attributeDataType) && uiDisplayType != null
                && "PASSWORDBOX".equals(uiDisplayType.toString())) {
            // A BYTES attribute shown as a PASSWORDBOX is filtered like a string, which hides
            // Range.
            filters = FilterForStringDataType;
        }

        // Null filters means the data type has no entry, so nothing is hidden.
        if (filters != null) {
            for (int i = 0; i < filters.length; i++) {
                if (filters[i].equals(validator)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * @see ITreeContentProvider#getChildren(Object)
     */
    public Object[] getChildren(Object parentElement) {
        // Only the root node has children; validator display names are leaves.
        if (parentElement.equals(VALIDATORS_CLIENT)) {
            return getClientValidators();
        }
        return EMPTY_OBJECT_ARRAY;
    }

    /*
     * @see ITreeContentProvider#getParent(Object)
     */
    public Object getParent(Object element) {
        // Parents are not tracked; the tree is only the root plus its leaves.
        return null;
    }

    /*
     * @see ITreeContentProvider#hasChildren(Object)
     */
    public boolean hasChildren(Object element) {
        if (element.equals(VALIDATORS_CLIENT)) {
            return true;
        }
        return false;
    }

    /*
     * @see ITreeContentProvider#getElements(Object)
     */
    public Object[] getElements(Object inputElement) {
        // The input is ignored; the tree always starts from the single Client Validators node.
        return new String[] { VALIDATORS_CLIENT };
    }

    /*
     * @see IContentProvider#dispose()
     */
    public void dispose() {}

    /*
     * @see IContentProvider#inputChanged(Viewer, Object, Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

    public Object[] getRoot() {
        return new String[] { VALIDATORS_CLIENT };
    }

    /**
     * Takes an internal key, not a display name; returns null when the key has no design class or
     * no instance has been built yet.
     */
    public static Class getValidatorClass(String validator) {
        return (Class) designers.get(validator);
    }

    /**
     * Method setSelectedValidators.
     * @param selectedValidators
     */
    public void setSelectedValidators(Object[] selectedValidators) {
        this.selectedValidators = selectedValidators;
    }

    /**
     * Method getValidatorDesigner.
     * Returns a {@link ValidatorDesign} for the given VH validator.
     * @param vh
     * @return ValidatorDesign
     */
    public static ValidatorDesign getValidatorDesigner(ValidatorHelper vh) {
        ValidatorDesign vd = null;
        // "300" is the validator name property
        String resourceID = (String) vh.getProperty("300");
        // Property 300 holds the internal key, e.g. "RangeValidator", which maps to
        // AdvanceRangeValidatorDesign.
        Class c = (Class) designers.get(resourceID);

        // Keys with a display name but no design class, e.g. "DateFormatValidator", get a plain
        // ValidatorDesign with no buttons, named "DateFormat"; an unknown key gets a null name.
        if (c == null) {
            vd = new ValidatorDesign(vh, null, null);
            vd.setName((String) displayNames.get(resourceID));
            return vd;
        }

        try {
            // Each design class needs a public constructor taking only a ValidatorHelper, since
            // getConstructor finds public constructors only.
            vd = (ValidatorDesign) c.getConstructor(new Class[] { ValidatorHelper.class }).newInstance(
                    new Object[] { vh });
            vd.setName((String) displayNames.get(resourceID));
            return vd;

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only when reflection fails; the stack trace is printed and the caller gets null.
        return null;
    }

    /**
     * Method getValidatorDesigner.
     * Returns a {@link ValidatorDesign} for the given validator's display name.
     * @param displayName
     * @return ValidatorDesign
     */
    public static ValidatorDesign getValidatorDesigner(String displayName) {
        // Linear reverse search from display name to key; returns null if no key has that display
        // name.
        Enumeration validatorNames = displayNames.keys();
        while (validatorNames.hasMoreElements()) {
            Object validatorName = validatorNames.nextElement();
            if (displayNames.get(validatorName).equals(displayName)) {
                ValidatorHelper vh = new ValidatorHelper();

                // "300" name, "058" parameters, "001" implementation class
                vh.setProperty("300", validatorName);
                // Starts with an empty parameter list, so getParameters on the new design returns
                // a list rather than null.
                vh.setProperty("058", new ArrayList());
                try {
                    String className = ResourceNamesHelper.getInstance().getImplementationFQCN(
                            (String) vh.getProperty("300"));
                    // The implementation class is set only when it can be resolved; a lookup
                    // failure is printed and the design is still built.
                    if (className != null) {
                        vh.setProperty("001", className);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // E.g. "Length" resolves to LengthValidator and so to a LengthValidatorDesign.
                return getValidatorDesigner(vh);
            }
        }
        return null;
    }

    /**
     * @param attributeDataType The attributeDataType to set.
     */
    public void setAttributeDataType(DataType attributeDataType) {
        // Takes effect on the next getChildren call, because the full list is rebuilt each time.
        this.attributeDataType = attributeDataType;
    }

    /**
     * @param uiDisplayType The uiDisplayType to set.
     */
    public void setUiDisplayType(UIDisplayType uiDisplayType) {
        this.uiDisplayType = uiDisplayType;
    }
}

/*
 * Adapts one security tree node to the Eclipse IPropertySource interface so a properties view can
 * show its fields. The constructor fixes the wrapped node. getPropertyDescriptors picks which
 * property keys to offer from the node's type id and caches that array. getPropertyValue maps each
 * key back to a getter on the node's tree object and returns the result as the displayed value.
 * Category nodes get no rows, and setPropertyValue acts only on Name.
 */
package com.fennomex.bankfusion.securityGUI.ui;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class TreeObjectProperties implements IPropertySource {
    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(TreeObjectProperties.class.getName());

    // constants for properties
    private static final String PROPERTY_NAME = "securityGUI.views.name";
    /**
     * Each key is both a descriptor id and the value matched with equals in getPropertyValue, so
     * keys must stay distinct; a new key needs both a descriptor and a value branch.
     */
    private static final String PROPERTY_ID = "securityGUI.views.id";
    private static final String PROPERTY_LONGDESC = "securityGUI.views.longdesc";
    private static final String PROPERTY_SHORTDESC = "securityGUI.views.shortdesc";
    private static final String PROPERTY_BRANCHSORTCODE = "securityGUI.views.sortcode";
    private static final String PROPERTY_COUNTRYLOCALE = "securityGUI.views.country";
    private static final String PROPERTY_LANGUAGELOCALE = "securityGUI.views.lang";
    private static final String PROPERTY_PASSWEXPIRYDATE = "securityGUI.views.pwdexpire";
    private static final String PROPERTY_PASSWEXPIRYIND = "securityGUI.views.pwdexpireind";
    private static final String PROPERTY_USERTYPE = "securityGUI.views.usertype";
    private static final String PROPERTY_VARIANTLOCALE = "securityGUI.views.variantlocale";

    /**
     * These six keys are offered only for nodes of type id 30.
     */
    private static final String PROPERTY_ATTRIBUTENAME = "securityGUI.views.attr";
    private static final String PROPERTY_VALUE = "securityGUI.views.value";
    private static final String PROPERTY_BO_NAME = "securityGUI.views.boname";
    private static final String PROPERTY_PERM_NAME = "securityGUI.views.permname";
    private static final String PROPERTY_COMPARATOR = "securityGUI.views.comp";
    private static final String PROPERTY_FLAG = "securityGUI.views.flag";

    /**
     * Wrapped node that supplies every value; set once by the constructor and also walked upward
     * to find the permission name.
     */
    SecurityTreeObjectWrapper element = null;

    /**
     * Starts as the node's toString text and is replaced by the new value when Name is edited.
     */
    String strText = "";

    /**
     * node must be non-null, since toString is called on it at once.
     */
    public TreeObjectProperties( SecurityTreeObjectWrapper node ) {
        this.element = node;
        strText = node.toString();
    }

    /**
     * Null until the first getPropertyDescriptors call, then holds the array that call built.
     */
    private IPropertyDescriptor[] propertyDescriptors;

    public IPropertyDescriptor[] getPropertyDescriptors() {
        // Later calls return the cached array, so a change to the node's category or type id after
        // the first call does not change the rows shown.
        if (propertyDescriptors != null)
            return propertyDescriptors;

        // A category node gets an empty array, which is cached like any other result, so it shows
        // no rows.
        if (element.getTreeObj().isCategory()) {
            propertyDescriptors = new IPropertyDescriptor[0];
            return propertyDescriptors;
        }

        // The Name row is shared by every non-category branch except type id 30.
        TextPropertyDescriptor nonodeDesc = new TextPropertyDescriptor(PROPERTY_NAME, "Name");
        TextPropertyDescriptor descriptor1, descriptor2, descriptor3, descriptor4, descriptor5, descriptor6;
        // Type id 1 shows six rows: Name plus sort code, three locale fields and user type.
        if (element.getTreeObj().getObjectTypeId() == 1) {
            descriptor1 = new TextPropertyDescriptor(PROPERTY_BRANCHSORTCODE, "BranchSortCode");
            descriptor2 = new TextPropertyDescriptor(PROPERTY_COUNTRYLOCALE, "CountryLocale");
            descriptor3 = new TextPropertyDescriptor(PROPERTY_LANGUAGELOCALE, "LanguageLocale");
            descriptor4 = new TextPropertyDescriptor(PROPERTY_USERTYPE, "Usertype");
            descriptor5 = new TextPropertyDescriptor(PROPERTY_VARIANTLOCALE, "VariantLocale");

            propertyDescriptors = new IPropertyDescriptor[] { nonodeDesc, descriptor1, descriptor2, descriptor3,
                    descriptor4, descriptor5, };
        } else if (element.getTreeObj().getObjectTypeId() == 3 || element.getTreeObj().getObjectTypeId() == 4) {
            // Type ids 3 and 4 show Name with the long and short descriptions.
            descriptor1 = new TextPropertyDescriptor(PROPERTY_LONGDESC, "Description long");
            descriptor2 = new TextPropertyDescriptor(PROPERTY_SHORTDESC, "Description short");

            propertyDescriptors = new IPropertyDescriptor[] { nonodeDesc, descriptor1, descriptor2, };
        } else if ((element.getTreeObj().getObjectTypeId() == 11) || (element.getTreeObj().getObjectTypeId() == 12)
                || (element.getTreeObj().getObjectTypeId() == 13) || (element.getTreeObj().getObjectTypeId() == 14)
                || (element.getTreeObj().getObjectTypeId() == 15) || (element.getTreeObj().getObjectTypeId() == 31)
                || (element.getTreeObj().getObjectTypeId() == 10) || (element.getTreeObj().getObjectTypeId() == 16)
                || (element.getTreeObj().getObjectTypeId() == 18) || (element.getTreeObj().getObjectTypeId() == 21)
                || (element.getTreeObj().getObjectTypeId() == 19) || (element.getTreeObj().getObjectTypeId() == 17)) {
            // The twelve ids listed above, such as 10, 18 or 31, show only Name and Object ID.
            descriptor1 = new TextPropertyDescriptor(PROPERTY_ID, "Object ID");

            propertyDescriptors = new IPropertyDescriptor[] { nonodeDesc, descriptor1, };
        } else if (element.getTreeObj().getObjectTypeId() == 30) {

            // Type id 30 leaves out the Name row; its BO name row reads the same object name
            // instead.
            descriptor1 = new TextPropertyDescriptor(PROPERTY_ATTRIBUTENAME, "Object Attribute");
            descriptor2 = new TextPropertyDescriptor(PROPERTY_COMPARATOR, "Comparator");
            descriptor3 = new TextPropertyDescriptor(PROPERTY_VALUE, "Value");

            descriptor4 = new TextPropertyDescriptor(PROPERTY_BO_NAME, "BO name");
            descriptor5 = new TextPropertyDescriptor(PROPERTY_FLAG, "grant/deny Access");

            descriptor6 = new TextPropertyDescriptor(PROPERTY_PERM_NAME, "Permission");

            propertyDescriptors = new IPropertyDescriptor[] { descriptor1, descriptor2, descriptor3, descriptor4,
                    descriptor5, descriptor6 };

        } else {
            // from here on just this property
            propertyDescriptors = new IPropertyDescriptor[] { nonodeDesc, };
        }

        return propertyDescriptors;
    }

    /**
     * Returns this adapter itself, so the properties view treats it as the edited value.
     */
    public Object getEditableValue() {
        return this;
    }

    /**
     * @param propertyId
     * @return value of one of the properties.
     */
    public Object getPropertyValue( Object propertyId ) {
        // propertyId must be non-null, as equals is called on it. Appending "" turns the getter
        // result into text, so an id of 42 shows as "42" and a null shows as "null"; the
        // Permission and Comparator branches skip that step, so a null stays null there, and
        // Permission also needs all three ancestors present.
        if (propertyId.equals(PROPERTY_NAME)) {
            return element.getTreeObj().getObjectName() + "";
        } else if (propertyId.equals(PROPERTY_ID)) {
            return element.getTreeObj().getObjectID() + "";
        } else if (propertyId.equals(PROPERTY_LONGDESC)) {
            return element.getTreeObj().getObjectLongDescription() + "";
        } else if (propertyId.equals(PROPERTY_SHORTDESC)) {
            return element.getTreeObj().getObjectShortDescription() + "";
        } else if (propertyId.equals(PROPERTY_BRANCHSORTCODE)) {
            return element.getTreeObj().getF_BRANCHSORTCODE() + "";
        } else if (propertyId.equals(PROPERTY_COUNTRYLOCALE)) {
            return element.getTreeObj().getF_COUNTRYLOCALE() + "";
        } else if (propertyId.equals(PROPERTY_LANGUAGELOCALE)) {
            return element.getTreeObj().getF_LANGUAGELOCALE() + "";
        } else if (propertyId.equals(PROPERTY_USERTYPE)) {
            return element.getTreeObj().getF_USERTYPE() + "";

        } else if (propertyId.equals(PROPERTY_VARIANTLOCALE)) {
            return element.getTreeObj().getF_VARIANTLOCALE() + "";

        }

        else if (propertyId.equals(PROPERTY_BO_NAME)) {
            // Same getter as the Name row, shown under a different label for type id 30.
            return element.getTreeObj().getObjectName() + "";
        }

        else if (propertyId.equals(PROPERTY_ATTRIBUTENAME)) {
            return element.getTreeObj().getObjAccessPolicyAttrName() + "";
        }

       
        else if (propertyId.equals(PROPERTY_PERM_NAME)) {
        	// the permission node sits three levels above the policy node
        	return element.getParent().getParent().getParent().getTreeObj().getObjectName();
            }
        else if (propertyId.equals(PROPERTY_COMPARATOR)) {
            return element.getTreeObj().getObjAccessPolicyComparator();
        } else if (propertyId.equals(PROPERTY_FLAG)) {
           // Only 0 maps to "Deny"; any other value, such as 1 or 2, shows "Grant".
           int flag =  element.getTreeObj().getObjAccessPolicyFlag();
           if (flag == 0) return "Deny";
           return "Grant";
        }else if (propertyId.equals(PROPERTY_VALUE)) {
            return element.getTreeObj().getObjAccessPolicyValue() + "";
        }
         
        
        // Any key not matched above, including one of another node type, gives null.
        return null;
    }

    /**
     * Always reports that no property is set, and resetPropertyValue below is empty to match.
     */
    public boolean isPropertySet( Object propertyId ) {
        return false;
    }

    public void resetPropertyValue( Object propertyId ) {
    }

    public void setPropertyValue( Object propertyId, Object value ) {
        // Only Name is handled, so edits to any other text row are dropped. value is cast to
        // String and a non-String throws ClassCastException; the hook receives the new value
        // before strText is replaced.
        if (propertyId.equals(PROPERTY_NAME)) {
            firePropertyChanged((String) propertyId, value);
            this.strText = (String) value;
        }

    }

    /**
     * The body is empty, so this call has no effect unless a subclass overrides it.
     */
    protected void firePropertyChanged( String name, Object value ) {
    }
}

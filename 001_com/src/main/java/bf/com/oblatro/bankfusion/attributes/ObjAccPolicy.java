/*
 * Holds one object access policy row as a serializable bean. It carries permission and group
 * names, an entitlement type, the object and attribute the policy looks at, a comparator, a
 * business object value and a flag. Each field starts null and is set and read through plain
 * accessors, with no checks and no links between fields, so callers must fill them consistently.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An object access policy: the permission, group, entitlement type, object and attribute names, the
 * comparator, the BO value and the flag.
 */
public class ObjAccPolicy implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _permissionName;

    private String _groupName;

    private String _entitlementType;

    private String _objName;

    private String _attrName;

    /**
     * Held as free text; nothing here checks it against a fixed set of operators.
     */
    private String _comparator;

    private String _BOValue;

    /**
     * An Integer, so it can be null, and unboxing a null flag to int throws a
     * NullPointerException.
     */
    private Integer _flag;

    public ObjAccPolicy() {
    }

    public String getPermissionName() {
        return this._permissionName;
    }

    public void setPermissionName(final String vPermissionName) {
        this._permissionName = vPermissionName;
    }

    public String getGroupName() {
        return this._groupName;
    }

    public void setGroupName(final String vGroupName) {
        this._groupName = vGroupName;
    }

    public String getEntitlementType() {
        return this._entitlementType;
    }

    public void setEntitlementType(final String vEntitlementType) {
        this._entitlementType = vEntitlementType;
    }

    public String getObjName() {
        return this._objName;
    }

    public void setObjName(final String vObjName) {
        this._objName = vObjName;
    }

    public String getAttrName() {
        return this._attrName;
    }

    public void setAttrName(final String vAttrName) {
        this._attrName = vAttrName;
    }

    public String getComparator() {
        return this._comparator;
    }

    public void setComparator(final String vComparator) {
        this._comparator = vComparator;
    }

    public String getBOValue() {
        return this._BOValue;
    }

    public void setBOValue(final String vBOValue) {
        this._BOValue = vBOValue;
    }

    public Integer getFlag() {
        return this._flag;
    }

    public void setFlag(final Integer vFlag) {
        this._flag = vFlag;
    }
}

/*
 * A serializable pair of strings, an entitlement type and a value, each with a plain getter and
 * setter. Both are null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * An entitlement to inspect: its type and value.
 */
public class Entitlement implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    private String _entitlementType;

    private String _entitlementValue;

    public Entitlement() {
    }

    public String getEntitlementType() {
        return this._entitlementType;
    }

    public void setEntitlementType(final String vEntitlementType) {
        this._entitlementType = vEntitlementType;
    }

    public String getEntitlementValue() {
        return this._entitlementValue;
    }

    public void setEntitlementValue(final String vEntitlementValue) {
        this._entitlementValue = vEntitlementValue;
    }
}

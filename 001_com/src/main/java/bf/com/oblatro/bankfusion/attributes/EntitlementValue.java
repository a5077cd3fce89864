/*
 * A serializable pair of strings, an entitlement value and its description, each with a plain
 * getter and setter and null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * One entitlement value and its description.
 */
public class EntitlementValue implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    private String _ENTITLEMENTVALUE;

    private String _DESCRIPTION;

    public EntitlementValue() {
    }

    public String getENTITLEMENTVALUE() {
        return this._ENTITLEMENTVALUE;
    }

    public void setENTITLEMENTVALUE(final String vENTITLEMENTVALUE) {
        this._ENTITLEMENTVALUE = vENTITLEMENTVALUE;
    }

    public String getDESCRIPTION() {
        return this._DESCRIPTION;
    }

    public void setDESCRIPTION(final String vDESCRIPTION) {
        this._DESCRIPTION = vDESCRIPTION;
    }
}

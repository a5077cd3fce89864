/*
 * Bundles the fields of a security referral in one serializable bean: four string fields and one
 * Object input value. Each field is null until set and is stored as given by its setter.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The payload of a security referral: the process, the identifier, the role, the entitlement type
 * and the input value.
 */
public class SecurityReferralPayLoad implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _PROCESSNAME;

    private String _IDENTIFIER;

    private String _ROLENAME;

    private String _ENTITLEMENTTYPE;

    /**
     * Declared as Object so the input can be of any type; callers cast it on read, and serializing
     * the payload needs this value to be serializable too.
     */
    private Object _INPUTVALUE;

    public SecurityReferralPayLoad() {
    }

    public String getPROCESSNAME() {
        return this._PROCESSNAME;
    }

    public void setPROCESSNAME(final String vPROCESSNAME) {
        this._PROCESSNAME = vPROCESSNAME;
    }

    public String getIDENTIFIER() {
        return this._IDENTIFIER;
    }

    public void setIDENTIFIER(final String vIDENTIFIER) {
        this._IDENTIFIER = vIDENTIFIER;
    }

    public String getROLENAME() {
        return this._ROLENAME;
    }

    public void setROLENAME(final String vROLENAME) {
        this._ROLENAME = vROLENAME;
    }

    public String getENTITLEMENTTYPE() {
        return this._ENTITLEMENTTYPE;
    }

    public void setENTITLEMENTTYPE(final String vENTITLEMENTTYPE) {
        this._ENTITLEMENTTYPE = vENTITLEMENTTYPE;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public Object getINPUTVALUE() {
        return this._INPUTVALUE;
    }

    public void setINPUTVALUE(final Object vINPUTVALUE) {
        this._INPUTVALUE = vINPUTVALUE;
    }
}

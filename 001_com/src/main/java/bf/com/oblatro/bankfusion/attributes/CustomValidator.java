/*
 * A serializable bean that holds four values for a field validator. Each private field is read and
 * written only through its own getter and setter, with no checks or defaults, so every field is
 * null until it is set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * Custom validation of a user-defined field by a service.
 */
public class CustomValidator implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable after compatible changes,
     * instead of relying on a computed value that shifts with the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String _VALIDATORNAME;

    /**
     * Held as a nullable Boolean, so "not set" is kept apart from false.
     */
    private Boolean _ISACTIVE;

    private String _SERVICEID;

    private String _SERVICENAME;

    public CustomValidator() {
    }

    public String getVALIDATORNAME() {
        return this._VALIDATORNAME;
    }

    public void setVALIDATORNAME(final String vVALIDATORNAME) {
        this._VALIDATORNAME = vVALIDATORNAME;
    }

    public Boolean getISACTIVE() {
        return this._ISACTIVE;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isISACTIVE() {
        // Boolean.TRUE.equals never unboxes the field, so a null value gives false here, while
        // getISACTIVE() returns null for a new instance.
        return Boolean.TRUE.equals(this._ISACTIVE);
    }

    public void setISACTIVE(final Boolean vISACTIVE) {
        this._ISACTIVE = vISACTIVE;
    }

    public String getSERVICEID() {
        return this._SERVICEID;
    }

    public void setSERVICEID(final String vSERVICEID) {
        this._SERVICEID = vSERVICEID;
    }

    public String getSERVICENAME() {
        return this._SERVICENAME;
    }

    public void setSERVICENAME(final String vSERVICENAME) {
        this._SERVICENAME = vSERVICENAME;
    }
}

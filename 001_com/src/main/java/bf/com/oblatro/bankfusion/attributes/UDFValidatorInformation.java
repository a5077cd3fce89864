/*
 * A mutable serializable bean of Strings and two primitive booleans, each with a plain getter and
 * setter that neither checks nor converts. The booleans default to false and can't be null, unlike
 * the Boolean SELECT in UDFInformation. An unset flag therefore reads the same as one set to
 * false.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A validator of a user-defined field (UDF): the UDF and its BO, the validator's name, whether it
 * is a custom validator and its service (ID, name, implementation type, artefact), and the
 * selection flag.
 */
public class UDFValidatorInformation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * UDFNAME and ASSOCIATEDBO are stored as given. This class does not check them against any
     * UDFInformation.
     */
    private String _UDFNAME;

    private String _ASSOCIATEDBO;

    private String _VALIDATORNAME;

    /**
     * Nothing ties this flag to the service fields. A validator marked custom may still have null
     * SERVICEID, SERVICENAME, IMPLTYPE and ARTEFACTNAME, and a non-custom one may have them set.
     */
    private boolean _ISCUSTOMVALIDATOR;

    private String _SERVICEID;

    private String _SERVICENAME;

    private String _IMPLTYPE;

    private String _ARTEFACTNAME;

    private boolean _SELECT;

    public UDFValidatorInformation() {
    }

    public String getUDFNAME() {
        return this._UDFNAME;
    }

    public void setUDFNAME(final String vUDFNAME) {
        this._UDFNAME = vUDFNAME;
    }

    public String getASSOCIATEDBO() {
        return this._ASSOCIATEDBO;
    }

    public void setASSOCIATEDBO(final String vASSOCIATEDBO) {
        this._ASSOCIATEDBO = vASSOCIATEDBO;
    }

    public String getVALIDATORNAME() {
        return this._VALIDATORNAME;
    }

    public void setVALIDATORNAME(final String vVALIDATORNAME) {
        this._VALIDATORNAME = vVALIDATORNAME;
    }

    public boolean getISCUSTOMVALIDATOR() {
        return this._ISCUSTOMVALIDATOR;
    }

    public void setISCUSTOMVALIDATOR(final boolean vISCUSTOMVALIDATOR) {
        this._ISCUSTOMVALIDATOR = vISCUSTOMVALIDATOR;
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

    public String getIMPLTYPE() {
        return this._IMPLTYPE;
    }

    public void setIMPLTYPE(final String vIMPLTYPE) {
        this._IMPLTYPE = vIMPLTYPE;
    }

    public String getARTEFACTNAME() {
        return this._ARTEFACTNAME;
    }

    public void setARTEFACTNAME(final String vARTEFACTNAME) {
        this._ARTEFACTNAME = vARTEFACTNAME;
    }

    public boolean getSELECT() {
        return this._SELECT;
    }

    public void setSELECT(final boolean vSELECT) {
        this._SELECT = vSELECT;
    }
}

/*
 * A mutable serializable bean whose accessors only read and write their own field. No method
 * validates, converts or links values, so DEFAULTVALUE and VALUE stay independent and the
 * dependent-service fields are never checked against DEPENDENTON. Object fields start null, and
 * setters keep the reference they are given. A UDFDataType or UDFDataFormatter passed in is
 * therefore shared with the caller, and later changes to it show through getDATATYPE or
 * getDATAFORMATTER.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The details of a user-defined field: label, display type, data type and formatter, default value,
 * whether it is searchable, the service that supplies its values and the field it depends on.
 */
public class UDFField implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _LABELNAME;

    private String _DISPLAYTYPE;

    private UDFDataType _DATATYPE;

    private UDFDataFormatter _DATAFORMATTER;

    /**
     * The default is kept as a String while VALUE may be any Object. No code here converts one
     * into the other or uses DATATYPE to parse it.
     */
    private String _DEFAULTVALUE;

    /**
     * Typed as Object, so the runtime type is whatever the caller set, and readers must check or
     * cast it. Because the class is Serializable, a stored value that is not serializable makes
     * serialization fail with NotSerializableException.
     */
    private java.lang.Object _VALUE;

    /**
     * Has three states: null when never set, TRUE or FALSE. getISSEARCHABLE returns all three,
     * while isISSEARCHABLE folds null into false.
     */
    private Boolean _ISSEARCHABLE;

    private String _SERVICEID;

    private String _UDFSERVICENAME;

    private String _IMPLTYPE;

    private String _ARTEFACTNAME;

    /**
     * DEPENDENTON and the four fields after it mirror, for the field this one depends on, the
     * own-service fields SERVICEID, UDFSERVICENAME, IMPLTYPE and ARTEFACTNAME. Each is set
     * independently, so a partly filled set is possible.
     */
    private String _DEPENDENTON;

    private String _DEPENDENTONSERVICEID;

    private String _DEPENDENTONSERVICENAME;

    private String _DEPSERVICEARTEFACTNAME;

    private String _DEPSERVICEIMPLTYPE;

    public UDFField() {
    }

    public String getLABELNAME() {
        return this._LABELNAME;
    }

    public void setLABELNAME(final String vLABELNAME) {
        this._LABELNAME = vLABELNAME;
    }

    public String getDISPLAYTYPE() {
        return this._DISPLAYTYPE;
    }

    public void setDISPLAYTYPE(final String vDISPLAYTYPE) {
        this._DISPLAYTYPE = vDISPLAYTYPE;
    }

    public UDFDataType getDATATYPE() {
        return this._DATATYPE;
    }

    public void setDATATYPE(final UDFDataType vDATATYPE) {
        this._DATATYPE = vDATATYPE;
    }

    public UDFDataFormatter getDATAFORMATTER() {
        return this._DATAFORMATTER;
    }

    public void setDATAFORMATTER(final UDFDataFormatter vDATAFORMATTER) {
        this._DATAFORMATTER = vDATAFORMATTER;
    }

    public String getDEFAULTVALUE() {
        return this._DEFAULTVALUE;
    }

    public void setDEFAULTVALUE(final String vDEFAULTVALUE) {
        this._DEFAULTVALUE = vDEFAULTVALUE;
    }

    public java.lang.Object getVALUE() {
        return this._VALUE;
    }

    public void setVALUE(final java.lang.Object vVALUE) {
        this._VALUE = vVALUE;
    }

    /**
     * May return null, and unboxing the result into a boolean without a check throws
     * NullPointerException. Use isISSEARCHABLE where null should count as false.
     */
    public Boolean getISSEARCHABLE() {
        return this._ISSEARCHABLE;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isISSEARCHABLE() {
        return Boolean.TRUE.equals(this._ISSEARCHABLE);
    }

    public void setISSEARCHABLE(final Boolean vISSEARCHABLE) {
        this._ISSEARCHABLE = vISSEARCHABLE;
    }

    public String getSERVICEID() {
        return this._SERVICEID;
    }

    public void setSERVICEID(final String vSERVICEID) {
        this._SERVICEID = vSERVICEID;
    }

    public String getUDFSERVICENAME() {
        return this._UDFSERVICENAME;
    }

    public void setUDFSERVICENAME(final String vUDFSERVICENAME) {
        this._UDFSERVICENAME = vUDFSERVICENAME;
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

    public String getDEPENDENTON() {
        return this._DEPENDENTON;
    }

    public void setDEPENDENTON(final String vDEPENDENTON) {
        this._DEPENDENTON = vDEPENDENTON;
    }

    public String getDEPENDENTONSERVICEID() {
        return this._DEPENDENTONSERVICEID;
    }

    public void setDEPENDENTONSERVICEID(final String vDEPENDENTONSERVICEID) {
        this._DEPENDENTONSERVICEID = vDEPENDENTONSERVICEID;
    }

    public String getDEPENDENTONSERVICENAME() {
        return this._DEPENDENTONSERVICENAME;
    }

    public void setDEPENDENTONSERVICENAME(final String vDEPENDENTONSERVICENAME) {
        this._DEPENDENTONSERVICENAME = vDEPENDENTONSERVICENAME;
    }

    public String getDEPSERVICEARTEFACTNAME() {
        return this._DEPSERVICEARTEFACTNAME;
    }

    public void setDEPSERVICEARTEFACTNAME(final String vDEPSERVICEARTEFACTNAME) {
        this._DEPSERVICEARTEFACTNAME = vDEPSERVICEARTEFACTNAME;
    }

    public String getDEPSERVICEIMPLTYPE() {
        return this._DEPSERVICEIMPLTYPE;
    }

    public void setDEPSERVICEIMPLTYPE(final String vDEPSERVICEIMPLTYPE) {
        this._DEPSERVICEIMPLTYPE = vDEPSERVICEIMPLTYPE;
    }
}

/*
 * A mutable serializable bean whose accessors read or write one field each, with no checks. It
 * nests a UDFField and a UDFValidators by reference, so edits made through getUDFFIELDDETAILS or
 * getUDFVALIDATORS change this object's state. Validators appear three times: the typed
 * UDFVALIDATORS plus the untyped VALIDATORS and CUSTOMVALIDATORS. Nothing here keeps the three
 * consistent.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The definition of one user-defined field (UDF) of a BO: its name, the BO it extends, its field
 * details, validators, associated field, group, order, sizes and selection flag.
 */
public class UDFInformation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * UDFNAME and ASSOCIATEDBO are plain Strings. Nothing here checks that they match the
     * same-named fields of any UDFValidatorInformation describing this field.
     */
    private String _UDFNAME;

    private String _ASSOCIATEDBO;

    private UDFField _UDFFIELDDETAILS;

    private UDFValidators _UDFVALIDATORS;

    /**
     * Typed as Object, so any value fits and callers must cast what they read. The value must also
     * be serializable, or null, for this object to serialize.
     */
    private java.lang.Object _VALIDATORS;

    private java.lang.Object _CUSTOMVALIDATORS;

    private AssociatedFieldInformation _ASSOCIATEDFIELD;

    private String _GROUP;

    /**
     * ORDER, DATABASECOLUMNSIZE and CONTROLSIZE are nullable Integers with no range check, so
     * zero, negative or null values pass through unchanged. Unboxing a null one throws
     * NullPointerException.
     */
    private Integer _ORDER;

    private Integer _DATABASECOLUMNSIZE;

    private Integer _CONTROLSIZE;

    /**
     * Has three states. getSELECT can return null, while isSELECT turns null into false.
     */
    private Boolean _SELECT;

    public UDFInformation() {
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

    public UDFField getUDFFIELDDETAILS() {
        return this._UDFFIELDDETAILS;
    }

    public void setUDFFIELDDETAILS(final UDFField vUDFFIELDDETAILS) {
        this._UDFFIELDDETAILS = vUDFFIELDDETAILS;
    }

    public UDFValidators getUDFVALIDATORS() {
        return this._UDFVALIDATORS;
    }

    public void setUDFVALIDATORS(final UDFValidators vUDFVALIDATORS) {
        this._UDFVALIDATORS = vUDFVALIDATORS;
    }

    public java.lang.Object getVALIDATORS() {
        return this._VALIDATORS;
    }

    public void setVALIDATORS(final java.lang.Object vVALIDATORS) {
        this._VALIDATORS = vVALIDATORS;
    }

    public java.lang.Object getCUSTOMVALIDATORS() {
        return this._CUSTOMVALIDATORS;
    }

    public void setCUSTOMVALIDATORS(final java.lang.Object vCUSTOMVALIDATORS) {
        this._CUSTOMVALIDATORS = vCUSTOMVALIDATORS;
    }

    public AssociatedFieldInformation getASSOCIATEDFIELD() {
        return this._ASSOCIATEDFIELD;
    }

    public void setASSOCIATEDFIELD(final AssociatedFieldInformation vASSOCIATEDFIELD) {
        this._ASSOCIATEDFIELD = vASSOCIATEDFIELD;
    }

    public String getGROUP() {
        return this._GROUP;
    }

    public void setGROUP(final String vGROUP) {
        this._GROUP = vGROUP;
    }

    public Integer getORDER() {
        return this._ORDER;
    }

    public void setORDER(final Integer vORDER) {
        this._ORDER = vORDER;
    }

    public Integer getDATABASECOLUMNSIZE() {
        return this._DATABASECOLUMNSIZE;
    }

    public void setDATABASECOLUMNSIZE(final Integer vDATABASECOLUMNSIZE) {
        this._DATABASECOLUMNSIZE = vDATABASECOLUMNSIZE;
    }

    public Integer getCONTROLSIZE() {
        return this._CONTROLSIZE;
    }

    public void setCONTROLSIZE(final Integer vCONTROLSIZE) {
        this._CONTROLSIZE = vCONTROLSIZE;
    }

    public Boolean getSELECT() {
        return this._SELECT;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isSELECT() {
        return Boolean.TRUE.equals(this._SELECT);
    }

    public void setSELECT(final Boolean vSELECT) {
        this._SELECT = vSELECT;
    }
}

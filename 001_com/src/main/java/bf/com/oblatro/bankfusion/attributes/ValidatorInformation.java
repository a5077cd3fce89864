/*
 * Holds one validator's settings as a plain serializable bean. Each setter stores its argument as
 * given and each getter returns it, with no checks and no link between fields.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A validator: its name and class, whether it is a custom validator, its parameters and their
 * count, and the selection flag.
 */
public class ValidatorInformation implements java.io.Serializable {

    /**
     * A fixed ID keeps streams written before a member change readable; otherwise Java computes
     * the ID from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String _VALIDATORNAME;

    private String _CLASSNAME;

    /**
     * This field is primitive, so it reads false until set.
     */
    private boolean _ISCUSTOMVALIDATOR;

    private ParameterCollection _PARAMETERS;

    /**
     * Nothing here ties this count to the size of _PARAMETERS, so a caller must keep the two in
     * step.
     */
    private int _PARAMETERCOUNT;

    /**
     * This flag is boxed, so it can be null as well as true or false. Unboxing a null result of
     * getSELECT() throws NullPointerException.
     */
    private Boolean _SELECT;

    public ValidatorInformation() {
    }

    public String getVALIDATORNAME() {
        return this._VALIDATORNAME;
    }

    public void setVALIDATORNAME(final String vVALIDATORNAME) {
        this._VALIDATORNAME = vVALIDATORNAME;
    }

    public String getCLASSNAME() {
        return this._CLASSNAME;
    }

    public void setCLASSNAME(final String vCLASSNAME) {
        this._CLASSNAME = vCLASSNAME;
    }

    public boolean getISCUSTOMVALIDATOR() {
        return this._ISCUSTOMVALIDATOR;
    }

    public void setISCUSTOMVALIDATOR(final boolean vISCUSTOMVALIDATOR) {
        this._ISCUSTOMVALIDATOR = vISCUSTOMVALIDATOR;
    }

    public ParameterCollection getPARAMETERS() {
        return this._PARAMETERS;
    }

    public void setPARAMETERS(final ParameterCollection vPARAMETERS) {
        this._PARAMETERS = vPARAMETERS;
    }

    public int getPARAMETERCOUNT() {
        return this._PARAMETERCOUNT;
    }

    public void setPARAMETERCOUNT(final int vPARAMETERCOUNT) {
        this._PARAMETERCOUNT = vPARAMETERCOUNT;
    }

    public Boolean getSELECT() {
        return this._SELECT;
    }

    public void setSELECT(final Boolean vSELECT) {
        this._SELECT = vSELECT;
    }
}

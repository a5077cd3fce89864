package bf.com.oblatro.bankfusion.attributes;

/**
 * Length validation of a user-defined field: minimum and maximum length and whether blank is
 * allowed.
 */
public class LengthValidator implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _VALIDATORNAME;

    private Boolean _ISACTIVE;

    private Integer _MINLENGTH;

    private Integer _MAXLENGTH;

    private Boolean _BLANKALLOWED;

    public LengthValidator() {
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
        return Boolean.TRUE.equals(this._ISACTIVE);
    }

    public void setISACTIVE(final Boolean vISACTIVE) {
        this._ISACTIVE = vISACTIVE;
    }

    public Integer getMINLENGTH() {
        return this._MINLENGTH;
    }

    public void setMINLENGTH(final Integer vMINLENGTH) {
        this._MINLENGTH = vMINLENGTH;
    }

    public Integer getMAXLENGTH() {
        return this._MAXLENGTH;
    }

    public void setMAXLENGTH(final Integer vMAXLENGTH) {
        this._MAXLENGTH = vMAXLENGTH;
    }

    public Boolean getBLANKALLOWED() {
        return this._BLANKALLOWED;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isBLANKALLOWED() {
        return Boolean.TRUE.equals(this._BLANKALLOWED);
    }

    public void setBLANKALLOWED(final Boolean vBLANKALLOWED) {
        this._BLANKALLOWED = vBLANKALLOWED;
    }
}

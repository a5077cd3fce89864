package bf.com.oblatro.bankfusion.attributes;

/**
 * Read-only validation of a user-defined field.
 */
public class ReadOnlyValidator implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _VALIDATORNAME;

    private Boolean _ISACTIVE;

    public ReadOnlyValidator() {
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
}

package bf.com.oblatro.bankfusion.attributes;

/**
 * Range validation of a user-defined field: from and to bounds, each inclusive unless marked
 * exclusive.
 */
public class RangeValidator implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _VALIDATORNAME;

    private Boolean _ISACTIVE;

    private String _NUMBERFROM;

    private String _NUMBERTO;

    private Boolean _FROMEXCLUSIVE;

    private Boolean _TOEXCLUSIVE;

    public RangeValidator() {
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

    public String getNUMBERFROM() {
        return this._NUMBERFROM;
    }

    public void setNUMBERFROM(final String vNUMBERFROM) {
        this._NUMBERFROM = vNUMBERFROM;
    }

    public String getNUMBERTO() {
        return this._NUMBERTO;
    }

    public void setNUMBERTO(final String vNUMBERTO) {
        this._NUMBERTO = vNUMBERTO;
    }

    public Boolean getFROMEXCLUSIVE() {
        return this._FROMEXCLUSIVE;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isFROMEXCLUSIVE() {
        return Boolean.TRUE.equals(this._FROMEXCLUSIVE);
    }

    public void setFROMEXCLUSIVE(final Boolean vFROMEXCLUSIVE) {
        this._FROMEXCLUSIVE = vFROMEXCLUSIVE;
    }

    public Boolean getTOEXCLUSIVE() {
        return this._TOEXCLUSIVE;
    }

    /**
     * @return true only when the value is set and true
     */
    public boolean isTOEXCLUSIVE() {
        return Boolean.TRUE.equals(this._TOEXCLUSIVE);
    }

    public void setTOEXCLUSIVE(final Boolean vTOEXCLUSIVE) {
        this._TOEXCLUSIVE = vTOEXCLUSIVE;
    }
}

/*
 * Holds one reference per validator kind, each null until set. A null slot is the only sign that a
 * kind is absent, and no method reports which kinds are present. Setters keep the caller's object,
 * so later changes to it show through the getters.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The validators of a user-defined field: range, length, custom, mandatory and read-only.
 */
public class UDFValidators implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private RangeValidator _RANGE;

    /**
     * This LENGTH holds a LengthValidator and is separate from UDFDataFormatter's LENGTH. Nothing
     * here relates the two.
     */
    private LengthValidator _LENGTH;

    private CustomValidator _CUSTOM;

    private MandatoryValidator _MANDATORY;

    private ReadOnlyValidator _READONLY;

    public UDFValidators() {
    }

    public RangeValidator getRANGE() {
        return this._RANGE;
    }

    public void setRANGE(final RangeValidator vRANGE) {
        this._RANGE = vRANGE;
    }

    public LengthValidator getLENGTH() {
        return this._LENGTH;
    }

    public void setLENGTH(final LengthValidator vLENGTH) {
        this._LENGTH = vLENGTH;
    }

    public CustomValidator getCUSTOM() {
        return this._CUSTOM;
    }

    public void setCUSTOM(final CustomValidator vCUSTOM) {
        this._CUSTOM = vCUSTOM;
    }

    public MandatoryValidator getMANDATORY() {
        return this._MANDATORY;
    }

    public void setMANDATORY(final MandatoryValidator vMANDATORY) {
        this._MANDATORY = vMANDATORY;
    }

    public ReadOnlyValidator getREADONLY() {
        return this._READONLY;
    }

    public void setREADONLY(final ReadOnlyValidator vREADONLY) {
        this._READONLY = vREADONLY;
    }
}

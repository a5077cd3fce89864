/*
 * Holds four nullable Integer values, each with its own getter and setter. Nothing checks or
 * relates them, so no rule such as the displayed length being at least the stored length is kept
 * by this class.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The format of a user-defined field: stored length and precision, and displayed (format) length
 * and precision.
 */
public class UDFDataFormatter implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setLENGTH is called. Unboxing it to an int before then throws a
     * NullPointerException, and the same holds for the other three Integer fields.
     */
    private Integer _LENGTH;

    private Integer _PRECISION;

    private Integer _FORMATLENGTH;

    private Integer _FORMATPRECISION;

    public UDFDataFormatter() {
    }

    public Integer getLENGTH() {
        return this._LENGTH;
    }

    public void setLENGTH(final Integer vLENGTH) {
        this._LENGTH = vLENGTH;
    }

    public Integer getPRECISION() {
        return this._PRECISION;
    }

    public void setPRECISION(final Integer vPRECISION) {
        this._PRECISION = vPRECISION;
    }

    public Integer getFORMATLENGTH() {
        return this._FORMATLENGTH;
    }

    public void setFORMATLENGTH(final Integer vFORMATLENGTH) {
        this._FORMATLENGTH = vFORMATLENGTH;
    }

    public Integer getFORMATPRECISION() {
        return this._FORMATPRECISION;
    }

    public void setFORMATPRECISION(final Integer vFORMATPRECISION) {
        this._FORMATPRECISION = vFORMATPRECISION;
    }
}

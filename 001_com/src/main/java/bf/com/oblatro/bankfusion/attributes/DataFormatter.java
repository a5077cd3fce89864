/*
 * A serializable holder for a data type name and four Integer sizes. Each value is reached only
 * through its own getter and setter. No value is checked here or related to another, so length and
 * precision limits are not enforced by this class.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * The data formatter of a field: the data type, length, precision, format length and format
 * precision.
 */
public class DataFormatter implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized instances compatible across compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String _DATATYPE;

    /**
     * These four sizes are Integer rather than int, so each one is null when unset. Unboxing a
     * getter's result into an int before its setter has run throws NullPointerException.
     */
    private Integer _LENGTH;

    private Integer _PRECISION;

    private Integer _FORMATLENGTH;

    private Integer _FORMATPRECISION;

    public DataFormatter() {
    }

    public String getDATATYPE() {
        return this._DATATYPE;
    }

    public void setDATATYPE(final String vDATATYPE) {
        this._DATATYPE = vDATATYPE;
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

/*
 * Wraps one BigDecimal amount in a serializable holder. The amount starts null and is stored and
 * returned by reference; BigDecimal is immutable, so the shared reference cannot be changed
 * through this class.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A currency amount passed as an event message parameter.
 */
public class BFCurrencyAmount implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.math.BigDecimal _currencyAmount;

    public BFCurrencyAmount() {
    }

    public java.math.BigDecimal getCurrencyAmount() {
        return this._currencyAmount;
    }

    public void setCurrencyAmount(final java.math.BigDecimal vCurrencyAmount) {
        this._currencyAmount = vCurrencyAmount;
    }
}

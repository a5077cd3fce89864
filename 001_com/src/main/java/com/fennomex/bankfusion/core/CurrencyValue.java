package com.fennomex.bankfusion.core;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * An amount in a currency. It is a BigDecimal holding the amount, so it can be used wherever an
 * amount is expected, and carries the ISO currency code besides. The arithmetic below keeps the
 * currency of the left operand.
 */
public class CurrencyValue extends BigDecimal {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The ISO currency code.
     */
    private final String currencyCode;

    /**
     * Creates an amount in a currency.
     * 
     * @param currencyCode
     *            the ISO currency code
     * @param amount
     *            the amount; its value and scale are kept
     */
    public CurrencyValue(String currencyCode, BigDecimal amount) {
        super(amount.unscaledValue(), amount.scale());
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the ISO currency code.
     * 
     * @return the currency code
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the amount as a plain BigDecimal.
     * 
     * @return the amount
     */
    public BigDecimal getAmount() {
        return new BigDecimal(unscaledValue(), scale());
    }

    /**
     * Returns this amount rounded to the rounding units and scale configured for its currency.
     * 
     * @return the rounded amount in the same currency
     */
    public CurrencyValue roundCurrency() {
        SystemInformationManagerI systemInformation = SystemInformationManager.getInstance();
        BigDecimal rounded = Utils.roundCurrency(getAmount(), systemInformation.getCurrencyRoundingUnits(currencyCode),
                systemInformation.getCurrencyScale(currencyCode));
        return new CurrencyValue(currencyCode, rounded);
    }

    /**
     * Returns the sum, in this value's currency.
     * 
     * @param other
     *            the amount to add
     * @return this + other
     */
    public CurrencyValue add(CurrencyValue other) {
        return new CurrencyValue(currencyCode, getAmount().add(other.getAmount()));
    }

    /**
     * Returns the difference, in this value's currency.
     * 
     * @param other
     *            the amount to subtract
     * @return this - other
     */
    public CurrencyValue subtract(CurrencyValue other) {
        return new CurrencyValue(currencyCode, getAmount().subtract(other.getAmount()));
    }

    /**
     * Returns the product, in this value's currency.
     * 
     * @param other
     *            the amount to multiply by
     * @return this * other
     */
    public CurrencyValue multiply(CurrencyValue other) {
        return new CurrencyValue(currencyCode, getAmount().multiply(other.getAmount()));
    }

    /**
     * Returns the quotient of the two amounts as a plain number, to 34 significant digits, so
     * that amounts such as 10 / 3 do not fail.
     * 
     * @param other
     *            the divisor, not zero
     * @return this / other
     */
    public BigDecimal divide(CurrencyValue other) {
        return getAmount().divide(other.getAmount(), MathContext.DECIMAL128);
    }
}

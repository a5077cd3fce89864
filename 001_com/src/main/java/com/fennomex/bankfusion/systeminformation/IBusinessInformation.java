package com.fennomex.bankfusion.systeminformation;

import java.util.Map;

/**
 * The business information of the system that does not depend on a running environment: the
 * properties and the rounding units of the currencies.
 */
public interface IBusinessInformation {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @param currencyCode
     *            ISO currency code
     * @return the properties of the currency keyed by property name
     */
    public Map getCurrencyProperties(String currencyCode);

    /**
     * @param currencyCode
     *            ISO currency code
     * @return the rounding units of the currency
     */
    public int getCurrencyRoundingUnits(String currencyCode);
}

/*
 * Returns a new map of five currency codes, each mapped to itself, on every call, whatever
 * inputMap holds.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.HashMap;
import java.util.Map;

public class FetchCurrencyCodeService implements IUDFCustomImplementationProvider {
        public Object process(Map<?, ?> inputMap) {
              Map<String, String> currencyCodes = new HashMap<String, String>();
        currencyCodes.put("USD","USD");
        currencyCodes.put("BHD", "BHD");
        currencyCodes.put("EUR", "EUR");
        currencyCodes.put("JPY", "JPY");
        currencyCodes.put("INR", "INR");
        return currencyCodes;       
    }
}

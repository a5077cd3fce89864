package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO CountryCode which will be used for accessing the boObj attributes.
 */

public interface IBOCountryCode extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "CountryCode";

    public static final String COUNTRYDESCRIPTION = "f_COUNTRYDESCRIPTION";

    /**
     * COUNTRYLOCALE is the key ("boID"). COUNTRYDESCRIPTION is the only f_ attribute with
     * accessors.
     */
    public static final String COUNTRYLOCALE = "boID";

    public static final String VERSIONNUM = "versionNum";

    public String getF_COUNTRYDESCRIPTION();

    public void setF_COUNTRYDESCRIPTION(String value);

}

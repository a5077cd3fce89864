/*
 * Declares the persistent shape of a "Branch" record: string constants name the stored properties,
 * and paired getters and setters give typed access to them. Most properties are strings.
 * RANGEFROM, RANGETO, CURRENTVALUE and CLEARINGDAYS are primitive ints and so cannot hold null.
 * "versionNum" has a constant but no accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOBranch extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Branch";

    /**
     * RANGEFROM, RANGETO and CURRENTVALUE have independent int setters. Nothing here requires
     * RANGEFROM not to exceed RANGETO, or CURRENTVALUE to lie between them, so any such rule is
     * kept by the callers.
     */
    public static final String RANGEFROM = "f_RANGEFROM";
    public static final String CONTACTNUMBER = "f_CONTACTNUMBER";
    public static final String BMBRANCH = "f_BMBRANCH";
    public static final String VERSIONNUM = "versionNum";
    public static final String CONTACTPERSON = "f_CONTACTPERSON";
    public static final String CLEARINGDAYS = "f_CLEARINGDAYS";
    public static final String ZONE = "f_ZONE";
    public static final String ISOCOUNTRYCODE = "f_ISOCOUNTRYCODE";
    /**
     * Because BRANCHSORTCODE maps to "boID", the sort code is the record identifier and has no
     * f_-prefixed property and no getF_ accessor in this interface.
     */
    public static final String BRANCHSORTCODE = "boID";
    /**
     * ADDRESSLINE1 to ADDRESSLINE7 are declared out of order among the constants. Each still maps
     * to its own "f_ADDRESSLINEn" property and its own String accessor pair.
     */
    public static final String ADDRESSLINE7 = "f_ADDRESSLINE7";
    public static final String ADDRESSLINE6 = "f_ADDRESSLINE6";
    /**
     * LANGUAGELOCALE, COUNTRYLOCALE and VARIANTLOCALE are three separate strings rather than one
     * locale object, so each is read and written on its own.
     */
    public static final String LANGUAGELOCALE = "f_LANGUAGELOCALE";
    public static final String ADDRESSLINE5 = "f_ADDRESSLINE5";
    public static final String ADDRESSLINE4 = "f_ADDRESSLINE4";
    /**
     * POSTZIPCODE, like CONTACTNUMBER and ISOCOUNTRYCODE, is a String, so values with letters,
     * symbols or leading zeros are kept as entered.
     */
    public static final String POSTZIPCODE = "f_POSTZIPCODE";
    public static final String VARIANTLOCALE = "f_VARIANTLOCALE";
    public static final String ADDRESSLINE3 = "f_ADDRESSLINE3";
    public static final String ADDRESSLINE2 = "f_ADDRESSLINE2";
    public static final String ADDRESSLINE1 = "f_ADDRESSLINE1";
    public static final String CURRENTVALUE = "f_CURRENTVALUE";
    /**
     * DEPLOYED is a String, not a boolean, so its accepted values are whatever its writers agree
     * on.
     */
    public static final String DEPLOYED = "f_DEPLOYED";
    public static final String BRANCHTIMEZONE = "f_BRANCHTIMEZONE";
    public static final String ALPHACODE = "f_ALPHACODE";
    public static final String BRANCHNAME = "f_BRANCHNAME";
    public static final String BICCODE = "f_BICCODE";
    public static final String BANKNAME = "f_BANKNAME";
    public static final String RANGETO = "f_RANGETO";
    public static final String COUNTRYLOCALE = "f_COUNTRYLOCALE";
    public static final String IMDCODE = "f_IMDCODE";

    public int getF_RANGEFROM();

    public void setF_RANGEFROM(int newValue);

    public java.lang.String getF_CONTACTNUMBER();

    public void setF_CONTACTNUMBER(java.lang.String newValue);

    public java.lang.String getF_BMBRANCH();

    public void setF_BMBRANCH(java.lang.String newValue);

    public java.lang.String getF_CONTACTPERSON();

    public void setF_CONTACTPERSON(java.lang.String newValue);

    public int getF_CLEARINGDAYS();

    public void setF_CLEARINGDAYS(int newValue);

    public java.lang.String getF_ZONE();

    public void setF_ZONE(java.lang.String newValue);

    public java.lang.String getF_ISOCOUNTRYCODE();

    public void setF_ISOCOUNTRYCODE(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE7();

    public void setF_ADDRESSLINE7(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE6();

    public void setF_ADDRESSLINE6(java.lang.String newValue);

    public java.lang.String getF_LANGUAGELOCALE();

    public void setF_LANGUAGELOCALE(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE5();

    public void setF_ADDRESSLINE5(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE4();

    public void setF_ADDRESSLINE4(java.lang.String newValue);

    public java.lang.String getF_POSTZIPCODE();

    public void setF_POSTZIPCODE(java.lang.String newValue);

    public java.lang.String getF_VARIANTLOCALE();

    public void setF_VARIANTLOCALE(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE3();

    public void setF_ADDRESSLINE3(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE2();

    public void setF_ADDRESSLINE2(java.lang.String newValue);

    public java.lang.String getF_ADDRESSLINE1();

    public void setF_ADDRESSLINE1(java.lang.String newValue);

    public int getF_CURRENTVALUE();

    public void setF_CURRENTVALUE(int newValue);

    public java.lang.String getF_DEPLOYED();

    public void setF_DEPLOYED(java.lang.String newValue);

    public java.lang.String getF_BRANCHTIMEZONE();

    public void setF_BRANCHTIMEZONE(java.lang.String newValue);

    public java.lang.String getF_ALPHACODE();

    public void setF_ALPHACODE(java.lang.String newValue);

    public java.lang.String getF_BRANCHNAME();

    public void setF_BRANCHNAME(java.lang.String newValue);

    public java.lang.String getF_BICCODE();

    public void setF_BICCODE(java.lang.String newValue);

    public java.lang.String getF_BANKNAME();

    public void setF_BANKNAME(java.lang.String newValue);

    public int getF_RANGETO();

    public void setF_RANGETO(int newValue);

    public java.lang.String getF_COUNTRYLOCALE();

    public void setF_COUNTRYLOCALE(java.lang.String newValue);

    public java.lang.String getF_IMDCODE();

    public void setF_IMDCODE(java.lang.String newValue);

}

/*
 * Declares the Currency business object attributes. String constants name each attribute, and
 * getter and setter pairs read and write them through the SimplePersistentObject behind the
 * interface. The identifier is ISOCURRENCYCODE, mapped to "boID", and has no accessor, and neither
 * does VERSIONNUM. Counts and method codes are primitive ints, the threshold is a BigDecimal, the
 * establishment date is a java.sql.Date, and two flags are booleans read with "is" getters. The
 * rest, including masks, characters and the numbered denomination and digit titles, are Strings.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO Currency which will be used for accessing the boObj attributes.
 */

public interface IBOCurrency extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Currency";

    /**
     * The debit and credit multiple-of and rounding-method attributes are stored apart from the
     * general MULTIPLEOFCONSTANT and ROUNDINGMETHOD, so reading one gives no value for another;
     * all of them are ints.
     */
    public static final String DEBITMULTIPLEOFCONSTANT = "f_DEBITMULTIPLEOFCONSTANT";

    public static final String ROUNDINGMETHOD = "f_ROUNDINGMETHOD";

    public static final String DEBITROUNDINGMETHOD = "f_DEBITROUNDINGMETHOD";

    public static final String THRESHOLDAMT = "f_THRESHOLDAMT";

    public static final String SHORTDESCRIPTION = "f_SHORTDESCRIPTION";

    /**
     * Coin denomination names run from COINSDENOMDESC1 to COINSDENOMDESC10 with no zero padding,
     * so index 5 gives "f_COINSDENOMDESC5" and index 10 gives "f_COINSDENOMDESC10". They are
     * declared out of numeric order.
     */
    public static final String COINSDENOMDESC9 = "f_COINSDENOMDESC9";

    public static final String COINSDENOMDESC8 = "f_COINSDENOMDESC8";

    public static final String COINSDENOMDESC7 = "f_COINSDENOMDESC7";

    public static final String ESTDATE = "f_ESTDATE";

    public static final String COINSDENOMDESC6 = "f_COINSDENOMDESC6";

    public static final String CREDITROUNDINGMETHOD = "f_CREDITROUNDINGMETHOD";

    /**
     * Note denominations follow the same unpadded scheme, from "f_NOTESDENOMDESC1" up to
     * "f_NOTESDENOMDESC10", unlike the two-digit digit titles.
     */
    public static final String NOTESDENOMDESC10 = "f_NOTESDENOMDESC10";

    public static final String COINSDENOMDESC5 = "f_COINSDENOMDESC5";

    public static final String SWTADVICEDAYS = "f_SWTADVICEDAYS";

    public static final String COINSDENOMDESC4 = "f_COINSDENOMDESC4";

    public static final String COINSDENOMDESC3 = "f_COINSDENOMDESC3";

    public static final String COINSDENOMDESC2 = "f_COINSDENOMDESC2";

    /**
     * The decimal and separator characters are Strings, not char, so a stored value may be null or
     * longer than one character.
     */
    public static final String DECIMALCHAR = "f_DECIMALCHAR";

    public static final String COINSDENOMDESC1 = "f_COINSDENOMDESC1";

    public static final String VERSIONNUM = "versionNum";

    public static final String ISACTIVE = "f_ISACTIVE";

    public static final String MULTIPLEOFCONSTANT = "f_MULTIPLEOFCONSTANT";

    public static final String TOLERANCE = "f_TOLERANCE";

    public static final String SWTCURRENCYINDICATOR = "f_SWTCURRENCYINDICATOR";

    public static final String CREDITMULTIPLEOFCONSTANT = "f_CREDITMULTIPLEOFCONSTANT";

    public static final String REPORTMASK = "f_REPORTMASK";

    public static final String SEPARATORCHAR = "f_SEPARATORCHAR";

    /**
     * Digit titles are zero-padded to two digits, DIGITTITLE01 to DIGITTITLE18, so a name built
     * from index 5 must be "f_DIGITTITLE05", not "f_DIGITTITLE5" as with the denominations.
     */
    public static final String DIGITTITLE18 = "f_DIGITTITLE18";

    public static final String DIGITTITLE17 = "f_DIGITTITLE17";

    public static final String DIGITTITLE16 = "f_DIGITTITLE16";

    public static final String OUTPUTMASK = "f_OUTPUTMASK";

    public static final String DIGITTITLE15 = "f_DIGITTITLE15";

    public static final String DIGITTITLE14 = "f_DIGITTITLE14";

    public static final String DIGITTITLE13 = "f_DIGITTITLE13";

    public static final String DIGITTITLE12 = "f_DIGITTITLE12";

    public static final String INPUTMASK = "f_INPUTMASK";

    public static final String DIGITTITLE11 = "f_DIGITTITLE11";

    public static final String DIGITTITLE10 = "f_DIGITTITLE10";

    /**
     * This is the only constant here whose Java name is mixed case, and its value keeps that case.
     * It is a String and separate from the int NUMERICCODE, so a code such as "008" keeps leading
     * zeros that the int form 8 would drop.
     */
    public static final String NumericISOCurrencyCode = "f_NumericISOCurrencyCode";

    public static final String ZONE = "f_ZONE";

    public static final String CURRENCYNAME = "f_CURRENCYNAME";

    public static final String YEARDAYS = "f_YEARDAYS";

    public static final String DIGITTITLE09 = "f_DIGITTITLE09";

    public static final String DIGITTITLE08 = "f_DIGITTITLE08";

    public static final String DIGITTITLE07 = "f_DIGITTITLE07";

    public static final String DIGITTITLE06 = "f_DIGITTITLE06";

    public static final String DIGITTITLE05 = "f_DIGITTITLE05";

    public static final String COUNTRYNAME = "f_COUNTRYNAME";

    public static final String ISTOURISTCURRENCY = "f_ISTOURISTCURRENCY";

    public static final String DIGITTITLE04 = "f_DIGITTITLE04";

    public static final String DIGITTITLE03 = "f_DIGITTITLE03";

    public static final String DIGITTITLE02 = "f_DIGITTITLE02";

    public static final String NOTESDENOMDESC9 = "f_NOTESDENOMDESC9";

    public static final String DIGITTITLE01 = "f_DIGITTITLE01";

    public static final String NOTESDENOMDESC8 = "f_NOTESDENOMDESC8";

    public static final String NOTESDENOMDESC7 = "f_NOTESDENOMDESC7";

    public static final String NOTESDENOMDESC6 = "f_NOTESDENOMDESC6";

    public static final String MINIMUMUNIT = "f_MINIMUMUNIT";

    public static final String NOTESDENOMDESC5 = "f_NOTESDENOMDESC5";

    public static final String NOTESDENOMDESC4 = "f_NOTESDENOMDESC4";

    public static final String DECIMALSTITLE = "f_DECIMALSTITLE";

    public static final String NOTESDENOMDESC3 = "f_NOTESDENOMDESC3";

    public static final String NOTESDENOMDESC2 = "f_NOTESDENOMDESC2";

    public static final String CURRENCYSCALE = "f_CURRENCYSCALE";

    public static final String NUMERICCODE = "f_NUMERICCODE";

    public static final String NOTESDENOMDESC1 = "f_NOTESDENOMDESC1";

    public static final String COINSDENOMDESC10 = "f_COINSDENOMDESC10";

    /**
     * ISOCURRENCYCODE maps to "boID", so the ISO code is the object's identifier and has no getter
     * or setter of its own here.
     */
    public static final String ISOCURRENCYCODE = "boID";

    public int getF_DEBITMULTIPLEOFCONSTANT();

    public void setF_DEBITMULTIPLEOFCONSTANT(int value);

    public int getF_ROUNDINGMETHOD();

    public void setF_ROUNDINGMETHOD(int value);

    public int getF_DEBITROUNDINGMETHOD();

    public void setF_DEBITROUNDINGMETHOD(int value);

    /**
     * The threshold is a BigDecimal reference and can be null. Compare values with compareTo,
     * because BigDecimal.equals also compares scale and treats 1.0 and 1.00 as different.
     */
    public java.math.BigDecimal getF_THRESHOLDAMT();

    public void setF_THRESHOLDAMT(java.math.BigDecimal value);

    public String getF_SHORTDESCRIPTION();

    public void setF_SHORTDESCRIPTION(String value);

    public String getF_COINSDENOMDESC9();

    public void setF_COINSDENOMDESC9(String value);

    public String getF_COINSDENOMDESC8();

    public void setF_COINSDENOMDESC8(String value);

    public String getF_COINSDENOMDESC7();

    public void setF_COINSDENOMDESC7(String value);

    /**
     * ESTDATE is a java.sql.Date rather than the java.sql.Timestamp used for date attributes in
     * the other interfaces of this package.
     */
    public java.sql.Date getF_ESTDATE();

    public void setF_ESTDATE(java.sql.Date value);

    public String getF_COINSDENOMDESC6();

    public void setF_COINSDENOMDESC6(String value);

    public int getF_CREDITROUNDINGMETHOD();

    public void setF_CREDITROUNDINGMETHOD(int value);

    public String getF_NOTESDENOMDESC10();

    public void setF_NOTESDENOMDESC10(String value);

    public String getF_COINSDENOMDESC5();

    public void setF_COINSDENOMDESC5(String value);

    public int getF_SWTADVICEDAYS();

    public void setF_SWTADVICEDAYS(int value);

    public String getF_COINSDENOMDESC4();

    public void setF_COINSDENOMDESC4(String value);

    public String getF_COINSDENOMDESC3();

    public void setF_COINSDENOMDESC3(String value);

    public String getF_COINSDENOMDESC2();

    public void setF_COINSDENOMDESC2(String value);

    public String getF_DECIMALCHAR();

    public void setF_DECIMALCHAR(String value);

    public String getF_COINSDENOMDESC1();

    public void setF_COINSDENOMDESC1(String value);

    /**
     * ISACTIVE and ISTOURISTCURRENCY are primitive booleans with "is" getters, following the
     * JavaBeans naming for boolean properties. An unset flag reads as true or false, never null.
     */
    public boolean isF_ISACTIVE();

    public void setF_ISACTIVE(boolean value);

    public int getF_MULTIPLEOFCONSTANT();

    public void setF_MULTIPLEOFCONSTANT(int value);

    public int getF_TOLERANCE();

    public void setF_TOLERANCE(int value);

    public String getF_SWTCURRENCYINDICATOR();

    public void setF_SWTCURRENCYINDICATOR(String value);

    public int getF_CREDITMULTIPLEOFCONSTANT();

    public void setF_CREDITMULTIPLEOFCONSTANT(int value);

    public String getF_REPORTMASK();

    public void setF_REPORTMASK(String value);

    public String getF_SEPARATORCHAR();

    public void setF_SEPARATORCHAR(String value);

    public String getF_DIGITTITLE18();

    public void setF_DIGITTITLE18(String value);

    public String getF_DIGITTITLE17();

    public void setF_DIGITTITLE17(String value);

    public String getF_DIGITTITLE16();

    public void setF_DIGITTITLE16(String value);

    public String getF_OUTPUTMASK();

    public void setF_OUTPUTMASK(String value);

    public String getF_DIGITTITLE15();

    public void setF_DIGITTITLE15(String value);

    public String getF_DIGITTITLE14();

    public void setF_DIGITTITLE14(String value);

    public String getF_DIGITTITLE13();

    public void setF_DIGITTITLE13(String value);

    public String getF_DIGITTITLE12();

    public void setF_DIGITTITLE12(String value);

    public String getF_INPUTMASK();

    public void setF_INPUTMASK(String value);

    public String getF_DIGITTITLE11();

    public void setF_DIGITTITLE11(String value);

    public String getF_DIGITTITLE10();

    public void setF_DIGITTITLE10(String value);

    /**
     * The accessor names keep the attribute's mixed case, getF_NumericISOCurrencyCode and
     * setF_NumericISOCurrencyCode, so lookups by an upper-case form of the name will not find
     * them.
     */
    public String getF_NumericISOCurrencyCode();

    public void setF_NumericISOCurrencyCode(String value);

    public String getF_ZONE();

    public void setF_ZONE(String value);

    public String getF_CURRENCYNAME();

    public void setF_CURRENCYNAME(String value);

    /**
     * YEARDAYS, like the other counts here, is a primitive int, so this getter returns a number,
     * not null, even when no value was stored.
     */
    public int getF_YEARDAYS();

    public void setF_YEARDAYS(int value);

    public String getF_DIGITTITLE09();

    public void setF_DIGITTITLE09(String value);

    public String getF_DIGITTITLE08();

    public void setF_DIGITTITLE08(String value);

    public String getF_DIGITTITLE07();

    public void setF_DIGITTITLE07(String value);

    public String getF_DIGITTITLE06();

    public void setF_DIGITTITLE06(String value);

    public String getF_DIGITTITLE05();

    public void setF_DIGITTITLE05(String value);

    public String getF_COUNTRYNAME();

    public void setF_COUNTRYNAME(String value);

    public boolean isF_ISTOURISTCURRENCY();

    public void setF_ISTOURISTCURRENCY(boolean value);

    public String getF_DIGITTITLE04();

    public void setF_DIGITTITLE04(String value);

    public String getF_DIGITTITLE03();

    public void setF_DIGITTITLE03(String value);

    public String getF_DIGITTITLE02();

    public void setF_DIGITTITLE02(String value);

    public String getF_NOTESDENOMDESC9();

    public void setF_NOTESDENOMDESC9(String value);

    public String getF_DIGITTITLE01();

    public void setF_DIGITTITLE01(String value);

    public String getF_NOTESDENOMDESC8();

    public void setF_NOTESDENOMDESC8(String value);

    public String getF_NOTESDENOMDESC7();

    public void setF_NOTESDENOMDESC7(String value);

    public String getF_NOTESDENOMDESC6();

    public void setF_NOTESDENOMDESC6(String value);

    public int getF_MINIMUMUNIT();

    public void setF_MINIMUMUNIT(int value);

    public String getF_NOTESDENOMDESC5();

    public void setF_NOTESDENOMDESC5(String value);

    public String getF_NOTESDENOMDESC4();

    public void setF_NOTESDENOMDESC4(String value);

    public String getF_DECIMALSTITLE();

    public void setF_DECIMALSTITLE(String value);

    public String getF_NOTESDENOMDESC3();

    public void setF_NOTESDENOMDESC3(String value);

    public String getF_NOTESDENOMDESC2();

    public void setF_NOTESDENOMDESC2(String value);

    public int getF_CURRENCYSCALE();

    public void setF_CURRENCYSCALE(int value);

    /**
     * NUMERICCODE is an int attribute held apart from the String NumericISOCurrencyCode. Nothing
     * in this interface keeps the two in step, so writers that change one must set the other
     * themselves.
     */
    public int getF_NUMERICCODE();

    public void setF_NUMERICCODE(int value);

    public String getF_NOTESDENOMDESC1();

    public void setF_NOTESDENOMDESC1(String value);

    /**
     * The tenth coin denomination is declared last, after the first note denomination, so the coin
     * and note accessors are not grouped together in the interface.
     */
    public String getF_COINSDENOMDESC10();

    public void setF_COINSDENOMDESC10(String value);

}

/*
 * Holds one Currency record in memory as sixty-six typed attribute fields plus the key, which it
 * inherits as boID. Reads go straight to the fields; every write through a setter first hands
 * FieldChangeHelper the field name, the old value and the new value, then stores the new one.
 * getDataMap turns the whole object into a map keyed by field name, and updateFromMap applies such
 * a map back through the same setters, so each changed attribute is recorded. Field names, map
 * keys and the field strings in BOCurrencyHBM must all agree exactly.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Map;

/**
 * Persistent business object "Currency", mapped onto BANKFUSION.BFTB_CURRENCY by {@link
 * BOCurrencyHBM}. Its key ISOCURRENCYCODE is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOCurrencyImpl extends SimplePersistentObjectImpl implements IBOCurrency {

    /**
     * Revision marker handed to Tracer in the static block below; as a compile-time constant
     * String it is also copied into any class that reads it.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is initialised, so the marker is registered before any
        // Currency instance exists.
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed at 1; Java serialization compares this number when reading an instance back, so
     * changing it makes earlier serialized forms unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every attribute starts with a non-null default: "" for Strings, 0 for ints, false for
     * booleans, BigDecimal.ZERO and new Date(0). A freshly created Currency therefore gives
     * getDataMap no nulls, and a field becomes null only if a caller passes null to its setter or
     * updateFromMap hands one on.
     */
    private int f_DEBITMULTIPLEOFCONSTANT = 0;

    private int f_ROUNDINGMETHOD = 0;

    private int f_DEBITROUNDINGMETHOD = 0;

    /**
     * BigDecimal.ZERO is a shared constant; sharing it between instances is harmless because
     * BigDecimal is immutable.
     */
    private BigDecimal f_THRESHOLDAMT = BigDecimal.ZERO;

    private String f_SHORTDESCRIPTION = "";

    private String f_COINSDENOMDESC9 = "";

    private String f_COINSDENOMDESC8 = "";

    private String f_COINSDENOMDESC7 = "";

    /**
     * new Date(0) is the instant zero milliseconds after 1970-01-01T00:00:00 UTC; unlike the other
     * defaults it is a mutable object, created afresh for each instance by this initializer.
     */
    private Date f_ESTDATE = new Date(0);

    private String f_COINSDENOMDESC6 = "";

    private int f_CREDITROUNDINGMETHOD = 0;

    private String f_NOTESDENOMDESC10 = "";

    private String f_COINSDENOMDESC5 = "";

    private int f_SWTADVICEDAYS = 0;

    private String f_COINSDENOMDESC4 = "";

    private String f_COINSDENOMDESC3 = "";

    private String f_COINSDENOMDESC2 = "";

    private String f_DECIMALCHAR = "";

    private String f_COINSDENOMDESC1 = "";

    /**
     * Stored in the table through the yes_no type declared in BOCurrencyHBM; false is the value a
     * new object carries until set.
     */
    private boolean f_ISACTIVE = false;

    private int f_MULTIPLEOFCONSTANT = 0;

    private int f_TOLERANCE = 0;

    private String f_SWTCURRENCYINDICATOR = "";

    private int f_CREDITMULTIPLEOFCONSTANT = 0;

    private String f_REPORTMASK = "";

    private String f_SEPARATORCHAR = "";

    private String f_DIGITTITLE18 = "";

    private String f_DIGITTITLE17 = "";

    private String f_DIGITTITLE16 = "";

    private String f_OUTPUTMASK = "";

    private String f_DIGITTITLE15 = "";

    private String f_DIGITTITLE14 = "";

    private String f_DIGITTITLE13 = "";

    private String f_DIGITTITLE12 = "";

    private String f_INPUTMASK = "";

    private String f_DIGITTITLE11 = "";

    private String f_DIGITTITLE10 = "";

    /**
     * Held as a String, while f_NUMERICCODE further down is an int; the two are separate
     * attributes with separate columns, and no code in this class keeps them consistent.
     */
    private String f_NumericISOCurrencyCode = "";

    private String f_ZONE = "";

    private String f_CURRENCYNAME = "";

    private int f_YEARDAYS = 0;

    private String f_DIGITTITLE09 = "";

    private String f_DIGITTITLE08 = "";

    private String f_DIGITTITLE07 = "";

    private String f_DIGITTITLE06 = "";

    private String f_DIGITTITLE05 = "";

    private String f_COUNTRYNAME = "";

    /**
     * Second boolean attribute, also mapped with yes_no; its getter follows the isX naming used
     * for booleans rather than getX.
     */
    private boolean f_ISTOURISTCURRENCY = false;

    private String f_DIGITTITLE04 = "";

    private String f_DIGITTITLE03 = "";

    private String f_DIGITTITLE02 = "";

    private String f_NOTESDENOMDESC9 = "";

    private String f_DIGITTITLE01 = "";

    private String f_NOTESDENOMDESC8 = "";

    private String f_NOTESDENOMDESC7 = "";

    private String f_NOTESDENOMDESC6 = "";

    private int f_MINIMUMUNIT = 0;

    private String f_NOTESDENOMDESC5 = "";

    private String f_NOTESDENOMDESC4 = "";

    private String f_DECIMALSTITLE = "";

    private String f_NOTESDENOMDESC3 = "";

    private String f_NOTESDENOMDESC2 = "";

    private int f_CURRENCYSCALE = 0;

    private int f_NUMERICCODE = 0;

    private String f_NOTESDENOMDESC1 = "";

    /**
     * Last field; declaration order matches the column order in BOCurrencyHBM.addAllColumns and
     * the entry order in getDataMap and updateFromMap, which makes the four lists easy to check
     * against each other.
     */
    private String f_COINSDENOMDESC10 = "";

    /**
     * Getters read the field directly and record nothing; for an int the caller receives a copy,
     * so nothing done with the result can change this object.
     */
    public int getF_DEBITMULTIPLEOFCONSTANT() {
        return f_DEBITMULTIPLEOFCONSTANT;
    }

    /**
     * The call to FieldChangeHelper must come before the assignment: at that point
     * this.f_DEBITMULTIPLEOFCONSTANT still holds the old value, so the helper receives old and
     * new, e.g. 0 and 5 on a new object. Swapping the two lines would hand it the new value twice.
     * The name string must equal the field name, as must the matching keys in getDataMap and
     * updateFromMap.
     */
    public void setF_DEBITMULTIPLEOFCONSTANT(int f_DEBITMULTIPLEOFCONSTANT) {
        FieldChangeHelper.setFieldValue(this, "f_DEBITMULTIPLEOFCONSTANT", this.f_DEBITMULTIPLEOFCONSTANT, f_DEBITMULTIPLEOFCONSTANT);
        this.f_DEBITMULTIPLEOFCONSTANT = f_DEBITMULTIPLEOFCONSTANT;
    }

    public int getF_ROUNDINGMETHOD() {
        return f_ROUNDINGMETHOD;
    }

    /**
     * Same old-then-new order as every setter in this class; the value is stored without any range
     * check, so any int, negative included, is accepted.
     */
    public void setF_ROUNDINGMETHOD(int f_ROUNDINGMETHOD) {
        FieldChangeHelper.setFieldValue(this, "f_ROUNDINGMETHOD", this.f_ROUNDINGMETHOD, f_ROUNDINGMETHOD);
        this.f_ROUNDINGMETHOD = f_ROUNDINGMETHOD;
    }

    public int getF_DEBITROUNDINGMETHOD() {
        return f_DEBITROUNDINGMETHOD;
    }

    public void setF_DEBITROUNDINGMETHOD(int f_DEBITROUNDINGMETHOD) {
        FieldChangeHelper.setFieldValue(this, "f_DEBITROUNDINGMETHOD", this.f_DEBITROUNDINGMETHOD, f_DEBITROUNDINGMETHOD);
        this.f_DEBITROUNDINGMETHOD = f_DEBITROUNDINGMETHOD;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so a caller cannot alter the amount
     * held here without calling the setter.
     */
    public BigDecimal getF_THRESHOLDAMT() {
        return f_THRESHOLDAMT;
    }

    /**
     * Receives the current and the new BigDecimal before storing; the setter does not reject null,
     * so passing null replaces the ZERO default with null.
     */
    public void setF_THRESHOLDAMT(BigDecimal f_THRESHOLDAMT) {
        FieldChangeHelper.setFieldValue(this, "f_THRESHOLDAMT", this.f_THRESHOLDAMT, f_THRESHOLDAMT);
        this.f_THRESHOLDAMT = f_THRESHOLDAMT;
    }

    public String getF_SHORTDESCRIPTION() {
        return f_SHORTDESCRIPTION;
    }

    /**
     * String setters follow the same pattern; the parameter is stored as given, with no trimming
     * or length check, so the field holds exactly the caller's string.
     */
    public void setF_SHORTDESCRIPTION(String f_SHORTDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION, f_SHORTDESCRIPTION);
        this.f_SHORTDESCRIPTION = f_SHORTDESCRIPTION;
    }

    /**
     * The COINSDENOMDESC and NOTESDENOMDESC families are ten independent Strings each, numbered 1
     * to 10; nothing in the class loops over them, so each number has its own field, accessors,
     * map key and column.
     */
    public String getF_COINSDENOMDESC9() {
        return f_COINSDENOMDESC9;
    }

    public void setF_COINSDENOMDESC9(String f_COINSDENOMDESC9) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC9", this.f_COINSDENOMDESC9, f_COINSDENOMDESC9);
        this.f_COINSDENOMDESC9 = f_COINSDENOMDESC9;
    }

    public String getF_COINSDENOMDESC8() {
        return f_COINSDENOMDESC8;
    }

    public void setF_COINSDENOMDESC8(String f_COINSDENOMDESC8) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC8", this.f_COINSDENOMDESC8, f_COINSDENOMDESC8);
        this.f_COINSDENOMDESC8 = f_COINSDENOMDESC8;
    }

    public String getF_COINSDENOMDESC7() {
        return f_COINSDENOMDESC7;
    }

    public void setF_COINSDENOMDESC7(String f_COINSDENOMDESC7) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC7", this.f_COINSDENOMDESC7, f_COINSDENOMDESC7);
        this.f_COINSDENOMDESC7 = f_COINSDENOMDESC7;
    }

    /**
     * Returns the stored java.sql.Date itself, not a copy; since Date is mutable, a caller that
     * calls setTime on the result changes this object without passing through setF_ESTDATE, so
     * FieldChangeHelper is never told of that change.
     */
    public Date getF_ESTDATE() {
        return f_ESTDATE;
    }

    /**
     * Keeps the caller's Date reference as given, so later changes the caller makes to that same
     * Date object also change this field, again without a record; after this call getF_ESTDATE
     * returns the very object passed in.
     */
    public void setF_ESTDATE(Date f_ESTDATE) {
        FieldChangeHelper.setFieldValue(this, "f_ESTDATE", this.f_ESTDATE, f_ESTDATE);
        this.f_ESTDATE = f_ESTDATE;
    }

    public String getF_COINSDENOMDESC6() {
        return f_COINSDENOMDESC6;
    }

    public void setF_COINSDENOMDESC6(String f_COINSDENOMDESC6) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC6", this.f_COINSDENOMDESC6, f_COINSDENOMDESC6);
        this.f_COINSDENOMDESC6 = f_COINSDENOMDESC6;
    }

    public int getF_CREDITROUNDINGMETHOD() {
        return f_CREDITROUNDINGMETHOD;
    }

    /**
     * Stands beside f_ROUNDINGMETHOD and f_DEBITROUNDINGMETHOD as a separate int; setting one
     * never touches the others.
     */
    public void setF_CREDITROUNDINGMETHOD(int f_CREDITROUNDINGMETHOD) {
        FieldChangeHelper.setFieldValue(this, "f_CREDITROUNDINGMETHOD", this.f_CREDITROUNDINGMETHOD, f_CREDITROUNDINGMETHOD);
        this.f_CREDITROUNDINGMETHOD = f_CREDITROUNDINGMETHOD;
    }

    public String getF_NOTESDENOMDESC10() {
        return f_NOTESDENOMDESC10;
    }

    public void setF_NOTESDENOMDESC10(String f_NOTESDENOMDESC10) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC10", this.f_NOTESDENOMDESC10, f_NOTESDENOMDESC10);
        this.f_NOTESDENOMDESC10 = f_NOTESDENOMDESC10;
    }

    public String getF_COINSDENOMDESC5() {
        return f_COINSDENOMDESC5;
    }

    public void setF_COINSDENOMDESC5(String f_COINSDENOMDESC5) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC5", this.f_COINSDENOMDESC5, f_COINSDENOMDESC5);
        this.f_COINSDENOMDESC5 = f_COINSDENOMDESC5;
    }

    public int getF_SWTADVICEDAYS() {
        return f_SWTADVICEDAYS;
    }

    public void setF_SWTADVICEDAYS(int f_SWTADVICEDAYS) {
        FieldChangeHelper.setFieldValue(this, "f_SWTADVICEDAYS", this.f_SWTADVICEDAYS, f_SWTADVICEDAYS);
        this.f_SWTADVICEDAYS = f_SWTADVICEDAYS;
    }

    public String getF_COINSDENOMDESC4() {
        return f_COINSDENOMDESC4;
    }

    public void setF_COINSDENOMDESC4(String f_COINSDENOMDESC4) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC4", this.f_COINSDENOMDESC4, f_COINSDENOMDESC4);
        this.f_COINSDENOMDESC4 = f_COINSDENOMDESC4;
    }

    public String getF_COINSDENOMDESC3() {
        return f_COINSDENOMDESC3;
    }

    public void setF_COINSDENOMDESC3(String f_COINSDENOMDESC3) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC3", this.f_COINSDENOMDESC3, f_COINSDENOMDESC3);
        this.f_COINSDENOMDESC3 = f_COINSDENOMDESC3;
    }

    public String getF_COINSDENOMDESC2() {
        return f_COINSDENOMDESC2;
    }

    public void setF_COINSDENOMDESC2(String f_COINSDENOMDESC2) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC2", this.f_COINSDENOMDESC2, f_COINSDENOMDESC2);
        this.f_COINSDENOMDESC2 = f_COINSDENOMDESC2;
    }

    public String getF_DECIMALCHAR() {
        return f_DECIMALCHAR;
    }

    /**
     * Held as a String, not a char, so the field may carry the empty default or more than one
     * character; the setter does not check the length.
     */
    public void setF_DECIMALCHAR(String f_DECIMALCHAR) {
        FieldChangeHelper.setFieldValue(this, "f_DECIMALCHAR", this.f_DECIMALCHAR, f_DECIMALCHAR);
        this.f_DECIMALCHAR = f_DECIMALCHAR;
    }

    public String getF_COINSDENOMDESC1() {
        return f_COINSDENOMDESC1;
    }

    public void setF_COINSDENOMDESC1(String f_COINSDENOMDESC1) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC1", this.f_COINSDENOMDESC1, f_COINSDENOMDESC1);
        this.f_COINSDENOMDESC1 = f_COINSDENOMDESC1;
    }

    /**
     * Boolean getters use the isX prefix; the map key and the name sent to FieldChangeHelper are
     * still "f_ISACTIVE", the field name, not anything derived from the getter.
     */
    public boolean isF_ISACTIVE() {
        return f_ISACTIVE;
    }

    /**
     * Receives the primitive old and new values; setting false on a new object passes false and
     * false, so whether an unchanged value counts as a change is left to FieldChangeHelper.
     */
    public void setF_ISACTIVE(boolean f_ISACTIVE) {
        FieldChangeHelper.setFieldValue(this, "f_ISACTIVE", this.f_ISACTIVE, f_ISACTIVE);
        this.f_ISACTIVE = f_ISACTIVE;
    }

    public int getF_MULTIPLEOFCONSTANT() {
        return f_MULTIPLEOFCONSTANT;
    }

    public void setF_MULTIPLEOFCONSTANT(int f_MULTIPLEOFCONSTANT) {
        FieldChangeHelper.setFieldValue(this, "f_MULTIPLEOFCONSTANT", this.f_MULTIPLEOFCONSTANT, f_MULTIPLEOFCONSTANT);
        this.f_MULTIPLEOFCONSTANT = f_MULTIPLEOFCONSTANT;
    }

    public int getF_TOLERANCE() {
        return f_TOLERANCE;
    }

    /**
     * f_TOLERANCE is an int like the multiple-of-constant fields; no code here compares it with
     * f_THRESHOLDAMT or any other field.
     */
    public void setF_TOLERANCE(int f_TOLERANCE) {
        FieldChangeHelper.setFieldValue(this, "f_TOLERANCE", this.f_TOLERANCE, f_TOLERANCE);
        this.f_TOLERANCE = f_TOLERANCE;
    }

    public String getF_SWTCURRENCYINDICATOR() {
        return f_SWTCURRENCYINDICATOR;
    }

    public void setF_SWTCURRENCYINDICATOR(String f_SWTCURRENCYINDICATOR) {
        FieldChangeHelper.setFieldValue(this, "f_SWTCURRENCYINDICATOR", this.f_SWTCURRENCYINDICATOR, f_SWTCURRENCYINDICATOR);
        this.f_SWTCURRENCYINDICATOR = f_SWTCURRENCYINDICATOR;
    }

    public int getF_CREDITMULTIPLEOFCONSTANT() {
        return f_CREDITMULTIPLEOFCONSTANT;
    }

    public void setF_CREDITMULTIPLEOFCONSTANT(int f_CREDITMULTIPLEOFCONSTANT) {
        FieldChangeHelper.setFieldValue(this, "f_CREDITMULTIPLEOFCONSTANT", this.f_CREDITMULTIPLEOFCONSTANT, f_CREDITMULTIPLEOFCONSTANT);
        this.f_CREDITMULTIPLEOFCONSTANT = f_CREDITMULTIPLEOFCONSTANT;
    }

    public String getF_REPORTMASK() {
        return f_REPORTMASK;
    }

    public void setF_REPORTMASK(String f_REPORTMASK) {
        FieldChangeHelper.setFieldValue(this, "f_REPORTMASK", this.f_REPORTMASK, f_REPORTMASK);
        this.f_REPORTMASK = f_REPORTMASK;
    }

    public String getF_SEPARATORCHAR() {
        return f_SEPARATORCHAR;
    }

    public void setF_SEPARATORCHAR(String f_SEPARATORCHAR) {
        FieldChangeHelper.setFieldValue(this, "f_SEPARATORCHAR", this.f_SEPARATORCHAR, f_SEPARATORCHAR);
        this.f_SEPARATORCHAR = f_SEPARATORCHAR;
    }

    public String getF_DIGITTITLE18() {
        return f_DIGITTITLE18;
    }

    /**
     * The DIGITTITLE family runs from 01 to 18 with two digits and a leading zero below 10, e.g.
     * f_DIGITTITLE09, while the denomination families use one digit below 10, e.g.
     * f_COINSDENOMDESC9; any name built by pattern must follow its own family's form.
     */
    public void setF_DIGITTITLE18(String f_DIGITTITLE18) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE18", this.f_DIGITTITLE18, f_DIGITTITLE18);
        this.f_DIGITTITLE18 = f_DIGITTITLE18;
    }

    public String getF_DIGITTITLE17() {
        return f_DIGITTITLE17;
    }

    public void setF_DIGITTITLE17(String f_DIGITTITLE17) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE17", this.f_DIGITTITLE17, f_DIGITTITLE17);
        this.f_DIGITTITLE17 = f_DIGITTITLE17;
    }

    public String getF_DIGITTITLE16() {
        return f_DIGITTITLE16;
    }

    public void setF_DIGITTITLE16(String f_DIGITTITLE16) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE16", this.f_DIGITTITLE16, f_DIGITTITLE16);
        this.f_DIGITTITLE16 = f_DIGITTITLE16;
    }

    public String getF_OUTPUTMASK() {
        return f_OUTPUTMASK;
    }

    public void setF_OUTPUTMASK(String f_OUTPUTMASK) {
        FieldChangeHelper.setFieldValue(this, "f_OUTPUTMASK", this.f_OUTPUTMASK, f_OUTPUTMASK);
        this.f_OUTPUTMASK = f_OUTPUTMASK;
    }

    public String getF_DIGITTITLE15() {
        return f_DIGITTITLE15;
    }

    public void setF_DIGITTITLE15(String f_DIGITTITLE15) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE15", this.f_DIGITTITLE15, f_DIGITTITLE15);
        this.f_DIGITTITLE15 = f_DIGITTITLE15;
    }

    public String getF_DIGITTITLE14() {
        return f_DIGITTITLE14;
    }

    public void setF_DIGITTITLE14(String f_DIGITTITLE14) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE14", this.f_DIGITTITLE14, f_DIGITTITLE14);
        this.f_DIGITTITLE14 = f_DIGITTITLE14;
    }

    public String getF_DIGITTITLE13() {
        return f_DIGITTITLE13;
    }

    public void setF_DIGITTITLE13(String f_DIGITTITLE13) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE13", this.f_DIGITTITLE13, f_DIGITTITLE13);
        this.f_DIGITTITLE13 = f_DIGITTITLE13;
    }

    public String getF_DIGITTITLE12() {
        return f_DIGITTITLE12;
    }

    public void setF_DIGITTITLE12(String f_DIGITTITLE12) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE12", this.f_DIGITTITLE12, f_DIGITTITLE12);
        this.f_DIGITTITLE12 = f_DIGITTITLE12;
    }

    public String getF_INPUTMASK() {
        return f_INPUTMASK;
    }

    /**
     * f_INPUTMASK, f_OUTPUTMASK and f_REPORTMASK are plain Strings; this class stores them without
     * parsing or validating their content.
     */
    public void setF_INPUTMASK(String f_INPUTMASK) {
        FieldChangeHelper.setFieldValue(this, "f_INPUTMASK", this.f_INPUTMASK, f_INPUTMASK);
        this.f_INPUTMASK = f_INPUTMASK;
    }

    public String getF_DIGITTITLE11() {
        return f_DIGITTITLE11;
    }

    public void setF_DIGITTITLE11(String f_DIGITTITLE11) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE11", this.f_DIGITTITLE11, f_DIGITTITLE11);
        this.f_DIGITTITLE11 = f_DIGITTITLE11;
    }

    public String getF_DIGITTITLE10() {
        return f_DIGITTITLE10;
    }

    public void setF_DIGITTITLE10(String f_DIGITTITLE10) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE10", this.f_DIGITTITLE10, f_DIGITTITLE10);
        this.f_DIGITTITLE10 = f_DIGITTITLE10;
    }

    /**
     * Mixed-case getter and setter names follow the field name f_NumericISOCurrencyCode exactly,
     * unlike the upper-case attributes around them.
     */
    public String getF_NumericISOCurrencyCode() {
        return f_NumericISOCurrencyCode;
    }

    /**
     * The name string passed here keeps the same mixed case; an upper-case spelling would not
     * match the field, the BOCurrencyHBM entry or the map keys used below.
     */
    public void setF_NumericISOCurrencyCode(String f_NumericISOCurrencyCode) {
        FieldChangeHelper.setFieldValue(this, "f_NumericISOCurrencyCode", this.f_NumericISOCurrencyCode, f_NumericISOCurrencyCode);
        this.f_NumericISOCurrencyCode = f_NumericISOCurrencyCode;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_CURRENCYNAME() {
        return f_CURRENCYNAME;
    }

    public void setF_CURRENCYNAME(String f_CURRENCYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_CURRENCYNAME", this.f_CURRENCYNAME, f_CURRENCYNAME);
        this.f_CURRENCYNAME = f_CURRENCYNAME;
    }

    public int getF_YEARDAYS() {
        return f_YEARDAYS;
    }

    /**
     * Like every int setter here, no bounds are checked; a value such as 0, the default, is stored
     * and recorded as given.
     */
    public void setF_YEARDAYS(int f_YEARDAYS) {
        FieldChangeHelper.setFieldValue(this, "f_YEARDAYS", this.f_YEARDAYS, f_YEARDAYS);
        this.f_YEARDAYS = f_YEARDAYS;
    }

    public String getF_DIGITTITLE09() {
        return f_DIGITTITLE09;
    }

    public void setF_DIGITTITLE09(String f_DIGITTITLE09) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE09", this.f_DIGITTITLE09, f_DIGITTITLE09);
        this.f_DIGITTITLE09 = f_DIGITTITLE09;
    }

    public String getF_DIGITTITLE08() {
        return f_DIGITTITLE08;
    }

    public void setF_DIGITTITLE08(String f_DIGITTITLE08) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE08", this.f_DIGITTITLE08, f_DIGITTITLE08);
        this.f_DIGITTITLE08 = f_DIGITTITLE08;
    }

    public String getF_DIGITTITLE07() {
        return f_DIGITTITLE07;
    }

    public void setF_DIGITTITLE07(String f_DIGITTITLE07) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE07", this.f_DIGITTITLE07, f_DIGITTITLE07);
        this.f_DIGITTITLE07 = f_DIGITTITLE07;
    }

    public String getF_DIGITTITLE06() {
        return f_DIGITTITLE06;
    }

    public void setF_DIGITTITLE06(String f_DIGITTITLE06) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE06", this.f_DIGITTITLE06, f_DIGITTITLE06);
        this.f_DIGITTITLE06 = f_DIGITTITLE06;
    }

    public String getF_DIGITTITLE05() {
        return f_DIGITTITLE05;
    }

    public void setF_DIGITTITLE05(String f_DIGITTITLE05) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE05", this.f_DIGITTITLE05, f_DIGITTITLE05);
        this.f_DIGITTITLE05 = f_DIGITTITLE05;
    }

    public String getF_COUNTRYNAME() {
        return f_COUNTRYNAME;
    }

    public void setF_COUNTRYNAME(String f_COUNTRYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_COUNTRYNAME", this.f_COUNTRYNAME, f_COUNTRYNAME);
        this.f_COUNTRYNAME = f_COUNTRYNAME;
    }

    /**
     * Second boolean getter with the isX prefix; it reads the field that BOCurrencyHBM maps
     * through yes_no.
     */
    public boolean isF_ISTOURISTCURRENCY() {
        return f_ISTOURISTCURRENCY;
    }

    public void setF_ISTOURISTCURRENCY(boolean f_ISTOURISTCURRENCY) {
        FieldChangeHelper.setFieldValue(this, "f_ISTOURISTCURRENCY", this.f_ISTOURISTCURRENCY, f_ISTOURISTCURRENCY);
        this.f_ISTOURISTCURRENCY = f_ISTOURISTCURRENCY;
    }

    public String getF_DIGITTITLE04() {
        return f_DIGITTITLE04;
    }

    public void setF_DIGITTITLE04(String f_DIGITTITLE04) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE04", this.f_DIGITTITLE04, f_DIGITTITLE04);
        this.f_DIGITTITLE04 = f_DIGITTITLE04;
    }

    public String getF_DIGITTITLE03() {
        return f_DIGITTITLE03;
    }

    public void setF_DIGITTITLE03(String f_DIGITTITLE03) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE03", this.f_DIGITTITLE03, f_DIGITTITLE03);
        this.f_DIGITTITLE03 = f_DIGITTITLE03;
    }

    public String getF_DIGITTITLE02() {
        return f_DIGITTITLE02;
    }

    public void setF_DIGITTITLE02(String f_DIGITTITLE02) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE02", this.f_DIGITTITLE02, f_DIGITTITLE02);
        this.f_DIGITTITLE02 = f_DIGITTITLE02;
    }

    public String getF_NOTESDENOMDESC9() {
        return f_NOTESDENOMDESC9;
    }

    public void setF_NOTESDENOMDESC9(String f_NOTESDENOMDESC9) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC9", this.f_NOTESDENOMDESC9, f_NOTESDENOMDESC9);
        this.f_NOTESDENOMDESC9 = f_NOTESDENOMDESC9;
    }

    public String getF_DIGITTITLE01() {
        return f_DIGITTITLE01;
    }

    public void setF_DIGITTITLE01(String f_DIGITTITLE01) {
        FieldChangeHelper.setFieldValue(this, "f_DIGITTITLE01", this.f_DIGITTITLE01, f_DIGITTITLE01);
        this.f_DIGITTITLE01 = f_DIGITTITLE01;
    }

    public String getF_NOTESDENOMDESC8() {
        return f_NOTESDENOMDESC8;
    }

    public void setF_NOTESDENOMDESC8(String f_NOTESDENOMDESC8) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC8", this.f_NOTESDENOMDESC8, f_NOTESDENOMDESC8);
        this.f_NOTESDENOMDESC8 = f_NOTESDENOMDESC8;
    }

    public String getF_NOTESDENOMDESC7() {
        return f_NOTESDENOMDESC7;
    }

    public void setF_NOTESDENOMDESC7(String f_NOTESDENOMDESC7) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC7", this.f_NOTESDENOMDESC7, f_NOTESDENOMDESC7);
        this.f_NOTESDENOMDESC7 = f_NOTESDENOMDESC7;
    }

    public String getF_NOTESDENOMDESC6() {
        return f_NOTESDENOMDESC6;
    }

    public void setF_NOTESDENOMDESC6(String f_NOTESDENOMDESC6) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC6", this.f_NOTESDENOMDESC6, f_NOTESDENOMDESC6);
        this.f_NOTESDENOMDESC6 = f_NOTESDENOMDESC6;
    }

    public int getF_MINIMUMUNIT() {
        return f_MINIMUMUNIT;
    }

    /**
     * f_MINIMUMUNIT follows the int setter pattern; nothing here relates it to f_CURRENCYSCALE or
     * the rounding fields.
     */
    public void setF_MINIMUMUNIT(int f_MINIMUMUNIT) {
        FieldChangeHelper.setFieldValue(this, "f_MINIMUMUNIT", this.f_MINIMUMUNIT, f_MINIMUMUNIT);
        this.f_MINIMUMUNIT = f_MINIMUMUNIT;
    }

    public String getF_NOTESDENOMDESC5() {
        return f_NOTESDENOMDESC5;
    }

    public void setF_NOTESDENOMDESC5(String f_NOTESDENOMDESC5) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC5", this.f_NOTESDENOMDESC5, f_NOTESDENOMDESC5);
        this.f_NOTESDENOMDESC5 = f_NOTESDENOMDESC5;
    }

    public String getF_NOTESDENOMDESC4() {
        return f_NOTESDENOMDESC4;
    }

    public void setF_NOTESDENOMDESC4(String f_NOTESDENOMDESC4) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC4", this.f_NOTESDENOMDESC4, f_NOTESDENOMDESC4);
        this.f_NOTESDENOMDESC4 = f_NOTESDENOMDESC4;
    }

    public String getF_DECIMALSTITLE() {
        return f_DECIMALSTITLE;
    }

    public void setF_DECIMALSTITLE(String f_DECIMALSTITLE) {
        FieldChangeHelper.setFieldValue(this, "f_DECIMALSTITLE", this.f_DECIMALSTITLE, f_DECIMALSTITLE);
        this.f_DECIMALSTITLE = f_DECIMALSTITLE;
    }

    public String getF_NOTESDENOMDESC3() {
        return f_NOTESDENOMDESC3;
    }

    public void setF_NOTESDENOMDESC3(String f_NOTESDENOMDESC3) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC3", this.f_NOTESDENOMDESC3, f_NOTESDENOMDESC3);
        this.f_NOTESDENOMDESC3 = f_NOTESDENOMDESC3;
    }

    public String getF_NOTESDENOMDESC2() {
        return f_NOTESDENOMDESC2;
    }

    public void setF_NOTESDENOMDESC2(String f_NOTESDENOMDESC2) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC2", this.f_NOTESDENOMDESC2, f_NOTESDENOMDESC2);
        this.f_NOTESDENOMDESC2 = f_NOTESDENOMDESC2;
    }

    public int getF_CURRENCYSCALE() {
        return f_CURRENCYSCALE;
    }

    /**
     * Stored as any int; nothing in this class applies it to f_THRESHOLDAMT, whose BigDecimal
     * carries its own scale.
     */
    public void setF_CURRENCYSCALE(int f_CURRENCYSCALE) {
        FieldChangeHelper.setFieldValue(this, "f_CURRENCYSCALE", this.f_CURRENCYSCALE, f_CURRENCYSCALE);
        this.f_CURRENCYSCALE = f_CURRENCYSCALE;
    }

    public int getF_NUMERICCODE() {
        return f_NUMERICCODE;
    }

    /**
     * Sets the int f_NUMERICCODE only; f_NumericISOCurrencyCode keeps its own value.
     */
    public void setF_NUMERICCODE(int f_NUMERICCODE) {
        FieldChangeHelper.setFieldValue(this, "f_NUMERICCODE", this.f_NUMERICCODE, f_NUMERICCODE);
        this.f_NUMERICCODE = f_NUMERICCODE;
    }

    public String getF_NOTESDENOMDESC1() {
        return f_NOTESDENOMDESC1;
    }

    public void setF_NOTESDENOMDESC1(String f_NOTESDENOMDESC1) {
        FieldChangeHelper.setFieldValue(this, "f_NOTESDENOMDESC1", this.f_NOTESDENOMDESC1, f_NOTESDENOMDESC1);
        this.f_NOTESDENOMDESC1 = f_NOTESDENOMDESC1;
    }

    public String getF_COINSDENOMDESC10() {
        return f_COINSDENOMDESC10;
    }

    /**
     * Last setter; adding an attribute means adding its field, getter, setter, a put in
     * getDataMap, a branch in updateFromMap and an addColumn call in BOCurrencyHBM, each using the
     * same field name.
     */
    public void setF_COINSDENOMDESC10(String f_COINSDENOMDESC10) {
        FieldChangeHelper.setFieldValue(this, "f_COINSDENOMDESC10", this.f_COINSDENOMDESC10, f_COINSDENOMDESC10);
        this.f_COINSDENOMDESC10 = f_COINSDENOMDESC10;
    }

    /**
     * Must equal the string in BOCurrencyHBM.getBOName, since both name the same business object.
     */
    public String getBOName() {
        return "Currency";
    }

    /**
     * Currency has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the map returned by the inherited getFinderMethods and casts the
        // entry to RuntimeBOMethod; this class adds no entries of its own.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map and adds this class's entries to it, so the result
        // holds the inherited entries as well.
        Map dataMap = super.getDataMap();
        // put replaces any value already stored under the same key, so if the base map carries
        // "boID", the value from getBoID wins.
        dataMap.put("boID", getBoID());
        // int and boolean fields are boxed to Integer and Boolean on the way into the map;
        // updateFromMap turns them back through getINTEGERValue and getBOOLEANValue.
        dataMap.put("f_DEBITMULTIPLEOFCONSTANT", this.f_DEBITMULTIPLEOFCONSTANT);
        dataMap.put("f_ROUNDINGMETHOD", this.f_ROUNDINGMETHOD);
        dataMap.put("f_DEBITROUNDINGMETHOD", this.f_DEBITROUNDINGMETHOD);
        // Object fields go in by reference: the map holds the same BigDecimal, and a few lines
        // below the same Date, as this object.
        dataMap.put("f_THRESHOLDAMT", this.f_THRESHOLDAMT);
        dataMap.put("f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION);
        dataMap.put("f_COINSDENOMDESC9", this.f_COINSDENOMDESC9);
        dataMap.put("f_COINSDENOMDESC8", this.f_COINSDENOMDESC8);
        dataMap.put("f_COINSDENOMDESC7", this.f_COINSDENOMDESC7);
        // Because this is the field's own Date, changing it through the map changes f_ESTDATE too,
        // with no record of the change.
        dataMap.put("f_ESTDATE", this.f_ESTDATE);
        dataMap.put("f_COINSDENOMDESC6", this.f_COINSDENOMDESC6);
        dataMap.put("f_CREDITROUNDINGMETHOD", this.f_CREDITROUNDINGMETHOD);
        dataMap.put("f_NOTESDENOMDESC10", this.f_NOTESDENOMDESC10);
        dataMap.put("f_COINSDENOMDESC5", this.f_COINSDENOMDESC5);
        dataMap.put("f_SWTADVICEDAYS", this.f_SWTADVICEDAYS);
        dataMap.put("f_COINSDENOMDESC4", this.f_COINSDENOMDESC4);
        dataMap.put("f_COINSDENOMDESC3", this.f_COINSDENOMDESC3);
        dataMap.put("f_COINSDENOMDESC2", this.f_COINSDENOMDESC2);
        dataMap.put("f_DECIMALCHAR", this.f_DECIMALCHAR);
        dataMap.put("f_COINSDENOMDESC1", this.f_COINSDENOMDESC1);
        dataMap.put("f_ISACTIVE", this.f_ISACTIVE);
        dataMap.put("f_MULTIPLEOFCONSTANT", this.f_MULTIPLEOFCONSTANT);
        dataMap.put("f_TOLERANCE", this.f_TOLERANCE);
        dataMap.put("f_SWTCURRENCYINDICATOR", this.f_SWTCURRENCYINDICATOR);
        dataMap.put("f_CREDITMULTIPLEOFCONSTANT", this.f_CREDITMULTIPLEOFCONSTANT);
        dataMap.put("f_REPORTMASK", this.f_REPORTMASK);
        dataMap.put("f_SEPARATORCHAR", this.f_SEPARATORCHAR);
        dataMap.put("f_DIGITTITLE18", this.f_DIGITTITLE18);
        dataMap.put("f_DIGITTITLE17", this.f_DIGITTITLE17);
        dataMap.put("f_DIGITTITLE16", this.f_DIGITTITLE16);
        dataMap.put("f_OUTPUTMASK", this.f_OUTPUTMASK);
        dataMap.put("f_DIGITTITLE15", this.f_DIGITTITLE15);
        dataMap.put("f_DIGITTITLE14", this.f_DIGITTITLE14);
        dataMap.put("f_DIGITTITLE13", this.f_DIGITTITLE13);
        dataMap.put("f_DIGITTITLE12", this.f_DIGITTITLE12);
        dataMap.put("f_INPUTMASK", this.f_INPUTMASK);
        dataMap.put("f_DIGITTITLE11", this.f_DIGITTITLE11);
        dataMap.put("f_DIGITTITLE10", this.f_DIGITTITLE10);
        // Map key keeps the mixed case of the field name; updateFromMap looks it up with the
        // identical string.
        dataMap.put("f_NumericISOCurrencyCode", this.f_NumericISOCurrencyCode);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_CURRENCYNAME", this.f_CURRENCYNAME);
        dataMap.put("f_YEARDAYS", this.f_YEARDAYS);
        dataMap.put("f_DIGITTITLE09", this.f_DIGITTITLE09);
        dataMap.put("f_DIGITTITLE08", this.f_DIGITTITLE08);
        dataMap.put("f_DIGITTITLE07", this.f_DIGITTITLE07);
        dataMap.put("f_DIGITTITLE06", this.f_DIGITTITLE06);
        dataMap.put("f_DIGITTITLE05", this.f_DIGITTITLE05);
        dataMap.put("f_COUNTRYNAME", this.f_COUNTRYNAME);
        dataMap.put("f_ISTOURISTCURRENCY", this.f_ISTOURISTCURRENCY);
        dataMap.put("f_DIGITTITLE04", this.f_DIGITTITLE04);
        dataMap.put("f_DIGITTITLE03", this.f_DIGITTITLE03);
        dataMap.put("f_DIGITTITLE02", this.f_DIGITTITLE02);
        dataMap.put("f_NOTESDENOMDESC9", this.f_NOTESDENOMDESC9);
        dataMap.put("f_DIGITTITLE01", this.f_DIGITTITLE01);
        dataMap.put("f_NOTESDENOMDESC8", this.f_NOTESDENOMDESC8);
        dataMap.put("f_NOTESDENOMDESC7", this.f_NOTESDENOMDESC7);
        dataMap.put("f_NOTESDENOMDESC6", this.f_NOTESDENOMDESC6);
        dataMap.put("f_MINIMUMUNIT", this.f_MINIMUMUNIT);
        dataMap.put("f_NOTESDENOMDESC5", this.f_NOTESDENOMDESC5);
        dataMap.put("f_NOTESDENOMDESC4", this.f_NOTESDENOMDESC4);
        dataMap.put("f_DECIMALSTITLE", this.f_DECIMALSTITLE);
        dataMap.put("f_NOTESDENOMDESC3", this.f_NOTESDENOMDESC3);
        dataMap.put("f_NOTESDENOMDESC2", this.f_NOTESDENOMDESC2);
        dataMap.put("f_CURRENCYSCALE", this.f_CURRENCYSCALE);
        dataMap.put("f_NUMERICCODE", this.f_NUMERICCODE);
        dataMap.put("f_NOTESDENOMDESC1", this.f_NOTESDENOMDESC1);
        dataMap.put("f_COINSDENOMDESC10", this.f_COINSDENOMDESC10);
        // At this point the map holds 67 entries put by this method, the key and the 66
        // attributes, on top of whatever the base class added.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Each branch tests containsKey, so a partial map changes only the attributes it names;
        // e.g. a map holding just f_ISACTIVE=true calls setF_ISACTIVE alone and leaves the other
        // 65 fields and the key as they were. A key present with a null value still reaches its
        // setter.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_DEBITMULTIPLEOFCONSTANT")) {
            // getINTEGERValue turns the map value into what the int setter accepts; the same
            // helper serves every int field, matching the Integer that getDataMap puts in.
            setF_DEBITMULTIPLEOFCONSTANT(getINTEGERValue(dataMap.get("f_DEBITMULTIPLEOFCONSTANT")));
        }
        // Copying one Currency into another, b.updateFromMap(a.getDataMap()) runs all 67 branches
        // on b, each setter recording a's value against b's old one; the base-class entries in
        // that map match no branch here and are ignored by this method.
        if (dataMap.containsKey("f_ROUNDINGMETHOD")) {
            setF_ROUNDINGMETHOD(getINTEGERValue(dataMap.get("f_ROUNDINGMETHOD")));
        }
        if (dataMap.containsKey("f_DEBITROUNDINGMETHOD")) {
            setF_DEBITROUNDINGMETHOD(getINTEGERValue(dataMap.get("f_DEBITROUNDINGMETHOD")));
        }
        if (dataMap.containsKey("f_THRESHOLDAMT")) {
            // getBIGDECIMALValue serves the one BigDecimal field; the setter then records the old
            // and new amounts.
            setF_THRESHOLDAMT(getBIGDECIMALValue(dataMap.get("f_THRESHOLDAMT")));
        }
        if (dataMap.containsKey("f_SHORTDESCRIPTION")) {
            setF_SHORTDESCRIPTION(getSTRINGValue(dataMap.get("f_SHORTDESCRIPTION")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC9")) {
            setF_COINSDENOMDESC9(getSTRINGValue(dataMap.get("f_COINSDENOMDESC9")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC8")) {
            setF_COINSDENOMDESC8(getSTRINGValue(dataMap.get("f_COINSDENOMDESC8")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC7")) {
            setF_COINSDENOMDESC7(getSTRINGValue(dataMap.get("f_COINSDENOMDESC7")));
        }
        if (dataMap.containsKey("f_ESTDATE")) {
            // getDATEValue produces the java.sql.Date the setter takes; the result is stored by
            // reference like any Date passed to setF_ESTDATE.
            setF_ESTDATE(getDATEValue(dataMap.get("f_ESTDATE")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC6")) {
            setF_COINSDENOMDESC6(getSTRINGValue(dataMap.get("f_COINSDENOMDESC6")));
        }
        if (dataMap.containsKey("f_CREDITROUNDINGMETHOD")) {
            setF_CREDITROUNDINGMETHOD(getINTEGERValue(dataMap.get("f_CREDITROUNDINGMETHOD")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC10")) {
            setF_NOTESDENOMDESC10(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC10")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC5")) {
            setF_COINSDENOMDESC5(getSTRINGValue(dataMap.get("f_COINSDENOMDESC5")));
        }
        if (dataMap.containsKey("f_SWTADVICEDAYS")) {
            setF_SWTADVICEDAYS(getINTEGERValue(dataMap.get("f_SWTADVICEDAYS")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC4")) {
            setF_COINSDENOMDESC4(getSTRINGValue(dataMap.get("f_COINSDENOMDESC4")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC3")) {
            setF_COINSDENOMDESC3(getSTRINGValue(dataMap.get("f_COINSDENOMDESC3")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC2")) {
            setF_COINSDENOMDESC2(getSTRINGValue(dataMap.get("f_COINSDENOMDESC2")));
        }
        if (dataMap.containsKey("f_DECIMALCHAR")) {
            setF_DECIMALCHAR(getSTRINGValue(dataMap.get("f_DECIMALCHAR")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC1")) {
            setF_COINSDENOMDESC1(getSTRINGValue(dataMap.get("f_COINSDENOMDESC1")));
        }
        if (dataMap.containsKey("f_ISACTIVE")) {
            // getBOOLEANValue serves both boolean fields, this one and f_ISTOURISTCURRENCY.
            setF_ISACTIVE(getBOOLEANValue(dataMap.get("f_ISACTIVE")));
        }
        if (dataMap.containsKey("f_MULTIPLEOFCONSTANT")) {
            setF_MULTIPLEOFCONSTANT(getINTEGERValue(dataMap.get("f_MULTIPLEOFCONSTANT")));
        }
        if (dataMap.containsKey("f_TOLERANCE")) {
            setF_TOLERANCE(getINTEGERValue(dataMap.get("f_TOLERANCE")));
        }
        if (dataMap.containsKey("f_SWTCURRENCYINDICATOR")) {
            setF_SWTCURRENCYINDICATOR(getSTRINGValue(dataMap.get("f_SWTCURRENCYINDICATOR")));
        }
        if (dataMap.containsKey("f_CREDITMULTIPLEOFCONSTANT")) {
            setF_CREDITMULTIPLEOFCONSTANT(getINTEGERValue(dataMap.get("f_CREDITMULTIPLEOFCONSTANT")));
        }
        if (dataMap.containsKey("f_REPORTMASK")) {
            setF_REPORTMASK(getSTRINGValue(dataMap.get("f_REPORTMASK")));
        }
        if (dataMap.containsKey("f_SEPARATORCHAR")) {
            setF_SEPARATORCHAR(getSTRINGValue(dataMap.get("f_SEPARATORCHAR")));
        }
        if (dataMap.containsKey("f_DIGITTITLE18")) {
            // Branches follow the declaration order, not the digit order, e.g. f_DIGITTITLE18 is
            // applied before f_DIGITTITLE01; each branch touches a different field, so reordering
            // them changes no final field value.
            setF_DIGITTITLE18(getSTRINGValue(dataMap.get("f_DIGITTITLE18")));
        }
        if (dataMap.containsKey("f_DIGITTITLE17")) {
            setF_DIGITTITLE17(getSTRINGValue(dataMap.get("f_DIGITTITLE17")));
        }
        if (dataMap.containsKey("f_DIGITTITLE16")) {
            setF_DIGITTITLE16(getSTRINGValue(dataMap.get("f_DIGITTITLE16")));
        }
        if (dataMap.containsKey("f_OUTPUTMASK")) {
            setF_OUTPUTMASK(getSTRINGValue(dataMap.get("f_OUTPUTMASK")));
        }
        if (dataMap.containsKey("f_DIGITTITLE15")) {
            setF_DIGITTITLE15(getSTRINGValue(dataMap.get("f_DIGITTITLE15")));
        }
        if (dataMap.containsKey("f_DIGITTITLE14")) {
            setF_DIGITTITLE14(getSTRINGValue(dataMap.get("f_DIGITTITLE14")));
        }
        if (dataMap.containsKey("f_DIGITTITLE13")) {
            setF_DIGITTITLE13(getSTRINGValue(dataMap.get("f_DIGITTITLE13")));
        }
        if (dataMap.containsKey("f_DIGITTITLE12")) {
            setF_DIGITTITLE12(getSTRINGValue(dataMap.get("f_DIGITTITLE12")));
        }
        if (dataMap.containsKey("f_INPUTMASK")) {
            setF_INPUTMASK(getSTRINGValue(dataMap.get("f_INPUTMASK")));
        }
        if (dataMap.containsKey("f_DIGITTITLE11")) {
            setF_DIGITTITLE11(getSTRINGValue(dataMap.get("f_DIGITTITLE11")));
        }
        if (dataMap.containsKey("f_DIGITTITLE10")) {
            setF_DIGITTITLE10(getSTRINGValue(dataMap.get("f_DIGITTITLE10")));
        }
        if (dataMap.containsKey("f_NumericISOCurrencyCode")) {
            // Looked up with the same mixed-case key that getDataMap writes, so a map from
            // getDataMap carries this field across.
            setF_NumericISOCurrencyCode(getSTRINGValue(dataMap.get("f_NumericISOCurrencyCode")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_CURRENCYNAME")) {
            setF_CURRENCYNAME(getSTRINGValue(dataMap.get("f_CURRENCYNAME")));
        }
        if (dataMap.containsKey("f_YEARDAYS")) {
            setF_YEARDAYS(getINTEGERValue(dataMap.get("f_YEARDAYS")));
        }
        if (dataMap.containsKey("f_DIGITTITLE09")) {
            setF_DIGITTITLE09(getSTRINGValue(dataMap.get("f_DIGITTITLE09")));
        }
        if (dataMap.containsKey("f_DIGITTITLE08")) {
            setF_DIGITTITLE08(getSTRINGValue(dataMap.get("f_DIGITTITLE08")));
        }
        if (dataMap.containsKey("f_DIGITTITLE07")) {
            setF_DIGITTITLE07(getSTRINGValue(dataMap.get("f_DIGITTITLE07")));
        }
        if (dataMap.containsKey("f_DIGITTITLE06")) {
            setF_DIGITTITLE06(getSTRINGValue(dataMap.get("f_DIGITTITLE06")));
        }
        if (dataMap.containsKey("f_DIGITTITLE05")) {
            setF_DIGITTITLE05(getSTRINGValue(dataMap.get("f_DIGITTITLE05")));
        }
        if (dataMap.containsKey("f_COUNTRYNAME")) {
            setF_COUNTRYNAME(getSTRINGValue(dataMap.get("f_COUNTRYNAME")));
        }
        if (dataMap.containsKey("f_ISTOURISTCURRENCY")) {
            setF_ISTOURISTCURRENCY(getBOOLEANValue(dataMap.get("f_ISTOURISTCURRENCY")));
        }
        if (dataMap.containsKey("f_DIGITTITLE04")) {
            setF_DIGITTITLE04(getSTRINGValue(dataMap.get("f_DIGITTITLE04")));
        }
        if (dataMap.containsKey("f_DIGITTITLE03")) {
            setF_DIGITTITLE03(getSTRINGValue(dataMap.get("f_DIGITTITLE03")));
        }
        if (dataMap.containsKey("f_DIGITTITLE02")) {
            setF_DIGITTITLE02(getSTRINGValue(dataMap.get("f_DIGITTITLE02")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC9")) {
            setF_NOTESDENOMDESC9(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC9")));
        }
        if (dataMap.containsKey("f_DIGITTITLE01")) {
            setF_DIGITTITLE01(getSTRINGValue(dataMap.get("f_DIGITTITLE01")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC8")) {
            setF_NOTESDENOMDESC8(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC8")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC7")) {
            setF_NOTESDENOMDESC7(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC7")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC6")) {
            setF_NOTESDENOMDESC6(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC6")));
        }
        if (dataMap.containsKey("f_MINIMUMUNIT")) {
            // Goes through getINTEGERValue like the other int fields; a map built by hand must use
            // exactly the key string getDataMap uses.
            setF_MINIMUMUNIT(getINTEGERValue(dataMap.get("f_MINIMUMUNIT")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC5")) {
            setF_NOTESDENOMDESC5(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC5")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC4")) {
            setF_NOTESDENOMDESC4(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC4")));
        }
        if (dataMap.containsKey("f_DECIMALSTITLE")) {
            setF_DECIMALSTITLE(getSTRINGValue(dataMap.get("f_DECIMALSTITLE")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC3")) {
            setF_NOTESDENOMDESC3(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC3")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC2")) {
            setF_NOTESDENOMDESC2(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC2")));
        }
        if (dataMap.containsKey("f_CURRENCYSCALE")) {
            setF_CURRENCYSCALE(getINTEGERValue(dataMap.get("f_CURRENCYSCALE")));
        }
        // Both int codes are read with getINTEGERValue, while the String f_NumericISOCurrencyCode
        // above uses getSTRINGValue, so each key must carry a value convertible to its own field's
        // type.
        if (dataMap.containsKey("f_NUMERICCODE")) {
            setF_NUMERICCODE(getINTEGERValue(dataMap.get("f_NUMERICCODE")));
        }
        if (dataMap.containsKey("f_NOTESDENOMDESC1")) {
            setF_NOTESDENOMDESC1(getSTRINGValue(dataMap.get("f_NOTESDENOMDESC1")));
        }
        if (dataMap.containsKey("f_COINSDENOMDESC10")) {
            // No branch catches anything: if a conversion or setter throws, the exception leaves
            // the method and the fields set by earlier branches keep their new values, since
            // nothing here undoes them.
            setF_COINSDENOMDESC10(getSTRINGValue(dataMap.get("f_COINSDENOMDESC10")));
        }
    }
}

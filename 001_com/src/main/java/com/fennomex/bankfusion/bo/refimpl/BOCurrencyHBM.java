/*
 * Describes to the persistence layer how a Currency object maps onto its table: the implementing
 * class by name, the schema-qualified table, sixty-six attribute columns and the key column. Each
 * addColumn call pairs a column name, a Hibernate type name and the name of a field in
 * BOCurrencyImpl. Those field names must match that class's fields and the keys its getDataMap and
 * updateFromMap use, since nothing checks the strings at compile time.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCurrencyImpl onto BANKFUSION.BFTB_CURRENCY: the key column BFISOCURRENCYCODEPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOCurrencyHBM extends MetaConfigurator {

    /**
     * Fully qualified name of the class the rows load into; it has to change with any rename or
     * move of BOCurrencyImpl, because the compiler does not check a string.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCurrencyImpl";
    }

    /**
     * Equal to the string BOCurrencyImpl.getBOName returns, so both sides name the same business
     * object.
     */
    public String getBOName() {
        return "Currency";
    }

    /**
     * Schema-qualified, so the table is looked up in the BANKFUSION schema rather than in the
     * connection's default schema.
     */
    public String getTableName() {
        return "BANKFUSION.BFTB_CURRENCY";
    }

    /**
     * Each column name is BF followed by the field name without its f_ prefix, e.g. field
     * f_ROUNDINGMETHOD goes to column BFROUNDINGMETHOD. The type string must suit the Java field:
     * "int" for int fields, "java.lang.String", "java.math.BigDecimal", "java.sql.Date", and
     * "yes_no" for booleans. Columns are listed in the same order as the fields are declared in
     * BOCurrencyImpl.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDEBITMULTIPLEOFCONSTANT", "int", false, "f_DEBITMULTIPLEOFCONSTANT", true);
        prop = addColumn("BFROUNDINGMETHOD", "int", false, "f_ROUNDINGMETHOD", true);
        prop = addColumn("BFDEBITROUNDINGMETHOD", "int", false, "f_DEBITROUNDINGMETHOD", true);
        // The only BigDecimal column; it backs f_THRESHOLDAMT, whose default in the object is
        // BigDecimal.ZERO.
        prop = addColumn("BFTHRESHOLDAMT", "java.math.BigDecimal", false, "f_THRESHOLDAMT", true);
        prop = addColumn("BFSHORTDESCRIPTION", "java.lang.String", false, "f_SHORTDESCRIPTION", true);
        prop = addColumn("BFCOINSDENOMDESC9", "java.lang.String", false, "f_COINSDENOMDESC9", true);
        prop = addColumn("BFCOINSDENOMDESC8", "java.lang.String", false, "f_COINSDENOMDESC8", true);
        prop = addColumn("BFCOINSDENOMDESC7", "java.lang.String", false, "f_COINSDENOMDESC7", true);
        // java.sql.Date matches the field's type in BOCurrencyImpl, which defaults it to new
        // Date(0).
        prop = addColumn("BFESTDATE", "java.sql.Date", false, "f_ESTDATE", true);
        prop = addColumn("BFCOINSDENOMDESC6", "java.lang.String", false, "f_COINSDENOMDESC6", true);
        prop = addColumn("BFCREDITROUNDINGMETHOD", "int", false, "f_CREDITROUNDINGMETHOD", true);
        prop = addColumn("BFNOTESDENOMDESC10", "java.lang.String", false, "f_NOTESDENOMDESC10", true);
        prop = addColumn("BFCOINSDENOMDESC5", "java.lang.String", false, "f_COINSDENOMDESC5", true);
        prop = addColumn("BFSWTADVICEDAYS", "int", false, "f_SWTADVICEDAYS", true);
        prop = addColumn("BFCOINSDENOMDESC4", "java.lang.String", false, "f_COINSDENOMDESC4", true);
        prop = addColumn("BFCOINSDENOMDESC3", "java.lang.String", false, "f_COINSDENOMDESC3", true);
        prop = addColumn("BFCOINSDENOMDESC2", "java.lang.String", false, "f_COINSDENOMDESC2", true);
        prop = addColumn("BFDECIMALCHAR", "java.lang.String", false, "f_DECIMALCHAR", true);
        prop = addColumn("BFCOINSDENOMDESC1", "java.lang.String", false, "f_COINSDENOMDESC1", true);
        // yes_no is the Hibernate type that stores a boolean as the character Y or N;
        // f_ISTOURISTCURRENCY further down uses it as well.
        prop = addColumn("BFISACTIVE", "yes_no", false, "f_ISACTIVE", true);
        prop = addColumn("BFMULTIPLEOFCONSTANT", "int", false, "f_MULTIPLEOFCONSTANT", true);
        prop = addColumn("BFTOLERANCE", "int", false, "f_TOLERANCE", true);
        prop = addColumn("BFSWTCURRENCYINDICATOR", "java.lang.String", false, "f_SWTCURRENCYINDICATOR", true);
        prop = addColumn("BFCREDITMULTIPLEOFCONSTANT", "int", false, "f_CREDITMULTIPLEOFCONSTANT", true);
        prop = addColumn("BFREPORTMASK", "java.lang.String", false, "f_REPORTMASK", true);
        prop = addColumn("BFSEPARATORCHAR", "java.lang.String", false, "f_SEPARATORCHAR", true);
        prop = addColumn("BFDIGITTITLE18", "java.lang.String", false, "f_DIGITTITLE18", true);
        prop = addColumn("BFDIGITTITLE17", "java.lang.String", false, "f_DIGITTITLE17", true);
        prop = addColumn("BFDIGITTITLE16", "java.lang.String", false, "f_DIGITTITLE16", true);
        prop = addColumn("BFOUTPUTMASK", "java.lang.String", false, "f_OUTPUTMASK", true);
        prop = addColumn("BFDIGITTITLE15", "java.lang.String", false, "f_DIGITTITLE15", true);
        prop = addColumn("BFDIGITTITLE14", "java.lang.String", false, "f_DIGITTITLE14", true);
        prop = addColumn("BFDIGITTITLE13", "java.lang.String", false, "f_DIGITTITLE13", true);
        prop = addColumn("BFDIGITTITLE12", "java.lang.String", false, "f_DIGITTITLE12", true);
        prop = addColumn("BFINPUTMASK", "java.lang.String", false, "f_INPUTMASK", true);
        prop = addColumn("BFDIGITTITLE11", "java.lang.String", false, "f_DIGITTITLE11", true);
        prop = addColumn("BFDIGITTITLE10", "java.lang.String", false, "f_DIGITTITLE10", true);
        // Column and field keep mixed case exactly as written; the field string must equal
        // f_NumericISOCurrencyCode character for character.
        prop = addColumn("BFNumericISOCurrencyCode", "java.lang.String", false, "f_NumericISOCurrencyCode", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFCURRENCYNAME", "java.lang.String", false, "f_CURRENCYNAME", true);
        prop = addColumn("BFYEARDAYS", "int", false, "f_YEARDAYS", true);
        prop = addColumn("BFDIGITTITLE09", "java.lang.String", false, "f_DIGITTITLE09", true);
        prop = addColumn("BFDIGITTITLE08", "java.lang.String", false, "f_DIGITTITLE08", true);
        prop = addColumn("BFDIGITTITLE07", "java.lang.String", false, "f_DIGITTITLE07", true);
        prop = addColumn("BFDIGITTITLE06", "java.lang.String", false, "f_DIGITTITLE06", true);
        prop = addColumn("BFDIGITTITLE05", "java.lang.String", false, "f_DIGITTITLE05", true);
        prop = addColumn("BFCOUNTRYNAME", "java.lang.String", false, "f_COUNTRYNAME", true);
        prop = addColumn("BFISTOURISTCURRENCY", "yes_no", false, "f_ISTOURISTCURRENCY", true);
        prop = addColumn("BFDIGITTITLE04", "java.lang.String", false, "f_DIGITTITLE04", true);
        prop = addColumn("BFDIGITTITLE03", "java.lang.String", false, "f_DIGITTITLE03", true);
        prop = addColumn("BFDIGITTITLE02", "java.lang.String", false, "f_DIGITTITLE02", true);
        prop = addColumn("BFNOTESDENOMDESC9", "java.lang.String", false, "f_NOTESDENOMDESC9", true);
        prop = addColumn("BFDIGITTITLE01", "java.lang.String", false, "f_DIGITTITLE01", true);
        prop = addColumn("BFNOTESDENOMDESC8", "java.lang.String", false, "f_NOTESDENOMDESC8", true);
        prop = addColumn("BFNOTESDENOMDESC7", "java.lang.String", false, "f_NOTESDENOMDESC7", true);
        prop = addColumn("BFNOTESDENOMDESC6", "java.lang.String", false, "f_NOTESDENOMDESC6", true);
        prop = addColumn("BFMINIMUMUNIT", "int", false, "f_MINIMUMUNIT", true);
        prop = addColumn("BFNOTESDENOMDESC5", "java.lang.String", false, "f_NOTESDENOMDESC5", true);
        prop = addColumn("BFNOTESDENOMDESC4", "java.lang.String", false, "f_NOTESDENOMDESC4", true);
        prop = addColumn("BFDECIMALSTITLE", "java.lang.String", false, "f_DECIMALSTITLE", true);
        prop = addColumn("BFNOTESDENOMDESC3", "java.lang.String", false, "f_NOTESDENOMDESC3", true);
        prop = addColumn("BFNOTESDENOMDESC2", "java.lang.String", false, "f_NOTESDENOMDESC2", true);
        prop = addColumn("BFCURRENCYSCALE", "int", false, "f_CURRENCYSCALE", true);
        // BFNUMERICCODE is an int column, separate from the String column BFNumericISOCurrencyCode
        // above; nothing in the mapping ties their values together.
        prop = addColumn("BFNUMERICCODE", "int", false, "f_NUMERICCODE", true);
        prop = addColumn("BFNOTESDENOMDESC1", "java.lang.String", false, "f_NOTESDENOMDESC1", true);
        // Last of the 66 attribute columns; a column added here also needs a field, getter,
        // setter, getDataMap entry and updateFromMap branch in BOCurrencyImpl, all using the same
        // field name.
        prop = addColumn("BFCOINSDENOMDESC10", "java.lang.String", false, "f_COINSDENOMDESC10", true);
    }

    /**
     * The key column has no addColumn entry and no f_ field: its value is the boID that
     * BOCurrencyImpl inherits.
     */
    public String getBOID() {
        return "BFISOCURRENCYCODEPK";
    }
}

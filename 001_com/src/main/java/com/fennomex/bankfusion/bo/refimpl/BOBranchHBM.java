/*
 * Gives the inherited MetaConfigurator the mapping data for BOBranchImpl through five overrides:
 * fixed strings for the class name, the business-object name, the table and the key column, plus
 * addAllColumns. The name "Branch" returned here is the same one BOBranchImpl.getBOName returns.
 * The property names passed to addColumn are BOBranchImpl's private field names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBranchImpl onto BANKFUSION.BFTB_BRANCH: the key column BFBRANCHSORTCODEPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOBranchHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBranchImpl";
    }

    public String getBOName() {
        return "Branch";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BRANCH";
    }

    /**
     * Registers 27 columns. Four are of type int (f_RANGEFROM, f_CLEARINGDAYS, f_CURRENTVALUE,
     * f_RANGETO) and 23 are java.lang.String. Each column name is BF followed by the field name
     * without its f_ prefix.
     */
    public void addAllColumns() {
        Property prop = null;
        // The calls follow the order in which BOBranchImpl declares its fields, ending with
        // f_IMDCODE. A new attribute needs a call here as well as a field, an accessor pair and
        // entries in both map methods of BOBranchImpl.
        prop = addColumn("BFRANGEFROM", "int", false, "f_RANGEFROM", true);
        prop = addColumn("BFCONTACTNUMBER", "java.lang.String", false, "f_CONTACTNUMBER", true);
        prop = addColumn("BFBMBRANCH", "java.lang.String", false, "f_BMBRANCH", true);
        prop = addColumn("BFCONTACTPERSON", "java.lang.String", false, "f_CONTACTPERSON", true);
        prop = addColumn("BFCLEARINGDAYS", "int", false, "f_CLEARINGDAYS", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFISOCOUNTRYCODE", "java.lang.String", false, "f_ISOCOUNTRYCODE", true);
        prop = addColumn("BFADDRESSLINE7", "java.lang.String", false, "f_ADDRESSLINE7", true);
        prop = addColumn("BFADDRESSLINE6", "java.lang.String", false, "f_ADDRESSLINE6", true);
        prop = addColumn("BFLANGUAGELOCALE", "java.lang.String", false, "f_LANGUAGELOCALE", true);
        prop = addColumn("BFADDRESSLINE5", "java.lang.String", false, "f_ADDRESSLINE5", true);
        prop = addColumn("BFADDRESSLINE4", "java.lang.String", false, "f_ADDRESSLINE4", true);
        prop = addColumn("BFPOSTZIPCODE", "java.lang.String", false, "f_POSTZIPCODE", true);
        prop = addColumn("BFVARIANTLOCALE", "java.lang.String", false, "f_VARIANTLOCALE", true);
        prop = addColumn("BFADDRESSLINE3", "java.lang.String", false, "f_ADDRESSLINE3", true);
        prop = addColumn("BFADDRESSLINE2", "java.lang.String", false, "f_ADDRESSLINE2", true);
        prop = addColumn("BFADDRESSLINE1", "java.lang.String", false, "f_ADDRESSLINE1", true);
        prop = addColumn("BFCURRENTVALUE", "int", false, "f_CURRENTVALUE", true);
        // f_DEPLOYED is mapped as a String column, not a boolean, and BOBranchImpl stores it as a
        // String too.
        prop = addColumn("BFDEPLOYED", "java.lang.String", false, "f_DEPLOYED", true);
        prop = addColumn("BFBRANCHTIMEZONE", "java.lang.String", false, "f_BRANCHTIMEZONE", true);
        prop = addColumn("BFALPHACODE", "java.lang.String", false, "f_ALPHACODE", true);
        prop = addColumn("BFBRANCHNAME", "java.lang.String", false, "f_BRANCHNAME", true);
        prop = addColumn("BFBICCODE", "java.lang.String", false, "f_BICCODE", true);
        prop = addColumn("BFBANKNAME", "java.lang.String", false, "f_BANKNAME", true);
        prop = addColumn("BFRANGETO", "int", false, "f_RANGETO", true);
        prop = addColumn("BFCOUNTRYLOCALE", "java.lang.String", false, "f_COUNTRYLOCALE", true);
        prop = addColumn("BFIMDCODE", "java.lang.String", false, "f_IMDCODE", true);
    }

    /**
     * The key column is kept out of addAllColumns, since BOBranchImpl holds its value in the
     * inherited boID rather than in a field.
     */
    public String getBOID() {
        return "BFBRANCHSORTCODEPK";
    }
}

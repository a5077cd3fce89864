/*
 * Supplies the persistence layer with the NonWorkingDay mapping: the implementation class name,
 * the business-object name, the table, the key column and six attribute columns. Each addColumn
 * call links a BF column to a type name and to a private field of BONonWorkingDayImpl, so renaming
 * or retyping a field there means changing its call here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BONonWorkingDayImpl onto BANKFUSION.BFTB_NONWORKINGDAY: the key column BFNONWORKINGDAYIDPK,
 * a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BONonWorkingDayHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BONonWorkingDayImpl";
    }

    public String getBOName() {
        return "NonWorkingDay";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_NONWORKINGDAY";
    }

    /**
     * The type names follow the Java field types in BONonWorkingDayImpl, such as java.sql.Date for
     * f_SPECIFICDATE and int for f_OPERATIONALLEVEL.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPROFILEID", "java.lang.String", false, "f_PROFILEID", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFSPECIFICDATE", "java.sql.Date", false, "f_SPECIFICDATE", true);
        prop = addColumn("BFVALUE", "java.lang.String", false, "f_VALUE", true);
        prop = addColumn("BFOPERATIONALLEVEL", "int", false, "f_OPERATIONALLEVEL", true);
        prop = addColumn("BFCONTEXT", "java.lang.String", false, "f_CONTEXT", true);
    }

    public String getBOID() {
        return "BFNONWORKINGDAYIDPK";
    }
}

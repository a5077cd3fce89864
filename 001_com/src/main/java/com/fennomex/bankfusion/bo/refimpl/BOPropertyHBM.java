/*
 * Maps the Property business object onto a table for the Hibernate-backed persistence layer. It
 * names the implementation class, the table and the key column, and declares each other column
 * with its Java type and the field it fills. The field names given to addColumn match the f_
 * fields of BOPropertyImpl, so renaming either side breaks the mapping.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOPropertyHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPropertyImpl";
    }
    public String getBOName() {
        return "Property";
    }
    public String getTableName() {
        return "BANKFUSION.BFTB_PROPERTY";
    }

    
/**
 * BFKEY, BFVALUE and VERSIONNUM are the only columns added with four arguments; every other column
 * passes a trailing true.
 */
public void addAllColumns() {
    
Property prop= null;

prop=addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY",true);

prop=addColumn("BFBANKID", "java.lang.String", false, "f_BANKID",true);

prop=addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID",true);

// The Property returned for VERSIONNUM is the one passed to addVersionColumn, and versionNumSet is
// raised before that call. These three lines must stay together so that prop still refers to this
// column when it is handed on.
prop=addColumn("VERSIONNUM", "int", false, "versionNum");
versionNumSet = true;
addVersionColumn(prop);

prop=addColumn("BFKEY", "java.lang.String", false, "f_KEY");

prop=addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY",true);

prop=addColumn("BFVALUE", "java.lang.String", false, "f_VALUE");

prop=addColumn("BFBRANCHID", "java.lang.String", false, "f_BRANCHID",true);

prop=addColumn("BFCATEGORY", "java.lang.String", false, "f_CATEGORY",true);

prop=addColumn("BFPOSSIBLEVALUES", "java.lang.String", false, "f_POSSIBLEVALUES",true);

prop=addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION",true);

prop=addColumn("BFUSERID", "java.lang.String", false, "f_USERID",true);

prop=addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE",true);

prop=addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY",true);

prop=addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON",true);

prop=addColumn("BFVISIBLE", "yes_no", false, "f_VISIBLE",true);

prop=addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE",true);

prop=addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE",true);

prop=addColumn("BFDEFAULTVALUES", "java.lang.String", false, "f_DEFAULTVALUES",true);

}
/**
 * The key column is not among those added in addAllColumns; it is named only here, and
 * BOPropertyImpl reaches it only through boID.
 */
public String getBOID(){
return "BFPROPIDPK";
}
}

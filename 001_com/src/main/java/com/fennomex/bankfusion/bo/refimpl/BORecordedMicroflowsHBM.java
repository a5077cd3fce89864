/*
 * Maps the RecordedMicroflows business object onto its table with a single data column, BFMFID,
 * plus VERSIONNUM passed to addVersionColumn. getBOID names BFIDPK as the key column, which is not
 * added among the columns.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BORecordedMicroflowsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORecordedMicroflowsImpl";
    }
    public String getBOName() {
        return "RecordedMicroflows";
    }
    public String getTableName() {
        return "BANKFUSION.BFTB_RECORDEDMICROFLOWS";
    }

    
public void addAllColumns() {
    
Property prop= null;

prop=addColumn("BFMFID", "java.lang.String", false, "f_MFID");

prop=addColumn("VERSIONNUM", "int", false, "versionNum");
versionNumSet = true;
addVersionColumn(prop);

}
public String getBOID(){
return "BFIDPK";
}
}

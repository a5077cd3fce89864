/*
 * Maps the RecordedChildArtefacts business object onto its table. It names the implementation
 * class and declares five data columns, with VERSIONNUM handed to addVersionColumn as the version
 * column once versionNumSet is raised.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BORecordedChildArtefactsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORecordedChildArtefactsImpl";
    }
    public String getBOName() {
        return "RecordedChildArtefacts";
    }
    public String getTableName() {
        return "BANKFUSION.BFTB_RECORDEDCHILDARTEFACTS";
    }

    
public void addAllColumns() {
    
Property prop= null;

prop=addColumn("BFARTEFACTTYPE", "int", false, "f_ARTEFACTTYPE");

prop=addColumn("BFMFID", "java.lang.String", false, "f_MFID");

prop=addColumn("BFARTEFACTFETCHBONAME", "java.lang.String", false, "f_ARTEFACTFETCHBONAME",true);

prop=addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID",true);

prop=addColumn("VERSIONNUM", "int", false, "versionNum");
versionNumSet = true;
addVersionColumn(prop);

prop=addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID",true);

}
/**
 * The key column BFIDPK is not added among the columns above; BORecordedChildArtefactsImpl reaches
 * it through boID via getF_ID.
 */
public String getBOID(){
return "BFIDPK";
}
}

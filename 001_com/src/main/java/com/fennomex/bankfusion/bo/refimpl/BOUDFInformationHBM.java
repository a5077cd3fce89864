package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUDFInformationImpl onto BANKFUSION.BFTB_UDFINFORMATION. Its key is the composite
 * UDFInformationID (BFASSOCIATEDBO, BFUDFNAME), the identifier property "UDFInformationID" that the
 * queries name (UDFInformationID.f_ASSOCIATEDBO ...). getBOID names the first key column, which the
 * superclass maps as the single key "boID"; addAllColumns puts the composite key in its place.
 */
@SuppressWarnings("unused")
public class BOUDFInformationHBM extends MetaConfigurator {

    /** Name of the identifier property, as the getter and setter of the Impl name it. */
    private static final String COMPOSITE_ID = "UDFInformationID";

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUDFInformationImpl";
    }

    public String getBOName() {
        return "UDFInformation";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_UDFINFORMATION";
    }

    public void addAllColumns() {
        Property prop = null;
        addCompositeKey(UDFInformationID.class, COMPOSITE_ID, getBOID(), "f_ASSOCIATEDBO", "BFUDFNAME", "f_UDFNAME");

        prop = addColumn("BFDEFAULTVALUE", "java.lang.String", false, "f_DEFAULTVALUE", true);
        // The yes_no type stores the boolean as a Y or N character.
        prop = addColumn("BFISDELETED", "yes_no", false, "f_ISDELETED");
        prop = addColumn("BFCUSTOMDATATYPE", "java.lang.String", false, "f_CUSTOMDATATYPE", true);
        prop = addColumn("BFISSEARCHABLE", "yes_no", false, "f_ISSEARCHABLE", true);
        prop = addColumn("BFFORMATID", "java.lang.String", false, "f_FORMATID", true);
        prop = addColumn("BFORDERING", "java.lang.Integer", false, "f_ORDERING", true);
        prop = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        prop = addColumn("BFCONTROLSIZE", "java.lang.Integer", false, "f_CONTROLSIZE", true);
        prop = addColumn("BFLABELNAME", "java.lang.String", false, "f_LABELNAME", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
        prop = addColumn("BFDEPSERVICEID", "java.lang.String", false, "f_DEPSERVICEID", true);
        prop = addColumn("BFVALIDATORS", "byte[]", false, "f_VALIDATORS", true);
        prop = addColumn("BFDISPLAYTYPE", "java.lang.String", false, "f_DISPLAYTYPE", true);
        prop = addColumn("BFBASEDATATYPE", "java.lang.String", false, "f_BASEDATATYPE", true);
        prop = addColumn("BFDEPENDENTON", "java.lang.String", false, "f_DEPENDENTON", true);
        prop = addColumn("BFDATABASECOLUMNSIZE", "int", false, "f_DATABASECOLUMNSIZE");
        prop = addColumn("BFASSOCIATEDFIELD", "byte[]", false, "f_ASSOCIATEDFIELD", true);

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        // Must directly follow the VERSIONNUM addColumn, because prop holds that property only
        // until the next addColumn.
        addVersionColumn(prop);
    }

    /**
     * The first column of the composite key.
     */
    public String getBOID() {
        return "BFASSOCIATEDBO";
    }
}

package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BranchStatus (the branches a data centre pings and forces online, or the branch itself on a
 * branch server) onto BANKFUSION.BFTB_BRANCHSTATUS. Its key is the composite BranchStatusID (BFZONEPK,
 * BFBRANCHCODEPK), the identifier property "BranchStatusID" that IBOBranchStatus names
 * (BranchStatusID.f_BRANCHCODE ...). getBOID names the branch code column, which the superclass maps as
 * the single key "boID"; addAllColumns puts the composite key in its place and keeps "boID" as a property
 * read from the branch code column, never written through it: the BoID of a branch status is its branch
 * code (OfflineServiceHelper reads it so), and the paged finders order by it.
 */
@SuppressWarnings("unused")
public class BOBranchStatusHBM extends MetaConfigurator {

    /** Name of the identifier property, as the getter and setter of the Impl name it. */
    private static final String COMPOSITE_ID = "BranchStatusID";

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBranchStatusImpl";
    }

    public String getBOName() {
        return "BranchStatus";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BRANCHSTATUS";
    }

    public void addAllColumns() {
        Property prop = null;
        addCompositeKey(BranchStatusID.class, COMPOSITE_ID, "BFZONEPK", "f_ZONE", getBOID(), "f_BRANCHCODE");
        // The superclass's key property on the branch code column, now an ordinary read-only one.
        prop = (Property) propertyMap.get("boID");
        prop.setInsertable(false);
        prop.setUpdateable(false);
        getRclass().addProperty(prop);

        prop = addColumn("BFHOSTIPADDRESS", "java.lang.String", false, "f_HOSTIPADDRESS", true);

        prop = addColumn("BFHOSTPORT", "int", false, "f_HOSTPORT");

        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        // Must directly follow the VERSIONNUM addColumn, because prop holds that property only
        // until the next addColumn.
        addVersionColumn(prop);

        prop = addColumn("BFSRNO", "int", false, "f_SRNO");

        prop = addColumn("BFSELECT", "yes_no", false, "f_SELECT", true);

        prop = addColumn("BFFORCEDOFFLINE", "java.lang.Integer", false, "f_FORCEDOFFLINE", true);

        prop = addColumn("BFBOTYPEID", "java.lang.String", false, "f_BOTYPEID", true);
    }

    /**
     * The branch code column of the composite key.
     */
    public String getBOID() {
        return "BFBRANCHCODEPK";
    }
}

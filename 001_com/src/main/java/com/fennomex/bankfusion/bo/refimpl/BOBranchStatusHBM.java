package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;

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
        addCompositeKey();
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

    /**
     * Makes the identifier of the class the component BranchStatusID of the two key columns, and the
     * two columns the primary key of the table.
     */
    private void addCompositeKey() {
        Table table = getTable();
        Component key = new Component(getRclass());
        key.setComponentClassName(BranchStatusID.class.getName());
        key.setKey(true);
        key.setEmbedded(false);
        key.setRoleName(getBOName() + "." + COMPOSITE_ID);
        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.setTable(table);
        addKeyColumn(key, primaryKey, "BFZONEPK", "f_ZONE");
        addKeyColumn(key, primaryKey, getBOID(), "f_BRANCHCODE");
        table.setPrimaryKey(primaryKey);

        Property idProperty = new Property();
        idProperty.setName(COMPOSITE_ID);
        idProperty.setValue(key);
        getRclass().setIdentifier(key);
        getRclass().setIdentifierProperty(idProperty);
        getRclass().setEmbeddedIdentifier(false);
    }

    /**
     * Adds a string column of the key (the one the superclass added already is reused) as the
     * property of the key class.
     */
    private void addKeyColumn(Component key, PrimaryKey primaryKey, String columnName, String propertyName) {
        Table table = getTable();
        Column column = table.getColumn(new Column(columnName));
        if (column == null) {
            column = new Column(columnName);
            column.setNullable(false);
            column.setSqlType("java.lang.String");
            table.addColumn(column);
        }
        column.setUnique(false);
        primaryKey.addColumn(column);

        SimpleValue value = new SimpleValue(table);
        value.addColumn(column);
        value.setTypeName("java.lang.String");
        Property property = new Property();
        property.setName(propertyName);
        property.setValue(value);
        key.addProperty(property);
    }
}

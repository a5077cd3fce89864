package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;

/**
 * Maps UserPermissionView onto the view BANKFUSION.BFTB_USERPERMISSIONVIEW. Its key is the
 * composite UserPermissionViewID (BFUSERID, BFPERMISSIONNAME, BFGROUPNAME), the identifier
 * property "UserPermissionViewID" that the queries name (UserPermissionViewID.f_USERID ...).
 * getBOID names the first key column, which the superclass maps as the single key "boID";
 * addAllColumns puts the composite key in its place.
 */
@SuppressWarnings("unused")
public class BOUserPermissionViewHBM extends MetaConfigurator {

    /** Name of the identifier property, as the getter and setter of the Impl name it. */
    private static final String COMPOSITE_ID = "UserPermissionViewID";

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserPermissionViewImpl";
    }

    public String getBOName() {
        return "UserPermissionView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERPERMISSIONVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        addCompositeKey();

        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID");

        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME");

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
        return "BFUSERID";
    }

    /**
     * Makes the identifier of the class the component UserPermissionViewID of the three key
     * columns, and the three columns the primary key of the table.
     */
    private void addCompositeKey() {
        Table table = getTable();
        Component key = new Component(getRclass());
        key.setComponentClassName(UserPermissionViewID.class.getName());
        key.setKey(true);
        key.setEmbedded(false);
        key.setRoleName(getBOName() + "." + COMPOSITE_ID);
        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.setTable(table);
        addKeyColumn(key, primaryKey, getBOID(), "f_USERID");
        addKeyColumn(key, primaryKey, "BFPERMISSIONNAME", "f_PERMISSIONNAME");
        addKeyColumn(key, primaryKey, "BFGROUPNAME", "f_GROUPNAME");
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

package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;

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
        addCompositeKey();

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

    /**
     * Makes the identifier of the class the component UDFInformationID of the two key columns, and
     * the two columns the primary key of the table.
     */
    private void addCompositeKey() {
        Table table = getTable();
        Component key = new Component(getRclass());
        key.setComponentClassName(UDFInformationID.class.getName());
        key.setKey(true);
        key.setEmbedded(false);
        key.setRoleName(getBOName() + "." + COMPOSITE_ID);
        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.setTable(table);
        addKeyColumn(key, primaryKey, getBOID(), "f_ASSOCIATEDBO");
        addKeyColumn(key, primaryKey, "BFUDFNAME", "f_UDFNAME");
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

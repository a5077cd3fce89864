package com.fennomex.bankfusion.persistence.hibernatesupport;

import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.Table;

public abstract class MetaConfigurator extends com.oblatro.bankfusion.subsystem.persistence.common.impl.MetaConfigurator {

    public MetaConfigurator() {
        super();
    }

    /**
     * Passes the master configurator unchanged to the superclass constructor.
     */
    public MetaConfigurator(MetaConfigurator master) {
       super(master);
    }

    /**
     * Makes the identifier of the class the component keyClass, the identifier property idName, of
     * the given string key columns, and those columns the primary key of the table. The columns come
     * in pairs: column name, then the property of the key class; a column the superclass added
     * already (the one getBOID names) is reused.
     */
    protected void addCompositeKey(Class keyClass, String idName, String... columnsAndProperties) {
        Table table = getTable();
        Component key = new Component(getRclass());
        key.setComponentClassName(keyClass.getName());
        key.setKey(true);
        key.setEmbedded(false);
        key.setRoleName(getBOName() + "." + idName);
        PrimaryKey primaryKey = new PrimaryKey();
        primaryKey.setTable(table);
        for (int i = 0; i < columnsAndProperties.length; i += 2) {
            addKeyColumn(key, primaryKey, columnsAndProperties[i], columnsAndProperties[i + 1]);
        }
        table.setPrimaryKey(primaryKey);

        Property idProperty = new Property();
        idProperty.setName(idName);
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

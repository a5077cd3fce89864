/*
 * Supplies the configurator base class with the ArtefactsRelation mapping: the implementing class
 * name, the object name, the schema-qualified table and the identifier column. addAllColumns
 * registers the three string columns against the bean property names used in
 * BOArtefactsRelationImpl, then VERSIONNUM as the version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * BOArtefactsRelationHBM BusinessObject Bean
 */
public class BOArtefactsRelationHBM extends MetaConfigurator
{

    @Override
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOArtefactsRelationImpl";
    }

    @Override
    public String getBOName() {
        return "ArtefactsRelation";
    }

    @Override
    public String getTableName() {
        return "BANKFUSION.BFTB_ArtefactsRelation";
    }

    @Override
    public void addAllColumns() {

        Property prop = null;
        //spec the columns which go to make up this table
        prop = addColumn("BFCHILDID", "java.lang.String", false, "f_CHILDID");
        prop = addColumn("BFPARENTID", "java.lang.String", false, "f_PARENTID");
        prop = addColumn("BFOCCURANCES", "java.lang.String", false, "f_OCCURANCES");

        //mark VERSIONNUM as the version column
        prop = addColumn("VERSIONNUM", "int", false, "versionNum");
        // The inherited versionNumSet flag is raised before the VERSIONNUM property is passed to
        // addVersionColumn.
        versionNumSet = true;
        addVersionColumn(prop);

    }

    @Override
    public String getBOID() {
        // The identifier column is named here, apart from the columns added in addAllColumns.
        return "BFIDPK";
    }
}

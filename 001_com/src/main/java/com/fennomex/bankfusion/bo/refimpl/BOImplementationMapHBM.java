/*
 * Describes to the Hibernate support layer how the ImplementationMap business object, implemented
 * by BOImplementationMapImpl, maps onto the BFTB_IMPLEMENTMAP table column by column, including a
 * version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOImplementationMapHBM extends MetaConfigurator
{
    public String getClassName()
    {
        return "com.fennomex.bankfusion.bo.refimpl.BOImplementationMapImpl";
    }
    public String getBOName()
    {
        return "ImplementationMap";
    }
    public String getTableName()
    {
        return "BANKFUSION.BFTB_IMPLEMENTMAP";
    }
    public void addAllColumns()
    {
        Property prop = null;
        // Each call pairs a table column with a type and with the property name that the
        // implementation class uses in its data map.
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFFQCNIMPLEMENTATION", "java.lang.String", false, "f_FQCNIMPLEMENTATION", true);
        prop = addColumn("BFFQCNINTERFACE", "java.lang.String", false, "f_FQCNINTERFACE", true);
        prop = addColumn("BFARTEFACTTYPE", "int", false, "f_ARTEFACTTYPE");
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        // prop must still hold the VERSIONNUM property when addVersionColumn runs, so this call
        // has to stay last.
        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        addVersionColumn(prop);
    }
    /**
     * BFMAPIDPK appears in no addColumn call, so it is not mapped as an ordinary property.
     */
    public String getBOID()
    {
        return "BFMAPIDPK";
    }

}

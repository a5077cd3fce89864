/*
 * Supplies the persistence layer, through the MetaConfigurator overrides, with the mapping of the
 * JEENodeConfig business object: the implementation class name, the table, the key column and
 * seven int columns, each tied to the like-named int field of BOJEENodeConfigImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOJEENodeConfigImpl onto BANKFUSION.BFTB_JEENODECONFIG: the key column BFNODECONFIGIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOJEENodeConfigHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOJEENodeConfigImpl";
    }

    public String getBOName() {
        return "JEENodeConfig";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_JEENODECONFIG";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs a column with a field by that field's exact name and a type string, so
        // renaming or retyping a field in BOJEENodeConfigImpl needs the matching string changed
        // here too.
        prop = addColumn("BFMAXOFFLINEJOBS", "int", false, "f_MAXOFFLINEJOBS", true);
        prop = addColumn("BFONLINECOREPOOLSIZE", "int", false, "f_ONLINECOREPOOLSIZE", true);
        prop = addColumn("BFONLINETHREADKEEPALIVETIME", "int", false, "f_ONLINETHREADKEEPALIVETIME", true);
        prop = addColumn("BFONLINEJOBBUFFERSIZE", "int", false, "f_ONLINEJOBBUFFERSIZE", true);
        prop = addColumn("BFONLINEJOBMAXTHREADS", "int", false, "f_ONLINEJOBMAXTHREADS", true);
        prop = addColumn("BFNUMOFFLINEPROCESSORS", "int", false, "f_NUMOFFLINEPROCESSORS", true);
        prop = addColumn("BFONLINEQUEUEPOLLINTERVAL", "int", false, "f_ONLINEQUEUEPOLLINTERVAL", true);
    }

    public String getBOID() {
        return "BFNODECONFIGIDPK";
    }
}

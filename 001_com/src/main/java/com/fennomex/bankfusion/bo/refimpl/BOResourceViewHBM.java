/*
 * Declares the ResourceView mapping: class name, business-object name, the table
 * BANKFUSION.BFTB_RESOURCEVIEW, the key column and 41 attribute columns of five Java types.
 * BOResourceViewImpl has to keep, for each property name given here, a field of the type named in
 * the type string, a getter, a setter and entries in getDataMap and updateFromMap; getBOName
 * returns the same "ResourceView" as the Impl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOResourceViewImpl onto BANKFUSION.BFTB_RESOURCEVIEW: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOResourceViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOResourceViewImpl";
    }

    public String getBOName() {
        return "ResourceView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_RESOURCEVIEW";
    }

    /**
     * The order of these calls is also the order getDataMap and updateFromMap in
     * BOResourceViewImpl follow; adding a column here needs a field and map entries there under
     * the same f_ name.
     */
    public void addAllColumns() {
        Property prop = null;
        // Type names are written as the Java types of the Impl fields: byte[] here and for
        // BFRESOURCEDATARUNTIME, java.sql.Timestamp and java.sql.Date for the time columns, the
        // primitive int for the integer columns and java.lang.String for the other 29.
        prop = addColumn("BFRESOURCEDATA", "byte[]", false, "f_RESOURCEDATA", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFLOCALE", "java.lang.String", false, "f_LOCALE", true);
        prop = addColumn("BFEXPIRYDATETIME", "java.sql.Timestamp", false, "f_EXPIRYDATETIME", true);
        prop = addColumn("BFARTFACCESSMODIFIER", "java.lang.String", false, "f_ARTFACCESSMODIFIER", true);
        prop = addColumn("BFARTFNAMESPACE", "java.lang.String", false, "f_ARTFNAMESPACE", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFSECONDBOD", "java.lang.String", false, "f_SECONDBOD", true);
        prop = addColumn("BFNAMESPACE", "java.lang.String", false, "f_NAMESPACE", true);
        prop = addColumn("BFCUSTOMERTYPE", "java.lang.String", false, "f_CUSTOMERTYPE", true);
        prop = addColumn("BFAPPLICATIONVERSION", "java.lang.String", false, "f_APPLICATIONVERSION", true);
        prop = addColumn("BFSCHEMANAME", "java.lang.String", false, "f_SCHEMANAME", true);
        prop = addColumn("BFCHANNEL", "java.lang.String", false, "f_CHANNEL", true);
        prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION", true);
        // java.sql.Date, not Timestamp, is used for BFDATEMODIFIED and BFDATECREATED, matching the
        // Impl fields declared through its java.sql.Date import.
        prop = addColumn("BFDATEMODIFIED", "java.sql.Date", false, "f_DATEMODIFIED", true);
        prop = addColumn("BFDATA", "java.lang.String", false, "f_DATA", true);
        prop = addColumn("BFSCMLOCATION", "java.lang.String", false, "f_SCMLOCATION", true);
        // BFTYPE is the first of five int columns, with BFARTFDEPRECATEDFLAG, BFENABLED,
        // BFEXTERNALINVOCATION and BFBOGLOBAL; their Impl fields are primitives that start at 0
        // and are read back from maps with getINTEGERValue.
        prop = addColumn("BFTYPE", "int", false, "f_TYPE", true);
        prop = addColumn("BFISACTIVE", "java.lang.String", false, "f_ISACTIVE", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);
        prop = addColumn("BFASSOCIATEDPRODUCTS", "java.lang.String", false, "f_ASSOCIATEDPRODUCTS", true);
        prop = addColumn("BFRETURNTYPE", "java.lang.String", false, "f_RETURNTYPE", true);
        prop = addColumn("BFREGION", "java.lang.String", false, "f_REGION", true);
        prop = addColumn("BFWSDLVERSION", "java.lang.String", false, "f_WSDLVERSION", true);
        prop = addColumn("BFORGANISATION", "java.lang.String", false, "f_ORGANISATION", true);
        prop = addColumn("BFURL", "java.lang.String", false, "f_URL", true);
        prop = addColumn("BFPARENTID", "java.lang.String", false, "f_PARENTID", true);
        prop = addColumn("BFRESOURCETEXT", "java.lang.String", false, "f_RESOURCETEXT", true);
        prop = addColumn("BFWSARTEFACT", "java.lang.String", false, "f_WSARTEFACT", true);
        prop = addColumn("BFLASTPUBLISHED", "java.sql.Timestamp", false, "f_LASTPUBLISHED", true);
        prop = addColumn("BFARTFDEPRECATEDFLAG", "int", false, "f_ARTFDEPRECATEDFLAG", true);
        prop = addColumn("BFENABLED", "int", false, "f_ENABLED", true);
        prop = addColumn("BFDATECREATED", "java.sql.Date", false, "f_DATECREATED", true);
        prop = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID", true);
        prop = addColumn("BFEXTERNALINVOCATION", "int", false, "f_EXTERNALINVOCATION", true);
        prop = addColumn("BFRESOURCEDATARUNTIME", "byte[]", false, "f_RESOURCEDATARUNTIME", true);
        prop = addColumn("BFACTIVATIONDATETIME", "java.sql.Timestamp", false, "f_ACTIVATIONDATETIME", true);
        prop = addColumn("BFPRIMARYBOD", "java.lang.String", false, "f_PRIMARYBOD", true);
        prop = addColumn("BFBOGLOBAL", "int", false, "f_BOGLOBAL", true);
        prop = addColumn("BFICONIMAGE", "java.lang.String", false, "f_ICONIMAGE", true);
    }

    /**
     * Names only the key column; the key value itself is the Impl's inherited boID, not a field
     * declared in BOResourceViewImpl.
     */
    public String getBOID() {
        return "BFIDPK";
    }
}

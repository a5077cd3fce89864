/*
 * Declares the persistence mapping for the resource object: the implementation class it binds, the
 * schema-qualified table, the key column and the list of columns. Each column is tied to a
 * property of that class by the name passed as the fourth argument. addAllColumns registers
 * binary, string, timestamp, date and int columns, and places the version column in the middle of
 * the list rather than at the end.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOResourceHBM extends MetaConfigurator {

                /**
                 * Fully qualified name of the class whose properties the columns below bind to;
                 * renaming that class requires changing this string.
                 */
                public String getClassName() {
                                return "com.fennomex.bankfusion.bo.refimpl.BOResourceImpl";
                }

                public String getBOName() {
                                return "Resource";
                }

                public String getTableName() {
                                return "BANKFUSION.BFTB_RESOURCE";
                }

                public void addAllColumns() {
                                // prop receives each new Property in turn, but only the one
                                // returned for VERSIONNUM is used.
                                Property prop = null;
                                // Each column is given as database column name, Java type name, a
                                // flag passed false throughout, and property name; most calls here
                                // also pass a trailing true.
                                prop = addColumn("BFRESOURCEDATA", "byte[]", false, "f_RESOURCEDATA", true);
                                prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
                                prop = addColumn("BFLOCALE", "java.lang.String", false, "f_LOCALE", true);
                                prop = addColumn("BFEXPIRYDATETIME", "java.sql.Timestamp", false, "f_EXPIRYDATETIME", true);
                                prop = addColumn("BFARTFACCESSMODIFIER", "java.lang.String", false, "f_ARTFACCESSMODIFIER", true);
                                prop = addColumn("BFARTFNAMESPACE", "java.lang.String", false, "f_ARTFNAMESPACE", true);
                                prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
                                prop = addColumn("BFNAMESPACE", "java.lang.String", false, "f_NAMESPACE", true);
                                prop = addColumn("BFCUSTOMERTYPE", "java.lang.String", false, "f_CUSTOMERTYPE", true);
                                prop = addColumn("BFAPPLICATIONVERSION", "java.lang.String", false, "f_APPLICATIONVERSION", true);
                                prop = addColumn("BFSECONDBOID", "java.lang.String", false, "f_SECONDBOID", true);
                                prop = addColumn("BFSCHEMANAME", "java.lang.String", false, "f_SCHEMANAME", true);
                                prop = addColumn("BFCHANNEL", "java.lang.String", false, "f_CHANNEL", true);
                                prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION", true);
                                // Two columns use java.sql.Date (BFDATEMODIFIED, BFDATECREATED)
                                // and three use java.sql.Timestamp (BFEXPIRYDATETIME,
                                // BFLASTPUBLISHED, BFACTIVATIONDATETIME), so keep each type string
                                // in step with the property it names.
                                prop = addColumn("BFDATEMODIFIED", "java.sql.Date", false, "f_DATEMODIFIED", true);
                                prop = addColumn("BFDATA", "java.lang.String", false, "f_DATA", true);
                                prop = addColumn("BFSCMLOCATION", "java.lang.String", false, "f_SCMLOCATION", true);
                                // BFTYPE is declared without the trailing true argument, as are
                                // the other int columns, BFLASTPUBLISHED and BFARTEFACTID.
                                prop = addColumn("BFTYPE", "int", false, "f_TYPE");
                                // Because every later addColumn overwrites prop, addVersionColumn
                                // must stay directly after this call; moving it below BFICONIMAGE
                                // would hand the icon column to addVersionColumn instead.
                                prop = addColumn("VERSIONNUM", "int", false, "versionNum");
                                this.versionNumSet = true;
                                addVersionColumn(prop);
                                // Registration continues after the version column. These calls
                                // reassign prop again, which does no harm because nothing reads
                                // prop after addVersionColumn.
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
                                prop = addColumn("BFPRIMARYBOID", "java.lang.String", false, "f_PRIMARYBOID", true);
                                prop = addColumn("BFRESOURCETEXT", "java.lang.String", false, "f_RESOURCETEXT", true);
                                prop = addColumn("BFWSARTEFACT", "java.lang.String", false, "f_WSARTEFACT", true);
                                prop = addColumn("BFLASTPUBLISHED", "java.sql.Timestamp", false, "f_LASTPUBLISHED");
                                prop = addColumn("BFARTFDEPRECATEDFLAG", "int", false, "f_ARTFDEPRECATEDFLAG");
                                prop = addColumn("BFENABLED", "int", false, "f_ENABLED");
                                prop = addColumn("BFDATECREATED", "java.sql.Date", false, "f_DATECREATED", true);
                                prop = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID");
                                prop = addColumn("BFEXTERNALINVOCATION", "int", false, "f_EXTERNALINVOCATION");
                                // A second byte[] column sits beside BFRESOURCEDATA, each mapped
                                // to its own property.
                                prop = addColumn("BFRESOURCEDATARUNTIME", "byte[]", false, "f_RESOURCEDATARUNTIME", true);
                                prop = addColumn("BFACTIVATIONDATETIME", "java.sql.Timestamp", false, "f_ACTIVATIONDATETIME", true);
                                prop = addColumn("BFBOGLOBAL", "int", false, "f_BOGLOBAL");
                                prop = addColumn("BFICONIMAGE", "java.lang.String", false, "f_ICONIMAGE", true);
                }

                /**
                 * The key column is returned here rather than registered in addAllColumns.
                 */
                public String getBOID() {
                                return "BFIDPK";
                }
}

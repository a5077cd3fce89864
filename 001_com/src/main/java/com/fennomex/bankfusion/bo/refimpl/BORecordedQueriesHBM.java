/*
 * Maps the recorded-query object onto its schema-qualified table. getClassName names the
 * implementation class whose property names (f_PARAMS, f_MFID and so on) each addColumn call binds
 * to a column. getBOID gives the key column, and addAllColumns registers the data columns and then
 * the version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BORecordedQueriesHBM extends MetaConfigurator {

                public String getClassName() {
                                return "com.fennomex.bankfusion.bo.refimpl.BORecordedQueriesImpl";
                }

                public String getBOName() {
                                return "RecordedQueries";
                }

                public String getTableName() {
                                return "BANKFUSION.BFTB_RECORDEDQUERIES";
                }

                public void addAllColumns() {
                                Property prop = null;
                                prop = addColumn("BFPAGINGDATA", "byte[]", false, "f_PAGINGDATA", true);
                                prop = addColumn("BFQUERYBONAME", "java.lang.String", false, "f_QUERYBONAME", true);
                                prop = addColumn("BFMFID", "java.lang.String", false, "f_MFID");
                                prop = addColumn("BFPARAMS", "byte[]", false, "f_PARAMS", true);
                                prop = addColumn("BFWHERECLAUSE", "java.lang.String", false, "f_WHERECLAUSE", true);
                                // addColumn returns the Property it created and prop is
                                // overwritten on each call, so addVersionColumn must come straight
                                // after this line to receive the VERSIONNUM property;
                                // versionNumSet is raised first.
                                prop = addColumn("VERSIONNUM", "int", false, "versionNum");
                                this.versionNumSet = true;
                                addVersionColumn(prop);
                }

                public String getBOID() {
                                return "BFIDPK";
                }
}

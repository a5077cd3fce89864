/*
 * Maps the resource-link object onto its table with five columns for type, display name,
 * description, date and name, then a version column, with BFIDPK as the key; getBOName returns the
 * same name the implementation class reports.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOResourceLinkHBM extends MetaConfigurator {

				public String getClassName() {
								return "com.fennomex.bankfusion.bo.refimpl.BOResourceLinkImpl";
				}

				public String getBOName() {
								return "ResourceLink";
				}

				public String getTableName() {
								return "BANKFUSION.BFTB_ResourceLink";
				}

				public void addAllColumns() {
								Property prop = null;
								prop = addColumn("BFRESTYPE", "java.lang.String", false, "f_RESTYPE");
								prop = addColumn("BFRESDISPNAME", "java.lang.String", false, "f_RESDISPNAME");
								prop = addColumn("BFRESDESCN", "java.lang.String", false, "f_RESDESCN");
								prop = addColumn("BFRESDATE", "java.sql.Date", false, "f_RESDATE");
								prop = addColumn("BFRESNAME", "java.lang.String", false, "f_RESNAME");
								// addVersionColumn receives the Property just returned for
								// VERSIONNUM, so it must stay right after this call.
								prop = addColumn("VERSIONNUM", "int", false, "versionNum");
								this.versionNumSet = true;
								addVersionColumn(prop);
				}

				public String getBOID() {
								return "BFIDPK";
				}
}

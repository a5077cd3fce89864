/*
 * Describes how the CodeResource business object is stored: the class it loads into, its table,
 * the field each column fills, and the key column BFIDPK returned by getBOID. All columns are
 * registered in one pass in addAllColumns, and VERSIONNUM is also set up as the version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOCodeResourceHBM extends MetaConfigurator {

	public String getClassName() {
		return "com.fennomex.bankfusion.bo.refimpl.BOCodeResourceImpl";
	}
	
	public String getBOName() {
		return "CodeResource";
	}

	public String getTableName() {
		return "BANKFUSION.BFTB_CODERESOURCE";
	}

	public void addAllColumns() {

		Property prop = null;
		// BFCLASSDATA, VERSIONNUM, BFDATEPUBLISHED and BFARTEFACTID are added with four arguments;
		// every other column passes a fifth argument of true.
		prop = addColumn("BFCLASSDATA", "byte[]", false, "f_CLASSDATA");
		prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
		prop = addColumn("VERSIONNUM", "int", false, "versionNum");
		// As in the BOMapper mapping, prop must still be the VERSIONNUM property when
		// addVersionColumn runs, so no statement may go between these three.
		versionNumSet = true;
		addVersionColumn(prop);
		prop = addColumn("BFDATEPUBLISHED", "java.sql.Timestamp", false, "f_DATEPUBLISHED");
		prop = addColumn("BFLOCALE", "java.lang.String", false, "f_LOCALE", true);
		prop = addColumn("BFSCMLOCATION", "java.lang.String", false, "f_SCMLOCATION", true);
		prop = addColumn("BFASSOCIATEDPRODUCTS", "java.lang.String", false, "f_ASSOCIATEDPRODUCTS", true);
		prop = addColumn("BFACTIVATIONDATETIME", "java.sql.Timestamp", false, "f_ACTIVATIONDATETIME", true);
		// BFARTEFACTID is an ordinary column here, separate from the key column; the object
		// exposes its boID as f_ID instead.
		prop = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID");
		prop = addColumn("BFTYPE", "int", false, "f_TYPE", true);
		prop = addColumn("BFORGANISATION", "java.lang.String", false, "f_ORGANISATION", true);
		prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
		prop = addColumn("BFCHANNEL", "java.lang.String", false, "f_CHANNEL", true);
		prop = addColumn("BFGROUPREFERENCE", "java.lang.String", false, "f_GROUPREFERENCE", true);
		prop = addColumn("BFREGION", "java.lang.String", false, "f_REGION", true);
		prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION", true);
		prop = addColumn("BFCUSTOMERTYPE", "java.lang.String", false, "f_CUSTOMERTYPE", true);
		prop = addColumn("BFAPPLICATIONVERSION", "java.lang.String", false, "f_APPLICATIONVERSION", true);
		prop = addColumn("BFEXPIRYDATETIME", "java.sql.Timestamp", false, "f_EXPIRYDATETIME", true);

	}

	public String getBOID() {
		return "BFIDPK"; 
	}
}

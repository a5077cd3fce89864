/*
 * Maps the task-configuration object onto its table with a class-name column, a type column and a
 * version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOTaskConfigurationHBM extends MetaConfigurator {

	public String getClassName() {
		return "com.fennomex.bankfusion.bo.refimpl.BOTaskConfigurationImpl";
	}

	public String getBOName() {
		return "TaskConfiguration";
	}

	public String getTableName() {
		return "BANKFUSION.BFTB_TASKCONFIGURATION";
	}

	public void addAllColumns() {
		Property prop = null;
		prop = addColumn("BFTASKCONFIGCLASSNAME", "java.lang.String", false,
				"f_TASKCONFIGCLASSNAME");
		prop = addColumn("BFTASKCONFIGTYPE", "java.lang.String", false, "f_TASKCONFIGTYPE");
		prop = addColumn("VERSIONNUM", "int", false, "versionNum");
		this.versionNumSet = true;
		addVersionColumn(prop);
	}

	public String getBOID() {
		// Unlike the other mappings, the key column here is BFTASKCONFIGNAMEPK, which the
		// implementation class exposes as F_TASKCONFIGNAME through boID.
		return "BFTASKCONFIGNAMEPK";
	}
}

/*
 * Tells the Hibernate mapping layer how the OrganisationGroup business object is stored: the
 * implementation class by its fully qualified name, the table, the key column, and each data
 * column with its Java type and property name. The property names must match the fields of
 * BOOrganisationGroupImpl, whose getDataMap and updateFromMap use the same names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOOrganisationGroupHBM extends MetaConfigurator {

	@Override
	public String getClassName() {
		// The class is named as a string, so renaming or moving BOOrganisationGroupImpl means
		// changing this literal as well.
		return "com.fennomex.bankfusion.bo.refimpl.BOOrganisationGroupImpl";
	}

	@Override
	public String getBOName() {
		return "OrganisationGroup";
	}

	@Override
	public String getTableName() {
		return "BANKFUSION.BFTB_ORGANISATIONGRP";
	}

	@Override
	public void addAllColumns() {
		Property prop = null;
		prop = addColumn("BFESCALATIONGROUP","java.lang.String",false,"f_ESCALATIONGROUP",true);
		prop = addColumn("BFRECCREATEDON","java.sql.Timestamp",false,"f_RECCREATEDON",true);
		prop = addColumn("BFRECLASTMODIFIEDDATE","java.sql.Timestamp",false,"f_RECLASTMODIFIEDDATE",true);
		prop = addColumn("BFRECCREATEDBY","java.lang.String",false,"f_RECCREATEDBY",true);
		prop = addColumn("BFGROUPPARENTID","java.lang.String",false,"f_GROUPPARENTID",true);
		prop = addColumn("BFRECAPPROVEDDATE","java.sql.Timestamp",false,"f_RECAPPROVEDDATE",true);
		// The version column uses the shorter addColumn form. versionNumSet is raised before the
		// returned Property is registered through addVersionColumn.
		prop = addColumn("VERSIONNUM","int",false,"versionNum");
		versionNumSet = true;
		addVersionColumn(prop);
		prop = addColumn("BFGROUPDISPLAYNAME","java.lang.String",false,"f_GROUPDISPLAYNAME",true);
		prop = addColumn("BFRECSYSDATE","java.sql.Timestamp",false,"f_RECSYSDATE",true);
		prop = addColumn("BFGROUPNAME","java.lang.String",false,"f_GROUPNAME",true);
		prop = addColumn("BFRECAPPROVEDBY","java.lang.String",false,"f_RECAPPROVEDBY",true);
		prop = addColumn("BFGROUPDESCRIPTION","java.lang.String",false,"f_GROUPDESCRIPTION",true);
		prop = addColumn("BFRECLASTMODIFIEDBY","java.lang.String",false,"f_RECLASTMODIFIEDBY",true);
	}

	@Override
	public String getBOID() {
		// The key column is not added in addAllColumns; it is named only here.
		return "BFGROUPIDPK";
	}

}

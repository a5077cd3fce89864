/*
 * Supplies MetaConfigurator with the mapping for UDFServiceInformation: the implementation class,
 * business-object name and table, six columns with Java types and property names, and the id name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOUDFServiceInformationHBM extends MetaConfigurator {

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getClassName()
	 */
	public String getClassName() {
		return "com.fennomex.bankfusion.bo.refimpl.BOUDFServiceInformationImpl";
	}

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getBOName()
	 */
	public String getBOName() {
		return "UDFServiceInformation";
	}

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getTableName()
	 */
	public String getTableName() {
		return "BANKFUSION.BFTB_UDFSERVICEINFORMATION";
	}
	
	/**
     * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#addAllColumns()
     */
	public void addAllColumns() {
		// prop is overwritten by every addColumn call and holds the VERSIONNUM property only after
		// the last one, so addVersionColumn must follow it; BFDESCRIPTION is the only column
		// passing the extra true argument.
		Property prop = null;
		prop = addColumn("BFARTEFACTNAME", "java.lang.String", false, "f_ARTEFACTNAME");
		prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME");
		prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
		prop = addColumn("BFIMPLEMENTATIONTYPE", "int", false, "f_IMPLEMENTATIONTYPE");
		prop = addColumn("BFSERVICETYPEID", "int", false, "f_SERVICETYPEID");
		prop = addColumn("VERSIONNUM", "int", false, "versionNum");
		versionNumSet = true;
		addVersionColumn(prop);
	}
	
	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getBOID()
	 */
	public String getBOID() {
		// The id name is not among the columns added in addAllColumns, so it reaches the base
		// class only through this method.
		return "BFIDPK";
	}

}

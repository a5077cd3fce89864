/*
 * Supplies MetaConfigurator with the mapping for UDFScreenAssociation objects: the implementation
 * class to instantiate, its business-object name, its table, each column paired with a Java type
 * and the property name the implementation class uses, and the id name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOUDFBOScreenAssociationHBM extends MetaConfigurator {

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getClassName()
	 */
	public String getClassName() {
		return "com.fennomex.bankfusion.bo.refimpl.BOUDFBOScreenAssociationImpl";
	}

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getBOName()
	 */
	public String getBOName() {
		return "UDFBOScreenAssociation";
	}

	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getTableName()
	 */
	public String getTableName() {
		return "BANKFUSION.BFTB_UDFBOSCREENASSOCIATION";
	}
	
	/**
     * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#addAllColumns()
     */
	public void addAllColumns() {
		// prop is overwritten by each addColumn call, so it holds the VERSIONNUM property only
		// after the fourth call; addVersionColumn must stay after that call, or it would receive a
		// different column's property.
		Property prop = null;
		prop = addColumn("BFSCREENNAME", "java.lang.String", false, "f_SCREENNAME");
		prop = addColumn("BFBUSINESSOBJECTNAME", "java.lang.String", false, "f_BUSINESSOBJECTNAME");
		prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
		prop = addColumn("VERSIONNUM", "int", false, "versionNum");
		versionNumSet = true;
		addVersionColumn(prop);
	}
	
	/**
	 * @see com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator#getBOID()
	 */
	public String getBOID() {
		// This id name is not among the columns added in addAllColumns, so it reaches the base
		// class only through this method.
		return "BFASSOCIATIONIDPK";
	}

}

package com.oblatro.bankfusion.subsystem.audit.mbean.impl;

/**
 * This DTO class is used to store the zone specifics such as zone name and schema prefix
 * and its corresponding audit location.
 */
public class ZoneAuditInfo {
	
    /**
     * Package-private fields with no defaults, so each getter returns null until its setter has
     * been called. Classes in this package can also set them directly.
     */
    String zoneName;
    String schemaPrefix;
    String auditLocation;

	/**
	 * Gets the zone name.
	 * 
	 * @return the zone name
	 */
	public String getZoneName() {
		return zoneName;
	}
	
	/**
	 * Sets the zone name.
	 * 
	 * @param zoneName
	 *            the new zone name
	 */
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	
	/**
	 * Gets the schema prefix.
	 * 
	 * @return the schema prefix
	 */
	public String getSchemaPrefix() {
		return schemaPrefix;
	}
	
	/**
	 * Sets the schema prefix.
	 * 
	 * @param schemaPrefix
	 *            the new schema prefix
	 */
	public void setSchemaPrefix(String schemaPrefix) {
		this.schemaPrefix = schemaPrefix;
	}
	
	/**
	 * Gets the audit location.
	 * 
	 * @return the audit location
	 */
	public String getAuditLocation() {
		return auditLocation;
	}
	
	/**
	 * Sets the audit location.
	 * 
	 * @param auditLocation
	 *            the new audit location
	 */
	public void setAuditLocation(String auditLocation) {
		this.auditLocation = auditLocation;
	}
}

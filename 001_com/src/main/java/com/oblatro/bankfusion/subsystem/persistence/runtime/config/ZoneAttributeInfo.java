/*
 * Holds, through plain getters and setters, a zone's name, database URL, schema prefix and a count
 * of loaded BO descriptors; the fields are package-visible, so code in this package can also set
 * them directly.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.config;

public class ZoneAttributeInfo {

	String zoneName;
	String databaseUrl;
	int totalBoDescLoaded;
	String schemaPrefix;

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getDatabaseUrl() {
		return databaseUrl;
	}

	public void setDatabaseUrl(String databaseUrl) {
		this.databaseUrl = databaseUrl;
	}

	public int getTotalBoDescLoaded() {
		return totalBoDescLoaded;
	}

	public void setTotalBoDescLoaded(int totalBoDescLoaded) {
		this.totalBoDescLoaded = totalBoDescLoaded;
	}

	public String getSchemaPrefix() {
		return schemaPrefix;
	}

	public void setSchemaPrefix(String schemaPrefix) {
		this.schemaPrefix = schemaPrefix;
	}

}

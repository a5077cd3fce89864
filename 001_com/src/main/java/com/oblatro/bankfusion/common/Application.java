package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * An application of the schema configuration: its id, the database schema of its tables, the
 * prefix of its table names and the vendor of its database.
 */
public class Application {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private String id;

	private String dbSchema;

	private String tableNamePrefix;

	private String dbVendor;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDbSchema() {
		return dbSchema;
	}

	public void setDbSchema(String dbSchema) {
		this.dbSchema = dbSchema;
	}

	public String getTableNamePrefix() {
		return tableNamePrefix;
	}

	public void setTableNamePrefix(String tableNamePrefix) {
		this.tableNamePrefix = tableNamePrefix;
	}

	public String getDbVendor() {
		return dbVendor;
	}

	public void setDbVendor(String dbVendor) {
		this.dbVendor = dbVendor;
	}
}

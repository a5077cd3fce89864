package com.oblatro.bankfusion.common;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.utils.Tracer;
import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;

/**
 * Gives the schema configuration, read with Castor from "conf/SchemaConfig.xml" with the mapping
 * "conf/SchemaConfigMapping.xml" (under the configuration root, else on the classpath) on first use
 * and kept until {@link #clearSchemaConfig()}. When it cannot be read, no application is
 * configured.
 */
public class SchemaConfigFactory {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(SchemaConfigFactory.class.getName());

	private static final String SCHEMA_CONFIG_MAPPING = "conf/SchemaConfigMapping.xml";

	private static final String SCHEMA_CONFIG = "conf/SchemaConfig.xml";

	private static SchemaConfig schemaConfig;

	/**
	 * @return the schema configuration
	 */
	public static synchronized SchemaConfig getInstance() {
		if (schemaConfig == null) {
			schemaConfig = (SchemaConfig) BankFusionCastorSupport.loadProfile(SCHEMA_CONFIG_MAPPING, SCHEMA_CONFIG);
			if (schemaConfig == null) {
				LOG.warn(SCHEMA_CONFIG + " could not be read; no application schema is configured");
				schemaConfig = new SchemaConfig();
			}
		}
		return schemaConfig;
	}

	/**
	 * Drops the schema configuration read so far, so that it is read again on next use (e.g.
	 * after the configuration root has changed).
	 */
	public static synchronized void clearSchemaConfig() {
		schemaConfig = null;
	}

	/**
	 * @param applicationId
	 *            an application id
	 * @return the application of that id, or null when it is not configured
	 */
	public static Application getAppDBSchemaDetails(String applicationId) {
		if (applicationId == null) {
			return null;
		}
		for (Application application : getInstance().getApplication()) {
			if (applicationId.equals(application.getId())) {
				return application;
			}
		}
		return null;
	}

	/**
	 * @param schemaName
	 *            a database schema (case is ignored)
	 * @return the id of the first application whose tables are in that schema, or null
	 */
	public static String getApplicationId(String schemaName) {
		for (Application application : getInstance().getApplication()) {
			if (schemaName != null && schemaName.equalsIgnoreCase(application.getDbSchema())) {
				return application.getId();
			}
		}
		return null;
	}

	/**
	 * @param applicationId
	 *            an application id
	 * @return the database schema of the application, or an empty string when it is not configured
	 */
	public static String getSchemaNameForApplicationId(String applicationId) {
		Application application = getAppDBSchemaDetails(applicationId);
		return application == null || application.getDbSchema() == null ? "" : application.getDbSchema();
	}
}

package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.Application;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.util.BankFusionSystem;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;

/**
 * Base for vendor-specific DDL helpers that change a BO's table for UDF columns. Get instances
 * from getDBUtil. The constructor resolves the schema, table prefix and zonal binding once.
 */
public abstract class AbstractDBUtil {
    protected String schemaName = null;
    protected String tablePrefix = null;
    protected String boName = null;
    /**
     * Filled by the subclass in initializeColumnTypeMap. A lookup for an unmapped type returns
     * null.
     */
    protected Map<String, String> columnTypeMap = null;
    private boolean isZonalBO;
    private boolean ReorgScriptExecuted;
    private static final transient Log LOG = LogFactory.getLog(AbstractDBUtil.class.getName());

    /**
     * @return the reorgScriptExecuted
     */
    public boolean isReorgScriptExecuted() {
        return ReorgScriptExecuted;
    }

    /**
     * @param reorgScriptExecuted
     *            the reorgScriptExecuted to set
     */
    public void setReorgScriptExecuted(boolean reorgScriptExecuted) {
        this.ReorgScriptExecuted = reorgScriptExecuted;
    }

    /**
     * Instantiates a new abstract DB util.
     * 
     * @param boName
     *            the bo name
     * @param boConfig
     */
    public AbstractDBUtil(String boName, BOConfig boConfig) {
        super();
        this.boName = boName;

        schemaName = getSchemaNameForBO(boConfig);
        tablePrefix = getTablePrefixForBO(boConfig);
        isZonalBO = verifyZonalBO(boConfig);
        // This is called from the constructor, so the subclass override runs before the subclass's
        // own field initializers. It can rely only on the fields set above.
        initializeColumnTypeMap();
    }

    /**
     * method to initialize the DB specific baseDatatype to column datatype map.
     */
    public abstract void initializeColumnTypeMap();

    /**
     * method to build and execute the DB specific DDL statements for adding UDF column to boTable.
     * 
     * @param zonePrefix
     *            the zone prefix
     * @param columnName
     *            the column name
     * @param baseDataType
     *            the base data type
     * @param defaultValue
     *            the default value
     * @param columnSize
     *            the column size
     * @param formatter
     *            the formatter
     */
    public abstract void buildAndExecuteAddUDFColumnDDL(String zonePrefix, String columnName, String baseDataType,
            String defaultValue, int columnSize, HashMap<String, String> formatter);

    /**
     * Builds AlterTable and ExecuteDDL statement - Method to Modify the UDF column when the UDF property has changed
     * 
     * @param zonePrefix
     *            the zone prefix
     * @param columnName
     *            the column name
     * @param baseDataType
     *            the base data type
     * @param defaultValue
     *            the default value
     */
    public abstract void buildAndExecuteModifyUDFColumnDDL(String zonePrefix, String columnName, String baseDataType,
            String defaultValue);

    /**
     * method to build and execute the DB specific DDL statements to alter UDF column properties.
     * 
     * @param zonePrefix
     *            the zone prefix
     * @param columnName
     *            the column name
     * @param baseDataType
     *            the base data type
     * @param defaultValue
     *            the default value
     * @param columnSize
     *            the column size
     * @param formatter
     *            the formatter
     */
    public abstract void buildAndExecuteModifyUDFColumnDDL(String zonePrefix, String columnName, String baseDataType,
            String defaultValue, int columnSize, HashMap<String, String> formatter);

    /**
     * method to re org the dbtable on modification of the its attributes.
     * 
     */
    public abstract void executeReOrgCommand();

    /**
     * method to build and execute the DB specific DDL statements for removing UDF column from boTable.
     * 
     * @param zonePrefix
     *            the zone prefix
     * @param columnName
     *            the column name
     * @param baseDataType
     *            the base data type
     */
    public abstract void buildAndExecuteRemoveUDFColumnDDL(String zonePrefix, String columnName, String baseDataType);

    /**
     * method to get DBUtil implementation specific to database vendor.
     * 
     * @param boName
     *            the bo name
     * @return the data util
     */
    public static AbstractDBUtil getDBUtil(String boName) {
        AbstractDBUtil dbUtil = null;
        // Get descriptor file for boname to get zone, applicationId and table definition
        BOConfig boConfig = getBOConfig(boName);
        // Get database vendor details for a zone on which the ddl has to run.
        String dbVendor = getDBVendor(boConfig);
        // The descriptor's default table name, not the boName argument, becomes the util's boName
        // and so the table name used in DDL.
        String dbTableName = boConfig.getDefaultTableName();
        // A null or empty vendor gives a null util and raises no event, so callers must handle
        // null.
        if (dbVendor != null && !dbVendor.equalsIgnoreCase("")) {

            // DB2400 must be tested before DB2. "DB2400" also contains "DB2" and would otherwise
            // get the plain DB2 util.
            if (dbVendor.contains("DB2400")) {
                dbUtil = new AS400DBUtil(dbTableName, boConfig);
            } else if (dbVendor.contains("DB2")) {
                dbUtil = new DB2DBUtil(dbTableName, boConfig);
            } else if (dbVendor.contains("SQLSERVER")) {
                dbUtil = new SQLServerDBUtil(dbTableName, boConfig);
            } else if (dbVendor.contains("ORACLE")) {
                dbUtil = new OracleDBUtil(dbTableName, boConfig);
            } else {
                // Unsupported database vendor
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        11500212, new Object[] { dbVendor }, LOG,
                        BankFusionThreadLocal.getBankFusionEnvironment());
            }
        }

        // Null when the vendor is null or empty. For an unsupported vendor the error event is
        // raised first.
        return dbUtil;
    }

    /**
     * method to execute Modified DDL.
     * 
     * @param ddl
     *            the ddl
     */
    protected void executeDDL(final String ddl) {

        // get current session from hibernate
        Session currentSession = getCurrentSession();
        // Runs on the JDBC connection behind the current Hibernate session, so the DDL goes
        // through the same connection that session uses.
        currentSession.doWork(new Work() {
            public void execute(Connection connection) throws SQLException {
                CallableStatement call = connection.prepareCall(ddl);
                try {
                    call.execute();
                } finally {
                    call.close();
                }
            }
        });
    }

    /**
     * method to get current Session from Hibernate.
     * 
     * @return the current session
     */
    protected Session getCurrentSession() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        Session session = pService.getCurrentSession();
        return session;

    }

    /**
     * method to form the boTable name to be passed with the ddl statement.
     * 
     * @param zonePrefix
     *            the zone prefix
     * @return the table name
     */
    protected StringBuffer getTableName(String zonePrefix) {
        // Example: zonePrefix "Z1", schema "BFS", prefix "UB" and boName "account" give
        // "Z1BFS.UB_ACCOUNT". The zone prefix is joined with no separator, and an empty table
        // prefix drops the underscore.
        StringBuffer tableName = new StringBuffer();
        if (zonePrefix != null && !zonePrefix.equals("")) {
            tableName.append(zonePrefix);
        }
        tableName.append(schemaName);
        tableName.append(".");
        if (tablePrefix != null && !tablePrefix.isEmpty()) {
            tableName.append(tablePrefix + "_");
        }
        tableName.append(boName.toUpperCase());
        return tableName;
    }

    /**
     * method to return the equivalent column datatype depending on the datatype of egine.
     * 
     * @param baseDatatype
     *            the base datatype . it returns the equivalent column datatype depending on the datatype of egine.
     * @return the column type info
     */
    protected String getColumnTypeInfo(String baseDatatype) {
        // Null when baseDatatype has no entry in the vendor map.
        String columnType = columnTypeMap.get(baseDatatype);
        return columnType;
    }

    /**
     * Method should return the value which should be used for Default depending on the the DataType to be used in DDL.
     * This method should be reused across all relevant DB Specific Classes
     * 
     * @param dataType
     *            the data type
     * @param value
     *            the value
     * @return the default value format
     */
    protected static String getDefaultValueFormat(String dataType, String value) {
        // Text, boolean and date/time types, matched case-insensitively, are quoted; all others
        // pass through as they are. E.g. ("String","ABC") gives 'ABC' and ("Integer","5") gives 5.
        // dataType must be non-null.
        String returnValue = "";
        if (dataType.equalsIgnoreCase("String") || dataType.equalsIgnoreCase("Char")
                || dataType.equalsIgnoreCase("Boolean") || dataType.equalsIgnoreCase("Date")
                || dataType.equalsIgnoreCase("Timestamp") || dataType.equalsIgnoreCase("Time")) {
            returnValue = new StringBuilder("'").append(String.valueOf(value).replace("'", "''")).append("'").toString();
        } else {
            returnValue = value;
        }
        return returnValue;
    }

    /**
     * method to append the column size to the existing column's Alter Query
     * 
     * @param databaseColumnSize
     *            the databse column size
     * @param alterQuery
     *            the alter query
     */
    protected void appendColumnSize(int databaseColumnSize, StringBuilder alterQuery) {
        // A size of zero or less appends nothing; 20 appends "(20)".
        if (databaseColumnSize > 0) {
            alterQuery.append("(").append(databaseColumnSize).append(")");
        }
    }

    /**
     * Method to be Overridden specially for SQL Server,
     * since the base SQL Server dialect does not support Scale/Precision Modifications.
     * 
     * @param alterQuery
     *            the alter query
     * @param baseDataType
     *            the base data type
     * @param formatter
     *            the formatter
     * 
     * @return - Whether ddl was executed on DB
     */
    protected boolean appendAndExecuteModifiedScale(StringBuilder alterQuery, String baseDataType,
            HashMap<String, String> formatter) {
        // The base version returns false, meaning no DDL ran here. Only subclasses that override
        // it run DDL.
        return false;
    }

    /**
     * method to append the decimal length precision column to the existing column's Alter Query.
     * 
     * @param alterQuery
     *            the alter query
     * @param baseDataType
     *            the base data type
     * @param formatter
     *            the formatter
     */
    protected void appendScale(StringBuilder alterQuery, String baseDataType, HashMap<String, String> formatter) {
        // Type names are matched case-sensitively, and any other type appends nothing. formatter
        // must be non-null for BigDecimal and Float. With no LENGTH or PRECISION given, BigDecimal
        // becomes "(24,6)" and Float "(12,8)" unless the properties file overrides them.
        if (baseDataType.equals("BigDecimal")) {

            String decimalLength = getPrecisionScaleData(formatter.get("LENGTH"), "LENGTH", 24);
            String decimalPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "PRECISION", 6);
            alterQuery.append(new StringBuilder("(").append(decimalLength).append(",").append(decimalPrecision)
                    .append(")").toString());
        } else if (baseDataType.equals("Float")) {
            String floatLength = getPrecisionScaleData(formatter.get("LENGTH"), "FLOAT_LENGTH", 12);
            String floatPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "FLOAT_PRECISION", 8);
            alterQuery.append(new StringBuilder("(").append(floatLength).append(",").append(floatPrecision).append(")")
                    .toString());
        }
    }

    /**
     * Gets point 1 to see if the schema for the BO is overridden in system property list. If not, then gets point 2.
     * 
     * @param boConfig
     *            the bo config
     * @return the schema name for bo
     */
    private String getSchemaNameForBO(BOConfig boConfig) {
        // 1 Get application id from Descriptor
        // 2 Get schema from SchemaConfigFactory for that application Id
        String applicationId = boConfig.getApplicationId();

        // A system property keyed by the application id overrides the configured schema. Blank or
        // whitespace-only values are ignored.
        String overriddenSchema = BankFusionSystem.getProperty(applicationId);

        if (overriddenSchema != null && !overriddenSchema.trim().equals("")) {
            // Returned as given, unlike the configured schema below, which is upper-cased.
            return overriddenSchema;
        }
        Application appSchemaDetails = SchemaConfigFactory.getAppDBSchemaDetails(applicationId);
        return appSchemaDetails.getDbSchema().toUpperCase();
    }

    /**
     * Gets the decide the table prefix
     * @param boConfig
     *            the bo config
     * @return the table prefix
     */
    private String getTablePrefixForBO(BOConfig boConfig) {
        Application appSchemaDetails = SchemaConfigFactory.getAppDBSchemaDetails(boConfig.getApplicationId());
        // Upper-cased, so the configured prefix must be non-null.
        return appSchemaDetails.getTableNamePrefix().toUpperCase();
    }

    /**
     * method to get database vendor name.
     * 
     * @param boConfig
     *            the bo config
     * @return the dB vendor
     */
    private static String getDBVendor(BOConfig boConfig) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService pService = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");

        String dbVendor = pService.getZonalDatabaseInUse();
        if (dbVendor != null) {
            // Upper-cased so the contains checks in getDBUtil match whatever case is configured.
            dbVendor = dbVendor.toUpperCase();
        }

        return dbVendor;
    }

    /**
     * method to get BO configuration.
     * 
     * @param boName
     *            the bo name
     * @return the bO config
     */
    private static BOConfig getBOConfig(String boName) {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IRepositoryService repositoryservice = (IRepositoryService) serviceManager
                .getServiceForName("RepositoryService");
        IBOResource resource = (IBOResource) repositoryservice.getResource(boName,
                Integer.valueOf(3), true);
        byte[] resourceData = resource.getF_RESOURCEDATA();
        // The resource holds the descriptor XML as bytes. They are converted to a String and
        // parsed into a BOConfig.
        String xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes(resourceData);
        return BOConfig.getBOConfig((new StringReader(xmlDescriptorAsString)));
    }

    /**
     * method to verify whether the BO is zonal or global.
     * 
     * @param boConfig
     *            the bo config
     * @return true, if is zonal bo
     */
    private boolean verifyZonalBO(BOConfig boConfig) {
        String zonalOrGlobal = boConfig.getBoBindingGlobalZonal();
        // Exact, case-sensitive match. Null or any other value counts as global.
        return zonalOrGlobal != null && zonalOrGlobal.equals("Zonal");
    }

    /**
     * Checks if is zonal bo.
     * 
     * @return true, if is zonal bo
     */
    public boolean isZonalBO() {
        return isZonalBO;
    }

    /**
     * method to get the precision scale data from bankfusion property file.
     * 
     * @param formatData
     *            the format data
     * @param propertyName
     *            the property name
     * @param defaultValueKey
     *            the default value key
     * @return the precision scale data
     */
    protected String getPrecisionScaleData(String formatData, String propertyName, Integer defaultValueKey) {
        // Null or "0" falls back to the property, and then to defaultValueKey. E.g. null with
        // FLOAT_LENGTH and 12 gives "12" when the property is unset. Non-numeric formatData throws
        // NumberFormatException, and non-zero values are returned unchanged.
        if (formatData == null || Integer.parseInt(formatData) == 0) {
            String defaultValue = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", propertyName,
                    String.valueOf(defaultValueKey));
            return defaultValue;
        } else {
            return formatData;
        }
    }
}

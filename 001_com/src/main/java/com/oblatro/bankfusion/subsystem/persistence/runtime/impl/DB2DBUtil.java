/*
 * Builds and runs DB2 ALTER TABLE statements that add, change and drop user-defined columns on a
 * business object's table. The table name comes from getTableName with a zone prefix, and each
 * statement goes through executeDDL. Type text comes from getColumnTypeInfo, and helpers append
 * size, scale and default clauses. Some helpers extend the caller's builder, while others copy it
 * and run their own statement. When a decimal or float scale change runs, the reorg flag is set.
 * executeReOrgCommand runs REORG TABLE through SYSPROC.ADMIN_CMD inside one private transaction,
 * once per zone for zonal business objects.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hibernate.exception.SQLGrammarException;

public class DB2DBUtil extends AbstractDBUtil {

    public DB2DBUtil(String boName, BOConfig boConfig) {
        super(boName, boConfig);
    }

    @Override
    public void buildAndExecuteAddUDFColumnDDL(String columnName, String zonePrefix, String baseDataType,
            String defaultValue, int databaseColumnSize, HashMap<String, String> formatter) {
    	
		// Clauses are appended in the order type, size, scale, default, so the length and scale
		// follow the type name and the DEFAULT clause comes last. Only one statement is executed
		// for the whole addition.
		try{
            StringBuilder alterQuery = new StringBuilder();
            alterQuery.append("ALTER TABLE ");
            alterQuery.append(getTableName(zonePrefix));
            alterQuery.append(" ").append("ADD").append(" ").append("COLUMN").append(" ");
            alterQuery.append(columnName);
            alterQuery.append(" ");
            alterQuery.append(getColumnTypeInfo(baseDataType));
            appendColumnSize(databaseColumnSize, alterQuery);
            appendScale(alterQuery, baseDataType, formatter);
            appendDefaultValueToQuery(baseDataType, defaultValue, alterQuery);
            executeDDL(alterQuery.toString());
		}	
        catch (SQLGrammarException e)
        {
        	// Only SQL state 42711 is turned into BankFusionException 10300247, with the exception
        	// text as the message argument. Every other grammar error is rethrown as it is, and
        	// other exception types are not caught here.
        	String sqlState=e.getSQLState();
            // 42711: the column already exists in the table
            if(sqlState.equals("42711")){
            	 BankFusionException exception = new BankFusionException(10300247,
            	         BankFusionMessages.getInstance().getFormattedEventMessage(10300247, new Object[] { e.toString() }),
            	         e);
            	 throw exception;
            	
            }
            else{
            	throw e;
        }
        }
    }

    @Override
    public void buildAndExecuteModifyUDFColumnDDL(String columnName, String zonePrefix, String baseDataType,
            String defaultValue) {
        // Issues at most one statement, ALTER COLUMN ... SET DEFAULT, and nothing at all when the
        // formatted default is empty or ''. The column type is never touched by this overload.
        StringBuilder alterQuery = new StringBuilder();
        boolean shouldExecute = false;
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(getTableName(zonePrefix));
        alterQuery.append(" ").append("ALTER COLUMN ").append(" ");
        alterQuery.append(columnName);
        shouldExecute = appendDefaultValueToModifyQuery(baseDataType, defaultValue, alterQuery);
        if (shouldExecute) {
            executeDDL(alterQuery.toString());
        }
    }

    @Override
    public void buildAndExecuteModifyUDFColumnDDL(String columnName, String zonePrefix, String baseDataType,
            String defaultValue, int databaseColumnSize, HashMap<String, String> formatter) {
        // Up to three separate statements are run from the shared prefix ALTER TABLE <table> ALTER
        // COLUMN <name>: SET DATA TYPE for the size, SET DATA TYPE with precision and scale, and
        // SET DEFAULT. The first two work on copies, so alterQuery still holds only the prefix
        // when the default clause is appended at the end.
        StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ").append(" ");
        alterQuery.append(getTableName(zonePrefix));
        alterQuery.append(" ").append("ALTER COLUMN ").append(" ");
        alterQuery.append(columnName);
        boolean shouldExecute = false;
        // A size of zero or less skips the length change entirely, and no statement is run for it.
        if (databaseColumnSize > 0) {
            StringBuilder alterColumnSizeQuery = new StringBuilder(alterQuery.toString());
            alterColumnSizeQuery.append(" ").append("SET").append(" ").append("DATA TYPE").append(" ");
            alterColumnSizeQuery.append(getColumnTypeInfo(baseDataType));
            appendColumnSize(databaseColumnSize, alterColumnSizeQuery);
            executeDDL(alterColumnSizeQuery.toString());
        }
        // BigDecimal and Float reach the scale change from here. A successful change is recorded
        // with setReorgScriptExecuted(true).
        if (baseDataType.equals("BigDecimal") || baseDataType.equals("Float")) {
            // The helper always executes its own statement, so for these two types the data type
            // is set a second time after any size change above.
            boolean addedScale = appendAndExecuteModifiedScale(alterQuery, baseDataType, formatter);
            if (addedScale) {
                this.setReorgScriptExecuted(true);
            }

        }
        shouldExecute = appendDefaultValueToModifyQuery(baseDataType, defaultValue, alterQuery);
        if (shouldExecute) {
            executeDDL(alterQuery.toString());
        }
    }

    @Override
    public void buildAndExecuteRemoveUDFColumnDDL(String columnName, String zonePrefix, String baseDatatype) {
        // Drops the column with no check that it exists. The base type argument is not used in the
        // statement.
        StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(getTableName(zonePrefix));
        alterQuery.append(" ").append("DROP COLUMN").append(" ");
        alterQuery.append(columnName);
        executeDDL(alterQuery.toString());
    }

    @Override
    public void executeReOrgCommand() {

        // The factory is declared outside the try so the catch and finally blocks can roll back,
        // commit and close whatever was opened before a failure.
        IPersistenceObjectsFactory factory = null;
        try {
            ServiceManager sm = ((ServiceManager) ServiceManagerFactory.getInstance().getServiceManager());
            IPersistenceService persistenceService = (IPersistenceService) sm
                    .getServiceForName("PersistenceService");
            factory = persistenceService.getPrivatePersistenceFactory(false);
            factory.beginTransaction();
            // For a zonal business object, one table name is resolved per schema prefix from
            // getZonalBeanCollection, and REORG runs on each. Otherwise the null prefix names the
            // single table.
            if (isZonalBO()) {
                for (ZoneAttributeInfo zoneAttr : persistenceService.getZonalBeanCollection()) {
                    executeReOrgCommand(factory, zoneAttr.getSchemaPrefix());
                }
            }
            else {
                executeReOrgCommand(factory, null);
            }
        } catch (Exception e) {
            // On failure the open transaction is rolled back before the error is rewrapped as
            // BankFusionException 10300131 carrying the original message.
            if (factory != null && factory.isTxOpen()) {
                factory.rollbackTransaction();
            }
            BankFusionException exception = new BankFusionException(10300131, e.getMessage(), e);
            throw exception;
        } finally {
            // On success the transaction is still open here and is committed. After a rollback,
            // the isTxOpen check guards the commit. The private session is closed in both cases.
            if (factory != null && factory.isTxOpen()) {
                factory.commitTransaction();
            }
            if (factory != null && factory.isSessionOpen()) {
                factory.closePrivateSession();
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void executeReOrgCommand(IPersistenceObjectsFactory factory, String zonePrefix) {
        StringBuffer tableName = getTableName(zonePrefix);
        List<Object> params = new ArrayList<Object>();
        // The whole command text, REORG TABLE followed by the table name, travels as the single
        // parameter of SYSPROC.ADMIN_CMD, the DB2 procedure that runs administrative commands
        // through SQL.
        params.add(new StringBuilder("REORG TABLE ").append(tableName).toString());
        factory.executeStoredProcedure("SYSPROC.ADMIN_CMD", params, false);
    }

    @Override
    public void initializeColumnTypeMap() {

        // Rebuilds the map on each call. Float and BigDecimal both map to DECIMAL, which is why
        // both get a precision and scale. Char and String share VARCHAR, and Boolean is stored as
        // CHAR.
        columnTypeMap = new HashMap<String, String>();
        columnTypeMap.put("Short", "SMALLINT");
        columnTypeMap.put("Integer", "INTEGER");
        columnTypeMap.put("Long", "BIGINT");
        columnTypeMap.put("Float", "DECIMAL");
        columnTypeMap.put("Double", "DOUBLE");
        columnTypeMap.put("Char", "VARCHAR");
        columnTypeMap.put("String", "VARCHAR");
        columnTypeMap.put("Boolean", "CHAR");
        columnTypeMap.put("Date", "DATE");
        columnTypeMap.put("Timestamp", "TIMESTAMP");
        columnTypeMap.put("Time", "TIME");
        columnTypeMap.put("BigDecimal", "DECIMAL");
        
    }

    protected void appendDefaultValueToQuery(String baseDataType, String defaultValue, StringBuilder alterQuery) {
        String formattedDefaultValue = getDefaultValueFormat(baseDataType, defaultValue);
        // An empty formatted default, or the two-quote literal '', adds no DEFAULT clause, so the
        // column is created without one.
        if (!formattedDefaultValue.equalsIgnoreCase("") && !formattedDefaultValue.equalsIgnoreCase("''")) {
            alterQuery.append(" ").append("DEFAULT").append(" ");
            alterQuery.append(formattedDefaultValue);
        }
    }

    protected boolean appendDefaultValueToModifyQuery(String baseDataType, String defaultValue, StringBuilder alterQuery) {
        boolean shouldExecute = false;
        String formattedDefaultValue = getDefaultValueFormat(baseDataType, defaultValue);
        // Uses the same test as appendDefaultValueToQuery. The returned flag tells the caller
        // whether there is anything to execute, since the ALTER COLUMN prefix alone is not a
        // complete statement.
        if (!formattedDefaultValue.equalsIgnoreCase("") && !formattedDefaultValue.equalsIgnoreCase("''")) {
            alterQuery.append(" ").append("SET").append(" ").append("DEFAULT").append(" ");
            alterQuery.append(formattedDefaultValue);
            shouldExecute = true;
            
        }
        
        return shouldExecute;
    }

    @Override
    protected boolean appendAndExecuteModifiedScale(StringBuilder alterQuery, String baseDataType,
            HashMap<String, String> formatter) {
        boolean addedScale = false;
        String decimalLength;
        String decimalPrecision;
        String floatLength;
        String floatPrecision;
        // Copies the caller's ALTER COLUMN prefix, so the SET DATA TYPE text never leaks into the
        // builder later used for SET DEFAULT.
        StringBuilder alterColumnDecimalSizeQuery = new StringBuilder(alterQuery.toString());
        alterColumnDecimalSizeQuery.append(" ").append("SET").append(" ").append("DATA TYPE").append(" ");
        alterColumnDecimalSizeQuery.append(getColumnTypeInfo(baseDataType));
        if (baseDataType.equals("BigDecimal")) {

            // Length and precision come from the formatter's LENGTH and PRECISION entries through
            // getPrecisionScaleData. That method also receives a key name and the number 24 or 6.
            decimalLength = getPrecisionScaleData(formatter.get("LENGTH"), "LENGTH", 24);
            decimalPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "PRECISION", 6);
            // example:DECIMAL(36,6)
            alterColumnDecimalSizeQuery.append("(").append(decimalLength).append(",").append(decimalPrecision).append(")");

            addedScale = true;
        }
        else if (baseDataType.equals("Float")) {

            // Float columns read the same formatter entries but pass FLOAT_LENGTH and
            // FLOAT_PRECISION with 12 and 8. The result is appended as (length,precision) after
            // the type.
            floatLength = getPrecisionScaleData(formatter.get("LENGTH"), "FLOAT_LENGTH", 12);
            floatPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "FLOAT_PRECISION", 8);
            alterColumnDecimalSizeQuery.append("(").append(floatLength).append(",").append(floatPrecision).append(")");
            addedScale = true;
        }
        // The statement runs even for a type other than these two, in which case it has no size
        // part. addedScale then stays false, so the caller does not mark a reorg.
        executeDDL(alterColumnDecimalSizeQuery.toString());
        return addedScale;
    }
}

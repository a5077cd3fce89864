package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.services.ServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;

public class OracleDBUtil extends AbstractDBUtil {
      /**
      * Creates the Oracle specific DB utility for the given BO.
      * @param boName
      * @param boConfig
      */
    public OracleDBUtil(String boName, BOConfig boConfig){
    	super(boName,boConfig);
    }  
    
    /**
     * Constructs, executes and commits an oracle specific ALTER TABLE DDL using the passed in parameter values.
     * @param columnName - this denotes name of the column to be created for this BO
     * @param zonePrefix - this denotes prefix used for Global / Local BO
     * @param baseDataType - this denotes name of the data type of the column to be created for this BO
     * @param defaultValue - this denotes the default value to be set for the column being created for this BO
     * @param databaseColumnSize - this denotes the size of the column to be created for this BO
     * @param formatter - this denotes the other column information, like scale, precsion, length etc.
     */
	@Override
	public void buildAndExecuteAddUDFColumnDDL(String columnName, String zonePrefix, String baseDataType, String defaultValue, int databaseColumnSize, HashMap<String, String> formatter){
		StringBuilder alterQuery = new StringBuilder();
		alterQuery.append("ALTER TABLE ");
		alterQuery.append(getTableName(zonePrefix));
		alterQuery.append(" ").append("ADD").append(" ");
		alterQuery.append(columnName);
		alterQuery.append(" ");
		alterQuery.append(getColumnTypeInfo(baseDataType));
		appendColumnSize(databaseColumnSize, alterQuery);
		appendScale(alterQuery,baseDataType,formatter);
		appendDefaultValueToQuery(baseDataType, defaultValue, alterQuery);
		executeDDL(alterQuery.toString());
	}
	
	/**
     * Constructs, executes and commits an oracle specific ALTER TABLE DDL using the passed in parameter values.
     * @param columnName - this denotes name of the column to be modified for this BO
     * @param zonePrefix - this denotes prefix used for Global / Local BO
     * @param baseDataType - this denotes name of the data type of the column to be modified for this BO
     * @param defaultValue - this denotes the default value to be set for the column being modified for this BO
	 */
	@Override
	public void buildAndExecuteModifyUDFColumnDDL(String columnName, String zonePrefix, String baseDataType, String defaultValue) {
		if (!baseDataType.equals("Date") && !baseDataType.equals("Time") && !baseDataType.equals("Timestamp")) {
	    	StringBuilder alterQuery = new StringBuilder();
	        alterQuery.append("ALTER TABLE ").append(getTableName(zonePrefix));
	        alterQuery.append(" ").append("Modify").append(" ");
	        alterQuery.append(columnName);
	        appendDefaultValueToQuery(baseDataType, defaultValue, alterQuery);
	    	executeDDL(alterQuery.toString());
		}
	}
	
	/**
     * Constructs, executes and commits an oracle specific ALTER TABLE DDL using the passed in parameter values.
     * @param columnName - this denotes name of the column to be modified for this BO
     * @param zonePrefix - this denotes prefix used for Global / Local BO
     * @param baseDataType - this denotes name of the data type of the column to be modified for this BO
     * @param defaultValue - this denotes the default value to be set for the column being modified for this BO
     * @param databaseColumnSize - this denotes the size of the column to be modified for this BO
     * @param formatter - this denotes the other column information, like scale, precsion, length etc.
     */
	@Override
	public void buildAndExecuteModifyUDFColumnDDL(String columnName, String zonePrefix, String baseDataType, String defaultValue, int databaseColumnSize, HashMap<String, String> formatter) {
		StringBuilder alterQuery = new StringBuilder();
	    alterQuery.append("ALTER TABLE ").append(" ");
	    alterQuery.append(getTableName(zonePrefix));
	    alterQuery.append(" ").append("Modify").append(" ");
	    alterQuery.append(columnName);
		if (databaseColumnSize > 0) {
			StringBuilder alterColumnSizeQuery = new StringBuilder(alterQuery.toString());
			alterColumnSizeQuery.append(" ");
			alterColumnSizeQuery.append(getColumnTypeInfo(baseDataType));
			appendColumnSize(databaseColumnSize, alterColumnSizeQuery);
			executeDDL(alterColumnSizeQuery.toString());
		}
		if (baseDataType.equals("BigDecimal") || baseDataType.equals("Float")) {
			appendAndExecuteModifiedScale(alterQuery, baseDataType, formatter);
		}
		boolean shouldExecute = appendDefaultValueToQuery(baseDataType, defaultValue, alterQuery);
		if (shouldExecute) {
			executeDDL(alterQuery.toString());
		}
	}
	
	/**
     * Constructs, executes and commits an oracle specific ALTER TABLE DDL using the passed in parameter values.
     * @param columnName - this denotes name of the column to be deleted for this BO
     * @param zonePrefix - this denotes prefix used for Global / Local BO
     * @param baseDatatype - this denotes name of the data type of the column for this BO to be deleted
     */
	@Override
	public void buildAndExecuteRemoveUDFColumnDDL(String columnName, String zonePrefix, String baseDatatype) {
		StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(getTableName(zonePrefix));
        alterQuery.append(" ").append("DROP COLUMN").append(" ");
        alterQuery.append(columnName);
		executeDDL(alterQuery.toString()); 
	}
	
	/**
	 * Executes the alter ddl and commits the statement
	 * @param ddl - this is to be executed for this BO
	 */
    @Override
    protected void executeDDL(final String ddl){
    	IPersistenceObjectsFactory factory = null;
    	try {
			ServiceManager sm = (ServiceManager)ServiceManagerFactory.getInstance().getServiceManager();
			IPersistenceService persistenceService = (IPersistenceService) sm
					.getServiceForName("PersistenceService");
			factory = persistenceService.getPrivatePersistenceFactory(false);
			
			if(factory instanceof HibernatePersistenceObjectsFactory){
                            HibernatePersistenceObjectsFactory hibernatefactory = (HibernatePersistenceObjectsFactory)factory; 
			        hibernatefactory.beginTransaction();
			        Session session = hibernatefactory.getSession();
			        session.doWork(new Work() {
			            
			            @Override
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
		} catch (Exception e) {
		    if (factory != null && factory.isTxOpen()) {
                factory.rollbackTransaction();
            }
			final Throwable throwable = e.getCause();
			BankFusionException exception = null;
			if(throwable != null
					&& throwable instanceof SQLException
					&& throwable.getMessage().startsWith(
					"ORA-01430: column being added already exists in table")){		
				exception = new BankFusionException(10300247,
						BankFusionMessages.getInstance().getFormattedEventMessage(10300247,
							new Object[]{ e.toString()}),e);
			}else{
				String message = e.getMessage();
				if (throwable!=null) {
					message=throwable.getMessage();
					message = message.substring(message.indexOf(':')+1);
				}
				exception = new BankFusionException(10300131, message, e);
			}
			throw exception;
		}finally {
            if (factory != null && factory.isTxOpen()) {
                factory.commitTransaction();
            }
            if (factory != null && factory.isSessionOpen()) {
                factory.closePrivateSession();
            }
        }
    }

    /**
     * Reorganization of Database tables after deletion of columns; nothing to do for Oracle.
     */
	@Override
	public void executeReOrgCommand() {
	}

	  /*
     *  Maps the base data types to the Oracle column types used when building the DDL
     *  for the different types of column in the table.
     */
	@Override
	public void initializeColumnTypeMap() {
		columnTypeMap = new HashMap<String, String>();
	    columnTypeMap.put("Short", "SMALLINT");
	    columnTypeMap.put("Integer", "INTEGER");
	    columnTypeMap.put("Long", "NUMBER");
	    columnTypeMap.put("Float", "DECIMAL");
	    columnTypeMap.put("Double", "DOUBLE PRECISION");
	    columnTypeMap.put("Char", "VARCHAR");
	    columnTypeMap.put("String", "VARCHAR");
	    columnTypeMap.put("Boolean", "CHAR");
	    columnTypeMap.put("Date", "DATE");
	    columnTypeMap.put("Timestamp", "TIMESTAMP");
	    columnTypeMap.put("Time", "TIMESTAMP");
	    columnTypeMap.put("BigDecimal", "DECIMAL");
	}

	/**
	 * Appends the default value to the given alter query
	 * @param baseDataType - this denotes name of the data type of the column for this BO to be modified
	 * @param defaultValue - this denotes the default value for the column of this BO to be modified
	 * @param alterQuery - this denotes the alterQuery to which the default value has to be added for oracle
	 * @return always true
	 */
	protected boolean appendDefaultValueToQuery(String baseDataType,
			String defaultValue, StringBuilder alterQuery) {
		setFormatInSession(baseDataType); 
		String formattedDefaultValue = getDefaultValueFormat(baseDataType, defaultValue);
		alterQuery.append(" ").append("DEFAULT").append(" ");
		alterQuery.append(formattedDefaultValue);
		return true;
	}
	
	 /**
     * Appends the modified scale to the given alter Query and executes it
     * @param alterQuery - this denotes the alterQuery to which the modified scale has to be added for oracle
     * @param baseDataType - this denotes name of the data type of the column for this BO to be modified
     * @param formatter - this denotes the other column information, like scale, precision, length etc.
     * @return true if oracle scale added successfully otherwise false
     */
	@Override
	protected boolean appendAndExecuteModifiedScale(StringBuilder alterQuery, String baseDataType, HashMap<String, String> formatter) {
		boolean addedScale = false;
		StringBuilder alterColumnDecimalSizeQuery = new StringBuilder(alterQuery.toString());
    	alterColumnDecimalSizeQuery.append(" ");
    	alterColumnDecimalSizeQuery.append(getColumnTypeInfo(baseDataType));
		if (baseDataType.equals("BigDecimal")) {
			String decimalLength = getPrecisionScaleData(formatter.get("LENGTH"), "LENGTH", 24);
    		String decimalPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "PRECISION", 6);
	    	alterColumnDecimalSizeQuery.append(new StringBuilder("(").append(decimalLength).append(",").append(decimalPrecision).append(")").toString());
	    	addedScale = true;
    	} else if (baseDataType.equals("Float")) {
    		String floatLength = getPrecisionScaleData(formatter.get("LENGTH"), "FLOAT_LENGTH", 12);
    		String floatPrecision = getPrecisionScaleData(formatter.get("PRECISION"), "FLOAT_PRECISION", 8);
    		alterColumnDecimalSizeQuery.append(new StringBuilder("(").append(floatLength).append(",").append(floatPrecision).append(")").toString());
    		addedScale = true;
    	}
		executeDDL(alterColumnDecimalSizeQuery.toString());
		return addedScale;
	}
	
	/**
	 * Sets the session for date and timestamp format
	 * @param baseDataType - this denotes name of the data type of the column for this BO
	 */
	private void setFormatInSession(String baseDataType) {
		if (baseDataType.equals("Date")) {
    		alterDateTimeFormatForSession("'yyyy-MM-dd'", "NLS_DATE_FORMAT");
    	} else if (baseDataType.equals("Timestamp")) {
    		alterDateTimeFormatForSession("'yyyy-MM-dd HH24:MI:ss'", "NLS_TIMESTAMP_FORMAT");
    	} else if (baseDataType.equals("Time")){
    		alterDateTimeFormatForSession("'HH24:MI:ss'", "NLS_TIMESTAMP_FORMAT");
    	} 
	}
	
	 /**
     * To set the session format for oracle for Date, Time and Timestamp
     * @param format - this denotes format to which the dateTime format has to be set
     * @param formatVariableName = this denotes the name of the format variable
     */
	private void alterDateTimeFormatForSession(String format, String formatVariableName) {
		StringBuilder alterSessionQuery = new StringBuilder();
		alterSessionQuery.append("ALTER SESSION").append(" ");
		alterSessionQuery.append("SET").append(" ");
		alterSessionQuery.append(formatVariableName).append("=").append(format);
		executeDDL(alterSessionQuery.toString());
	}

	
}

/*
 * Builds and runs SQL Server ALTER TABLE statements that add, change and remove user-defined
 * columns, and keeps each column's default value in a named constraint of the form
 * DF_<table>_<column>. Each public method assembles DDL text in a StringBuilder from the table
 * name, the column name and the type text from getColumnTypeInfo, then passes it to executeDDL.
 * Some operations issue several statements in a fixed order. Date, Time and Timestamp columns are
 * created without a default constraint, so every path that drops or re-adds the constraint skips
 * those three types. A duplicate-column error raised while adding a column is turned into a
 * BankFusionException.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.HashMap;

import org.hibernate.exception.SQLGrammarException;

public class SQLServerDBUtil extends AbstractDBUtil{

    public SQLServerDBUtil(String boName, BOConfig boConfig) {
        super(boName, boConfig);
    }

    @Override
    public void buildAndExecuteAddUDFColumnDDL(String attributeName,
            String bankDataZoneName, String fusionType, String dfltValAttr,
            int databaseColumnSize, HashMap<String, String> integerScale) {
        
        try
        {
    	    StringBuilder alterQuery = new StringBuilder();
            
            alterQuery.append("ALTER TABLE ");
            alterQuery.append(this.getTableName(bankDataZoneName));
            alterQuery.append(" ").append("ADD").append(" ");
            alterQuery.append(attributeName);
            alterQuery.append(" ");
            alterQuery.append(this.getColumnTypeInfo(fusionType));
            // The order of the appends matters: size and scale must follow the type, and the
            // CONSTRAINT ... DEFAULT clause must come after the full column definition.
            appendColumnSize(databaseColumnSize, alterQuery);
            appendScale(alterQuery, fusionType,integerScale);
            appendDefaultValueToQuery(attributeName,bankDataZoneName,fusionType,dfltValAttr, alterQuery);
            executeDDL(alterQuery.toString());
        }
        catch (SQLGrammarException e)
        {
        	String message = e.getCause().getMessage();
        	// SQL Server reports an attempt to add an existing column with this message, and it is
        	// mapped to event 10300247. Any other grammar error is rethrown unchanged.
        	if (message.startsWith("Column names in each table must be unique.")){
        		BankFusionException exception = new BankFusionException(10300247, 
        															BankFusionMessages.getInstance().getFormattedEventMessage(10300247, new Object[] {e.toString()}), 
                                                                    e);
            	throw exception;
        	}
        	else{
        		throw e;
        	}
        }
    }

    @Override
    public void buildAndExecuteModifyUDFColumnDDL(String attributeName,
            String bankDataZoneName, String fusionType, String dfltValAttr) {
        // Date and time columns never get a default constraint when added, so there is nothing to
        // drop or re-add, and the call does nothing for them.
        if(!fusionType.equals("Date") && !fusionType.equals("Time") && 
        		!fusionType.equals("Timestamp")){
        	
            // The constraint is dropped before it is added because both steps use the same name
            // from getDefaultValueConstraintName. Adding first would clash with the existing
            // constraint.
            buildAndExecuteDropDefaultValueConstraint(attributeName,bankDataZoneName);
            buildAndExecuteAddDefaultValueConstraint(attributeName,bankDataZoneName,fusionType,dfltValAttr);
        }
    }

    @Override
    public void buildAndExecuteModifyUDFColumnDDL(String attributeName,
            String bankDataZoneName, String fusionType, String dfltValAttr,
            int databaseColumnSize, HashMap<String, String> integerScale) {
        if(!fusionType.equals("Date") && !fusionType.equals("Time") && 
        		!fusionType.equals("Timestamp")){
            buildAndExecuteDropDefaultValueConstraint(attributeName,bankDataZoneName);
            // A size of zero or less leaves the column's type and size unchanged. Only the
            // default, and the decimal step below, are re-applied.
            if (databaseColumnSize > 0){
                buildAndExecuteAlterColumnSize(attributeName,bankDataZoneName,fusionType,databaseColumnSize);
            }
            // BigDecimal and Float get a second ALTER COLUMN that sets precision and scale. When
            // the size is also positive, this later statement sets the final type.
            if (fusionType.equals("BigDecimal") || fusionType.equals("Float")){
                constructAndExecuteAlterDecimal(attributeName,bankDataZoneName,fusionType,databaseColumnSize,integerScale);
            }
            buildAndExecuteAddDefaultValueConstraint(attributeName,bankDataZoneName,fusionType,dfltValAttr);
        }
    }

    private void buildAndExecuteAlterColumnSize(String attributeName,String bankDataZoneName,String fusionType,int databaseColumnSize)
    {
        StringBuilder alterQuery = new StringBuilder();
        // The extra spaces this produces, as in "ALTER TABLE  T ALTER COLUMN  COL", are harmless
        // in SQL.
        alterQuery.append("ALTER TABLE ").append(" ");
        alterQuery.append(this.getTableName(bankDataZoneName));
        alterQuery.append(" ").append("ALTER COLUMN ").append(" ");
        alterQuery.append(attributeName);
        alterQuery.append(" ");
        alterQuery.append(this.getColumnTypeInfo(fusionType));
        appendColumnSize(databaseColumnSize, alterQuery);
        executeDDL(alterQuery.toString()); 
    }

    /**
     * The statement ends at the column name here. appendAndExecuteModifiedScale adds the type and
     * the precision pair, then executes it. Its boolean result is not used.
     */
    private void constructAndExecuteAlterDecimal(String attributeName,String bankDataZoneName,String fusionType,int databaseColumnSize,HashMap<String, String> integerScale)
    {
        StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ").append(" ");
        alterQuery.append(this.getTableName(bankDataZoneName));
        alterQuery.append(" ").append("ALTER COLUMN ").append(" ");
        alterQuery.append(attributeName);
        this.appendAndExecuteModifiedScale(alterQuery, fusionType, integerScale);
    }

    private void buildAndExecuteDropDefaultValueConstraint(String attributeName,String bankDataZoneName)
    {
        StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(this.getTableName(bankDataZoneName));
        alterQuery.append(" ").append("DROP");
        alterQuery.append(" ").append("CONSTRAINT");
        // If the table has no constraint with this derived name, this DROP statement fails in the
        // database.
        alterQuery.append(" ").append(getDefaultValueConstraintName(attributeName,bankDataZoneName));
        executeDDL(alterQuery.toString());  
    }

    /**
     * Produces SQL Server's syntax for attaching a default to an existing column, for example
     * ALTER TABLE T ADD CONSTRAINT DF_T_COL DEFAULT <value> For COL.
     */
    private void buildAndExecuteAddDefaultValueConstraint(String attributeName,String bankDataZoneName ,String fusionType,String dfltValAttr)
    {
        StringBuilder alterQuery = new StringBuilder();
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(this.getTableName(bankDataZoneName));
        alterQuery.append(" ").append("ADD");
        alterQuery.append(" ").append("CONSTRAINT");
        alterQuery.append(" ").append(getDefaultValueConstraintName(attributeName,bankDataZoneName));
        appendDefaultValueToModifyQuery(fusionType, dfltValAttr, alterQuery);
        alterQuery.append(" ").append("For").append(" ").append(attributeName);
        executeDDL(alterQuery.toString());
    }

    @Override
    public void buildAndExecuteRemoveUDFColumnDDL(String attributeName,
            String bankDataZoneName, String fusionType) {
        // SQL Server refuses DROP COLUMN while a default constraint still references the column,
        // so the constraint is removed first. Date and time columns have none.
        if(!fusionType.equals("Date") && !fusionType.equals("Time") && 
        		!fusionType.equals("Timestamp")){
            buildAndExecuteDropDefaultValueConstraint(attributeName,bankDataZoneName);
        }
        StringBuilder alterQuery = new StringBuilder();
        
        alterQuery.append("ALTER TABLE ");
        alterQuery.append(this.getTableName(bankDataZoneName));
        alterQuery.append(" ").append("DROP COLUMN").append(" ");
        alterQuery.append(attributeName);
        executeDDL(alterQuery.toString());
    }

    /**
     * This database needs no reorganisation step after DDL, so the method is a no-op.
     */
    @Override
    public void executeReOrgCommand() {
        // nothing to do here
        
    }

    @Override
    public void initializeColumnTypeMap() {
        // Float and BigDecimal both map to DECIMAL, while Double maps to FLOAT. Char and String
        // share NVARCHAR, and Boolean is stored as NCHAR. Any fusion type not listed here gets no
        // entry.
        columnTypeMap = new HashMap<String, String>();
        columnTypeMap.put("Short", "SMALLINT");
        columnTypeMap.put("Integer", "INTEGER");
        columnTypeMap.put("Long", "BIGINT");
        columnTypeMap.put("Float", "DECIMAL");
        columnTypeMap.put("Double", "FLOAT");
        columnTypeMap.put("Char", "NVARCHAR");
        columnTypeMap.put("String", "NVARCHAR");
        columnTypeMap.put("Boolean", "NCHAR");
        columnTypeMap.put("Date", "DATE");
        columnTypeMap.put("Timestamp", "DATETIME");
        columnTypeMap.put("Time", "TIME");
        columnTypeMap.put("BigDecimal", "DECIMAL");
    }
    /**
     * Used when the column is added, where the constraint name and default are written inline
     * after the column definition. For date and time types nothing is appended, so those columns
     * get no default.
     */
    protected void appendDefaultValueToQuery(String attributeName, String bankDataZoneName, String fusionType, String dfltValAttr, StringBuilder alterQuery) {
        // The default value is added as a named constraint, except for date and time types
        if (!fusionType.equals("Date") && !fusionType.equals("Time")
               && !fusionType.equals("Timestamp")) {
           String formattedDefaultValue = getDefaultValueFormat(fusionType,dfltValAttr);
           alterQuery.append(" ").append("CONSTRAINT").append(" ").append(
                  getDefaultValueConstraintName(attributeName, bankDataZoneName));
           alterQuery.append(" ").append("DEFAULT").append(" ");
           alterQuery.append(formattedDefaultValue);
        }

     }
    
    /**
     * Appends only the DEFAULT part. The caller has already written ADD CONSTRAINT <name> and
     * appends "For <column>" afterwards.
     */
    protected void appendDefaultValueToModifyQuery(String fusionType, String dfltValAttr, StringBuilder alterQuery) {
        String formattedDefaultValue = getDefaultValueFormat(fusionType, dfltValAttr);
        alterQuery.append(" ").append("DEFAULT").append(" ");
        alterQuery.append(formattedDefaultValue);
     }
    
    
    /**
     * Builds the default value constraint name as DF_&lt;table name with dots replaced&gt;_&lt;column&gt;.
     */
    private String getDefaultValueConstraintName(String attributeName, String bankDataZoneName)
    {
        // The character class [.] matches a literal dot. For example, table name SCHEMA.ACCOUNT
        // and attribute UDF1 give DF_SCHEMA_ACCOUNT_UDF1.
        String tableName = getTableName(bankDataZoneName).toString().replaceAll("[.]","_");
        String defaultValueConstraintName = new StringBuilder("DF_").append(tableName).append("_").append(attributeName).toString();
        return defaultValueConstraintName;
    }

    @Override
    protected boolean appendAndExecuteModifiedScale(StringBuilder alterQuery, String fusionType, HashMap<String, String> integerScale) {
        boolean addedScale = false;
        
        // The prefix is copied, so the caller's builder is left unchanged.
        StringBuilder alterColumnDecimalSizeQuery = new StringBuilder(alterQuery.toString());
    	alterColumnDecimalSizeQuery.append(" ");
    	alterColumnDecimalSizeQuery.append(this.getColumnTypeInfo(fusionType));
        
    	// integerScale must be non-null for BigDecimal and Float, because get is called on it. For
    	// example, if the helper calls return "18" and "4", the statement ends in DECIMAL-style
    	// (18,4).
    	if (fusionType.equals("BigDecimal")) {
            String decimalLength = getPrecisionScaleData(integerScale.get("LENGTH"),"LENGTH", 24);
            String decimalPrecision = getPrecisionScaleData(integerScale.get("PRECISION"),"PRECISION",6);
            alterColumnDecimalSizeQuery.append(new StringBuilder("(").append(decimalLength).append(",").append(decimalPrecision).append(")").toString());
            addedScale = true;
        }
        
        else if(fusionType.equals("Float"))
        {
        	// Float reads the same LENGTH and PRECISION entries, but passes the FLOAT_ key names
        	// and its own numbers to getPrecisionScaleData.
        	String floatLength = getPrecisionScaleData(integerScale.get("LENGTH"),"FLOAT_LENGTH",12);
            String floatPrecision = getPrecisionScaleData(integerScale.get("PRECISION"), "FLOAT_PRECISION", 8);
            alterColumnDecimalSizeQuery.append(new StringBuilder("(").append(floatLength).append(",").append(floatPrecision).append(")").toString());
            addedScale = true;
    	}
        // The statement runs for any fusion type. When neither branch matched, it carries only the
        // type text, with no precision pair, and the method returns false.
        executeDDL(alterColumnDecimalSizeQuery.toString());
        return addedScale;
    }
	
}

/*
 * Holds shared string and integer constants for user-defined fields. They cover datatype and
 * database column type names, SQL keyword fragments for changing tables, vendor identifiers,
 * validator and parameter names, and service and implementation type ids. Several arrays are built
 * from these names to record which validators and datatypes exclude each other, so renaming a
 * validator or datatype changes those arrays too. Every field is implicitly public, static and
 * final. The String and int values are compile-time constants that the compiler copies into the
 * classes that read them, so a changed value reaches a caller only once that caller is recompiled.
 */
package com.oblatro.bankfusion.common.runtimeworkbench.util.udf;

public interface UDFConstants {
	// Datatype names
	public static final String SHORT_DATATYPE_NAME = "Short";
	public static final String INTEGER_DATATYPE_NAME = "Integer";
	public static final String LONG_DATATYPE_NAME = "Long";
	public static final String FLOAT_DATATYPE_NAME = "Float";
	public static final String DOUBLE_DATATYPE_NAME = "Double";
	public static final String CHAR_DATATYPE_NAME = "Char";
	public static final String STRING_DATATYPE_NAME = "String";
	public static final String BOOLEAN_DATATYPE_NAME = "Boolean";
	public static final String DATE_DATATYPE_NAME = "Date";
	public static final String TIMESTAMP_DATATYPE_NAME = "Timestamp";
	public static final String TIME_DATATYPE_NAME = "Time";
	public static final String BIGDECIMAL_DATATYPE_NAME = "BigDecimal";
	public static final String CURRENCY_DATATYPE_NAME = "Currency";

	// Database column type names
	public static final String VARCHAR_COLUMNTYPE_NAME = "VARCHAR";
	public static final String CHAR_COLUMNTYPE_NAME = "CHAR";
	public static final String DOUBLE_COLUMNTYPE_NAME = "DOUBLE";
	public static final String INTEGER_COLUMNTYPE_NAME = "INTEGER";
	public static final String DATE_COLUMNTYPE_NAME = "DATE";
	public static final String TIMESTAMP_COLUMNTYPE_NAME = "TIMESTAMP";
	public static final String TIME_COLUMNTYPE_NAME = "TIME";
	public static final String SMALLINT_COLUMNTYPE_NAME = "SMALLINT";
	public static final String BIGINT_COLUMNTYPE_NAME = "BIGINT";
	public static final String DECIMAL_COLUMNTYPE_NAME = "DECIMAL";
	public static final String NVARCHAR_COLUMNTYPE_NAME = "NVARCHAR";
	public static final String NCHAR_COLUMNTYPE_NAME = "NCHAR";
	public static final String DATETIME_COLUMNTYPE_NAME = "DATETIME";
	public static final String NUMBER_COLUMNTYPE_NAME = "NUMBER";
	public static final String REAL_COLUMNTYPE_NAME = "REAL";
	public static final String FLOAT_COLUMNTYPE_NAME = "FLOAT";
	public static final String DOUBLE_PRECISION_COLUMNTYPE_NAME = "DOUBLE PRECISION";

	/**
	 * Booleans are stored as "Y"/"N" but shown as "true"/"false", so any conversion has to map one
	 * pair onto the other. A stored value other than Y or N matches neither constant under equals.
	 */
	public static final String BOOLEAN_TRUE_VALUE = "Y";
	public static final String BOOLEAN_FALSE_VALUE = "N";
	public static final String BOOLEAN_TRUE_DISPLAY_VALUE = "true";
	public static final String BOOLEAN_FALSE_DISPLAY_VALUE = "false";

	/**
	 * ALTER_TABLE, ALTER_COLUMN, UPDATE and REORG_TABLE end with a space, so a name can be
	 * appended directly: ALTER_TABLE + "T" gives "ALTER TABLE T". ADD, DROP, SET and the other
	 * bare keywords carry no spaces, so callers must insert the separators themselves.
	 */
	public static final String ALTER_TABLE = "ALTER TABLE ";
	public static final String ALTER_COLUMN = "ALTER COLUMN ";
	public static final String ALTER_SESSION = "ALTER SESSION";
	public static final String UPDATE = "UPDATE ";
	public static final String ADD = "ADD";
	public static final String COLUMN = "COLUMN";
	public static final String DROP = "DROP";
	public static final String FOR = "For";
	public static final String DROP_COLUMN = "DROP COLUMN";
	public static final String SET = "SET";
	public static final String DEFAULT = "DEFAULT";
	public static final String NULL = "NULL";
	public static final String MODIFY = "Modify";
	public static final String DEFAULT_VALUE_CONSTRAINT_PREFIX = "DF";
	public static final String CONSTRAINT = "CONSTRAINT";
	public static final String TO_DATE = "TO_DATE";
	public static final String NLS_TIMESTAMP_FORMAT = "NLS_TIMESTAMP_FORMAT";
	public static final String NLS_DATE_FORMAT = "NLS_DATE_FORMAT";
	public static final String REORG_TABLE = "REORG TABLE ";

	public static final String ADMIN_CMD_PROCEDURE_NAME = "SYSPROC.ADMIN_CMD";

	/**
	 * Vendor identifiers are plain strings and String.equals compares them case-sensitively.
	 * ORACLE and ORACLE9 are separate values, so a comparison against one does not match the
	 * other.
	 */
	public static final String DB2_VENDOR = "DB2";
	public static final String ORACLE_VENDOR = "ORACLE";
	public static final String ORACLE9_VENDOR = "ORACLE9";
	public static final String MSSQL_VENDOR = "SQLSERVER";
	public static final String DB2_AS400_VENDOR = "DB2400"; 
	
	/**
	 * These three constants identify, per vendor, the error raised when a column being added
	 * already exists. DB2 gives a SQLSTATE code, while the SQL Server and Oracle entries are
	 * message text, so any match depends on the exact wording of the driver's message.
	 */
	public static final String DB2_ADD_COLUMN_SAME_NAME_SQLSTATECODE = "42711";
	
	public static final String SQL_SERVER_ADD_COLUMN_SAME_NAME_EXCEPTION_PREFIX = "Column names in each table must be unique.";
	
	public static final String ORACLE_ADD_COLUMN_SAME_NAME_EXCEPTION_PREFIX = "ORA-01430: column being added already exists in table";
	
	public static final String EXCEPTION_MESSAGE_HBM_FILE_PERSISTENCE = "UDF persistence failure";

	public static final String UDF_COLUMN_NAME_PREFIX = "UDF_";

	public static final String UDF_CREATE = "CREATE";

	/**
	 * UDF_MODIFY is "MODIFY" while MODIFY above is "Modify", so the two are not interchangeable
	 * under equals.
	 */
	public static final String UDF_MODIFY = "MODIFY";

	public static final String UDF_REMOVE = "REMOVE";

	/**
	 * The float and decimal scale and precision entries are ints. The DEFAULAT_*_SIZE entries
	 * further down are strings and must be parsed before any arithmetic.
	 */
	public static final int FLOAT_SCALE_VALUE = 12;

	public static final int FLOAT_PRECISION_VALUE = 8;

	public static final int DECIMAL_SCALE_VALUE = 24;

	public static final int DECIMAL_PRECISION_VALUE = 6;
	
	public static final String BFTC_RESOURCE_FILE_LOCATION = "BFTCMessagesI18nLocation";
	
	public static final String DISPLAY_TYPE_DEFAULT = "Default";
	
	public static final String DISPLAY_TYPE_USEREXIT = "UserExit";
	
	public static final String DISPLAY_TYPE_PICKLIST = "PickList";
	
	public static final String IMPL_TYPE_JAVA = "Java";
	
	public static final String IMPL_TYPE_MICROFLOW = "Microflow";
	
	public static final String DEPENDENT_UDF_EVENTS_WRAPPER = "DependentUDFEventsWrapper.bfg";
	
	public static final String MICROFLOW_EXT = ".bfg";
	
	public static final String CUSTOM_VALIDATOR = "CustomValidator";
	
	public static final String NOT_APPLICABLE = "N/A";
	
	public static final String USER_EXIT_RESULT = "UserExitResult";
	
	public static final String MANDATORY_VALIDATOR = "Mandatory";
	
	public static final String RANGE_VALIDATOR = "Range";
	
	public static final String LENGTH_VALIDATOR = "Length";
	
	public static final String READ_ONLY_VALIDATOR = "ReadOnly";
	
	public static final String MIN_LENGTH_PARAMETER = "MIN_LENGTH";
	
	public static final String MAX_LENGTH_PARAMETER = "MAX_LENGTH";
	
	public static final String BLANK_ALLOWED_LENGTH_PARAMETER = "BLANK_ALLOWED";
	
	public static final String NUMBER_FROM_RANGE_PARAMETER = "NUMBER_FROM";
	
	public static final String NUMBER_TO_RANGE_PARAMETER = "NUMBER_TO";
	
	public static final String FROM_EXCLUSIVE_RANGE_PARAMETER = "FROM_EXCLUSIVE";
	
	public static final String TO_EXCLUSIVE_RANGE_PARAMETER = "TO_EXCLUSIVE";
	
	public static final String MANDATORY_ENTRY_PARAMETER = "MANDATORY_ENTRY";
	
	public static final String READ_ONLY_PARAMETER = "READ_ONLY";
	
	public static final String MIN_LENGTH_PARAMETER_DISPLAY_NAME = "Minimum Length";
	
	public static final String MAX_LENGTH_PARAMETER_DISPLAY_NAME = "Maximum Length";
	
	public static final String NUMBER_FROM_RANGE_PARAMETER_DISPLAY_NAME = "From";
	
	public static final String NUMBER_TO_RANGE_PARAMETER_DISPLAY_NAME = "To";
	
	/**
	 * Service type ids run from 0 to 6, with 0 marking an invalid type. The implementation type
	 * ids below form a separate numbering, so 1 means a pick list as a service type but a
	 * microflow as an implementation type.
	 */
	public static final int SERVICE_TYPE_INVALID_ID = 0;
	
	public static final int SERVICE_TYPE_PICKLIST_ID = 1;
	
	public static final int SERVICE_TYPE_USEREXIT_ID = 2;
	
	public static final int SERVICE_TYPE_SEARCHABLE_USEREXIT_ID = 3;
	
	public static final int SERVICE_TYPE_CUSTOM_VALIDATOR_ID = 4;
	
	public static final int SERVICE_TYPE_CURRENCY_PICKLIST_ID = 5;
	
	public static final int SERVICE_TYPE_DEPSERVICE_ID = 6;
	
	public static final int MICROFLOW_IMPL_TYPE_ID= 1;
	
	public static final int JAVA_IMPL_TYPE_ID= 2;
	
	public static final String VALIDATOR = "Validator";
	
	/**
	 * Boolean fields exclude the Custom, Mandatory, Range and Length validators. That leaves
	 * ReadOnly as the only validator name here that they accept. The same rule is also held from
	 * the datatype side, since Boolean appears in the Mandatory, Range and Length datatype lists
	 * below.
	 */
	public static final String[] BOOLEAN_UNSUPPORTED_VALIDATORS = {CUSTOM_VALIDATOR, MANDATORY_VALIDATOR, RANGE_VALIDATOR, LENGTH_VALIDATOR};
	
	public static final String CURRENCY_CODE_NAME_SUFFIX = "_CURRCODE";
	
	public static final int CURRENCY_CODE_COLUMN_SIZE = 6;
	
	public static final String CURRENCY_PICKLIST_SERVICE = ("UDFCurrencyPickListService");
	
	public static final String DATA_TYPE = "DATA TYPE";
	
	public static final String UNDERSCORE = "_";
	
	public static final String FORMATLENGTH = "FORMATLENGTH";
	
	public static final String FORMATPRECISION = "FORMATPRECISION";
	
	public static final String LENGTH = "LENGTH";
	
	public static final String PRECISION = "PRECISION";
	
	public static final String FLOAT_LENGTH = "FLOAT_LENGTH";
	
	public static final String FLOAT_PRECISION = "FLOAT_PRECISION";
	
	public static final String UDF_FORMATTER = "UDF_FORMATTER";
	
	public static final String UDF_PICKLIST_OUTPUT_CONTRACT = "PickListData";
	
	/**
	 * This aliases USER_EXIT_RESULT, so changing that value also changes this output contract
	 * name.
	 */
	public static final String UDF_USEREXIT_OUTPUT_CONTRACT = USER_EXIT_RESULT;
	
	public static final String DECIMAL_MAX_LENGTH = "DECIMAL_MAX_LENGTH";
	
	public static final String DECIMAL_MIN_LENGTH = "DECIMAL_MIN_LENGTH";
	
	public static final String DECIMAL_MIN_PRECISION = "DECIMAL_MIN_PRECISION";
	
	public static final String DECIMAL_MAX_PRECISION = "DECIMAL_MAX_PRECISION";
	
	/**
	 * These limits are decimal strings; for example, Integer.parseInt(DEFAULAT_MAX_LENGTH_SIZE)
	 * gives 100 and DEFAULAT_MIN_PRECISION_SIZE gives 1.
	 */
	public static final String DEFAULAT_MAX_LENGTH_SIZE = "100";
	
	public static final String DEFAULAT_MIN_LENGTH_SIZE = "24";
	
	public static final String DEFAULAT_MAX_PRECISION_SIZE = "50";
	
	public static final String DEFAULAT_MIN_PRECISION_SIZE = "1";
	
	/**
	 * This lists only Length. LENGTH_VALIDATOR_UNSUPPORTED_DATATYPES separately excludes
	 * BigDecimal and Currency, so the same restriction lives in two places, and both must be
	 * updated together to stay consistent.
	 */
	public static final String[] DECIMAL_UNSUPPORTED_VALIDATORS = {LENGTH_VALIDATOR};
	
	public static final String[] MANDATORY_VALIDATOR_UNSUPPORTED_DATATYPES = {BOOLEAN_DATATYPE_NAME};
	
	/**
	 * Only the four listed datatypes are excluded from Range, so Timestamp, Short, Float and the
	 * other numeric types still accept it. The Length list below likewise leaves Timestamp,
	 * String, Char, Short, Float and Double allowed.
	 */
	public static final String[] RANGE_VALIDATOR_UNSUPPORTED_DATATYPES = {STRING_DATATYPE_NAME, DATE_DATATYPE_NAME, TIME_DATATYPE_NAME, BOOLEAN_DATATYPE_NAME};
	
	public static final String[] LENGTH_VALIDATOR_UNSUPPORTED_DATATYPES = {CURRENCY_DATATYPE_NAME, BIGDECIMAL_DATATYPE_NAME, INTEGER_DATATYPE_NAME, LONG_DATATYPE_NAME, DATE_DATATYPE_NAME, TIME_DATATYPE_NAME, BOOLEAN_DATATYPE_NAME};
	
	/**
	 * This array is empty, so a lookup against it never finds a match and no datatype is barred
	 * from the custom validator.
	 */
	public static final String[] CUSTOM_VALIDATOR_UNSUPPORTED_DATATYPES = {};
	
	/**
	 * The value ends with an underscore, so a suffix appended directly stays separated from it.
	 */
	public static final String PICK_LIST_RESULT = "pickListResult_";
	
	public static final String ASSOCIATED_BO_NAME = "boName";
	
	public static final String MESSAGE_RESOURCE_ID = "messageResourceId";
	
	public static final String DEP_SERVICE_TAG = "depServTag";
	
	public static final String UDF_EVENTS_WRAPPER = "UDFEventsWrapper";
	
	public static final String UDF_EVENTS_WRAPPER_PAYLOAD = "inputPayLoad";
	
	public static final String UDF_EVENTS_WRAPPER_DISPLAYTYPE = "displayType";
	
	public static final String UDF_EVENTS_WRAPPER_CLASSNAME = "javaClassName";
	
	public static final String UDF_DEPENDSERVICE_OUTPUT_TAG = "CustomResultData";
	
	public static final String DEPENDENCY_SOURCE_CONTROLNAME = "SourceControlName";
	
	/**
	 * These formats already include their single quotes, so they can follow "=" in an ALTER
	 * SESSION statement without further quoting. For example, ALTER_SESSION + " SET " +
	 * NLS_DATE_FORMAT + " = " + ORACLE_DATE_FORMAT_FOR_SESSION yields a complete SET clause.
	 */
	public static final String ORACLE_DATE_FORMAT_FOR_SESSION = "'yyyy-MM-dd'";
	
	public static final String ORACLE_TIME_FORMAT_FOR_SESSION = "'HH:mm:ss'";
	
	public static final String ORACLE_TIMESTAMP_FORMAT_FOR_SESSION = "'yyyy-MM-dd HH:mm:ss'";
}

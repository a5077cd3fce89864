/*
 * Holds query text for user-defined field lookups. Most entries are WHERE clauses built from the
 * shared WHERE, =? and AND pieces, with ? placeholders that callers must bind in the order they
 * appear. GET_MAX_ORDER_QUERY is the one complete SELECT.
 */
package com.oblatro.bankfusion.common.runtimeworkbench.util.udf;

public interface UDFQueries {

	/**
	 * Fields declared without modifiers in an interface are still public, static and final.
	 */
	static final String GET_UDF_FORMATTER = " WHERE boID IN (SELECT f_FORMATID FROM UDFInformation WHERE f_FORMATID = ? )";

	public static final String WHERE_STRING = " WHERE ";

	public static final String QUESTIONMARK_STRING = " =? ";

	public static final String AND_STRING = " AND ";

	/**
	 * This concatenates to " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ORDER BY
	 * f_GROUPNAME , f_ORDERING". Parameter 1 is therefore the associated BO and parameter 2 the
	 * deletion flag. The trailing space of " =? " keeps ORDER BY separate from the placeholder.
	 */
	static final String SEARCH_ORDERED_UDF_INFORMATION = WHERE_STRING
	+ "UDFInformationID.f_ASSOCIATEDBO" + QUESTIONMARK_STRING + AND_STRING
			+ "f_ISDELETED" + QUESTIONMARK_STRING
			+ "ORDER BY f_GROUPNAME , f_ORDERING";

	static final String SEARCH_UDF_INFORMATION = WHERE_STRING
	+ "UDFInformationID.f_ASSOCIATEDBO" + QUESTIONMARK_STRING + AND_STRING
			+ "f_ISDELETED" + QUESTIONMARK_STRING;

	static final String SEARCH_UDF_INSTANCE_QUERY = WHERE_STRING
	+ "UDFInformationID.f_ASSOCIATEDBO" + QUESTIONMARK_STRING + AND_STRING
	+ "UDFInformationID.f_UDFNAME" + QUESTIONMARK_STRING + AND_STRING
			+ "f_ISDELETED" + QUESTIONMARK_STRING;

	static final String GET_MAX_ORDER_QUERY = "SELECT max(f_ORDERING) as MAXORDER FROM UDFInformation";

	static final String GET_CUSTOM_VALIDATOR_FOR_UDF_WHERE_CLAUSE = WHERE_STRING
	+ "f_ASSOCIATEDBO" + QUESTIONMARK_STRING + AND_STRING + "f_UDFNAME"
			+ QUESTIONMARK_STRING;

	static final String GET_PARAMETERS_FOR_VALIDATOR_WHERE_CLAUSE = WHERE_STRING
			+ "ParameterInformationID.f_VALIDATORNAME" + QUESTIONMARK_STRING;

	static final String GET_UDF_SERVICE_DETAILS_WHERE_CLAUSE = WHERE_STRING
			+ "boID" + QUESTIONMARK_STRING;

	static final String GET_ASSOCIATED_SCREENS_WHERE_CLAUSE = WHERE_STRING
			+ "f_BUSINESSOBJECTNAME" + QUESTIONMARK_STRING;
}

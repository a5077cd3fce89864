package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import Zql.ParseException;
import Zql.ZQuery;
import Zql.ZStatement;
import Zql.ZqlParser;

import java.io.ByteArrayInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SQLQueryParser Class to parse SQL Query String.
 * Uses Zql Parser.
 */
public class SQLQueryParser {

	private static final transient Log LOG = LogFactory
			.getLog(SQLQueryParser.class.getName());

	/**
	 * Returns null for HQL that starts with "FROM" (a case-sensitive test) and for text Zql cannot
	 * parse.
	 */
	public static ZQuery parseSQLQuery(String sqlStr) {
		// Ignoring parsing of Query String to with "FROM" clause
		// as special HQL Query String.
		if (sqlStr.trim().startsWith((" FROM ").trim())) {
			return null;
		}
		ZqlParser parser = new ZqlParser();
		// Zql Requires a ';' to finish query String to be parsed.
		if (!sqlStr.endsWith(";")) {
			sqlStr = sqlStr + ";";

		}
		// getBytes uses the platform default charset.
		parser.initParser(new ByteArrayInputStream(sqlStr.getBytes()));
		ZStatement statement;
		try {
			statement = parser.readStatement();
		} catch (ParseException e) {
			
			if (LOG.isDebugEnabled()) {
				LOG.debug("Parsing Exception " +sqlStr, e);
			}
			return null;
		}
		// Return Null if Zql returns null for given query string.
		return (ZQuery) statement;
	}
}

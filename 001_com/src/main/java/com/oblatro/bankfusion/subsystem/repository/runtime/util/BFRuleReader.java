/*
 * Reads the "rules" property from conf/bankfusion.properties once, when the class loads, and turns
 * it into column-to-value conditions. The conditions can be appended either as placeholders plus a
 * separate parameter list, or with the values written directly into the SQL. All state is static
 * and shared by every caller.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.util;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Reads the "rules" property (semicolon separated key=value pairs) once at class load
 * and exposes them as additional where clause conditions.
 */


public class BFRuleReader {

	private static String rules = null;

	private static ArrayList<String> keyList = new ArrayList<String>();

	private static ArrayList<String> valueList = new ArrayList<String>();

	private static Map<String, String> ruleMap = new HashMap<String,String>();
	
	
	static {
		// If the property is absent this is null, loadBFRules returns at once, and both
		// where-clause builders then add nothing.
		rules = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "rules", null);
		loadBFRules();
		populateKeysVaulesList();
	}

	public static Map<String, String> getRuleMap() {
		return ruleMap;
	}

	private static void loadBFRules() {
		if(rules == null)
			return;
			
		String delimiter = ";";
		Pattern keyPattern = Pattern.compile(delimiter);	
		String[] splitRules = keyPattern.split(rules);
		
		for(int i=0; i<splitRules.length; i++){
			String rule = splitRules[i];
			// lastIndexOf splits on the last "=", so "A=B=C" gives the key "A=B" and the value
			// "C".
			String key = rule.substring(0, rule.lastIndexOf("="));
			
			// The key is trimmed and given a " f_" prefix, so "BRANCH" becomes the column "
			// f_BRANCH".
			String originalTag = new StringBuilder(" f_").append(key.trim()).toString();
			String value = rule.substring(rule.lastIndexOf("=")+1);
			
			// Rules with a blank value are dropped, and a repeated key keeps only its last value.
			if(value != null && !value.trim().equals("")){
				getRuleMap().put(originalTag, value.trim());
			}
				
		}
		
	}
	
	
	/**
	 * Both lists are filled in the same pass over the map, so index i in keyList matches index i
	 * in valueList.
	 */
	private static void populateKeysVaulesList() {
		Set keySet = ruleMap.keySet();
		Iterator rulesKeyIterator = keySet.iterator();
	
		while (rulesKeyIterator.hasNext()) {
			String key =(String) rulesKeyIterator.next();
			keyList.add(key);
			valueList.add(ruleMap.get(key));
		}
	}
	
	

	/**
	 * For one rule BRANCH=01 this returns " AND  f_BRANCH = ? ", and getParamsList returns ["01"]
	 * in the same order.
	 */
	public static String getWhereClauseWithRules() {
		StringBuffer whereClause = new StringBuffer();
		for (int i = 0; i < keyList.size(); i++) {
	
			String whereString = new StringBuilder(" AND ").append(keyList.get(i)).append(" = ? ").toString();
		
			whereClause.append(whereString);
		
		}
		return whereClause.toString();
	}


	public static ArrayList<String> getParamsList() {
		ArrayList<String> params = new ArrayList<String>();
		for (int i = 0; i < valueList.size(); i++) {
			params.add(valueList.get(i));
		}
		return params;
	}
	
	/**
	 * The setters replace each list on its own, so the key list and the value list must be kept
	 * the same length and in the same order.
	 */
	public static void setKeyList(ArrayList<String> keyList) {
		BFRuleReader.keyList = keyList;
	}


	public static void setValueList(ArrayList<String> valueList) {
		BFRuleReader.valueList = valueList;
	}


	public static void setRuleMap(Map<String, String> ruleMap) {
		BFRuleReader.ruleMap = ruleMap;
	}


	/**
	 * Writes each value into the SQL as a quoted literal rather than a placeholder, so no
	 * parameters need to be bound.
	 */
	public static void buildQueryWithRules(StringBuffer whereClause) {
		if (ruleMap != null) {
			Set<Map.Entry<String, String>> rulesSet = ruleMap.entrySet();
			for (Map.Entry<String, String> rule : rulesSet) {
				whereClause.append(" AND ").append(rule.getKey());
				whereClause.append("=").append("'");
				// quotes are doubled so the value stays inside the SQL literal
				whereClause.append(rule.getValue().trim().replace("'", "''")).append("'");
			}

		}
	}

}

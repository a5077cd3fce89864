/*
 * Rewrites a where clause and its bind parameters so that empty-string and '%' values become tests
 * that also match SQL nulls. convert first inlines those parameters as quoted literals, then
 * applies regex rewrites from conf/bankfusion.properties, then rewrites NOT IN, IN and LIKE '%'
 * groups. For those groups it swaps each operator for a placeholder, wraps the column in
 * parentheses with an added IS NULL or IS NOT NULL test, and finally restores the operators.
 * getParams and getWhereClause return rewritten values only after convert has run and found
 * something to change.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EmptyToNullParserAndConverter {
	
	private static final String replacementNullStr = " IS NULL ";
	private static final String ANDReplacement = " AND";
	private static final String ORReplacement = " OR";	
	private static final String replacementNotNullStr = " IS NOT NULL ";
	private static final String isNotInPlaceHolder = "!@#";
	private static final String InPlaceHolder = "@~";
	private static final String likePlaceHolder = "~@#";
	private static final int likePlaceHolderLength = likePlaceHolder.length();
	static final String lineBreak ="\n";
	private ArrayList params; // Params passed in the Query
	private ArrayList newParams;// ArrayList created if there are any 'EmptyString' detected in Params
	private String whereClause; //WhereClause passed in the Query
	private String originalDumpClause;//WhereClause to be dumped
	/**
	 * Semicolon-separated regex=replacement pairs, read once when the class loads; empty when the
	 * property is unset.
	 */
	private static final  String patterns = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","patterns","");
	private boolean isConvertInvoked = false;
	private static final transient Log logger = LogFactory.getLog(EmptyToNullParserAndConverter.class.getName());
	/**
	 * Read once at class load; only the value true, in any letter case, turns on the warning dump
	 * in convert.
	 */
	private static final String DUMPQUERY = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","hibernate.dumpQuery","false");

	
	public EmptyToNullParserAndConverter(ArrayList params,String whereClause){
		this.params = params;	
		this.whereClause = whereClause;
		originalDumpClause = whereClause;
	}
	
	public void convert(){		
		
		// && binds tighter than ||, so a '' or % anywhere in the clause triggers the rewrite
		// whatever the parameters are.
		if(params!= null && params.size()>0 && (params.contains("") || params.contains("%")) || whereClause.contains("''") || whereClause.contains("%")) {
			// From here on getParams returns newParams, which holds only the values still bound to
			// a ? marker.
			isConvertInvoked = true;
			newParams = new ArrayList();
			// Parameters are inlined first so that the property patterns and the IN and LIKE
			// passes can see the '' and '%' literals.
			String whereClauseAfterReplacingWithParams = replaceParamsAndGetModifiedWhereClause();
			StringBuffer modifiedWhereClauseNew = replacePatternsFromPropertiesFile(whereClauseAfterReplacingWithParams);	
			whereClause = replaceWithOtherPatterns(modifiedWhereClauseNew);
			if(DUMPQUERY.equalsIgnoreCase("true")){
			dumpQueryTransformationInfo(whereClause);
			}	
		}	
	}
	
	private StringBuffer replacePatternsFromPropertiesFile(String finalWhereClause) {
			String delimiter = ";";			
			Pattern keyPattern =  Pattern.compile(delimiter);
			String[] splitPatterns = keyPattern.split(patterns);			
			for (int i = 0; i < splitPatterns.length; i++) {
					String pattern = splitPatterns[i];
					// entries without a key=value separator (e.g. an unset property) are skipped
					if (pattern.lastIndexOf("=") < 0) {
						continue;
					}
					// Each entry is split at its last '=', so the regex may contain '=' but the
					// replacement may not; entries apply in listed order, each to the previous
					// output.
					String key = pattern.substring(0,pattern.lastIndexOf("="));
					String value = pattern.substring(pattern.lastIndexOf("=") + 1);
					keyPattern = Pattern.compile(key);
					Matcher matcher = keyPattern.matcher(finalWhereClause);
					finalWhereClause = matcher.replaceAll(value);
			}			
			StringBuffer modifiedWhereClauseNew = new StringBuffer(finalWhereClause);
			return modifiedWhereClauseNew;		
	}
	
	/**
	 * Inlines empty-string and '%' parameters into the where clause and collects the remaining parameters.
	 */
	private String replaceParamsAndGetModifiedWhereClause() {
		// Pairs the i-th parameter with the i-th ? marker. Example: "a = ? AND b LIKE ?" with [7,
		// "%"] becomes "a = ? AND b LIKE '%'", and newParams is [7].
		StringBuffer modifiedWhereClause = new StringBuffer(whereClause);
		int index = 0;
		if (params != null) {
				for (int i = 0; i < params.size(); i++) {
						String param = new String();
						// The search resumes one past the last marker; an inlined literal holds no
						// ?, so searching inside it finds nothing.
						index = modifiedWhereClause.indexOf("?", index + 1);
						if (index >= 0) {
							Object object = params.get(i);
							if((object instanceof String) && ("".equals(object)|| "%".equals(object))) {
								param = new StringBuilder("'")	.append(params.get(i)).append("'").toString();
								modifiedWhereClause.replace(index,index + 1, param);
							} else {
								newParams.add(object);
							}
						}
				}
		}
		String finalWhereClause = new String();
		finalWhereClause = modifiedWhereClause.toString();
		return finalWhereClause;
	}
	
	
	/**
	 * Both overloads compile key as a regex on every call and use value as a replaceAll
	 * replacement, returning a new string.
	 */
	public String replacePattern(String str,String key,String value) {
		Pattern keyPattern =  Pattern.compile(key);
		Matcher matcher = keyPattern.matcher(str);
		return matcher.replaceAll(value);
	}
	
	public String replacePattern(StringBuffer str,String key,String value) {
		Pattern keyPattern =  Pattern.compile(key);
		Matcher matcher = keyPattern.matcher(str);
		return matcher.replaceAll(value);
	}
	
	
	public String replaceWithOtherPatterns(StringBuffer modifiedWhereClauseNew) {
		// NOT IN runs first because the IN regex would also match the IN inside NOT IN(; once that
		// text is a placeholder it can no longer match.
		replaceForNotInPattern(modifiedWhereClauseNew);
		replaceForInPattern(modifiedWhereClauseNew);
		replaceForLikePattern(modifiedWhereClauseNew);
		return replaceOrgOperators(modifiedWhereClauseNew);
	}
	
	private String replaceOrgOperators(StringBuffer modifiedWhereClauseNew){
		String returnClause = modifiedWhereClauseNew.toString();
		// Each placeholder maps back to its operator, IN and NOT IN with their opening
		// parenthesis.
		String key = "~@#";
		String sub = " LIKE '%'";
		returnClause = replacePattern(returnClause,key,sub);	
		key = "!@#";
		sub = " NOT IN(";
		returnClause = replacePattern(returnClause,key,sub);
		key = "@~";
		sub = " IN(";
		returnClause = replacePattern(returnClause,key,sub);
		return returnClause;
		
	}

	private void replaceForLikePattern(StringBuffer modifiedWhereClauseNew){
		boolean flag = true;
		// The spaces before LIKE are consumed, leaving the placeholder joined to the column name.
		String key ="[ ]*(?i)LIKE[ ]*'%'";	
		int indexLike = 0;
		String likeReplaced = replacePattern(modifiedWhereClauseNew,key,likePlaceHolder);			
		modifiedWhereClauseNew.delete(0,modifiedWhereClauseNew.length());			
		modifiedWhereClauseNew.append(likeReplaced);
		// Example: "WHERE name LIKE '%'" becomes "WHERE name~@#", then "WHERE (name~@# OR  name IS
		// NULL ) ", and after replaceOrgOperators "WHERE (name LIKE '%' OR  name IS NULL ) ".
		while(flag){
			indexLike = modifiedWhereClauseNew.indexOf(likePlaceHolder,indexLike+1);
			if(indexLike < 0){
				flag = false;
				continue;
			} else {				
				String subStringForColnumName = modifiedWhereClauseNew.substring(0,indexLike);					
				int indexSpace = subStringForColnumName.lastIndexOf(" ");						
				// Inserting "(" shifts the placeholder right by one, hence the increment below.
				modifiedWhereClauseNew.insert(indexSpace+1 ,"(");
				indexLike = indexLike +1;
				String columnName = " " + subStringForColnumName.substring(indexSpace + 1);
				if(columnName.contains("(")) {
					columnName = columnName.substring(columnName.lastIndexOf("(") + 1);
				}
				String subString = new StringBuilder(" OR ").append(columnName).append(replacementNullStr).append(")").append(" ").toString();
				modifiedWhereClauseNew.insert(indexLike + likePlaceHolderLength, subString);					
			}				
		}
	}


	
	private void replaceForInPattern(StringBuffer modifiedWhereClauseNew){	
		boolean flag = true;
		// \b stops IN at the end of a longer word, such as JOIN, from matching; [(]+ takes one or
		// more opening parentheses.
		String key ="[ ]*(?i)\\bIN[ ]*[(]+";	
		int indexIn = 0;
		String inReplaced = replacePattern(modifiedWhereClauseNew,key, InPlaceHolder);			
		modifiedWhereClauseNew.delete(0,modifiedWhereClauseNew.length());			
		modifiedWhereClauseNew.append(inReplaced);
		while(flag){
			indexIn = modifiedWhereClauseNew.indexOf(InPlaceHolder,indexIn+1);
			if(indexIn < 0){
				flag = false;
				continue;
			} else {				
				String subStringForColnumName = modifiedWhereClauseNew.substring(0,indexIn);					
				int indexSpace = subStringForColnumName.lastIndexOf(" ");						
				modifiedWhereClauseNew.insert(indexSpace+1 ,"(");
				indexIn = indexIn +1;
				String columnName = " " + subStringForColnumName.substring(indexSpace + 1);
				if(columnName.contains("(")) {
					columnName = " " + columnName.substring(columnName.lastIndexOf("(") + 1);
				}
				// Takes the list from the placeholder through the first closing parenthesis after
				// it; temp keeps the untouched text for comparison.
				String subString = modifiedWhereClauseNew.substring(indexIn, modifiedWhereClauseNew.indexOf(")",indexIn+1)+1);
				String temp = subString;		
				// Removes NULL entries with their commas and spaces, case-sensitively. Removing
				// "'', NULL, 'a'" leaves "'''a'", and the '' to ',' step below turns that into
				// "'','a'".
				key = "[ ]*[,]?[ ]*NULL[ ]*[,]?[ ]*";
				if(indexIn>0){
					subString = replacePattern(subString,key,"");
					subString = replacePattern(subString,"''","','");
					// Only NULLs were listed: "WHERE code IN (NULL)" becomes "WHERE (code@~NULL)",
					// the list shrinks to "@~)", and the result is "WHERE (code IS NULL ) ".
					if(subString.equals(InPlaceHolder + ")")){
						modifiedWhereClauseNew.replace(indexIn,modifiedWhereClauseNew.indexOf(")",indexIn+1)+1," IS NULL ) ");
								continue;
					} else {
						if(!subString.equals(temp)){
							// The list changed, so an OR null test on the column is added; the
							// closing ") " matches the "(" inserted before the column.
							modifiedWhereClauseNew.replace(indexIn,modifiedWhereClauseNew.indexOf(")",indexIn+1)+1,subString+ORReplacement+columnName+replacementNullStr+") ");
								continue;
						} else {
							modifiedWhereClauseNew.replace(indexIn,modifiedWhereClauseNew.indexOf(")",indexIn+1)+1,subString+") ");
						}										
					}						
				}	
			}				
		}
	}
	
	private void replaceForNotInPattern(StringBuffer modifiedWhereClauseNew) {
		int indexNOTIn = 0;
		boolean flag = true;
		// Mirrors the IN pass with AND and IS NOT NULL: "WHERE col NOT IN ('a', NULL)" ends as
		// "WHERE (col NOT IN('a') AND col IS NOT NULL ) ".
		String key = "[ ]*(?i)NOT[ ]*(?i)IN[ ]*[(]+";
		String notInReplaced = replacePattern(modifiedWhereClauseNew,key,isNotInPlaceHolder);
		
			modifiedWhereClauseNew.delete(0, modifiedWhereClauseNew.length());
			modifiedWhereClauseNew.append(notInReplaced);
			while (flag) {
				indexNOTIn = modifiedWhereClauseNew.indexOf(isNotInPlaceHolder, indexNOTIn + 1);
				if (indexNOTIn < 0) {
					flag = false;
					continue;
				} 
				
				String subStringForColnumName = modifiedWhereClauseNew.substring(0, indexNOTIn);
				int indexSpace = subStringForColnumName.lastIndexOf(" ");
				modifiedWhereClauseNew.insert(indexSpace + 1, "(");
				indexNOTIn = indexNOTIn + 1;
				String columnName = " " + subStringForColnumName.substring(indexSpace + 1);
				if(columnName.contains("(")) {
					columnName = " " + columnName.substring(columnName.lastIndexOf("(") + 1);
				}
				String subString = modifiedWhereClauseNew.substring(indexNOTIn, modifiedWhereClauseNew.indexOf(")",indexNOTIn + 1) + 1);
				String temp = subString;
				key = "[ ]*[,]?[ ]*NULL[ ]*[,]?[ ]*";
				if (indexNOTIn > 0) {
					subString = replacePattern(subString,key,"");
					subString = replacePattern(subString,"''","','");
					if (subString.equals(isNotInPlaceHolder + ")")) {
							modifiedWhereClauseNew.replace(
								indexNOTIn,
								modifiedWhereClauseNew
										.indexOf(
												")",
												indexNOTIn + 1)
										+ 1,
								replacementNotNullStr + ") ");
							continue;
					} else {
						if (!subString.equals(temp)) {
							modifiedWhereClauseNew.replace(indexNOTIn, modifiedWhereClauseNew.indexOf(")", indexNOTIn + 1) + 1, 
								subString + ANDReplacement+ columnName+ replacementNotNullStr + ") ");
							continue;
						} else {
							modifiedWhereClauseNew.replace(indexNOTIn, modifiedWhereClauseNew.indexOf(")", indexNOTIn + 1) + 1, 
								subString+ ") ");
						}	
					}
				}
			}
	}
	
	
	/**
	 * This method returns the ArrayList with parameters to be set in the Query.
	 * @return the parameters to bind
	 */
	public ArrayList getParams() {
		// Before convert runs, or when it found nothing to change, the caller's original list is
		// returned.
		if(isConvertInvoked)
			return newParams;
		else
			return params;
	}
	
	public String getWhereClause() {
		return whereClause;
	}


	/**
	 * Logs at warn level the original and rewritten clause, the original parameters and the MF and
	 * source ids, followed by the current stack trace.
	 */
	private void dumpQueryTransformationInfo(String modifiedQuery){
		StringBuilder sb = new StringBuilder();
		sb.append("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		sb.append(lineBreak);
		sb.append(lineBreak);
		sb.append(new StringBuilder("#######Original WHERECLAUSE ") .append(originalDumpClause) .toString());
		sb.append(lineBreak);
		if(params!=null)
		sb.append(new StringBuilder("#######Original PARAMS ") .append(params.toString()) .toString());
		else
		sb.append(new StringBuilder("#######Query Doesn't Contain Params"));	
		sb.append(new StringBuilder("#######<ATTENTION - Query Needs to be modified to remove  emptyString('') in parameters ----------------  MF ID :") .append(BankFusionThreadLocal.getMFId()).append("    Source ID : ").append(BankFusionThreadLocal.getSourceId()) .toString());
		sb.append(lineBreak);	
		sb.append(new StringBuilder("#######Modified WHERECLAUSE ") .append(modifiedQuery).toString()) ;
		sb.append(lineBreak);
		sb.append("----------------------THREAD DUMP--------------------");
		if (logger.isWarnEnabled()) {	
			logger.warn(sb.toString());
			logger.warn(Arrays.toString(Thread.currentThread().getStackTrace()));
			Thread.dumpStack();
			logger.warn("-------------------------------------------/>");
			logger.warn("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		}
	}	
	
}

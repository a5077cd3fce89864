package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This helper class is used for ordering the where clause by primary key so that the whereClause is suitable for paging.
 */
public class PagingSupportHelper {

	public static final String cvsRevision = "$Revision: 1.1 $";
	private static final String ARTEFACTID = "f_ARTEFACTID";
	private String boID = "boID";
    
	private static final transient Log logger;
    
    static {
            Tracer.register(cvsRevision);
            logger = LogFactory.getLog(PagingSupportHelper.class.getName());
    }
        
    /**
     * Adds an ORDER BY on key columns so the row order is fixed from page to page. Queries with
     * DISTINCT are returned unchanged. An existing ORDER BY is kept and the keys are appended to
     * it.
     */
    public String orderByPrimaryKeysofBO (final String boName, final String queryString, final Map compositeKeys) {
    	String tempQueryString = queryString;
    	String orderbyColumns = "" ;
    	final String whereClauseToUpper = tempQueryString.toUpperCase();
    	if (whereClauseToUpper.contains(" DISTINCT ")) { //Ignoring paging for distinct records.
    	    return tempQueryString;
    	}
    	
    	if (whereClauseToUpper.contains(" ORDER BY ")){
    	    // Everything from " ORDER BY " to the end of the query, used only for the contains
    	    // checks below.
    	    orderbyColumns =  tempQueryString.substring(whereClauseToUpper.indexOf(" ORDER BY ")) ;
    	}
	
    	if (boName != null) {
    		if (compositeKeys != null && (compositeKeys != null && !compositeKeys.isEmpty())) {
    			// With composite keys, nothing is added when the query already has an ORDER BY.
    			tempQueryString = orderSingleBOByCompositeKey(boName, tempQueryString, orderbyColumns, whereClauseToUpper, compositeKeys);
    		} else {
    			tempQueryString = orderSingleBOByPrimaryKey(tempQueryString, orderbyColumns, whereClauseToUpper);
    		}
		} else { // ordering while having joins. only in HQL quries.
			String[] tableAliases = getTableAliases(tempQueryString);
			if(tableAliases.length == 1){
				//order by primary key of single table having joins if any.
				if (compositeKeys != null && (compositeKeys != null && !compositeKeys.isEmpty())) {
	    			tempQueryString = orderSingleBOByCompositeKey(boName, tempQueryString, orderbyColumns, whereClauseToUpper, compositeKeys);
	    		} else {
	    			tempQueryString = orderSingleBOByPrimaryKey(tempQueryString, orderbyColumns, whereClauseToUpper);
	    		}
			}
			else {
				// ordering by combination of primary keys if tables are joined.
				final StringBuffer whereClauseBuffer = new StringBuffer(tempQueryString);
				if (!whereClauseToUpper.contains(" ORDER BY ")) {
					// With aliases COA and A1 this yields " ORDER BY COA.boID, A1.boID". The
					// trailing ", " is cut below.
					whereClauseBuffer.append(" ORDER BY ");
					for (final String tableAlias : tableAliases) {
						whereClauseBuffer.append(tableAlias + "." + boID + ", ");
					}
					tempQueryString = whereClauseBuffer.substring(0,whereClauseBuffer.length() - ", ".length());
				} else {
					// If every alias.boID is already ordered, the cut below removes this ", "
					// again and the query is unchanged.
					whereClauseBuffer.append(", ");
					// A plain text check. Any "boID" in the ORDER BY tail switches to the
					// per-alias check.
					if (!orderbyColumns.contains(boID)){
						for (final String tableAlias : tableAliases) {
							whereClauseBuffer.append(tableAlias + "."+ boID + ", ");
						}
					} else {
						for (final String tableAlias : tableAliases) {
							final String longBoID = tableAlias + "." + boID;
							if (!orderbyColumns.contains(longBoID)) {
								whereClauseBuffer.append(longBoID + ", ");
							}
						}
					}
					tempQueryString = whereClauseBuffer.substring(0, whereClauseBuffer.length() - ", ".length());
				}
			}
		}
    	if(logger.isDebugEnabled()){
    		logger.debug("Modified Where Clause for Oracle Paging:\n"+tempQueryString);
    	}
    	return tempQueryString;
    }
    
    /**
     * Obtains the table aliases for a query if it has join conditions
     * eg. select distinct COA.f_ID, COA.f_BICACHARGECODE from Table1 as COA, Table2 A1 where A1.f_ForID = COA.f_ID uand A1.f_BankID = ? and A1.f_BankEntityType = ?
     * - the table aliases would be COA, A1
     * In case, there are no join conditions, a primary order by would be added as a part of the paging support enablement.
     **/
    private String[] getTableAliases(String sqlString){
	
	// Expects FROM entries separated by ", ", each given as "Table alias" or "Table as alias". The
	// alias is the text after the first space.
	String  endQuery = filterQueryString(sqlString).trim();
	
	String[] strArr = null;
	
	String tempQueryString = new String(endQuery);
	
	int numberOfTables = tempQueryString.split(",").length;
	strArr = new String[numberOfTables];
	int i ;
	for(  i= 0; i<numberOfTables-1; i++ ){
	    String fstTab = endQuery.substring(endQuery.indexOf(" ")+" ".length(), endQuery.indexOf(", "));
	    fstTab  = removeAsFromQuery(fstTab);
	    endQuery = endQuery.substring(endQuery.indexOf(", ")+", ".length()).trim();
	    strArr[i] = fstTab;
	}
	strArr[i]= removeAsFromQuery(endQuery.substring(endQuery.indexOf(" ")+" ".length()));
	
	return  strArr;
    }
    

    private String filterQueryString(String queryString){
	
	int strtIdx = queryString.toUpperCase().indexOf(" FROM ") + " FROM ".length();
	int endIdx = queryString.toUpperCase().indexOf(" WHERE ");
	
	if(strtIdx!=-1 && endIdx!=-1){
	    return queryString.substring(strtIdx, endIdx);
	}
	else {
	    int orderByIdx = queryString.toUpperCase().indexOf(" ORDER BY ");
	    int grpByIdx = queryString.toUpperCase().indexOf(" GROUP ");
	    // With both GROUP and ORDER BY present, the FROM list ends at whichever comes first.
	    if(grpByIdx != -1 && orderByIdx != -1)
		return queryString.substring(strtIdx, (grpByIdx<orderByIdx?grpByIdx:orderByIdx));
	    else{
		if(grpByIdx==-1 && orderByIdx==-1) {
		    if(strtIdx!=-1){
			return queryString.substring(strtIdx, queryString.length());
		    } else {
			return queryString;
		    }
		}else {
		    // With only one of the two present, the larger index is the one that was found.
		    return queryString.substring(strtIdx, (grpByIdx>orderByIdx?grpByIdx:orderByIdx));
		}
	    }
	}
    }
    
private String orderSingleBOByPrimaryKey(final String tempQueryString,
			String orderbyColumns, final String whereClauseToUpper) {
		String TempQueryString = tempQueryString;
		if (!whereClauseToUpper.contains(" ORDER BY ")) {
			TempQueryString += " ORDER BY " + boID;
		} else {
			// The primary key is appended only if the existing ORDER BY mentions neither boID nor
			// f_ARTEFACTID.
			if (!orderbyColumns.contains(boID)
					&& !orderbyColumns.contains(ARTEFACTID))
				TempQueryString += ", " + boID;
		}
		return TempQueryString;
	}
    
/** This method orders the query with composite primary keys (BOID + others(if there))  
 * @param compositeKeys 
 * @param orderbyColumns 
 * @param whereClauseToUpper 
 * @param queryString,boName
 * return orderBy by Composite keys
 */
private String orderSingleBOByCompositeKey(final String boName,
			final String TempQueryString, String orderbyColumns,
			final String whereClauseToUpper, final Map compositeKeys) {

		String orderBy = getCompositeKeyList(boName, compositeKeys);

		String tempQueryString_new = TempQueryString;
		if (!whereClauseToUpper.contains(" ORDER BY ")) {
			tempQueryString_new += " ORDER BY " + orderBy;

		}
		return tempQueryString_new;
	}

/* Builds a comma separated list of <boName>ID.<field name> for each composite key. */
private String getCompositeKeyList(String boName, final Map compositeKeys) {
		// Column order follows the map's iteration order. For boName "Account", each entry becomes
		// "AccountID.<field>".
		final Iterator compKeyItr = compositeKeys.keySet().iterator();
		
		final StringBuffer orderBy = new StringBuffer();
		while (compKeyItr.hasNext()) {
			final Object compKey = compKeyItr.next();
			orderBy.append(boName).append("ID.")
					.append(SimplePersistentObjectImpl.getFieldName(compKey.toString()))
					.append(", ");

		}
		// Both callers pass only non-empty maps, so there is always a trailing ", " to remove.
		orderBy.delete(orderBy.lastIndexOf(", "), orderBy.length());
		return orderBy.toString();
	}
    
    private String removeAsFromQuery(String tableAlias){
	String tabUpperCase = tableAlias.toUpperCase();
	// The "AS " prefix is matched in any case.
	if(tabUpperCase.startsWith("AS ")){
	    tableAlias = tableAlias.substring("AS ".length(), tableAlias.length());
	}
	return tableAlias;
    }	
    

}

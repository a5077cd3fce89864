package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import java.util.List;
import java.util.Map;

import org.hibernate.transform.ResultTransformer;

/**
 * Hibernate specific result transformer will be used in the Dynamic BO Query manager
 * to transform the query results based upon alias type and return values
 */
public class OracleNullSafeGenericTransformer implements ResultTransformer {

	Map typesMap;

	public OracleNullSafeGenericTransformer(Map typesMap) {
		super();
		this.typesMap = typesMap;
	}

	/* (non-Javadoc)
	 * For the list of results that are returned by the query, this method will be called
	 * @see org.hibernate.transform.ResultTransformer#transformList(java.util.List)
	 */
	public List transformList(List list) {
		return list;
	}

	/* (non-Javadoc)
	 * For the given tuple with first attribute at alias[0], this method will be called
	 * Based upon the passed in alias, if the tuple array value is null and its type is String, it is converted to a new String.
	 * When the tuple has only one attribute, that attribute is returned instead of the array. 
	 * @see org.hibernate.transform.ResultTransformer#transformTuple(java.lang.Object[], java.lang.String[])
	 */
	public Object transformTuple(Object[] tuple, String[] aliases) {
		if (typesMap != null) {
		for (int i = 0; i < aliases.length; i++) {
			if (tuple[i] == null) {
				String type = (String) typesMap.get(aliases[i]);
				if( type != null && type.equalsIgnoreCase("String")) {
					tuple[i] = new String();
				} 
			}
		}
		}
		if(tuple.length == 1){
			return tuple[0];
		}
		else
		return tuple;
	}
	
		

}

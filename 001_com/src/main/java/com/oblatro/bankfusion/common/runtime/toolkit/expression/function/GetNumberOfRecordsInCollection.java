package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.VectorTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetNumberOfRecordsInCollection {
	
	private final static transient Log LOG = LogFactory.getLog(GetNumberOfRecordsInCollection.class.getName());

	/**
	 * The collection can be of type  vectortable or an array 
	 * of collection vector tables
	 * @param obj the collection to count
	 * @return the number of records, or 0 for null or a non-collection input
	 */
	
	public static int run(Object obj)
	{
		// Null counts as an empty collection. Any type other than an array or VectorTable is
		// logged and also counted as 0.
		if(null == obj)
		{
			return 0;
		}
		else if(obj != null && !(obj instanceof Object[]) && !(obj instanceof VectorTable))
		{
			LOG.error("Input parameter not a Collection");
			return 0;
		}
		
		// For an array the length is returned, so null elements still count.
		if( obj instanceof Object[])
		{
			Object[] vectorArr = (Object[]) obj;
			return vectorArr.length; 
		}
		else
		{
			VectorTable vt = (VectorTable)obj;
			return vt.size();
		}
	}
	
}

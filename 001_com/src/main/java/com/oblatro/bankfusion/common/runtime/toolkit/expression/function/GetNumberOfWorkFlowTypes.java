package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.VectorTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Returns a presence flag, not a count: 1 when the array or VectorTable has at least one entry,
 * else 0.
 */
public class GetNumberOfWorkFlowTypes {
		
		/**
		 * Log output goes under the GetNumberOfRecordsInCollection category.
		 */
		private final static transient Log LOG = LogFactory.getLog(GetNumberOfRecordsInCollection.class.getName());

		/**
		 * The collection can be of type  vectortable or an array 
		 * of collection vector tables
		 * @param obj the collection to check
		 * @return 1 if the collection has any records, otherwise 0
		 */
		
		public static int run(Object obj)
		{
			// Null and non-collection inputs both give 0; only the latter is logged.
			if(null == obj)
			{
				return 0;
			}
			else if(obj != null && !(obj instanceof Object[]) && !(obj instanceof VectorTable))
			{
				LOG.error("Input parameter not a Collection");
				return 0;
			}
			
			if( obj instanceof Object[])
			{
				Object[] vectorArr = (Object[]) obj;
				if(vectorArr.length > 0)
					return 1;
				else
					return 0; 
			}
			else
			{
				VectorTable vt = (VectorTable)obj;
				if(vt.size() > 0)
					return 1;
				else
					return 0;
			}
		}
	}

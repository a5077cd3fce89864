package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This converts a Vector Table to a Hashtable and stores this Hashtable to a blob (String or LOB) column
 * attribute in a business object(BO).
 * 
 * The following input parameters are provided and documented below.
 * @param boName 			String 		-	(Name of the LOB enabled BO name) eg CRPEP
 * @param queryIDValue 		String 		-   (The value of the primary key used to retrieve a unique BO record) eg 1222635539094
 * @param blobAttributeName String 		-   (The blob attribute name as it is defined within the BO without the 'f_' pre-prend)
 * @param vectorTable 		VectorTable	-   (The VectorTable data to convert & store in the blob attribute of the BO)
 * 
 */
public class BLOBVectorTableToHashtable {

	public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log logger = LogFactory.getLog(BLOBVectorTableToHashtable.class.getName());

	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * The class has only static methods and is not instantiated.
	 */
	private BLOBVectorTableToHashtable() {

	}

	/**
	 * Delegates to run(boName, queryIDValue, blobAttributeName, vectorTable); the other arguments are ignored.
	 */
	public static Boolean run(String boName, String queryIDAttributeName, String queryIDValue, 
	        String blobAttributeName, VectorTable vectorTable, BankFusionEnvironment environment) {
		return run(boName, queryIDValue, blobAttributeName, vectorTable);
	};

	/**
	 * Delegates to run(boName, queryIDValue, blobAttributeName, vectorTable); the other arguments are ignored.
	 */
	public static Boolean run(String boName, String queryIDAttributeName, String queryIDValue,
	        String blobAttributeName, VectorTable vectorTable) {
		return run(boName, queryIDValue, blobAttributeName, vectorTable);
	};
	
	/**
	 * Delegates to run(boName, queryIDValue, blobAttributeName, vectorTable); the environment is ignored.
	 */
	public static Boolean run(String boName, String queryIDValue, String blobAttributeName, VectorTable vectorTable, BankFusionEnvironment environment) {
		return run(boName, queryIDValue, blobAttributeName, vectorTable);
	};

	/**
	 * The method performs the required action.
	 * Retrieves LOB enabled BO.
	 * Converts VectorTable to Hashtable from the "Key" and "Value" columns of the Input Map held by the VectorTable (key = "222").
	 * 
	 */
	public static Boolean run(String boName, String queryIDValue, String blobAttributeName,
	        VectorTable vectorTable) {
		
		// These are checked before vectorTable, so null identifiers fail even when there is no
		// data to store.
		if ( (boName == null) || (queryIDValue == null) || (blobAttributeName == null) ) {
			throw new IllegalArgumentException();
		}
		
		// A null table stores nothing and returns FALSE, the same as a missing BO.
		if (vectorTable == null) {
			return Boolean.FALSE;
		}
		
		final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		SimplePersistentObject boWithBLOB = factory.findByPrimaryKey(boName, queryIDValue, true);
		// Return false if corresponding BO not found in the database
		if (boWithBLOB == null) {
			return Boolean.FALSE;
		}
		
		Map dataInVectorTable = (Map) vectorTable.getProperty("222");
		// Key and Value are parallel column arrays, with Value[i] paired with Key[i]. Value must
		// be at least as long as Key.
		Object[] keyColumns = (Object[]) dataInVectorTable.get("Key");
		Object[] valueColmns = (Object[]) dataInVectorTable.get("Value");
		
		Object key = null;
		Object value = null;
		Hashtable tableData = new Hashtable();
		
		for (int i = 0; i < keyColumns.length; i++) {
			key = keyColumns[i];
			value = valueColmns[i];
			// Hashtable rejects a null key or value with NullPointerException. For a repeated key,
			// the last row's value is kept.
			tableData.put(key, value);
		}
		
		byte[] byteArray = serializeHashTableToByteArray(tableData);
		
		Map updatedDataMap = new HashMap(1);
		// Only the blob attribute is in this map, so it is the only column handed to
		// updateFromMap.
		updatedDataMap.put("f_" + blobAttributeName, byteArray);
		boWithBLOB.updateFromMap(updatedDataMap);		
		
		// TRUE is returned once updateFromMap has been called, without checking any outcome.
		return Boolean.TRUE;
  	}

	private static byte[] serializeHashTableToByteArray(Hashtable hashTable) {
		return BankFusionIOSupport.convertToBytes(hashTable);
	}

}

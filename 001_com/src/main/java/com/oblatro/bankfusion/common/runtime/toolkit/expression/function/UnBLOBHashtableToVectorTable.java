package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Returns an vector table containing a relevant BLOBs content.
 *
 *
 *
 *
 */
public class UnBLOBHashtableToVectorTable {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(UnBLOBHashtableToVectorTable.class
			.getName());

	private UnBLOBHashtableToVectorTable() {
	}

	/**
	 * 
	 * @param boName -
	 *            the name of bo
	 * @param queryIDAttributeName -
	 *            the name of blob's id name
	 * @param queryIDValue -
	 *            the value of blob's id
	 * @param blobAttributeName -
	 *            the name of blob attribute whose value needs to be returned
	 * @return VectorTable - the vector table built from the contents of the
	 *         BLOB hashtable
	 */
    public static VectorTable run(String boName, String queryIDAttributeName, String queryIDValue, String blobAttributeName, BankFusionEnvironment env) {
        // The environment is ignored.
        return run(boName, queryIDAttributeName, queryIDValue, blobAttributeName);
    }

	/**
	 * 
	 * @param boName -
	 *            the name of bo
	 * @param queryIDAttributeName -
	 *            the name of blob's id name
	 * @param queryIDValue -
	 *            the value of blob's id
	 * @param blobAttributeName -
	 *            the name of blob attribute whose value needs to be returned
	 * @return VectorTable - the vector table built from the contents of the
	 *         BLOB hashtable
	 */
	public static VectorTable run(String boName, String queryIDAttributeName, String queryIDValue,
			String blobAttributeName) {
		// queryIDAttributeName is not used, and the row is found by primary key alone. The
		// attribute name is upper-cased here and in the env overload below. The three-argument
		// form does not upper-case it, so its callers must pass the name as it is stored.
		return run(boName, queryIDValue, blobAttributeName.toUpperCase());
	}

	/**
	 * 
	 * @param boName -
	 *            the name of bo
	 * @param queryIDValue -
	 *            the value of blob's id
	 * @param blobAttributeName -
	 *            the name of blob attribute whose value needs to be returned
	 * @return VectorTable - the vector table built from the contents of the
	 *         BLOB hashtable
	 */
    public static VectorTable run(String boName, String queryIDValue, String blobAttributeName, BankFusionEnvironment env) {
        return run(boName, queryIDValue, blobAttributeName.toUpperCase());
    }

	/**
	 * 
	 * @param boName -
	 *            the name of bo
	 * @param queryIDValue -
	 *            the value of blob's id
	 * @param blobAttributeName -
	 *            the name of blob attribute whose value needs to be returned
	 * @return VectorTable - the vector table built from the contents of the
	 *         BLOB hashtable
	 */
	public static VectorTable run(String boName, String queryIDValue, String blobAttributeName) {
		// All three arguments must be non-null.
		if (boName == null || queryIDValue == null || blobAttributeName == null) {
			throw new IllegalArgumentException();
		}

		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		SimplePersistentObject boWithBLOB = factory.findByPrimaryKey(boName, queryIDValue, true);

		// A missing row gives an empty table, not an error.
		if (boWithBLOB == null) {
			return new VectorTable();
		}

		byte[] bytesOfBLOB = null;
		// Attribute values are stored in the data map under "f_" plus the attribute name.
		Object blobObject = boWithBLOB.getDataMap().get("f_" + blobAttributeName);

		// A missing or null attribute fails instanceof and takes the warning branch.
		if (blobObject instanceof byte[]) {
			bytesOfBLOB = (byte[]) blobObject;

			if (bytesOfBLOB != null) {

				// The bytes are deserialised by BankFusionIOSupport. Anything other than a
				// Hashtable gives a warning and an empty table.
				Object object = BankFusionIOSupport.convertFromBytes(bytesOfBLOB);

				Hashtable restoredHashtable = new Hashtable();
				if (object instanceof Hashtable) {
					restoredHashtable = (Hashtable) object;
				} else {
					if (logger.isWarnEnabled()) {
						logger.warn("The blob " + blobAttributeName
								+ " can not be casted to hash table.");
					}
					return new VectorTable();
				}
				// An empty Hashtable falls through to the empty table at the end.
				if (restoredHashtable.size() > 0) {
					return createVectorTable(restoredHashtable);
				}
			}
		} else {
			if (logger.isWarnEnabled()) {
				logger.warn("The blob " + blobAttributeName
						+ " can not be casted to byte array.");
			}
			return new VectorTable();
		}
		return new VectorTable();

	}

	/**
	 * Creates a VectorTable from tableData
	 * @param tableData
	 * @return vector table containing data of tableData
	 */
	private static VectorTable createVectorTable(Hashtable tableData) {
		// Keys and values are collected in one pass so that row i pairs key i with its value. Row
		// order is Hashtable iteration order, which is neither insertion order nor sorted.
		Iterator dataIterator = tableData.keySet().iterator();
		Object key = null;
		Object value = null;

		ArrayList keyColumnData = new ArrayList();
		ArrayList valueColumnData = new ArrayList();

		while (dataIterator.hasNext()) {
			key = dataIterator.next();
			value = tableData.get(key);
			keyColumnData.add(key);
			valueColumnData.add(value);
		}

		Map rows = new HashMap();
		rows.put("Key", keyColumnData);
		rows.put("Value", valueColumnData);

		VectorTable vt = new VectorTable();
		vt.populateAllRows(rows);
		vt.getMetaData().put("220", new String[] { "Key", "Value" });
		// Both columns are declared STRING, whatever the types of the stored objects.
		vt.getMetaData().put("223", new DataType[] { DataType.STRING, DataType.STRING });
		vt.getMetaData().put("224", new boolean[] { false, true });
		vt.getMetaData().put("056", new int[] { 100, 100 });
		vt.getMetaData().put("221", new String[] { "Key", "Value" });
		return vt;
	}

}

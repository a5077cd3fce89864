/*
 * Builds a grid of every persisted instance of the BO named by the input, with one column per
 * data-map field plus a "SELECT" flag column. process first lets the superclass process, then
 * takes the existing result table and loads all instances through the thread's persistence
 * factory. It derives column ids and types from a fresh instance and the BO's design-time
 * attributes, then appends one row per instance. Finally it selects the first row and stores
 * column metadata on the table before setting it as the output.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractSelectAllEntityFatom;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This implementation returns all the row data of the specified BO.
 * 
 *  
 */
public class SelectAllEntityFatom extends AbstractSelectAllEntityFatom {

    public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    private static final transient Log logger;

    static {
        Tracer.register(cvsRevision); //$NON-NLS-1$
        logger = LogFactory.getLog(SelectAllEntityFatom.class.getName());
    }

    /**
     * Constructor for SelectAllEntityFatom.
     * 
     * @param env
     */
    public SelectAllEntityFatom(BankFusionEnvironment env) {
        // The environment argument is not used by either constructor.
        super();
    }

    /**
     * Constructor for SelectAllEntityFatom.
     */
    public SelectAllEntityFatom() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractSelectAllEntityFatom#process(BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) {
        List lst = new ArrayList();
        // super.process runs before the result table is read, so the rows below are appended to
        // whatever table F_OUT_RESULT holds at that point.
        super.process(env);
        VectorTable resultVector = getF_OUT_RESULT();
        String boName = getF_IN_BOName();
        lst = BankFusionThreadLocal.getPersistanceFactory().findAll(boName,
                null, false);
        SimplePersistentObject persistedEntity = BankFusionThreadLocal
                .getPersistanceFactory().getStatelessNewInstance(boName);
        // A new instance is used only for its data-map keys, which define the columns; "SELECT" is
        // added so the array sizes below include the flag column.
        Map dataMap = persistedEntity.getDataMap();
        dataMap.put("SELECT", Boolean.FALSE);
        int size = dataMap.size();
        String[] columnIDs = new String[size];
        DataType[] columnTypes = new DataType[size];
        int[] columnWidths = new int[size];
        boolean[] columnUpdatables = new boolean[size];
        Wrapper bo = BOFactory.getDesignTimeBO(boName, env);
        // attribute definitions of the BO, keyed by attribute id
        Hashtable attrs = (Hashtable) bo.getProperty("006");
        Iterator columnIds = dataMap.keySet().iterator();
        String columnId = null;
        int counter = 0;
        Attribute attr = null;
        // Columns are numbered in the order the key set yields them, and each row later fills its
        // values by the same index, so ids, types, widths and cell values stay aligned. Keys are
        // converted to tag names. An attribute missing from the design-time definitions falls back
        // to STRING, and every column gets width 100 and is updatable.
        while (columnIds.hasNext()) {
            columnId = CommonConstants.getTagName((String)columnIds.next());
            attr = (Attribute) attrs.get(columnId);
            columnIDs[counter] = columnId;
            columnWidths[counter] = 100;
            columnUpdatables[counter] = true;
            if (attr == null) {
                columnTypes[counter] = DataType.STRING;
            } else {
                columnTypes[counter] = attr
                        .getDataType();
            }
            counter++;
        }

        Iterator entitiesIterator = lst.iterator();
        Map row = null;
        Map newRow = null;
        while (entitiesIterator.hasNext()) {
            persistedEntity = (SimplePersistentObject)entitiesIterator.next();
            row = persistedEntity.getDataMap();
            newRow = new HashMap();
            for (int idx = 0; idx < size; idx++) {
                columnId = columnIDs[idx];
                // BOID comes from the entity's id rather than its data map; every other tag is
                // mapped back to its field name to read the value.
                if (columnId.equals("BOID")) {
                    newRow.put(columnId, persistedEntity.getBoID());
                } else {
                    newRow.put(columnId, row.get(CommonConstants.getFieldName(columnId)));
                }
            }
            // Any "SELECT" value copied above is replaced here, so every loaded row starts
            // selected.
            newRow.put("SELECT", Boolean.TRUE);
            resultVector.addAll(new VectorTable(newRow));
        }
        // A BO with no instances yields an empty table with no selected row, though it still gets
        // its metadata.
        if (resultVector.size() > 0)
            resultVector.selectRow(0);
        // table metadata: column types, ids, updatable flags, widths and headings
        resultVector.getMetaData().put("223", columnTypes);
        resultVector.getMetaData().put("220", columnIDs);
        resultVector.getMetaData().put("224", columnUpdatables);
        resultVector.getMetaData().put("056", columnWidths);
        // Column ids double as the headings.
        resultVector.getMetaData().put("221", columnIDs);
        setF_OUT_RESULT(resultVector);
    }

    
}

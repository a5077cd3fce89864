/*
 * Walks each GraphFatom in a diagram and, for each VECTOR attribute in its fatom wrapper's "019"
 * and "020" tables, gives the vector's columns (held under "006") the vector's step id, its "080"
 * value and its ID as "051". Hidden vectors get their columns replaced by new copies flagged with
 * "041" set to true. Visible vectors have their existing columns updated in place. The same
 * diagram object is changed and returned.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Screen synchronization: Convertor to change the vectors
 */
public class ScreenSynchConvertor extends ConvertorImpl {

    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public ScreenSynchConvertor() {
        super();
    }

    /**
     * @param o
     * @return the converted diagram
     */
    public Object convert(Object o) {
        BPDiagram bpDiagram = (BPDiagram) o;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();
        for (int i = 0; i < chList.size(); i++) {
            Object obj = chList.get(i);
            if (obj instanceof GraphFatom) {
                GraphFatom gf0 = (GraphFatom) chList.get(i);
                Wrapper bpStepWpr = gf0.getBpStep();
                // The fatom wrapper is nested under "023" of the step wrapper.
                Wrapper fatomWrapper = (Wrapper) bpStepWpr.getProperty("023");
                convertFatom(fatomWrapper, bpDiagram);
            }
        }
        return bpDiagram;
    }

    /**
     * @param fatomWrapper
     * @param bpDiagram
     */
    private void convertFatom(Wrapper fatomWrapper, BPDiagram bpDiagram) {
        Hashtable tags = (Hashtable) fatomWrapper.getProperty("019");
        convertTags(tags);

        tags = (Hashtable) fatomWrapper.getProperty("020");
        convertTags(tags);

    }

    /**
     * @param tags
     */
    private void convertTags(Hashtable tags) {
        // A missing or empty tag table is skipped.
        if (null == tags || tags.isEmpty()) {
            return;
        }
        Iterator itr = tags.keySet().iterator();
        Object key = null;
        Attribute attr = null;

        while (itr.hasNext()) {
            key = itr.next();
            attr = (Attribute) tags.get(key);
            // Calling equals on the constant means an attribute with a null data type is simply
            // skipped.
            if (DataType.VECTOR.equals(attr.getDataType())) {
                if (attr.isHidden()) {
                    convertHiddenVector(attr);
                } else {
                    convertOriginalVector(attr);
                }
            }
        }
    }

    /**
     * @param attr
     */
    private void convertHiddenVector(Attribute attr) {
        Hashtable columns = (Hashtable) attr.getProperty("006");
        // With no column table the vector is left alone, and an empty table is replaced by a fresh
        // empty one.
        if (columns == null) {
            return;
        }
        if (columns.isEmpty()) {
            attr.setProperty("006", new Hashtable());
            return;
        }
        Hashtable newColumns = new Hashtable();
        Object key = null;
        Attribute column = null;
        String cDesc = null;
        Attribute newColumn = null;

        Iterator keys = columns.keySet().iterator();
        while (keys.hasNext()) {
            key = keys.next();
            column = (Attribute) columns.get(key);
            // A null description is passed as "".
            cDesc = column.getDescription() != null ? column.getDescription() : "";
            // Each column is rebuilt with the same name and stored under its original key in a new
            // table, which then replaces the old table.
            newColumn = AttributeTypeFactory.getAttribute(column, column.getName(), cDesc);
            newColumn.setProperty("041", Boolean.TRUE);
            assignIdTypeContainer(newColumn, attr);
            newColumns.put(key, newColumn);
        }
        attr.getMetaData().put("006", newColumns);
    }

    /**
     * @param attr
     */
    private void convertOriginalVector(Attribute attr) {
        Hashtable columns = (Hashtable) attr.getProperty("006");
        // Visible vectors keep their column objects and are only stamped.
        if (null == columns || columns.isEmpty()) {
            return;
        }
        Iterator keys = columns.keySet().iterator();
        Object key = null;
        Attribute column = null;
        while (keys.hasNext()) {
            key = keys.next();
            column = (Attribute) columns.get(key);
            assignIdTypeContainer(column, attr);
        }

    }

    /**
     * @param column
     * @param vector
     */
    private void assignIdTypeContainer(Attribute column, Attribute vector) {
        // If the vector's step id is "3.1", each column gets "3.1" under "027", so the column
        // carries the same step id as its vector.
        column.setProperty("027", vector.getStepID());
        column.setProperty("080", vector.getProperty("080"));
        column.setProperty("051", vector.getID());
    }

}

package com.fennomex.bankfusion.querybuilder;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.List;

/**
 * Helps the query builder write join queries, where every column must be qualified by the table
 * alias of its BO.
 */
public final class BOSJoinsHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private BOSJoinsHelper() {
    }

    /**
     * Stores under property "199" of the attribute the column text to use in a join query:
     * "&lt;table alias&gt;.&lt;field name&gt;".
     * <p>
     * A join attribute is named (property "018") "&lt;BO name&gt;_&lt;tag name&gt;". The BO list
     * entry whose BO name (element 1) starts that name, ignoring case, gives the table alias
     * (element 0). The field name is that of the BOID when the attribute's "BOID" property is
     * true, otherwise that of its column name (property "004"). When no entry matches, the field
     * name is stored without an alias.
     * 
     * @param attribute
     *            the attribute of a joined BO
     * @param boList
     *            the BO list of the query, String[] entries {table alias, BO name, ...}
     */
    public static void setTableAlias(Attribute attribute, List boList) {
        Object boid = attribute.getProperty("BOID");
        String columnName = (boid != null && Boolean.valueOf(boid.toString()).booleanValue()) ? "BOID"
                : (String) attribute.getProperty("004");
        String fieldName = CommonConstants.getFieldName(columnName);

        String joinName = String.valueOf(attribute.getProperty("018")).toUpperCase();
        String alias = null;
        if (boList != null) {
            Iterator entries = boList.iterator();
            while (entries.hasNext() && alias == null) {
                Object entry = entries.next();
                if (entry instanceof String[]) {
                    String[] boEntry = (String[]) entry;
                    if (boEntry.length > 1 && boEntry[1] != null
                            && joinName.startsWith(boEntry[1].toUpperCase() + "_")) {
                        alias = boEntry[0];
                    }
                }
            }
        }
        attribute.setProperty("199", alias == null ? fieldName : alias + "." + fieldName);
    }
}

package com.fennomex.bankfusion.querybuilder;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A query built in the query builder, kept as the value of a query tag (property "111" of the
 * QueryObject tag) and handed to the BO and query connectors at run time.
 * <p>
 * It holds:
 * <ul>
 * <li>the BO list: one String[] per BO of the query; element 0 is the BO (or its table alias) the
 * query runs on, element 1 the BO name;</li>
 * <li>the condition: the {@link QueryLine}s of the WHERE clause, in order;</li>
 * <li>the order: one Object[] {attribute, "ASC"/"DESC"} per ORDER BY column;</li>
 * <li>the attribute list: the attributes the query returns;</li>
 * <li>the query parameters: one entry per "?" of the where clause, in the order of the
 * placeholders; the string form of an entry is the name of the input tag holding its value;</li>
 * <li>the where clause and the full select statement;</li>
 * <li>the unique key / operator table: for condition line i whose right hand side is a date
 * compared with a timestamp, the String[] {unique key of the right hand attribute, operator
 * constant}.</li>
 * </ul>
 */
public class Query implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private ArrayList boList = new ArrayList();

    private ArrayList condition = new ArrayList();

    private ArrayList order = new ArrayList();

    private ArrayList attrList = new ArrayList();

    private Vector queryParameters = new Vector();

    private String queryString = "";

    private String selectQueryString = "";

    private Hashtable uniqueKeyOperHash;

    public ArrayList getBOList() {
        return boList;
    }

    public void setBOList(ArrayList boList) {
        this.boList = boList;
    }

    /**
     * @return the lines of the WHERE clause; the list itself, so callers may clear it
     */
    public ArrayList getCondition() {
        return condition;
    }

    /**
     * Adds the line at the end of the condition.
     */
    public void setCondition(QueryLine queryLine) {
        condition.add(queryLine);
    }

    public ArrayList getOrder() {
        return order;
    }

    public void setOrder(ArrayList order) {
        this.order = order;
    }

    public ArrayList getAttrList() {
        return attrList;
    }

    public Vector getQueryParameters() {
        return queryParameters;
    }

    public void setQueryParameters(Vector queryParameters) {
        this.queryParameters = queryParameters;
    }

    /**
     * @return the names of the input tags holding the parameter values, in placeholder order: the
     *         string form of each query parameter
     */
    public String[] getQueryParams() {
        if (queryParameters == null) {
            return new String[0];
        }
        String[] params = new String[queryParameters.size()];
        for (int i = 0; i < params.length; i++) {
            params[i] = String.valueOf(queryParameters.get(i));
        }
        return params;
    }

    /**
     * @return the where clause (with ORDER BY), e.g. " WHERE f_NAME = ? ORDER BY f_NAME ASC"
     */
    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    /**
     * @return the complete select statement
     */
    public String getSelectQueryString() {
        return selectQueryString;
    }

    public void setSelectQueryString(String selectQueryString) {
        this.selectQueryString = selectQueryString;
    }

    /**
     * @return the date/timestamp mappings keyed by condition line index, or null when there are
     *         none
     */
    public Hashtable getUniqueKeyOperHash() {
        return uniqueKeyOperHash;
    }

    public void setUniqueKeyOperHash(Hashtable uniqueKeyOperHash) {
        this.uniqueKeyOperHash = uniqueKeyOperHash;
    }
}

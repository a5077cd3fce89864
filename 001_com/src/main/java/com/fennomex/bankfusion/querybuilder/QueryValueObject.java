package com.fennomex.bankfusion.querybuilder;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * The run-time form of a named query artefact: its where clause and its full select statement.
 * It is stored serialized as the run-time resource data of the named query.
 */
public class QueryValueObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String queryString;

    private String selectQueryString;

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getSelectQueryString() {
        return selectQueryString;
    }

    public void setSelectQueryString(String selectQueryString) {
        this.selectQueryString = selectQueryString;
    }
}

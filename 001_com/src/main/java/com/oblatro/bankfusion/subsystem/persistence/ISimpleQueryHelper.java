package com.oblatro.bankfusion.subsystem.persistence;

import java.util.Iterator;
import java.util.List;

/**
 * Helps to build a simple query from lists of field descriptions and to turn the rows of its
 * result into the shape the caller needs.
 */
public interface ISimpleQueryHelper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Builds the where clause of the query from the given field descriptions; it is then read
     * with {@link #getWhereClause()}.
     * 
     * @param fields
     *            the field descriptions of the where clause
     */
    public void setWhereFields(List fields);

    /**
     * @return the where clause built by {@link #setWhereFields(List)} or set directly
     */
    public String getWhereClause();

    /**
     * Converts the rows of a query result.
     * 
     * @param resultsIterator
     *            the rows of the result
     * @return the converted result
     */
    public Object parseResults(Iterator resultsIterator);
}

package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds simple SELECT queries from select, from and where parts and parses
 * results of SimplePersistentObject into a VectorTable.
 */
public class SimpleQueryHelperImpl implements ISimpleQueryHelper
{
    // CVS revision tag
    public static final String CVS_REVISION = "$Revision: 1.3 $";
    /**
     * Builds a SELECT from separately set select, from and where parts. The built query is cached:
     * setters do not clear it, so call resetQuery after changing a clause. Without that, getQuery
     * returns the old string.
     */
    private static final transient Log logger;
    private static final String DEFAULT_SELECT = " * ";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    // Instance variables
    private String select;
    private String from;
    private String where;
    private String query;
    
    static
    {
        Tracer.register(CVS_REVISION);
        logger = LogFactory.getLog(SimpleQueryHelperImpl.class.getName());
    }
    
    /**
     * Joins the usable field names with commas. Non-String items and blank strings are skipped.
     * For ["A", " B ", ""] the clause is " A, B ".
     */
    public void setSelectFields(List fields)
    {
        // report entry
        if (logger.isDebugEnabled())
        {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("fields: " + fields);
            logger.debug(logBuffer);
        }// logger

        // A null or empty list, or one with no usable names, leaves select null. getSelectClause
        // then returns " * ".
        if ((fields == null) || (fields.size() == 0))
        {
            this.select = null;
            return;
        }// if

        // establish string buffer
        StringBuffer selectBuffer = new StringBuffer();
        boolean moreThanOne = false;
        Object nextItem = null;
        String nextString = null;
        // iterate through all provided field names
        Iterator iterator = fields.iterator();
        if (logger.isDebugEnabled())
        {
            logger.debug("Iterating through select fields.");
        }
        while (iterator.hasNext())
        {
            // get next item
            nextItem = iterator.next();
            // if the item is a string, then take action
            if (nextItem instanceof String)
            {
                // get next string value
                nextString = ((String) nextItem).trim();
                if (logger.isDebugEnabled())
                {
                    logger.debug("Found string: " + nextString);
                }
                // if this string is of any value, take note
                if (nextString.length() > 0)
                {
                    // if there is more than one field name, then these need to
                    // be separated with comma
                    if (moreThanOne)
                    {
                        selectBuffer.append(COMMA);
                    }
                    else
                    {
                        moreThanOne = true;
                    }
                    selectBuffer.append(SPACE);
                    selectBuffer.append(((String) nextItem).trim());
                }// if
            }// if
        }// while

        // If nothing in string buffer, then set clause to null and exit
        if (selectBuffer.toString().trim().length() == 0)
        {
            this.select = null;
            return;
        }// if
        else
        {
            selectBuffer.append(SPACE);
            this.select = selectBuffer.toString();
            if (logger.isDebugEnabled())
            {
                logger.debug("Value of select string is: " + this.select);
            }
        }// else

        // report exit
        if (logger.isDebugEnabled())
        {
            logger.debug("<");
        }// logger
    }

    /**
     * Stored as given, with no trimming or validation.
     */
    public void setSelectClause(String clause)
    {
        this.select = clause;
    }

    /**
     * Get the select clause. If the assigned clause is null, then a select asterisk is returned, which
     * represents in effect select all from an SQL stand point.
     */
    public String getSelectClause()
    {
        if (select == null)
        {
            return DEFAULT_SELECT;
        }
        else
        {
            return this.select;
        }
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper#setWhereFields(java.util.List)
     */
    @Override
    public void setWhereFields(List fields)
    {
        // report entry
        if (logger.isDebugEnabled())
        {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("fields: " + fields);
            logger.debug(logBuffer);
        }// logger

        // A null or empty list, or no usable names, clears the where clause, so the query gets no
        // WHERE.
        if ((fields == null) || (fields.size() == 0))
        {
            this.where = null;
            return;
        }// if

        // establish string buffer
        StringBuffer whereBuffer = new StringBuffer();
        boolean moreThanOne = false;
        Object nextItem = null;
        String nextString = null;
        // iterate through all provided field names
        Iterator iterator = fields.iterator();
        if (logger.isDebugEnabled())
        {
            logger.debug("Iterating through where fields.");
        }
        while (iterator.hasNext())
        {
            // get next item
            nextItem = iterator.next();
            // if the item is a string, then take action
            if (nextItem instanceof String)
            {
                // get next string value
                nextString = ((String) nextItem).trim();
                if (logger.isDebugEnabled())
                {
                    logger.debug("Found string: " + nextString);
                }
                // if this string is of any value, take note
                if (nextString.length() > 0)
                {
                    // if there is more than one field name, then these need to
                    // be joined with AND
                    if (moreThanOne)
                    {
                        // Each field becomes one "(field = ? )" term, joined with AND. ["A","B"]
                        // gives " (A = ? ) AND (B = ? ) ". Parameters bind in list order, and
                        // skipped items take no placeholder.
                        whereBuffer.append(SPACE);
                        whereBuffer.append("AND");
                    }
                    else
                    {
                        moreThanOne = true;
                    }
                    whereBuffer.append(SPACE);
                    whereBuffer.append("(");
                    whereBuffer.append(((String) nextItem).trim());
                    whereBuffer.append(" = ? )");
                }// if
            }// if
        }// while

        // If nothing in string buffer, then set clause to null and exit
        if (whereBuffer.toString().trim().length() == 0)
        {
            this.where = null;
            return;
        }// if
        else
        {
            whereBuffer.append(SPACE);
            this.where = whereBuffer.toString();
            if (logger.isDebugEnabled())
            {
                logger.debug("Value of where string is: " + this.where);
            }
        }// else

        // report exit
        if (logger.isDebugEnabled())
        {
            logger.debug("<");
        }// logger
    }

    public void setWhereClause(String clause)
    {
        this.where = clause;
    }

    @Override
    public String getWhereClause()
    {
        return this.where;
    }

    public void setFromClause(String from)
    {
        this.from = from;
    }

    public String getFromClause()
    {
        return this.from;
    }

    /**
     * Same joining rules as setSelectFields. Tables are only comma-separated, so any join
     * condition must come through the where clause.
     */
    public void setFromList(List fields)
    {
        // report entry
        if (logger.isDebugEnabled())
        {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("fields: " + fields);
            logger.debug(logBuffer);
        }// logger

        if ((fields == null) || (fields.size() == 0))
        {
            this.from = null;
            return;
        }// if

        // establish string buffer
        StringBuffer fromBuffer = new StringBuffer();
        boolean moreThanOne = false;
        Object nextItem = null;
        String nextString = null;
        // iterate through all provided field names
        Iterator iterator = fields.iterator();
        if (logger.isDebugEnabled())
        {
            logger.debug("Iterating through from fields.");
        }
        while (iterator.hasNext())
        {
            // get next item
            nextItem = iterator.next();
            // if the item is a string, then take action
            if (nextItem instanceof String)
            {
                // get next string value
                nextString = ((String) nextItem).trim();
                if (logger.isDebugEnabled())
                {
                    logger.debug("Found string: " + nextString);
                }
                // if this string is of any value, take note
                if (nextString.length() > 0)
                {
                    // if there is more than one field name, then these need to
                    // be separated with comma
                    if (moreThanOne)
                    {
                        fromBuffer.append(COMMA);
                    }
                    else
                    {
                        moreThanOne = true;
                    }
                    fromBuffer.append(SPACE);
                    fromBuffer.append(((String) nextItem).trim());
                }// if
            }// if
        }// while

        // If nothing in string buffer, then set clause to null and exit
        if (fromBuffer.toString().trim().length() == 0)
        {
            this.from = null;
            return;
        }// if
        else
        {
            fromBuffer.append(SPACE);
            this.from = fromBuffer.toString();
            if (logger.isDebugEnabled())
            {
                logger.debug("Value of from string is: " + this.from);
            }
        }// else

        // report exit
        if (logger.isDebugEnabled())
        {
            logger.debug("<");
        }// logger
    }

    /**
     * If the query has already been built, then return this. This will be set to null if there is an issue with the from value.
     * Otherwise, the query string is built and returned.
     */
    public String getQuery()
    {
        // report entry
        if (logger.isDebugEnabled())
        {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(">");
            logger.debug(logBuffer);
        }// logger

        // If from wasn't set up correctly, then exit
        if (this.from == null)
        {
            // A null from clause also discards any cached query, and the method returns null.
            this.query = null;
            return null;
        }// if

        // If the query hasn't already been built, then build it
        if (this.query == null)
        {
            // Built only once. Later setter calls have no effect on the result until resetQuery.
            if (logger.isDebugEnabled())
            {
                logger.debug("Building query.");
            }
            // Set up a string buffer for building the query
            final StringBuffer queryBuffer = new StringBuffer();
            // Grab the individual components
            String selectClause = getSelectClause();
            String fromClause = getFromClause();
            String whereClause = getWhereClause();
            // Now construct the select statement
            queryBuffer.append("SELECT ");
            // With select null, from " T " and where null, the result is "SELECT * FROM T". The
            // where clause is appended untrimmed, and the final trim removes its trailing space.
            queryBuffer.append(selectClause.trim());
            queryBuffer.append(SPACE);
            queryBuffer.append("FROM ");
            queryBuffer.append(fromClause.trim());
            queryBuffer.append(SPACE);
            if (whereClause != null)
            {
                queryBuffer.append("WHERE ");
                queryBuffer.append(getWhereClause());
            }
            this.query = queryBuffer.toString().trim();
        }// if

        // report exit
        if (logger.isDebugEnabled())
        {
            logger.debug("< " + this.query);
        }// logger

        return this.query;
    }

    /**
     * Must be called after any clause change for getQuery to rebuild.
     */
    public void resetQuery()
    {
        this.query = null;
    }

    /**
     * This assumes that the iterator is pointing to a collection of 
     * SimplePersistentObject objects.  To parse these SimplePersistentObject
     * objects, <code>addBOToVectorTable()</code> is used.
     * 
     * @see com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper#parseResults(java.util.Iterator)
     */
    @Override
    public Object parseResults(Iterator resultsIterator)
    {
        // report entry
        if (logger.isDebugEnabled())
        {
            final StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("resultsIterator: " + resultsIterator);
            logger.debug(logBuffer);
        }// logger

        // if the results iterator is null, then exit
        if (resultsIterator == null)
        {
            // A null iterator gives null, not an empty table.
            return null;
        }// if

        // populate vector table and add individual entries as they are found
        VectorTable vectorTable = new VectorTable();
        Object object = null;
        int indexNo = 0;
        while (resultsIterator.hasNext())
        {
            // get next object
            object = resultsIterator.next();
            // be sure it is suitable, else exit
            if (!(object instanceof SimplePersistentObject))
            {
                // One element that is not a SimplePersistentObject makes the whole call return
                // null, and the rows collected so far are dropped.
                return null;
            }// if
            // add this object to the vector table
            indexNo++;
            // SRNO numbering starts at 1 and follows iteration order.
            addBOToVectorTable(vectorTable, (SimplePersistentObject) object, true, indexNo);
        }// while

        // report exit
        if (logger.isDebugEnabled())
        {
            logger.debug("< " + vectorTable);
        }// logger

        return vectorTable;
    }

    /**
     * Adds the fields of the persistent object as a new row of the given vector table.
     * When SRNOSelect is set, the row also gets its serial number and an unset select flag.
     *
     * @param vectorTable
     */
    private void addBOToVectorTable(VectorTable vectorTable, SimplePersistentObject persistentObject, boolean SRNOSelect, int indexNo)
    {
        // Create entries for inner vector 
        Hashtable vectorTableEntry = new Hashtable();

        // Create iterator for simplepersistent fields
        Map fieldMap = persistentObject.getDataMap();
        Set keys = fieldMap.keySet();
        Iterator keyIterator = keys.iterator();

        // required for selecting fields from persistent object
        String fieldName = null;
        String tagName = null;

        // Populate inner vector with data from the persistent object
        while (keyIterator.hasNext())
        {
            // Keys are cast to String. Fields whose tag names coincide overwrite each other.
            // Hashtable rejects null keys and values, so fields with a null value are left out of
            // the row, and a null tag name throws NullPointerException.
            fieldName= (String) keyIterator.next();
            tagName = CommonConstants.getTagName(fieldName);
            Object fieldValue = fieldMap.get(fieldName);
            if (fieldValue != null)
            {
                vectorTableEntry.put(tagName, fieldValue);
            }
        }

        // When specifying from vector table, select SRNO and initially set to false
        if (SRNOSelect)
        {
            // SRNO and SELECT are put after the field data, so they replace any field whose tag
            // name is SRNO or SELECT.
            vectorTableEntry.put("SRNO", new Integer(indexNo));
            vectorTableEntry.put("SELECT", Boolean.FALSE);
        }

        // add inner vector to vector table
        vectorTable.addAll(new VectorTable(vectorTableEntry));
    }

    /**
     * Intentionally does nothing in this implementation.
     */
    public void setTestData(Object object)
    {
        // nothing to do here

    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        final StringBuffer objectAsString = new StringBuffer();
        objectAsString.append("SimpleQueryHelperImpl ( ");
        objectAsString.append("select: ").append(this.select).append(", ");
        objectAsString.append("from: ").append(this.from).append(", ");
        objectAsString.append("where: ").append(this.where).append(", ");
        objectAsString.append("query: ").append(this.query).append(", ");
        objectAsString.append(" )");
        return objectAsString.toString();
    }
}

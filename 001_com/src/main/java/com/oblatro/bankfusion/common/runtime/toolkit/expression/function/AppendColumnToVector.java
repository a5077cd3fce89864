package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * <b>Purpose:</b> To append a new Column To the end of specific columns in a Vector
 *
 *  <b>Inputs:</b> 1. Main Vector in which a column is to added at the end.
 *             2. Vector which has the details of the column which is need to be added to the main Vector.
 *             3. Column Name as needed to be added in the main Vector
 *             4. Column Name to pick from the column Vector (first column if null or empty)
 *  <b>Usage:</b>  AppendColumnToVector(mainVectorTable, columnVectorTable, "newColumn", "pickColumn");
 * </pre>
 *
 */
public class AppendColumnToVector
{
    private static final transient Log logger = LogFactory.getLog(AppendColumnToVector.class.getName());

    public static final String  cvsRevision                 = "$Revision: 1.1 $";

    private static final String RUN_METHOD                  = "run(): ";

    private static final String APPEND_COLUMN_TO_VECTOR     = "AppendColumnToVector";

    private static final String DATA_IN_COLUMN              = "Data in column \"";
    static {
    	Tracer.register(cvsRevision);
    }
    /**
     * @param mainVector rows to which the column is appended
     * @param columnVector rows holding the column values; must have the same size as mainVector
     * @param newColumnName name of the appended column
     * @param pickColumnName column of columnVector to take the value from
     * @return new VectorTable with the appended column
     */
    public static VectorTable run(VectorTable mainVector, VectorTable columnVector, String newColumnName, String pickColumnName)
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("At run method of class AppendColumnToVector..");
        }
        // Rows with the appended column are collected here
        VectorTable resultVector = new VectorTable();
        int mainVectorSize = mainVector.size();
        int columnVectorSize = columnVector.size();
        
        // Rows are paired by position, so both tables must have the same row count. Otherwise a
        // BankFusionException is thrown.
        if (mainVectorSize == columnVectorSize)
        {
            for (int i = 0; i < mainVectorSize; i++)
            {
                HashMap mainHash = mainVector.getRowTags(i);
                
                HashMap newMap = new HashMap();
                
                // The main row's entries are copied into a new map, so the main row map is not
                // changed here.
                newMap.putAll(mainHash);
                
                HashMap columnHash = columnVector.getRowTags(i);
                // SELECT and SRNO are removed before the search, so they are never picked, even as
                // the default first column. They are removed from the map that getRowTags
                // returned.
                columnHash.remove("SELECT");
                columnHash.remove("SRNO"); 
                Set columnSet = columnHash.keySet();
                
                Iterator keyIterator = columnSet.iterator();
                
                String key = "";
                
                Object value = null;
                
                boolean valuePopulated = false;
                
                try
                {
                    while (keyIterator.hasNext())
                    {
                        // A key that is not a String throws ClassCastException, which is reported
                        // through the error event below.
                        key = (String) keyIterator.next();
                        
                        // With no pickColumnName the first key of the HashMap is taken. HashMap
                        // iteration order is unspecified, so the result is predictable only when
                        // one column remains.
                        if (pickColumnName == null || pickColumnName.equals(""))
                        {
                            value = columnHash.get(key);
                            valuePopulated = true;
                            break;
                        }
                        else if (pickColumnName != null && pickColumnName.equals(key))
                        {
                            value = columnHash.get(key);
                            valuePopulated = true;
                            break;
                        }
                    }
                }
                catch (ClassCastException cce)
                {
                    String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                            11500057,
                            new Object[]
                            {
                                    RUN_METHOD, pickColumnName
                            }, null, true);
                    logger.error(message);
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                            10300081,
                            new Object[]
                            {
                                    APPEND_COLUMN_TO_VECTOR, DATA_IN_COLUMN + pickColumnName + "\" is null"
                            }, logger);
                }
                
                // This is also true when the column row has no keys left. If the event call
                // returns, the row still gets newColumnName with a null value.
                if (!valuePopulated)
                {
                    String message = BankFusionMessages.getInstance().getFormattedEventMessage(
                            11500058,
                            new Object[]
                            {
                                    RUN_METHOD, pickColumnName
                            }, null, true);
                    logger.error(message);
                    
                    TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                            10300081,
                            new Object[]
                            {
                                    APPEND_COLUMN_TO_VECTOR, DATA_IN_COLUMN + pickColumnName + "\" does not exist"
                            }, logger);
                }
                
                // A main column with the same name as newColumnName is overwritten.
                newMap.put(newColumnName, value);
                
                // Append the row to the result
                
                resultVector.addAll(new VectorTable(newMap));
                
            }
        }
        else
        {
            String eMessage = BankFusionMessages.getFormattedMessage(10300224,
                    null);
            logger.error("The Vector append failed due to size mismatch");
            throw new BankFusionException(10300224, eMessage);
        }
        
        return resultVector;
    }
}

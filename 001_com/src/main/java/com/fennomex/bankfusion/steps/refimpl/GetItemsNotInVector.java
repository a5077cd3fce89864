/*
 * Returns the rows of the primary vector whose value in the chosen primary column does not appear
 * in the chosen column of the secondary vector. When the secondary vector or the column names do
 * not allow a comparison, the primary vector is passed through unchanged. With no primary data,
 * nothing is set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetItemsNotInVector extends AbstractGetItemsNotInVector
{
    private static final transient Log logger = LogFactory.getLog(GetItemsNotInVector.class.getName());
    
    public GetItemsNotInVector(BankFusionEnvironment env)
   {
        super(env);
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException
   {
        VectorTable primaryVector = getF_IN_PrimaryVector();
        VectorTable secondaryVector = getF_IN_SecondaryVector();
        String secondaryVectorColumn = getF_IN_SecondaryVectorColumn();
        String primaryVectorColumn = getF_IN_PrimaryVectorColumn();

        ArrayList secondaryVectorData = null;

        // Returns before any output vector is set.
        if (primaryVector == null || !primaryVector.hasData())
       {
            logger.debug("Primary vector is null or data is empty");
            return;
        }
        // A null column name passes this check but an empty one does not. A null or empty
        // secondary vector, or an empty column name, sends the primary vector through as it is.
        if (secondaryVector != null && secondaryVector.hasData()
                && (primaryVectorColumn == null || !(primaryVectorColumn.equals("")))
                && (secondaryVectorColumn == null || !(secondaryVectorColumn.equals(""))))
       {

            Object[] secondaryVectorDataDataArray = secondaryVector.getColumn(secondaryVectorColumn);
            // A missing secondary column means nothing can be excluded, so the whole primary
            // vector is returned. If the primary column is missing too, no output is set.
            if (secondaryVectorDataDataArray == null)
           {
                logger.debug("Secondary vector does not have the specified column");
                if (primaryVector.getColumn(primaryVectorColumn) == null)
               {
                    logger.debug("Primary vector does not have the specified column");
                    return;
                }

                setF_OUT_OutputVector(primaryVector);
                return;
            }

            secondaryVectorData = new ArrayList(Arrays.asList(secondaryVectorDataDataArray));
            VectorTable deltaVectorTable = new VectorTable();
            for (int j = 0; j < primaryVector.size(); j++)
           {
                Map record = new HashMap();
                HashMap rowTag = (primaryVector).getRowTags(j);
                // The column value must be a String or the cast fails. Rows with a null value are
                // dropped, and membership is tested with equals; for example, primary values A, B
                // and C against secondary value B give rows A and C.
                String rowData = (String) rowTag.get(primaryVectorColumn);
                if (rowData != null && !secondaryVectorData.contains(rowData))
               {
                    record.put(primaryVectorColumn, rowData);
                    // Together with the put above, this copies every key and value of the row into
                    // the new record.
                    Set<String> toKeySet = rowTag.keySet();
                    Iterator<String> itr = toKeySet.iterator();
                    while (itr.hasNext())
                   {
                        String keyString = itr.next();
                        if (keyString != primaryVectorColumn)
                            record.put(keyString, rowTag.get(keyString));
                    }
                    deltaVectorTable.addAll(new VectorTable(record));
                }
            }
            logger.debug("Items in primary vector which are not in secondary vector are successfully retrived");
            setF_OUT_OutputVector(deltaVectorTable);
        }
        else
       {
            logger.debug("Parameters other than Primary vector is invalid / empty / null");
            setF_OUT_OutputVector(primaryVector);
            return;
        }
    }
}

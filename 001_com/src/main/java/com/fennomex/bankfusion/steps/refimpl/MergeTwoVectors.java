package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Merges the secondary vector into the primary vector and can skip secondary rows whose filter
 * column value already occurs in the primary. The primary vector is appended to in place and
 * becomes the output.
 */
public class MergeTwoVectors extends AbstractMergeTwoVectors {

    private static final transient Log logger = LogFactory.getLog(MergeTwoVectors.class.getName());

    public MergeTwoVectors(BankFusionEnvironment env) {
        super(env);
    }

    /*
     * Main method that has to be overridden to implement the logic involved in
     * merging two vectors
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable primaryVector = getF_IN_PrimaryVector();
        VectorTable secondaryVector = getF_IN_SecondaryVector();
        // A null filter is only rejected once both vectors are known to hold data.
        String filter = getF_IN_filterDuplicatesOnColumn();

        // Check whether any of the given vectors are null
        if (primaryVector == null || secondaryVector == null) {
            logger.debug("Either / Both of the vectors is / are null");
            // Return an empty vector if either of the given vectors is null
            primaryVector = new VectorTable();
            setF_OUT_MergedVector(primaryVector);
            return;
        }

        // If there is any data in the given vectors, delete 'BOTYPEID' column
        // from them for the sake of comparison
        if (primaryVector != null && primaryVector.hasData()) {
            ((Map) primaryVector.getMetaData().get("222")).remove("BOTYPEID");
        }
        // BOTYPEID is removed from both vectors' column metadata (the primary just above) so that
        // it does not count in the structure comparison below.
        if (secondaryVector != null && secondaryVector.hasData()) {
            ((Map) secondaryVector.getMetaData().get("222")).remove("BOTYPEID");
        }

        /*
         * Check whether both the vectors contains data. If both has data, check
         * whether both the vectors are similar in their structure. If they
         * don't match or no filter is provided, then return an empty vector.
         * (Note: If the filter is empty or matches no column, then just merge
         * both the vectors as it is irrespective of duplicates)
         */
        if (primaryVector.hasData() && secondaryVector.hasData()) {
            Set primaryVectorColumnData = ((Map) primaryVector.getMetaData().get("222")).keySet();
            Set secondaryVectorColumnData = ((Map) secondaryVector.getMetaData().get("222")).keySet();
            // containsAll together with equal sizes means the column sets are identical. For
            // example, {A,B} against {A,B,C} fails on size.
            boolean containsAll = primaryVectorColumnData.containsAll(secondaryVectorColumnData);
            if (!containsAll || filter == null
                    || primaryVectorColumnData.size() != secondaryVectorColumnData.size()) {
                logger.debug("Vectors don't match!!! --- Both the vectors need to be similar in their structure");
                // Set an empty vector to the out parameter
                setF_OUT_MergedVector(new VectorTable());
                return;
            } else {
                // The filter is upper-cased before lookup, so it only matches column names stored
                // in upper case.
                filter = filter.toUpperCase();
                if (filter.equals("")
                        || !(primaryVectorColumnData.contains(filter) && secondaryVectorColumnData.contains(filter))) {
                    logger
                            .debug("Filter specified is either empty or does not match any column name in the given vectors");
                    // With no usable filter every secondary row is appended, duplicates included.
                    primaryVector.addAll(secondaryVector);
                    setF_OUT_MergedVector(primaryVector);
                    return;
                } else {
                    // Collect the filter column values of the secondary vector
                    // that are absent from the primary vector and append only
                    // the secondary rows carrying those values to the primary
                    // vector
                    ArrayList primaryVectorDataArray = new ArrayList(Arrays.asList(primaryVector.getColumn(filter)));
                    ArrayList secondaryVectorDataArray = new ArrayList(Arrays.asList(secondaryVector.getColumn(filter)));
                    // removeAll drops every secondary value that is equal to any primary value.
                    // For example, primary {A,B} and secondary {B,C,C} leave {C,C}, so both C rows
                    // are appended. Duplicates within the secondary vector itself are kept.
                    secondaryVectorDataArray.removeAll(primaryVectorDataArray);

                    String secondVectorRowTagValue;
                    HashMap secondaryVectorRowTag;
                    for (int i = 0; i < secondaryVector.size(); i++) {
                        secondaryVectorRowTag = secondaryVector.getRowTags(i);
                        // Assumes the filter column holds String values.
                        secondVectorRowTagValue = (String) secondaryVectorRowTag.get(filter);
                        if (secondaryVectorDataArray.contains(secondVectorRowTagValue))
                            primaryVector.addAll(new VectorTable(secondaryVectorRowTag));
                    }
                    logger.debug("Items from secondary vector is successfully merged to the primary vector");
                    setF_OUT_MergedVector(primaryVector);
                    return;
                }
            }
        } else if (primaryVector.hasData()) {
            logger.debug("Only primary vector contains data");
            // Set the output parameter as primaryvector below
            setF_OUT_MergedVector(primaryVector);
            return;
        } else if (secondaryVector.hasData()) {
            logger.debug("Only secondary vector contains data");
            // Append all rows of the secondary vector to the primary vector
            // and then set the primary vector to the output parameter
            primaryVector.addAll(secondaryVector);
            setF_OUT_MergedVector(primaryVector);
            return;
        } else {
            logger.debug("Both vectors does not contain data");
            // Both the vectors does not contain any data. So, assign an empty
            // vector to the out parameter
            setF_OUT_MergedVector(new VectorTable());
            return;
        }
    }
}

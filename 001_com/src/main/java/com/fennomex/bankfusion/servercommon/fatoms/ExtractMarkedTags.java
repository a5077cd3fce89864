/*
 * Writes the values of marked input tags, and optionally rows of a vector table, as
 * comma-separated text to a file and to the generated-data output. process checks the file name
 * and the mode, then builds one line from the numbered EMT tags. When the vector has data, each
 * row's ordered column values are placed in front of that line. The folder comes from a property,
 * with the working directory as the default; mode 1 appends to the file and mode 0 overwrites it.
 * The order list, set through setOrder, decides which columns are written and in what sequence.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractExtractMarkedTags;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom to extract marked tags and write values to a file.
 * 
 */
public class ExtractMarkedTags extends AbstractExtractMarkedTags {

    public static final String cvsRevision = "$Revision: 1.3 $";
    /**
     * Taken from the environment's PUBLISHNAME in the two-argument process. When it is non-empty,
     * it is placed once at the very start of the output.
     */
    private Object currentMicroflowDisplayName;
    private static final transient Log logger = LogFactory.getLog(ExtractMarkedTags.class
            .getName());
    /**
     * Column ids of the vector table, in output order. An empty list means no vector rows are
     * written.
     */
    private List order = null;

    static {
        Tracer.register(cvsRevision);
    }

    public ExtractMarkedTags() {
        // Both constructors set this default file name, which a later setter call can replace.
        this.setF_IN_FILETOPRINT("ExtractMarkedTagsTest.csv");
    }

    public ExtractMarkedTags(BankFusionEnvironment env) {
        this.setF_IN_FILETOPRINT("ExtractMarkedTagsTest.csv");
    }
    
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
        currentMicroflowDisplayName = env.getObject("PUBLISHNAME");
        process(activityStep);
    }

    public void process(ActivityStep activityStep) {
        // Setting Activity step features
        super.process(activityStep);

        String fileToPrint = this.getF_IN_FILETOPRINT();

        String outputStr = "";

        int mode = this.getF_IN_MODE();
        int noOfEMT = this.getF_IN_NOOFEMTTAGS();
        VectorTable emtVector = this.getF_IN_EMT_VECTOR();
        // Raise event if filename is null.
        if (fileToPrint == null || fileToPrint.equals("")) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500001, null, logger);
        }
        // Raise event if append mode is neither 0 nor 1.
        if (mode < 0 || mode > 1) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500007,
                    new Object[] { "MODE", new Integer(mode) }, logger);
        }

        // The folder comes from ExtractMarkedTags.pathName in conf/bankfusion.properties and
        // defaults to the current directory. For example, with the defaults and / as the
        // separator, the path is ./ExtractMarkedTagsTest.csv.
        String pathName = BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties", "ExtractMarkedTags.pathName",
                ".");

        fileToPrint = pathName + BankFusionSystem.fileSeparator + fileToPrint;

        // With no tags to write and an empty vector, the method returns before writing or setting
        // the output, so any existing file is left unchanged.
        if (noOfEMT <= 0 && !emtVector.hasData()) {
            if (logger.isDebugEnabled()) {
                logger
                        .debug("Nothing to write!");
            } // End of if

            return;
        }

        Object value = null;

        for (int i = 0; i < noOfEMT; i++) {
            // Indices 0 to 9 are zero-padded, so the tags read are EMT_00 to EMT_09, then EMT_10
            // onward.
            if (i <= 9) {
                value = getInputTags().get("EMT_0" + i);
            } else {
                value = getInputTags().get("EMT_" + i);
            } // end if

            // A separator goes between values but not after the last one. For example, EMT_00 = A
            // and EMT_01 = B give "A, B" followed by the line separator.
            outputStr += value.toString() + ((i < ((noOfEMT - 1))) ? ", " : "");
        }
        outputStr += BankFusionSystem.lineSeparator;

        if (emtVector.hasData()) {
            final StringBuffer vStr = new StringBuffer("");
            final List emtOrder = getOrder();
            final HashMap columns = (HashMap) emtVector.getProperty("222");
            Object[] columnValues;

            if (!emtOrder.isEmpty()) {
                Object attrId = emtOrder.get(0);
                columnValues = (Object[]) columns.get(attrId);

                // The row count comes from the first ordered column, and every listed column is
                // read at the same row index.
                for (int row = 0; row < columnValues.length; row++) {
                    Iterator i = emtOrder.iterator();
                    while (i.hasNext()) {

                        attrId = i.next();
                        columnValues = (Object[]) columns.get(attrId);
                        Object obj = columnValues[row];
                        // Money values are rounded to their currency precision before writing.
                        if (obj instanceof CurrencyValue) {
                            obj = ((CurrencyValue) obj).roundCurrency();
                        }

                        vStr.append(obj.toString() + ", ");
                    }
                    // Each row ends with the whole tag line. For example, with order [x, y]
                    // holding 1 and 2 in row 0 and the tag line above, the row reads "1, 2, A, B"
                    // followed by a line break.
                    vStr.append(outputStr);
                }
                outputStr = vStr.toString();

            }

        }

        // The display name is added only once, at the start of the text, not in front of each row.
        if (!outputStr.isEmpty() && currentMicroflowDisplayName != null && 
                !currentMicroflowDisplayName.toString().isEmpty()) {
            outputStr = currentMicroflowDisplayName.toString() + ": " + outputStr;
        }

        this.setF_OUT_GENERATEDDATA(outputStr);

        boolean isDoAppend = false; // By default we assume we create a new file

        // Mode 1 appends to an existing file; mode 0 replaces it.
        if (mode == 1) {
            isDoAppend = true;
        } // End of if

        BankFusionIOSupport.writeToFile(outputStr.getBytes(), fileToPrint, isDoAppend);

        if (logger.isDebugEnabled()) {
            
            logger
                    .debug((isDoAppend ? "Appended Existing File." : "Created New File.")
                            + "\n" + "Variables written to File Successfully!");
        } // End of if

    } // End of process method

    public List getOrder() {
        return order;
    }

    public void setOrder(List order) {
        this.order = order;
    }
} // End of ExtractMarkedTags class

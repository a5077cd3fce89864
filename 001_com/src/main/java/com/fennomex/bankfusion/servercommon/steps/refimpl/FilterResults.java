/*
 * Reduces an input VectorTable of user and permission rows to one row for each adjacent run that
 * shares both ORGANISATIONGROUPUSER_USERNAME and PERMISSION_PERMISSIONNAME, and stores the result
 * as the FilteredResult output. Process reads the table through the inherited input getter, copies
 * the chosen rows in input order into a new table and passes it to the inherited output setter. An
 * empty input raises an exception instead.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractFilterResults;
import com.fennomex.bankfusion.steps.refimpl.GetArtefactTypeBasedOnAppplicationId;
import com.fennomex.bankfusion.steps.refimpl.IFilterResults;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Description: FatomName: FilterResults<br>
 * JavaName: FilterResults<br>
 * Description: FilterResults<br>
 * Input parameters: <br>
 * 
 * Table: Input<br>
 * <br>
 * Output parameters: <br>
 * 
 * Table: FilteredResult<br>
 * <br>
 * 
 */

public class FilterResults extends AbstractFilterResults implements IFilterResults {

    /**
     * CVS version release details.
     */
    static public final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public FilterResults(BankFusionEnvironment env) {
        super(env);
    }

    private static final transient Log logger = LogFactory.getLog(GetArtefactTypeBasedOnAppplicationId.class.getName());

    /**
     * The process method.
     * 
     * @param env
     * @throws BankFusionException
     */

    public void process(BankFusionEnvironment env) throws BankFusionException

    {

        VectorTable inVector = getF_IN_Input();
        VectorTable outVector = new VectorTable();
        // Both emptiness checks must pass; otherwise no output is set and the caller gets the
        // exception below.
        if (inVector.hasData() && inVector.size() > 0) {
            if (inVector.size() >= 2) {
                // Of each run of adjacent rows with the same user name and permission name, keep the last row
                for (int i = 0; i <= inVector.size() - 1; i++) {
                    int j = i + 1;
                    // Advancing i inside this loop also moves the for loop past the run. For
                    // example, rows (A,P1),(A,P1),(A,P2),(B,P2) yield rows 1, 2 and 3; equal rows
                    // that are not adjacent are both kept.
                    while (j < inVector.size()) {
                        if (inVector.getRowTags(i).get("ORGANISATIONGROUPUSER_USERNAME").equals(
                                inVector.getRowTags(j).get("ORGANISATIONGROUPUSER_USERNAME"))
                                && inVector.getRowTags(i).get("PERMISSION_PERMISSIONNAME").equals(
                                        inVector.getRowTags(j).get("PERMISSION_PERMISSIONNAME"))) {
                            i++;
                            j++;
                        } else {
                            break;
                        }
                    }
                    outVector.addAll(new VectorTable(inVector.getRowTags(i)));
                }
            } else {
                // A single row is copied as it is, with no comparison.
                outVector.addAll(new VectorTable(inVector.getRowTags(0)));
            }
            setF_OUT_FilteredResult(outVector);
        } else {
            throw new BankFusionException(0, "No records Found");
        }
    }
}

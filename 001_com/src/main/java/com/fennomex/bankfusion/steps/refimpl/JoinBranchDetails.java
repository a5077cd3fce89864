package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Joins the branch names onto the multi-branch data using the branch sort code.
 * 
 */

public class JoinBranchDetails extends AbstractJoinBranchDetails {

    static { // initialise the tracing for this class when this class is loaded.
        Tracer.register(JoinBranchDetails.cvsRevision);
    }

    /**
     * constructor
     * 
     * @param env
     */
    public JoinBranchDetails(BankFusionEnvironment env) {
        super(env);
    }

    public void process(BankFusionEnvironment environment) {

        VectorTable branchDetails = this.getF_IN_BranchDetails();
        VectorTable multiBranchData = this.getF_IN_MultiBranchData();
        // From the 2nd input vector table get the Branch Name, BranchCode(BranchSortCode)

        VectorTable output = new VectorTable();

        // Lookup from branch sort code to branch name. If a sort code appears twice in the branch
        // details, the later row's name wins.
        Map<String, String> branchMap = new HashMap<String, String>();

        for (int j = 0; j < branchDetails.size(); j++) {
            Map row = branchDetails.getRowTags(j);

            String branchSortCode = (String) row.get("BRANCHSORTCODE"); // Get branch code from 2nd table
            String branchName = (String) row.get("BRANCHNAME"); // Get BranchName from the 2nd table

            branchMap.put(branchSortCode, branchName);
        }
        VectorTable rowOut = null;

        // Join using the Branch Code fields

        // For all the rows in the 1st table, take the branch sort code. Get the branch name from the 2nd table
        // using the branch sort code and add it as a column to the row, together with the code as BOID.
        for (int i = 0; i < multiBranchData.size(); i++) {
            Map row = multiBranchData.getRowTags(i);
            String branchSortCode = (String) row.get("BRANCHSORTCODE");
            // A sort code with no entry in the branch details gives a null branch name. The row is
            // still output.
            String branchName = branchMap.get(branchSortCode);
            row.put("BRANCHNAME", branchName);
            // BOID is set to the sort code, so each output row is keyed by its branch.
            row.put("BOID", branchSortCode);

            // Each row is wrapped as a one-row table and appended, so the output keeps the row
            // order of the multi-branch data.
            rowOut = new VectorTable(row); // add the updated row to the output vector table
            output.addAll(rowOut);

        }

        this.setF_OUT_outputData(output);

    }

    static final public String cvsRevision = "$Revision: 1.1 $";
    private final static transient Log logger = LogFactory.getLog(JoinBranchDetails.class.getName());
}

/*
 * Raises a referral task when a user's branch assignments change. process checks the
 * available-branch and selected-branch tables, and if either is non-null with data, raiseReferral
 * creates a task through the TaskService. The task carries the input comment and a details map
 * with the user name and, for each table with data, its BRANCHNAME column joined by semicolons.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfigureMultiBranch extends AbstractConfigureMultiBranch {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * logger
     */
    private final static transient Log logger               = LogFactory.getLog(ConfigureMultiBranch.class.getName());

    private static final String ADDBRANCH = "AddBranch";
    private static final String REMOVEBRANCH = "RemoveBranch";
    private static final String USER = "User";

    static {
        Tracer.register("$Revision: 1.1 $");
    }

    /**
     * constructor for class
     */
    public ConfigureMultiBranch(BankFusionEnvironment env) {

    }

    /**
     * When both tables are null or empty there is no change to report, so no task is created.
     */
    public void process(BankFusionEnvironment env)
        throws BankFusionException {

        VectorTable addBranchVector = getF_IN_AvailableBranch();
        VectorTable removeBranchVector = getF_IN_SelectedBranch();
        if ((addBranchVector != null && addBranchVector.hasData()) || (removeBranchVector != null && removeBranchVector.hasData())) {
            raiseReferral(addBranchVector ,removeBranchVector);
        }

    }

    /**
     * Joins the names with ";" between them and none at the end, e.g. North and South give
     * "North;South"; an empty array gives an empty string. Each element is cast to String.
     */
    private String getBranchs(Object[] branchNamesArray) {
        StringBuffer branchs = new StringBuffer();
        for (int i = 0; i < branchNamesArray.length; i++) {
            branchs.append((String) branchNamesArray[i]);
            if (i + 1 != branchNamesArray.length) {
                branchs.append(";");
            }
        }
        return branchs.toString();
    }
    
    private IServiceManager getServiceManager() {
        return ServiceManagerFactory.getInstance().getServiceManager();
    }

    /**
     * Names from the available-branch table go under AddBranch and those from the selected-branch
     * table under RemoveBranch. A null or empty table adds no key, which is why the checks from
     * process are repeated here.
     */
    private void raiseReferral(VectorTable addBranchVector, VectorTable removeBranchVector) {
        Map<String, Serializable> details = new HashMap<String, Serializable>();
        ITaskService taskService = (ITaskService) getServiceManager().getServiceForName("TaskService");
        ITask task = taskService.createTask("business.autounparkreferral");
        task.setComment(getF_IN_Comment());
        details.put(USER, getF_IN_UserName());

        if (addBranchVector != null && addBranchVector.hasData()) {
            Object[] branchNamesArray = addBranchVector.getColumn("BRANCHNAME");
            details.put(ADDBRANCH, getBranchs(branchNamesArray));
        }

        if (removeBranchVector != null && removeBranchVector.hasData()) {
            Object[] branchNamesArray = removeBranchVector.getColumn("BRANCHNAME");
            details.put(REMOVEBRANCH, getBranchs(branchNamesArray));
        }

        task.setDetails(details);
        taskService.raiseTask(task);
    }

}

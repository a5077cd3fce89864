/*
 * Sends a new status to each selected branch host as background jobs. process rejects an empty
 * branch list. For each branch marked SELECT, it runs the InvalidateBranchTasks microflow for the
 * branch's sort code and zone. It then builds the host URL from the configured server's protocol
 * and path with the branch's own address and port, and submits an online job carrying the branch
 * with its status set. An error event follows when no branch was selected, and an info event
 * otherwise.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.offline.impl.HostStatusJobCallBack;
import com.oblatro.bankfusion.offline.impl.HostStatusJobProcessable;
import com.oblatro.bankfusion.subsystem.job.IBFJobExecutor;
import com.oblatro.bankfusion.subsystem.job.IBFOnlineJob;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateBranchStatus extends AbstractUpdateBranchStatus implements
		IUpdateBranchStatus {
    private static final transient Log LOG = LogFactory.getLog(UpdateBranchStatus.class);

    private static final String BFSTATUS = "BFSTATUS";

    private static final String BRANCH_STATUS = "BranchStatus";



    public UpdateBranchStatus() {
        super();

    }

	public UpdateBranchStatus(BankFusionEnvironment env) {
		super();
	}

	private String[] getRequestPathElements() {
	        String[]   array = new String[4];
	        String remoteServerURL = BankFusionPropertySupport.getProperty(
	                "conf/offline.properties", "RemoteServer", null);
	        int indexOfFwdSlash = remoteServerURL.indexOf("://");
	        String subStringWithoutProtocol = remoteServerURL.substring(
	                indexOfFwdSlash + 3, remoteServerURL.length());
	        String protocol = remoteServerURL.substring(0, indexOfFwdSlash + 3);

	        int indexOfColon = subStringWithoutProtocol.indexOf(":");
	        String subStringWithoutHost = subStringWithoutProtocol.substring(
	                indexOfColon + 1, subStringWithoutProtocol.length());
	        String host = subStringWithoutProtocol.substring(0, indexOfColon);

	        int indexOfBackSlash = subStringWithoutHost.indexOf('/');
	        String port = subStringWithoutHost.substring(0, (indexOfBackSlash));
	        String URI = subStringWithoutHost.substring(indexOfBackSlash,
	                subStringWithoutHost.length());
	        array[0] = protocol;
	        array[1] = host;
	        array[2] = port;
	        array[3] = URI;
	        return array;
	    }

	    public void process(BankFusionEnvironment env) throws BankFusionException {
	        BranchStatus[] branches;
	        HostStatusJobProcessable processable;
	        HostStatusJobCallBack statusCallBack;
	        Map params;
	        String selectedStatus;
	        String[] urlElements;
	        int selectedBranches;
	        Object jobID;
	        BranchStatusList branchList = getF_IN_branchList();
	        branches = branchList.getBranches();
	        selectedStatus =  getF_IN_StatusToUpdate();
	        // This parsing runs before the empty check and outside the try block. A malformed
	        // property therefore fails even for an empty list, and its exception is not rewrapped
	        // with code 10300025.
	        urlElements = getRequestPathElements();
	        selectedBranches = 0;
	        processable = null;
	        statusCallBack = null;

	        // An empty list raises the error event with no environment and returns before the job
	        // service is looked up.
	        if(branches.length == 0) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        11400094, null, LOG, null);
	            return;
	        }
	        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            IBFJobExecutor jobService = (IBFJobExecutor) sm.getServiceForName("JobService");

	        try {
                for (BranchStatus branchStatus : branches) {
                    // Unselected branches are skipped entirely: no invalidation and no job.
                    if (branchStatus.getSELECT()) {
                        selectedBranches++;
                        params = new HashMap();
                        params.put("BranchSortCode", branchStatus.getBRANCHCODE());
                        params.put("ZoneSystemPrefix", branchStatus.getZONE());
                        // Runs synchronously for each branch, under the current user's locator,
                        // before that branch's job is submitted.
                        MFExecuter.executeMF("InvalidateBranchTasks", params,
                                BankFusionThreadLocal.getUserLocator().getStringRepresentation());
                        String hostURL = urlElements[0]
                                + branchStatus.getHOSTIPADDRESS() + ":" + branchStatus.getHOSTPORT()
                                + urlElements[3];
                        IBFOnlineJob job = jobService.createBFOnlineJob();
                        processable = new HostStatusJobProcessable();
                            // The input BranchStatus object itself gets the new status, so the
                            // caller's list changes as well as the job payload.
                            branchStatus.setSTATUS(selectedStatus);
                        processable.setBranchStatus(branchStatus);
                        processable.setHostURL(hostURL);
                        job.setProcessableObj(processable);
                        statusCallBack = new HostStatusJobCallBack();
                        job.setStatusCallback(statusCallBack);
                        job.setPriority(1);
                        // The returned job ID is only logged at debug level; the step does not
                        // wait for the job.
                        jobID = jobService.submitBFOnlineJob(job);
                        if (LOG.isDebugEnabled()) {
                            LOG.debug(new StringBuilder("jobID:").append(jobID).toString());
                        }

                    }

                }
                // Branches present but none selected end with the same error event as an empty
                // list, this time with the environment.
                if (selectedBranches == 0) {
                        BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                11400094, null, LOG, env);

                    return;
                }

                BusinessEventSupport.getInstance().raiseBusinessInfoEvent(
                        10300245, new Object[] {}, LOG, env);

	        } catch (Exception e) {
                // Any failure in the loop or the events becomes a BankFusionException with code
                // 10300025, keeping only the original message.
                throw new BankFusionException(10300025, e.getMessage());
	        }

	}
}

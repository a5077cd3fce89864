/*
 * Pushes a branch status to a remote host and, when the host reports success, mirrors it into the
 * local BranchStatus table. It logs in with credentials from conf/offline.properties, sends the
 * status request carrying the login response's user locator, and, once login has returned, sends a
 * logout request with that locator even if the status request fails. setHostURL and
 * setBranchStatus must be called before process. The local update sets BFSTATUS and
 * BFForcedOffline on the row matching the branch code and zone. Failures are logged and process
 * returns null.
 */
package com.oblatro.bankfusion.offline.impl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;

import com.oblatro.bankfusion.common.command.CommandResponse;
import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Job processor. This is invoked by bankfusion job subsystem to process the data.
 */
public class HostStatusJobProcessable implements IBFJobProcessable{

	private static final transient Log LOG = LogFactory.getLog(HostStatusJobProcessable.class.getName());

	private String hostURL;
	private BranchStatus branchStatus;

	private static final String BFSTATUS = "BFSTATUS";
	private static final String BRANCH_STATUS="BranchStatus";

	public Object process() {

		// Stays null unless the status request completes; the outer finally block uses this to
		// decide whether to touch the database.
		HashMap serverCommandResponseData = null;
		// The placeholders are bound after the column values, in order: branch code, then zone.
		String whereCondition="WHERE BFBRANCHCODEPK = ? and BFZONEPK=?";

		try {
			//Logging into the server
			ICommandRequest loginCommandRequest = new ServerCommandRequest(20);
			HashMap loginData = loginCommandRequest.getData();
			loginData.put("048", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.UserName", null));
			loginData.put("049", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.Password", null));
			OfflineExecutor exec = new OfflineExecutor();
			CommandResponse loginResponse  = (CommandResponse)exec.execute(loginCommandRequest,hostURL);
			// This inner try makes the logout below run whenever login returned a response, even
			// if the status call throws.
			try {

			//Updating the status
			ICommandRequest serverCommandRequest = new ServerCommandRequest(192);
			HashMap serverCommandRequestData = serverCommandRequest.getData();

			serverCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
			// The whole BranchStatus object is sent under the BranchStatus key.
			serverCommandRequestData.put(BRANCH_STATUS,branchStatus);
			exec = new OfflineExecutor();
			CommandResponse serverCommandResponse  = (CommandResponse)exec.execute(serverCommandRequest,hostURL);
			serverCommandResponseData = (HashMap)serverCommandResponse.getData();
			} finally {

			//Logging out
			ICommandRequest logoutCommandRequest = new ServerCommandRequest(19);
			logoutCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
			exec = new OfflineExecutor();
			exec.execute(logoutCommandRequest,hostURL);	   

			}
		}catch (Exception e) {
			// Exceptions from login, status or logout end here; the outer finally still runs, so
			// if the status reply arrived and only the logout failed, the database is still
			// updated.
			LOG.error(new StringBuilder("Error during Branch status ").append(e.getMessage()));
		}finally{
			if(serverCommandResponseData != null){
				String response;
				response=(String) serverCommandResponseData.get("result");
				// Only an exact, case-sensitive "Success" triggers the local update.
				if(response != null && !response.isEmpty() && response.equals("Success")){
					List<String> columnList=new ArrayList<String>();
					columnList.add(BFSTATUS);
					columnList.add("BFForcedOffline");
					// Values line up with the columns and then the where placeholders: a status of
					// OFFLINE in any case gives [OFFLINE, 1, code, zone], and any other or null
					// status gives a flag of 0.
					List<String> values=new ArrayList<String>();
					values.add(branchStatus.getSTATUS());
					if(branchStatus.getSTATUS() != null && branchStatus.getSTATUS().equalsIgnoreCase("OFFLINE")){						
						values.add("1");
					}
					else{
						values.add("0");						
					}
					values.add(branchStatus.getBRANCHCODE());
					values.add(branchStatus.getZONE());

					IServiceManager serviceManager;
					IPersistenceObjectsFactory persistenceFactory = null;
					try {
						serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
						IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
						persistenceFactory = pService.getPersistenceFactory();
						persistenceFactory.beginTransaction();
						persistenceFactory.bulkUpdate(BRANCH_STATUS, whereCondition, columnList, values);					
						LOG.info(new StringBuilder("Branch status updated successfully to ").append(branchStatus.getSTATUS()));
						persistenceFactory.commitTransaction();
					}catch (Exception e) {
						// The factory stays null if the service lookup fails before it is
						// obtained; then no rollback is attempted.
						if (persistenceFactory != null) {
							persistenceFactory.rollbackTransaction();
						}
						LOG.error("Branch status failed to update", e);
					}

				}

			}
		}

		return null;
	}

	/**
	 * Ignored; the login user comes from the properties file instead.
	 */
	public void setBFUserId(String userName) {
		// Do nothing
	}
	public void setHostURL(String hostURL) {
		this.hostURL=hostURL;

	}
	public void setBranchStatus(BranchStatus branchStatus) {
		this.branchStatus = branchStatus ;

	}

	/**
	 * Ignored; inputs arrive through setHostURL and setBranchStatus.
	 */
	public void setParameters(Map params) {
		// do nothing

	}

}

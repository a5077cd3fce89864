package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.oblatro.bankfusion.common.command.CommandResponse;
import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.offline.impl.OfflineExecutor;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.ServerCommandRequest;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * For each selected branch in the forced-offline list, checks that its host port accepts a
 * connection, then sends that branch a status change.
 */
public class ForceBranchesOnline extends AbstractForceBranchesOnline implements IForceBranchesOnline {

	public final static String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(ForceBranchesOnline.class.getName());
    static {
		Tracer.register(cvsRevision);
	}
    
	public ForceBranchesOnline(BankFusionEnvironment env) {
        super(env);
    }

    public ForceBranchesOnline() {
    	
    }   
  
	public void process(BankFusionEnvironment environment) {

		BranchStatusList forcedOfflineBranches = getF_IN_ForcedOfflineBranches();
		// Counts branches with SELECT set. The count rises before the probe, so an unreachable
		// branch still counts as selected.
		int selectedBranches = 0;
		// If any Branches are Forced to be set as Online
		if (forcedOfflineBranches != null && forcedOfflineBranches.getBranchesCount() > 0) {
			for (int x = 0; x < forcedOfflineBranches.getBranchesCount(); x++) {
				BranchStatus branchStatus = forcedOfflineBranches.getBranches(x);

				// For all the Forced branches we check to see if the selected property is set to true
				// If Selected is True then we force the branch to be in Online mode
				if (branchStatus != null && branchStatus.getSELECT()) {
					try {
						selectedBranches ++;
						// Open a Socket to see if the Branch is available
						// If the Branch is Available it will be Forced to
						// go into Online mode.
						InetAddress host = InetAddress.getByName(branchStatus.getHOSTIPADDRESS());
						// The socket is only a reachability probe. A failed lookup or connect
						// lands in the catch, raises 11400220 with host and port, and skips that
						// branch. A false return from updateBranchWithForceOnline raises 11400220
						// in the same way.
						Socket client = new Socket(host, branchStatus.getHOSTPORT());
						client.close();
						// If Success means the Socket was Open; then we force the branch status to be in online mode
						if (!updateBranchWithForceOnline(branchStatus)) {
							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
									11400220,
									new Object[] { branchStatus.getHOSTIPADDRESS(),
											branchStatus.getHOSTPORT() }, logger,
									environment);
						}
					} catch (Exception e) {
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
								11400220, 
								new Object[] { branchStatus.getHOSTIPADDRESS(),
										branchStatus.getHOSTPORT() }, logger,
								environment);
					}

				}

			}
			// Raised whenever the list is non-empty, even if no branch was selected or reached.
			BusinessEventSupport.getInstance().raiseBusinessInfoEvent(
					10300245,
					new Object[] {}, logger, environment);
		}

		// A null or empty list, or one with nothing selected, ends here with 11400094.
		if ( selectedBranches == 0) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400094,
					null, logger, environment);
		}
	}
	
	/**
	 * @param branchInfo
	 *            - BranchInfo Object that has more details about the Branch to
	 *            be updated.
	 * @return - True if the status update was sent to the Branch
	 */
	private boolean updateBranchWithForceOnline(BranchStatus branchInfo) {

		// Login, command and logout go to the same URL in that order. The command and the logout
		// reuse the user locator that login returns.
		ICommandRequest loginCommandRequest = new ServerCommandRequest(20);

		ICommandRequest serverCommandRequest = new ServerCommandRequest(192);
		ICommandRequest logoutCommandRequest = new ServerCommandRequest(19);

		String requestURL = new StringBuilder(getRequestPathElements()[0])
				.append(branchInfo.getHOSTIPADDRESS())
				.append(":")
				.append(branchInfo.getHOSTPORT())
				.append(getRequestPathElements()[3])
				.toString();

		boolean status = false;
		try {
			// get all the information and populate the Branch Object;

			BranchStatus branchStatus = new BranchStatus();
			branchStatus.setBRANCHCODE(branchInfo.getBRANCHCODE());

			branchStatus.setZONE(branchInfo.getZONE());

			HashMap loginData = loginCommandRequest.getData();
			loginData.put("048", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.UserName", null));

			loginData.put("049", BankFusionPropertySupport.getProperty("conf/offline.properties", "Login.Password", null));

			// OFFLINE becomes ONLINE and any other value becomes OFFLINE. A null status throws
			// into the catch, so the method returns false.
			if (branchInfo.getSTATUS().equalsIgnoreCase("OFFLINE")) {
				branchStatus.setSTATUS("ONLINE");
			} else {
				branchStatus.setSTATUS("OFFLINE");
			}

			CommandResponse loginResponse = (CommandResponse) new OfflineExecutor().execute(
					loginCommandRequest, requestURL);

			// An empty locator means login was refused. The method returns false without sending
			// the command or the logout.
			if (loginResponse.getHeader().getUserLocator().isEmpty()) {
				return status;
			}

			HashMap serverCommandRequestData = serverCommandRequest.getData();

			serverCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());
			serverCommandRequestData.put("BranchStatus", branchStatus);

			new OfflineExecutor().execute(serverCommandRequest, requestURL); 																										
			// If the logout then throws, the catch resets this to false. True therefore means all
			// three requests completed.
			status = true;

			logoutCommandRequest.getHeader().setUserLocator(loginResponse.getHeader().getUserLocator());

			new OfflineExecutor().execute(logoutCommandRequest, requestURL);

		} catch (Exception e) {
			// If there is an Exception here it means this branch was unavailable;
			logger.error("Status update failed for branch " + branchInfo.getBRANCHCODE(), e);
			status = false;
		}
		return status;
	}
	
	
	/**
	 * @return String[] an array of the form protocol, host, port, URI
	 */
	private String[] getRequestPathElements() {
		
		String array[] = new String[4];
		
		String remoteServerURL =BankFusionPropertySupport.getProperty("conf/offline.properties", "RemoteServer",null);
		int indexOfFwdSlash = remoteServerURL.indexOf("://");
		
		String subStringWithoutProtocol = remoteServerURL.substring(indexOfFwdSlash+3,remoteServerURL.length());
		String protocol = remoteServerURL.substring(0, indexOfFwdSlash+3);
		
		int indexOfColon = subStringWithoutProtocol.indexOf(":");
		String subStringWithoutHost = subStringWithoutProtocol.substring(indexOfColon+1, subStringWithoutProtocol.length());
		String host = subStringWithoutProtocol.substring(0, indexOfColon);

		int indexOfBackSlash = subStringWithoutHost.indexOf('/');

		String port = subStringWithoutHost.substring(0, indexOfBackSlash);

		String URI = subStringWithoutHost.substring(indexOfBackSlash, subStringWithoutHost.length());
		
		array[0]=protocol;
		array[1]= host;
		array[2]= port;
		array[3]= URI;
		
		
		return array;
	}
	
}

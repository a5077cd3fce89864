/*
 * Pings one inclusive index range of the cached branch list by opening and closing a TCP socket to
 * each branch's host and port. A branch that answers while not cached as ONLINE gets its
 * BranchStatus row set to ONLINE; a failing one goes to retryConnect, which after the configured
 * retries calls makeBranchStatusOffline. That method marks the row OFFLINE, drops the cached list
 * and runs the branch-task invalidation and notification microflows.
 */
package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import bf.com.oblatro.bankfusion.attributes.DCBranchStatusChange;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFExecuter;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.security.ISystemLoginProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginProvider;
import com.fennomex.bankfusion.bo.refimpl.BranchStatusID;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingBranchesThread implements Runnable {
	/**
	 * Inclusive bounds into the cached list, set by BranchPingManager before the thread starts;
	 * upperIndex must stay below the list size.
	 */
	int lowerIndex;
	int upperIndex;

	public void run() {
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService persistence = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
		ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );
		// If the entry is absent, for instance after makeBranchStatusOffline removed it, this
		// worker pings nothing.
		List<BranchInfo> branchInfoList=(List<BranchInfo>)(cache.getCacheObject( "bfNonReplicationCache", "OfflineBranchKey", "OfflineBranchType" ));
		InetAddress host = null;
		if(branchInfoList!=null && !branchInfoList.isEmpty()){
			for(int i=lowerIndex;i<=upperIndex;i++){
				
				BranchInfo branchInfo=branchInfoList.get(i);
				String ipAddress = branchInfo.getHostIPAddress();
				try {
				    host = InetAddress.getByName(ipAddress);
				    Socket client = new Socket(host, branchInfo.getHostPort());
					client.close();
					// A null status is left alone. Only the database row, found by branch code and
					// zone, is set to ONLINE; the cached BranchInfo keeps its old status.
					if(branchInfo.getStatus()!=null && !branchInfo.getStatus().equalsIgnoreCase("ONLINE")){
						IPersistenceObjectsFactory factory = persistence.getPersistenceFactory();
					
						try{
						factory.beginTransaction();
						IBOBranchStatus branchInfoDBInstance=(IBOBranchStatus)factory.findFirstByQuery("BranchStatus", "WHERE BFBRANCHCODEPK='"+branchInfo.getBranchSortCode()+"'"+" and BFZONEPK='"+branchInfo.getZone()+"'", null, true);
						branchInfoDBInstance.setF_STATUS("ONLINE");
						}
						finally{
						factory.commitTransaction();
						factory.closePrivateSession();
						
						}
						
					}
				} catch (UnknownHostException e) {
					retryConnect(branchInfo);
				}
				catch (IOException e) {
					retryConnect(branchInfo);
				}
			}
		}
		
	}

	
	public int getLowerIndex() {
		return lowerIndex;
	}
	public void setLowerIndex(int lowerIndex) {
		this.lowerIndex = lowerIndex;
	}
	public int getUpperIndex() {
		return upperIndex;
	}
	public void setUpperIndex(int upperIndex) {
		this.upperIndex = upperIndex;
	}

	/**
	 * Branch.Retries, default 3, counts attempts after the failed ping in run; 0 marks the branch
	 * offline at once, and a negative count skips the loop, leaving the status unchanged.
	 */
	private void retryConnect(BranchInfo branchInfo){
		String numberOfRetries=BankFusionPropertySupport.getProperty("conf/offline.properties", "Branch.Retries", "3");
		int retryCount=Integer.parseInt(numberOfRetries);
		if(retryCount==0){
			makeBranchStatusOffline(branchInfo);
			return;
		}
		// Any successful connect returns with no status change. With 3 retries the attempts are
		// spaced by two sleeps of Branch.RetryInterval seconds, default 60, so the offline
		// decision comes about 120 seconds after the first retry, holding up this worker's
		// remaining branches.
		for(int i=0;i<retryCount;i++){
			try {
			    Socket client = new Socket(InetAddress.getByName(branchInfo.getHostIPAddress()), branchInfo.getHostPort());
				client.close();
				return;
			} catch (UnknownHostException e) {
				if(i<retryCount-1){
					try {
						String retryInterval=BankFusionPropertySupport.getProperty("conf/offline.properties", "Branch.RetryInterval", "60");
					Long retryIntervalSeconds=Long.parseLong(retryInterval);
						Thread.sleep(retryIntervalSeconds*1000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					continue;
				}
				else{
					makeBranchStatusOffline(branchInfo);
					return;
				}
			}
			catch (IOException e) {
				if(i<retryCount-1){
					try {
						String retryInterval=BankFusionPropertySupport.getProperty("conf/offline.properties", "Branch.RetryInterval", "60");
						Long retryIntervalSeconds=Long.parseLong(retryInterval);
							Thread.sleep(retryIntervalSeconds*1000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
				else{
					makeBranchStatusOffline(branchInfo);
					return;
				}
			}

		}
	}
	
	/**
	 * Uses a private persistence session, separate from the thread-local factory used for the
	 * microflows.
	 */
	private void makeBranchStatusOffline(BranchInfo branchInfo){
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService persistence = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
		IPersistenceObjectsFactory factory = persistence.getPrivatePersistenceFactory(false);
		ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );
		IBOBranchStatus offlineBranch = null;
		String userLocator = null;	
		boolean execMicroflowRequired = false;
		try{
		factory.beginTransaction();
		BranchStatusID branchStatusID = new BranchStatusID();
		branchStatusID.setF_BRANCHCODE(branchInfo.getBranchSortCode());
		branchStatusID.setF_ZONE(branchInfo.getZone());
		offlineBranch=(IBOBranchStatus) factory.findFirstByQuery("BranchStatus", "WHERE BFBRANCHCODEPK='"+branchInfo.getBranchSortCode()+"'"+" and BFZONEPK='"+branchInfo.getZone()+"'", null, true);
		// Only a change from a status other than OFFLINE triggers the work below, so further
		// failures of an already offline branch do nothing more.
		if(!offlineBranch.getF_STATUS().equalsIgnoreCase("OFFLINE")){
			offlineBranch.setF_STATUS("OFFLINE");
			// Removing the cached list makes the next BranchPingManager pass reload BranchStatus
			// rows; workers already running keep the list they read.
			cache.removeCacheObject("bfNonReplicationCache", "OfflineBranchKey", "OfflineBranchType");
			execMicroflowRequired = true;
		}
		if(execMicroflowRequired){
			userLocator = login();
		}
		}
		finally{
			
		// The status change is committed and the private session closed before the microflows
		// start.
		factory.commitTransaction();
		factory.closePrivateSession();
		if(execMicroflowRequired){
			IPersistenceObjectsFactory persFactory = com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getPersistanceFactory();
			persFactory.beginTransaction();
			try	{
				Map<String, Object> params = new HashMap<String, Object>();
				// InvalidateBranchTasks receives branch code and zone from the row's composite
				// key, then DCBranchStatusNotificationMF receives an ONLINE-to-OFFLINE change
				// record stamped with the current time; both run under the locator from login.
				params.put("BranchSortCode", ((BranchStatusID)offlineBranch.getCompositeBOID()).getF_BRANCHCODE());
				params.put("ZoneSystemPrefix", ((BranchStatusID)offlineBranch.getCompositeBOID()).getF_ZONE());
				MFExecuter.executeMF("InvalidateBranchTasks", params, userLocator);
				Map<String, Object> mfParams = new HashMap<String, Object>();
				DCBranchStatusChange dcBranchStatusChange = new DCBranchStatusChange();
				dcBranchStatusChange.setNEWSTATUS("OFFLINE");
				dcBranchStatusChange.setOLDSTATUS("ONLINE");
				dcBranchStatusChange.setTIMESTAMP(new Timestamp(new Date().getTime()));
				dcBranchStatusChange.setBRANCHSORTCODE(((BranchStatusID)offlineBranch.getCompositeBOID()).getF_BRANCHCODE());
				dcBranchStatusChange.setZONE(((BranchStatusID)offlineBranch.getCompositeBOID()).getF_ZONE());
				mfParams.put("DCBranchStatusChange", dcBranchStatusChange);
				MFExecuter.executeMF("DCBranchStatusNotificationMF", mfParams, userLocator);
			}
		     finally{
	     	// The thread-local transaction commits even if a microflow throws, and the exception
	     	// then propagates out of this method.
	     	persFactory.commitTransaction();
		     }
		}
		}
	}

/**
 * Logs in through a new LoginProvider and returns the locator that MFExecuter uses to run the
 * microflows.
 */
private String login(){
	ISystemLoginProvider loginProvider = new LoginProvider();
	String userLocator = loginProvider.login();
	return userLocator;
	}

}

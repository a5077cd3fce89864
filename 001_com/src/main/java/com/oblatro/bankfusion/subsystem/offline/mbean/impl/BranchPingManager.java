/*
 * Runs an endless background loop that checks whether branches are reachable by spreading them
 * over PingBranchesThread workers. Each pass takes the branch list from the non-replication cache,
 * or loads every BranchStatus row and caches a filtered copy through getBranchInfoList, then gives
 * each worker a contiguous index range. Workers read the list from that same cache entry rather
 * than receiving it. The loop joins every worker before pausing, so passes never overlap.
 */
package com.oblatro.bankfusion.subsystem.offline.mbean.impl;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.fennomex.bankfusion.bo.refimpl.BranchStatusID;
import com.fennomex.bankfusion.bo.refimpl.IBOBranchStatus;

import java.util.ArrayList;
import java.util.List;

public class BranchPingManager implements Runnable {

	public void run() {
		String numberOfThreadsForPinging=BankFusionPropertySupport.getProperty("conf/offline.properties", "PingThreads", "1");
		String offlineEnabled=BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "OfflineEnabled", "false");
		// The loop runs only when OfflineEnabled reads false, ignoring case, which is also the
		// default; any other value makes run return at once.
		if(offlineEnabled!=null && offlineEnabled.equalsIgnoreCase("FALSE")){
			while(true){
				IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
				IPersistenceService persistence = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
				IPersistenceObjectsFactory factory = persistence.getPersistenceFactory();
				ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );

				List<BranchInfo> branchInfoList=(List<BranchInfo>)(cache.getCacheObject( "bfNonReplicationCache", "OfflineBranchKey", "OfflineBranchType" ));
				if(branchInfoList==null){
					// A cache miss reads every BranchStatus row in its own transaction;
					// getBranchInfoList filters them and stores the result for the workers.
					factory.beginTransaction();
					List<IBOBranchStatus> branchStatusList=(List<IBOBranchStatus>)factory.findAll("BranchStatus",null, true);
					factory.commitTransaction();
					branchInfoList=getBranchInfoList(branchStatusList);

				}
				int threadsToPing=Integer.parseInt(numberOfThreadsForPinging);
				if(branchInfoList!=null && !branchInfoList.isEmpty()){
					int numberOfBranches=branchInfoList.size();

					// Clamping gives each worker at least one branch: 3 branches with 8 configured
					// threads start only 3 workers.
					if(threadsToPing>numberOfBranches)
						threadsToPing=numberOfBranches;
					int mod=numberOfBranches%threadsToPing;
					int threadCounter=0;
					Thread[] th=new Thread[threadsToPing];
					// Each thread pings a contiguous range of the branch list
					if(mod==0){
						// An even split gives each worker numberOfBranches/threadsToPing branches:
						// 10 branches over 5 threads give inclusive ranges 0-1, 2-3, 4-5, 6-7 and
						// 8-9.
						for(int i=0;i<threadsToPing;i++){
							PingBranchesThread pingThread = new PingBranchesThread();
							pingThread.setLowerIndex(i*numberOfBranches/threadsToPing);
							pingThread.setUpperIndex(i*numberOfBranches/threadsToPing + (numberOfBranches/threadsToPing - 1));
							th[i] = new Thread(pingThread);
							th[i].start();
						}
					}


					else{
						// Otherwise the first threadsToPing-1 workers take floored slices: 10
						// branches over 3 threads give 0-2 and 3-5.
						for(int i=0;i<threadsToPing-1;i++){
							PingBranchesThread pingThread = new PingBranchesThread();
							pingThread.setLowerIndex(i*numberOfBranches/threadsToPing);
							pingThread.setUpperIndex((i+1)*numberOfBranches/threadsToPing - 1);
							th[i] = new Thread(pingThread);
							th[i].start();
							threadCounter++;
						}
						// The last thread takes the remaining branches
						PingBranchesThread pingThread = new PingBranchesThread();
						// threadCounter is now threadsToPing-1, so the last worker starts where
						// the previous slice ended and takes the remainder, 6-9 in that example.
						pingThread.setLowerIndex(threadCounter*numberOfBranches/threadsToPing);
						pingThread.setUpperIndex(numberOfBranches-1);
						th[th.length-1] = new Thread(pingThread);
						th[th.length-1].start();

					}

					// Joining waits out any retries still sleeping in retryConnect; an interrupt
					// is printed and the remaining joins continue.
					for(int i=0;i<threadsToPing;i++){
						try {
							th[i].join();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				else{
					try {
						// With no branches, the wait is PingThread.SleepInterval seconds, default
						// 120, plus the fixed 60 seconds below.
						String sleepInterval=BankFusionPropertySupport.getProperty("conf/offline.properties", "PingThread.SleepInterval", "120");
						long sleepTime=Long.parseLong(sleepInterval);
						Thread.sleep(sleepTime*1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				try {
					Thread.sleep(60000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Returns null for a null or empty row list without caching anything; otherwise keeps only
	 * rows whose F_FORCEDOFFLINE equals 0, so null values are skipped, copying code, address,
	 * port, status and zone.
	 */
	private static List<BranchInfo> getBranchInfoList(List<IBOBranchStatus> branchStatusList){
		List<BranchInfo> branchInfoList=new ArrayList<BranchInfo>();
		if(branchStatusList!=null && !branchStatusList.isEmpty()){
			for(int i=0;i<branchStatusList.size();i++){
				if(branchStatusList.get(i).getF_FORCEDOFFLINE()!=null && branchStatusList.get(i).getF_FORCEDOFFLINE().equals(new Integer(0))){
					BranchInfo branchInfo=new BranchInfo();
					branchInfo.setBranchSortCode(((BranchStatusID)branchStatusList.get(i).getBranchStatusID()).getF_BRANCHCODE());
					branchInfo.setHostIPAddress(branchStatusList.get(i).getF_HOSTIPADDRESS());
					branchInfo.setHostPort(branchStatusList.get(i).getF_HOSTPORT());
					branchInfo.setStatus(branchStatusList.get(i).getF_STATUS());
					branchInfo.setZone(((BranchStatusID)branchStatusList.get(i).getBranchStatusID()).getF_ZONE());
					branchInfoList.add(branchInfo);
				}
			}
		}

		else{
				return null;
		  }

	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();		
	ICacheService cache = (ICacheService)serviceManager.getServiceForName( "CacheService" );
	// The list, even if empty, is cached under the keys run and PingBranchesThread read, so later
	// passes that find it skip the database.
	cache.putCacheObject("bfNonReplicationCache", "OfflineBranchKey", "OfflineBranchType", branchInfoList);
		return branchInfoList;
	}
	
}

package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl.BFAutoNumber;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.services.autonumber.IAutoNumberService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wraps BFAutoNumber and records the last values it returned, so they can be read through the
 * MBean.
 */
public class AutoNumberService extends AbstractService implements IAutoNumberService, AutoNumberServiceMBean {

	public static final String cvsRevision = "$Revision: 1.4 $";

	// Initialise Tracer
	static {
		// Registers this revision with Tracer when the class loads.
		Tracer.register(AutoNumberService.cvsRevision);
	}

	private static final Log logger = LogFactory.getLog(AutoNumberService.class.getName());

	/**
	 * Created only in start(), so getLastAutoRef returns null until the service has started.
	 */
	private HashMap lastAutoRef;

	private HashMap lastBranchBasedID = new HashMap();

	private String lastID;

	public AutoNumberService() {
		super();
	}

	/**
	 * This method is used to get the next FT reference Number to be used for a
	 * given Transaction Type.
	 * 
	 * @param txnCode
	 *            The Transaction Code for which auto reference is generated
	 * @param brSortCode
	 *            The Branch Sort Code of the branch for which the auto
	 *            reference is generated
	 * @return The next Reference Number
	 */
	public String getNextAutoRef(String txnCode, String brSortCode) {

		boolean isRetrieved;
		String nextAutoRef = null;
		int count;

		// Raises event 11500039 when the service is not running. The rest of the method runs only
		// if that call returns.
		if (!status.equals(ServiceStatus.RUNNING)) {
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
					new Object[] { "AutoNumberService" }, logger);
		}

		isRetrieved = false;
		count = 0;  

		while (!isRetrieved) {

			count++;
			nextAutoRef = BFAutoNumber.getNextAutoRef(txnCode, brSortCode);
			isRetrieved = true;
			
			if (count == 3) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500019,
				new Object[] { "AutoNumberService", new Integer(count) }, logger);
			}

		}
		// Keyed by transaction code, so each code keeps only its latest reference.
		synchronized (lastAutoRef) {
			lastAutoRef.put(txnCode, nextAutoRef);
		}
		return nextAutoRef;
	}

	/**
	 * This method is used to get the next unique Id for the specified
	 * parameters.
	 * 
	 * @param pkId
	 *            The Primary Key ID for the Auto Number entity type
	 * @param brSortCode
	 *            The Branch Sort Code of the branch for which the ID is
	 *            generated
	 * @return The next unique ID
	 */
	public String getNextId(String pkId, String brSortCode) {

		if (!status.equals(ServiceStatus.RUNNING))
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
					new Object[] { "AutoNumberService" }, logger);

		if (logger.isDebugEnabled())
			logger.debug(new StringBuilder("Getting nextID for ").append(pkId).append(", ").append(brSortCode)
					.toString());
		String branchBasedID = BFAutoNumber.getNextId(pkId, brSortCode); // Get the next ID for the relevant branch
		// Keyed by branch sort code alone, so IDs for different pkIds at one branch replace each
		// other.
		synchronized (lastBranchBasedID) {
			lastBranchBasedID.put(brSortCode, branchBasedID); // Store the next unique ID for the branch code
		}
		return branchBasedID;

	}

	/**
	 * This method is used to get the next unique Id for the specified
	 * parameters.
	 * 
	 * @param pkId
	 *            The Primary Key ID for the Auto Number entity type
	 * @param prefix
	 *            The prefix to be added to the number
	 * @param postfix
	 *            The postfix to be added to the number
	 * @return The next unique ID
	 */
	public String getNextId(String pkId, String prefix, String postfix) {
		if (!status.equals(ServiceStatus.RUNNING))
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500039,
					new Object[] { "AutoNumberService" }, logger);

		if (logger.isDebugEnabled())
			logger.debug(new StringBuilder("Getting nextID for ").append(pkId).append(", ").append(prefix).append(", ")
					.append(postfix).toString());

		// Only the most recent ID across all pkIds is kept.
		lastID = BFAutoNumber.getNextId(pkId, prefix, postfix);
		return lastID;
	}

	/**
	 * Returns the held map itself, so later calls show up in it.
	 */
	public HashMap getLastAutoRef() {
		return lastAutoRef;
	}

	public HashMap getLastBranchBasedID() {
		return lastBranchBasedID;
	}

	public String getLastID() {
		return lastID;
	}

	protected String getServiceName() {
		return "AutoNumberService";
	}

	/**
	 * Each start replaces the map, so the last references recorded before a restart are lost.
	 */
	public void start() {
		super.start();
		lastAutoRef = new HashMap();

	}

}

/*
 * Runs a scheduled item's microflow on the current thread as the scheduler's user. executeBP first
 * fills the thread-local context: the microflow ID, the user locator, channel and source "SCH",
 * and the environment. It then calls the microflow executer, and stores either the returned object
 * or the exception on the item with setBPReturnObject. It returns true only on normal completion,
 * and it rethrows every caught failure.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.runtime.exception.MicroflowIsParkedException;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.util.UtilHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.scheduler.gateway.interfaces.ISchedulerManager;
import com.fennomex.bankfusion.scheduler.services.ISchedulerService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.microflow.MFExecuter;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExecuteScheduledBP {

	public static final String cvsRevision = "$Revision: 1.4 $";

	private static final transient Log LOG = LogFactory.getLog(ExecuteScheduledBP.class
			.getName());

	static {
		Tracer.register(cvsRevision);
	}

	public boolean executeBP(IItem item) {
		boolean result = false;
		final IServiceManager serviceManager = ServiceManagerFactory.getInstance()
				.getServiceManager();
		final ISchedulerManager schedulerManager = (ISchedulerManager) ((ISchedulerService) serviceManager
				.getServiceForName("SchedulerService")).getNewInstance();
		BankFusionThreadLocal.setMFId(item.getBpID());
		ObjectLocator userLocn = new ObjectLocator(schedulerManager.getUserLocn());
		BankFusionThreadLocal.setUserLocator(userLocn);
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("MFID : ").append(item.getBpID()).toString());
			LOG.debug(new StringBuilder("MF props  : ").append(item.getBpProperties())
					.toString());
		}
		BankFusionEnvironment env = new BankFusionEnvironment(null);
		BankFusionThreadLocal.setChannel("SCH");
		BankFusionThreadLocal.setSourceId("SCH");
		// Binds the user session to the environment before the environment becomes the thread's
		// environment and gets its user locator.
		UtilHelper.setUserSession(schedulerManager.getUserLocn(), env);
		// The item's microflow properties go into the environment under key "070", and they are
		// also passed directly to executeMF.
		env.putObject("070", item.getBpProperties());
		BankFusionThreadLocal.setBankFusionEnvironment(env);
		env.setUserLocn(userLocn);
		Object returnedObject = null;
		try {
			returnedObject = MFExecuter.executeMF(item.getBpID(), env, item.getBpProperties(),
					false);
			result = true;
		} catch (BankFusionException e) {
			returnedObject = e;
			LOG.info(returnedObject);
			throw e;
		} catch (RetriableException re) {
			returnedObject = re;
			LOG.info(re);
			throw re;
		} catch (MicroflowIsParkedException mpe) {
			returnedObject = mpe;
			LOG.info(mpe);
			throw mpe;
		} catch (Exception throwable) {
			returnedObject = new BankFusionException(10300025, throwable
					.getLocalizedMessage(), throwable);
			LOG.info(throwable);
			throw (BankFusionException) returnedObject;
		} finally {
			// Runs on success and on failure alike, so the item carries the outcome of the
			// executeMF call.
			item.setBPReturnObject(returnedObject);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("returned class : ").append(returnedObject.getClass())
					.toString());
		}
		return result;
	}
}

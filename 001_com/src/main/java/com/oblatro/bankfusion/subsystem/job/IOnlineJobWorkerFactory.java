/*
 * Creates the worker that runs an online job, either from the job alone or with a given
 * persistence objects factory.
 */
package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFOnlineJob;
import com.oblatro.bankfusion.subsystem.job.runtime.impl.BFOnlineJobWorker;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;

public interface IOnlineJobWorkerFactory {

	public BFOnlineJobWorker createOnlineJobWorker(BFOnlineJob job);
	public BFOnlineJobWorker createOnlineJobWorker(BFOnlineJob job, IPersistenceObjectsFactory persistenceObjectFactory);
}

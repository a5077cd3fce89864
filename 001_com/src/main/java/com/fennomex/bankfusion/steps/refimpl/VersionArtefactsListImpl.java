/*
 * Builds a vector table of artefact names of one type from the repository. The type code is parsed
 * as an Integer, the repository's resource table is queried, and each resource's artefact id
 * becomes a row under "artefactName". The repository service is looked up on first use and then
 * reused through the repSrv field.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VersionArtefactsListImpl extends AbstractVersionArtefactsList {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(VersionArtefactsListImpl.class.getName());
	/**
	 * Cached on first use by getRepositorySrv, so it is looked up at most once for each instance.
	 */
	private IRepositoryService repSrv;

	/**
	 * @param env
	 */
	public VersionArtefactsListImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String artefactType = getF_IN_artefactType();
		logger.info("Artefact Type : " + artefactType);

		// A null or non-numeric type code makes Integer.valueOf throw NumberFormatException before
		// the repository is queried.
		Integer artefactTypeInteger = Integer.valueOf(artefactType);

		Iterator artefactIterator = getRepositorySrv().getArtefactsFromResourceTable(null, artefactTypeInteger, null, 100, null, true);
		
		VectorTable outputVector = new VectorTable();

		HashMap attributes = null;

		if (artefactIterator != null) {
			while (artefactIterator.hasNext()) {
				IBOResource resource = null;
				// Each row gets its own map, so rows never share attribute state.
				attributes = new HashMap();
				resource = (IBOResource) artefactIterator.next();
				attributes.put("artefactName", resource.getF_ARTEFACTID());
				outputVector.addAll(new VectorTable(attributes));
			}

		}
		else {
			// A null iterator yields one empty row, while a non-null iterator with no items yields
			// a table with no rows.
			outputVector.addAll(new VectorTable(new HashMap()));
		}

		logger.info("Output Vector in ArtefactListImpl : " + outputVector.toString());
		setF_OUT_artefactVector(outputVector);
	}

	private IRepositoryService getRepositorySrv() {

		if (repSrv == null) {
			// The service is found by name through the service manager and cast to
			// IRepositoryService.
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService");
		}
		return repSrv;
	}
}

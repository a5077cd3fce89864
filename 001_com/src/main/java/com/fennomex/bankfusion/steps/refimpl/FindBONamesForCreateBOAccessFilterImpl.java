package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step to filter the business component names from resource according to the access type
 * <br>
 * ArtefactName is column name of the Resource Table 
*/
public class FindBONamesForCreateBOAccessFilterImpl extends AbstractFindBONamesForCreateBOAccessFilter implements IFindBONamesForCreateBOAccessFilter {

	/** Serial version UID for this class */
	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	private IRepositoryService repSrv;

	public FindBONamesForCreateBOAccessFilterImpl() {
	}

	public FindBONamesForCreateBOAccessFilterImpl(BankFusionEnvironment env) {
	}

	/**
	 * Main entry point for the step processing
	 * <p>
	 * Step processing methods will only be exercised on the server  
	 * @param env - A complex structure defining Bankfusion runtime environment<code>BankFusionEnvironment</code>
	 * @throws BankFusionException 
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractFindBONamesForCreateBOAccessFilter#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List columnList = new ArrayList();
		columnList.add("f_ARTEFACTID");
		// Selects Resource rows of type 3 whose artefact IDs do not start with UDFEXT. Only
		// f_ARTEFACTID is requested, so each list element is cast directly to the ID string.
		List artList = factory.findByQuery("Resource", " WHERE f_TYPE = 3"+" AND " + "f_ARTEFACTID NOT LIKE 'UDFEXT%'",null, null, columnList, false);
		Map artfMap = new HashMap();
		VectorTable artfList = new VectorTable();
		for(int i =0; i<artList.size();i++){
			String artefactId = (String)artList.get(i); 
			// The same map is refilled for every row, with ARTEFACTID as the only column of the
			// result.
			artfMap.put("ARTEFACTID",artefactId);
			artfList.addAll(new VectorTable(artfMap));
		}
		setF_OUT_Result(artfList);
	}
}

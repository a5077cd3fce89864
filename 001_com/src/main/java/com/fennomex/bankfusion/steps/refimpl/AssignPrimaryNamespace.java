package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBONamespaceUserLink;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.GenericPersistentObject;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This step is used to assign a Primary namespace to the logged in user
 */
public class AssignPrimaryNamespace extends AbstractAssignPrimaryNamespace {
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	/** The logger. */
	private static final transient Log logger = LogFactory.getLog(GetDeniedArtefactsList.class
			.getName());

	/** The rep srv. */
	private IRepositoryService repSrv;

	/**
	 * Constructor for AssignPrimaryNamespace.
	 */
	public AssignPrimaryNamespace() {
		super();
	}

	/**
	 * Constructor for AssignPrimaryNamespace.
	 * @param env BankFusionEnvironment
	 */
	public AssignPrimaryNamespace(BankFusionEnvironment env) {
		super();
	}

	/**
	 * This method is used to return all the list of primaryy and secondary namespaces for a user
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// The repository service is fetched once and then reused.
		repSrv = getRepositorySrv();

		String user = getF_IN_user();

		String selectedPriNS = getF_IN_selectedPS();
		boolean flag = false;
		ArrayList argList1 = new ArrayList();
		argList1.add(user);
		// "Y" in f_PRIMARYNSFLAG marks the user's primary namespace link.
		argList1.add("Y");//$NON-NLS-1$
		ArrayList argList2 = new ArrayList();
		argList2.add(user);
		argList2.add(selectedPriNS);
		String query1 = null;
		String query2 = null;
		query1 = "Select f_NSNAME from NamespaceUserLink WHERE f_USERNAME=? AND f_PRIMARYNSFLAG = ?"; //$NON-NLS-1$
		query2 = "Select f_NSNAME from NamespaceUserLink WHERE f_USERNAME=? AND f_NSNAME = ?"; //$NON-NLS-1$

		// Deleting the user's link to the selected namespace
		ArrayList deleteParams = new ArrayList();
		// The parameter order must follow the where clause: namespace first, then user.
		deleteParams.add(selectedPriNS);
		deleteParams.add(user);
		// Each matching link is deleted singly by boID. Both namespace queries below are executed
		// only after these deletes.
		List result = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
				"NamespaceUserLink", //$NON-NLS-1$
				"where f_NSNAME= ? and f_USERNAME = ?", deleteParams, false); //$NON-NLS-1$
		if (result != null && result.size() > 0) {
			for (int i = 0; i < result.size(); i++) {
				IBONamespaceUserLink namespaceuserlink = (IBONamespaceUserLink) result.get(i);
				ArrayList boIdParams = new ArrayList();
				boIdParams.add(namespaceuserlink.getBoID());
				BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
						"NamespaceUserLink", //$NON-NLS-1$
						"where boID = ?", boIdParams); //$NON-NLS-1$
			}

		}
		//Getting the Iterator for primary namespace list
		Iterator iterator = repSrv.executeGenericQuery(query1, argList1, 10000, true);

		//Getting the Iterator for secondary namespace list
		Iterator iterator1 = repSrv.executeGenericQuery(query2, argList2, 10000, true);

		VectorTable vectorTable = new VectorTable();
		VectorTable vectorTable1 = new VectorTable();
		HashMap namespaceMap = null;

		String primaryNs;
		String oldPS;
		// Only the first primary namespace row is read.
		if ((iterator != null) && (iterator.hasNext())) {
			namespaceMap = new HashMap();
			GenericPersistentObject object = (GenericPersistentObject) iterator.next();
			// Key "0" is the first selected column, here f_NSNAME.
			oldPS = object.getDataMap().get("0").toString();//$NON-NLS-1$
			// Re-selecting the current primary namespace adds no rows and leaves the flag false.
			if (!oldPS.equals(selectedPriNS)) {
				namespaceMap.put("NSNAME", oldPS); //$NON-NLS-1$
				namespaceMap.put("SELECT", true); //$NON-NLS-1$
				vectorTable.addAll(new VectorTable(namespaceMap));

				if ((iterator1 != null) && (iterator1.hasNext())) {
					GenericPersistentObject object1 = (GenericPersistentObject) iterator1
							.next();
					primaryNs = object1.getDataMap().get("0").toString();//$NON-NLS-1$
					// The same map is reused for the second row, with its NSNAME overwritten.
					namespaceMap.put("NSNAME", primaryNs); //$NON-NLS-1$
					namespaceMap.put("SELECT", true); //$NON-NLS-1$
					vectorTable.addAll(new VectorTable(namespaceMap));
				}

				//if we select the same name as the primary name, then flag will be false and prohibit deletion of the namespace

				flag = true;
			}
		}
		// Nothing is ever added to vectorTable1, so updatequeryvector2 is always set to an empty
		// table.
		setF_OUT_updatequeryvector2(vectorTable1);
		setF_OUT_updatequeryvector1(vectorTable);
		// The flag is true only when an existing primary namespace differs from the selected one.
		setF_OUT_flag(flag);
	}

	/**
	 * Method to get Repository service
	 * @return IRepositoryService
	 */
	private IRepositoryService getRepositorySrv() {
		if (repSrv == null) {
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			repSrv = (IRepositoryService) sm.getServiceForName("RepositoryService"); //$NON-NLS-1$
		}
		return repSrv;
	}
}

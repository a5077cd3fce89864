/*
 * Checks whether any CategoryResource row refers to the given category id. If at least one does,
 * it raises business error event 10300244 with no message arguments. When no row matches, the
 * method returns without output, so the step has an effect only through the raised event. The only
 * constructor takes the environment and does nothing with it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fatom throws an exception if the menu is associated with resource
 */
public class DeleteMenuValidation extends AbstractDeleteMenuValidation implements IDeleteMenuValidation {
        
        /**
	 * Used for CVS revision information, should be generated at runtime by CVS.
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	private static final transient Log logger
		= LogFactory.getLog(DeleteMenuValidation.class.getName());
private IRepositoryService repSrv;


	/**
	 * @param env
	 */
	public DeleteMenuValidation(BankFusionEnvironment env) {
		super();
	}

	@Override
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
		
		String CategoryId = getF_IN_CategoryId();
		ArrayList<String> params = new ArrayList<String>();
		params.add(CategoryId);
		// The category id is bound as given, with no null or empty check, and the false flag is
		// passed to findByQuery as it stands.
		List result= BankFusionThreadLocal.getPersistanceFactory().findByQuery("CategoryResource",
				"where f_CATEGORYID=?", params, false);
		
		
		if(result != null && result.size()>0)
		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300244, new Object[] {}, logger,env);
	}
}

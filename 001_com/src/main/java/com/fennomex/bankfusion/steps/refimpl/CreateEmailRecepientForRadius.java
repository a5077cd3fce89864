/*
 * Adds a Radius email notification recipient when one is given; a null recipient does nothing. The
 * name and email are upper-cased, and any existing row matching either one raises a business
 * error; otherwise a row is created with the upper-cased values. A finally block then passes the
 * recipient name and "AddEmailRecipientService" to DeleteEntrySecurityReferral.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.RadiusNotificationRecepient;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBORadiusNotificationRecepients;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Process for Creating email recipient for Radius
 */

public class CreateEmailRecepientForRadius extends AbstractCreateEmailRecepientForRadius implements
		ICreateEmailRecepientForRadius {
	
	private static final transient Log    logger    = LogFactory.getLog(CreateEmailRecepientForRadius.class.getName());

	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";

	public CreateEmailRecepientForRadius() {
		super();
	}

	public CreateEmailRecepientForRadius(BankFusionEnvironment env) {
		super();
	}

	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Method to create Email recipient for radius
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		RadiusNotificationRecepient recepient = getF_IN_EmailRecepient();
		if (recepient != null) {
			try {
				ArrayList<String> params = new ArrayList<String>();
				// Rows created here are stored upper-cased, so comparing upper-cased values makes
				// duplicates differ only in case.
				params.add(recepient.getName().toUpperCase());
				params.add(recepient.getEmailAddress().toUpperCase());
				List recepientsList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("RadiusNotificationRecepients",
						"WHERE f_Name=? OR f_EmailAddress=?", params, null, true);

				if (recepientsList != null && !recepientsList.isEmpty()) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400133,
							new Object[] { recepient.getName(), recepient.getEmailAddress() }, logger, env);  
				} else {
					IBORadiusNotificationRecepients recepientInstance = (IBORadiusNotificationRecepients) BankFusionThreadLocal.getPersistanceFactory()
							.getStatelessNewInstance("RadiusNotificationRecepients");
					recepientInstance.setF_Name(recepient.getName().toUpperCase());
					recepientInstance.setF_EmailAddress(recepient.getEmailAddress().toUpperCase());
					BankFusionThreadLocal.getPersistanceFactory().create("RadiusNotificationRecepients", recepientInstance);
				}
				}finally {
					// This runs whether or not the create succeeded, and it uses the name in its
					// original case, not the upper-cased one.
					DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(recepient.getName(),"AddEmailRecipientService");
				}
		}
		
	}
}

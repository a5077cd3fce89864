/*
 * Sets, syncs, pauses or unpauses the server's business date, chosen by the first character of the
 * upper-cased mode input. process(env) hands off to process(), which takes the user id and
 * environment from the thread-local session and passes both to the server-information singleton.
 * Mode '0' sets the date to the required date-time input. Mode '1' syncs it. Mode '2' changes the
 * paused state from the pause input. Any other first character does nothing, and an empty mode
 * string makes charAt(0) throw.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractBusinessDateFatom;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the implementation class for the fatom BusinessDateFatom.
 */
public class BusinessDateFatom extends AbstractBusinessDateFatom {
	private static final transient Log LOG = LogFactory.getLog(BusinessDateFatom.class.getName());

    /**
     * This is the constructor that is called by BankFusion.
     * 
     * @param env the env parameter is a BankFusionEnvironment. BankFusion passes this parameter to the constructor.
     */
    public BusinessDateFatom(BankFusionEnvironment env) {
        super(env);
    }
    
    public BusinessDateFatom() {
    }

    /**
     * The process method does business logic.
     */
    @Override
    public void process(BankFusionEnvironment env) {
    	// The env argument is not passed on; process() reads the environment from
    	// BankFusionThreadLocal instead.
    	process();
    }

	public void process() {
		String userID = BankFusionThreadLocal.getUserSession().getUserId();
		BankFusionEnvironment env = BankFusionThreadLocal.getBankFusionEnvironment();
		// Upper-casing lets a lowercase input such as "n" match the 'N' tests below.
		String mode = getF_IN_MODE().toUpperCase();
		String pauseBusinessDate = getF_IN_PAUSE().toUpperCase();
		// Short-circuit evaluation reads the pause input only in mode '2'. Modes '0' and '1' can
		// therefore have an empty pause string. A pause value of "n" raises the error event, and
		// the return leaves the paused state unchanged.
		if (mode.charAt(0) == '2' && pauseBusinessDate.charAt(0) == 'N') {
            TechnicalEventSupport.getInstance()
            .raiseTechnicalErrorEvent(10300218,
            		new Object[] { "Business Date is not paused as " + "Pause Business Date" + " is set to NO" }, LOG);
            return;
		}
		if (mode.charAt(0) == '0') {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Set BUsiness date to : " + getF_IN_REQUIREDDATETIME());
			}			
			((IServerInformation) SystemInformationManager.getInstance()).setBFBusinessDateTime(getF_IN_REQUIREDDATETIME(), userID, env);
		}
		else if (mode.charAt(0) == '1') {
			((IServerInformation) SystemInformationManager.getInstance()).syncBFBusinessDateTime(userID, env);
		}
		else if (mode.charAt(0) == '2') {
			// This is reached only when the pause value does not start with 'N'. A value starting
			// with '0' unpauses, and any other value, for example "Y", pauses the date.
			if (pauseBusinessDate.charAt(0) == 'N' || pauseBusinessDate.charAt(0) == '0') {
				((IServerInformation) SystemInformationManager.getInstance()).setDatePaused(false, userID, env);
			} else {
				((IServerInformation) SystemInformationManager.getInstance()).setDatePaused(true, userID, env);
			}
		}
    }
}

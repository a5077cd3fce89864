package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotificationResponseMessage;
import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

/**
 * Abstract base for a notification step. It has one NotifySupervisors input and one
 * NotificationResponseMessage output, and both are given blank defaults when it is built.
 */
public abstract class AbstractNotificationStep
    implements
    INotificationStep
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractNotificationStep(BankFusionEnvironment bankfusionenvironment) {
    	// The field initializer has already run, so the input object exists here. Every text field
    	// is set to "" so that none is left unset. Both constructors run the identical sequence,
    	// so any change to one must be made in the other.
    	f_IN_NotifySupervisorsInput.setProcessinstanceid("");
		f_IN_NotifySupervisorsInput.setTaskraisedby("");
    	f_IN_NotifySupervisorsInput.setTaskstatus("");
    	f_IN_NotifySupervisorsInput.setTasktype("");
    	f_IN_NotifySupervisorsInput.setCorrelationid("");
    	f_IN_NotifySupervisorsInput.setTaskid("");
    	f_IN_NotifySupervisorsInput.setBfNotifyMicroFlowName(Utils.getSTRINGValue(""));
		f_IN_NotifySupervisorsInput.setZone("");
    	// This places a single blank supervisor at index 0, so the default input does not start
    	// with an empty supervisor list.
    	f_IN_NotifySupervisorsInput.addSupervisors(0,Utils.getSTRINGValue(""));
		f_IN_NotifySupervisorsInput.setTaskname("");
		f_IN_NotifySupervisorsInput.setNotifytype("");
		// The output field has no initializer and is created only here and in the other
		// constructor. Until a constructor body runs, it is null.
		f_OUT_NotificationResult = new NotificationResponseMessage();
		f_OUT_NotificationResult.setResult("");
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractNotificationStep() {
		f_IN_NotifySupervisorsInput.setProcessinstanceid("");
		f_IN_NotifySupervisorsInput.setTaskraisedby("");
    	f_IN_NotifySupervisorsInput.setTaskstatus("");
    	f_IN_NotifySupervisorsInput.setTasktype("");
    	f_IN_NotifySupervisorsInput.setCorrelationid("");
    	f_IN_NotifySupervisorsInput.setTaskid("");
    	f_IN_NotifySupervisorsInput.setBfNotifyMicroFlowName(Utils.getSTRINGValue(""));
		f_IN_NotifySupervisorsInput.setZone("");
    	f_IN_NotifySupervisorsInput.addSupervisors(0,Utils.getSTRINGValue(""));
		f_IN_NotifySupervisorsInput.setTaskname("");
		f_IN_NotifySupervisorsInput.setNotifytype("");
		f_OUT_NotificationResult = new NotificationResponseMessage();
		f_OUT_NotificationResult.setResult("");
	}

    /**
     * This method makes the microflow environment available to the step.
     * Concrete implementations must override this method in order to access
     * any special classes such as event log, report and document objects.
     *
     */
    public void process(BankFusionEnvironment bankfusionenvironment)
        throws BankFusionException {

    }

    /**
     * Input Dataslot for Supervisors Details
     *
     */
    private NotifySupervisors f_IN_NotifySupervisorsInput = new NotifySupervisors();

    /**
     * Getter method for Input Dataslot f_IN_NotifySupervisorsInput.<br>
     * Input Dataslot for Supervisors Details
     */
    public NotifySupervisors getF_IN_NotifySupervisorsInput() {
        return f_IN_NotifySupervisorsInput;
    }

    /**
     * Setter method for Input Dataslot f_IN_NotifySupervisorsInput.<br>
     * Input Dataslot for Supervisors Details
     */
    public void setF_IN_NotifySupervisorsInput(final NotifySupervisors param) {
        // This replaces the whole input object, so the blank defaults from the constructor no
        // longer apply. A null value is accepted.
        this.f_IN_NotifySupervisorsInput = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap
            .put("NotifySupervisorsInput", this.f_IN_NotifySupervisorsInput);
        return dataInMap;
    }

    /**
     * Notification Result
     *
     */
    private NotificationResponseMessage f_OUT_NotificationResult;

    /**
     * Getter method for Output Dataslot f_OUT_NotificationResult.<br>
     * Notification Result
     */
    public NotificationResponseMessage getF_OUT_NotificationResult() {
        return f_OUT_NotificationResult;
    }

    /**
     * Setter method for Output Dataslot f_OUT_NotificationResult.<br>
     * Notification Result
     */
    public void setF_OUT_NotificationResult(
        final NotificationResponseMessage param) {
        this.f_OUT_NotificationResult = param;
    }

    /**
     * This method returns the output slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getOutDataMap() {
        // The output map holds the current response object under "NotificationResult". It is null
        // only if a null was set.
        java.util.Map dataOutMap = new java.util.HashMap();

        dataOutMap.put("NotificationResult", this.f_OUT_NotificationResult);
        return dataOutMap;
    }

}

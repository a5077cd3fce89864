package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.NotifySupervisors;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

/**
 * Abstract base for a step that takes only a NotifySupervisors input and publishes no output
 * dataslots.
 */
public abstract class AbstractNotifyBankFusion
    implements
    INotifyBankFusion
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractNotifyBankFusion(BankFusionEnvironment bankfusionenvironment) {
    	// The input is filled with blank defaults, including one blank supervisor at index 0. Zone
    	// is not set here, so it keeps whatever NotifySupervisors starts with. Both constructors
    	// repeat this sequence and should stay the same.
    	f_IN_NotifySupervisors.setProcessinstanceid("");
		f_IN_NotifySupervisors.setTaskraisedby("");
    	f_IN_NotifySupervisors.setTaskstatus("");
    	f_IN_NotifySupervisors.setTasktype("");
    	f_IN_NotifySupervisors.setCorrelationid("");
    	f_IN_NotifySupervisors.setTaskid("");
    	f_IN_NotifySupervisors.setBfNotifyMicroFlowName(Utils.getSTRINGValue(""));
    	f_IN_NotifySupervisors.addSupervisors(0,Utils.getSTRINGValue(""));
		f_IN_NotifySupervisors.setTaskname("");
		f_IN_NotifySupervisors.setNotifytype("");
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractNotifyBankFusion() {
		f_IN_NotifySupervisors.setProcessinstanceid("");
		f_IN_NotifySupervisors.setTaskraisedby("");
    	f_IN_NotifySupervisors.setTaskstatus("");
    	f_IN_NotifySupervisors.setTasktype("");
    	f_IN_NotifySupervisors.setCorrelationid("");
    	f_IN_NotifySupervisors.setTaskid("");
    	f_IN_NotifySupervisors.setBfNotifyMicroFlowName(Utils.getSTRINGValue(""));
    	f_IN_NotifySupervisors.addSupervisors(0,Utils.getSTRINGValue(""));
		f_IN_NotifySupervisors.setTaskname("");
		f_IN_NotifySupervisors.setNotifytype("");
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
    private NotifySupervisors f_IN_NotifySupervisors = new NotifySupervisors();

    /**
     * Getter method for Input Dataslot f_IN_NotifySupervisors.<br>
     * Input Dataslot for Supervisors Details
     */
    public NotifySupervisors getF_IN_NotifySupervisors() {
        return f_IN_NotifySupervisors;
    }

    /**
     * Setter method for Input Dataslot f_IN_NotifySupervisors.<br>
     * Input Dataslot for Supervisors Details
     */
    public void setF_IN_NotifySupervisors(final NotifySupervisors param) {
        // This replaces the input object outright, dropping the defaults set by the constructor.
        // Null is stored as given.
        this.f_IN_NotifySupervisors = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        // A new map per call, with the input stored under "NotifySupervisors".
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap.put("NotifySupervisors", this.f_IN_NotifySupervisors);
        return dataInMap;
    }

}

package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPostingEngineFatom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract posting-engine step with one input dataslot and two extension points. Each extension
 * point is held in a field and also listed in extPoints for iteration.
 */
public abstract class AbstractPostingEngineFatom extends DynamicTagHolder
    implements
    IPostingEngineFatom
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractPostingEngineFatom(BankFusionEnvironment bankfusionenvironment) {
		// Field initializers have already run, so both helpers and the list are non-null here even
		// though they are declared further down. Adding order sets iteration order. Both
		// constructors must register the same points.
		extPoints.add(EP_AccountLimitResponse);
		extPoints.add(EP_AccountLimitChangePrep);
    }
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractPostingEngineFatom() {
		extPoints.add(EP_AccountLimitResponse);
		extPoints.add(EP_AccountLimitChangePrep);
	}

    /**
     * Input parameter to set the message type
     *
     */
    private String f_IN_PostingRequestMessageType = "Account Limit Change Posting";

    /**
     * Getter method for Input Dataslot f_IN_PostingRequestMessageType.<br>
     * Input parameter to set the message type
     */
    public String getF_IN_PostingRequestMessageType() {
        return f_IN_PostingRequestMessageType;
    }

    /**
     * Setter method for Input Dataslot f_IN_PostingRequestMessageType.<br>
     * Input parameter to set the message type
     */
    public void setF_IN_PostingRequestMessageType(final String param) {
        // Defaults to "Account Limit Change Posting". Any string, including null, replaces it.
        this.f_IN_PostingRequestMessageType = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap
            .put("PostingRequestMessageType", this.f_IN_PostingRequestMessageType);
        return dataInMap;
    }

    /**
     * Extension point AccountLimitResponse.
     *
     */
    private ExtensionPointHelper EP_AccountLimitResponse = new ExtensionPointHelper(
        "185",
        "com.fennomex.bankfusion.postingengine.extensionpoints.AccountLimitResponse",
        "AccountLimitResponse");

    /**
     * Extension point AccountLimitChangePrep.
     *
     */
    private ExtensionPointHelper EP_AccountLimitChangePrep = new ExtensionPointHelper(
        "171",
        "com.fennomex.bankfusion.postingengine.extensionpoints.AccountLimitChangePrep",
        "AccountLimitChangePrep");

    /**
     * This list is filled only by the constructors. A new extension point needs its field, an add
     * in both constructors, and a branch in getExtensionPoint.
     */
    private List extPoints = new ArrayList();

    /**
     * Looks up an extension point by name. An unknown name returns null, so callers must check for
     * null.
     */
    public ExtensionPointHelper getExtensionPoint(String name) {
        if (EP_AccountLimitResponse.getName().equals(name))
            return EP_AccountLimitResponse;
        if (EP_AccountLimitChangePrep.getName().equals(name))
            return EP_AccountLimitChangePrep;
        return null;
    }

    public Iterator getExtensionPointItr() {
        // Returns an iterator over the internal list, not over a copy.
        return this.extPoints.iterator();
    }

    /**
     * The environment argument is ignored. Because of dynamic dispatch, a subclass that overrides
     * process(ActivityStep) also changes this path.
     */
    public void process(BankFusionEnvironment bfe, ActivityStep as){
    	process(as);
    }
    
    public void process(ActivityStep as) {
        super.process(as);
    }

}

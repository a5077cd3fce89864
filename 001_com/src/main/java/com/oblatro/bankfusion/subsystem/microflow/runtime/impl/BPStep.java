/*
 * Models a process step whose properties live in the inherited metadata map under fixed string
 * keys. Getters and setters read and write that map through getProperty and setProperty. The
 * constructor seeds the extension-point table that addExtensionPoint and getExtensionPoints share,
 * next steps build up in a list created on first use, and the Fatom is unwrapped when it is stored
 * inside a Wrapper. The validated flag is the one piece of state kept outside the map.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.common.runtime.Fatom;
import com.oblatro.bankfusion.common.runtime.util.extensionpoint.Extensible;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A process step whose properties are kept in its metadata map under numeric keys.
 */
public class BPStep extends SimpleWrappableImpl implements MetaData, Extensible{
	public static final long serialVersionUID = 67567L;
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

    private static final transient Log logger = LogFactory.getLog(BPStep.class.getName());

    private boolean validated = false;

    /**
     * The Hashtable under key 021 must exist before addExtensionPoint runs, because that method
     * casts it and writes into it without a null check.
     */
    public BPStep(){
      init();
    }

    private void init(){
        setProperty("021", new Hashtable());
    }

    public String getName() {
        return (String) getProperty("004");
    }

    public String getDescription() {
        return (String) getProperty("003");
    }

    public String getClassName() {
        return (String) getProperty("001");
    }

    public Object getProperty(String propName) {
        return getMetaData().get(propName);
    }

    public void setProperty(String key, Object attributes){
        getMetaData().put(key, attributes);
    }

    /**
     * A missing entry counts as false, so a step stays unconditional until setConditionalStep is
     * called.
     */
    public boolean isConditionalStep() {
    	Boolean value = (Boolean) getProperty("029");
        if (value == null) {
        	return false;
        }
		return value.booleanValue();
    }

    public void setConditionalStep(boolean conditionalStep) {
        setProperty("029", new Boolean(conditionalStep));
    }


    /**
     * The list under key 026 is created and stored on first use, so later calls append to the same
     * list; the same step can be added more than once.
     */
    public void setNextStep(BPStep nextStep){
    	ArrayList nextSteps = getPossibleNextSteps();
    	if (nextSteps == null) {
    		nextSteps = new ArrayList();
    		setProperty("026", nextSteps);
    	}
    	nextSteps.add(nextStep);
    }

    public ArrayList getPossibleNextSteps(){
    	return (ArrayList)getProperty("026");
    }

    /**
     * A stored Wrapper is unwrapped recursively before the cast; any other value, including null,
     * is cast directly.
     */
    public Fatom getFatom(){
    	Object o =  getMetaData().get("023");
    	Fatom f = null;
    	if ( o instanceof Wrapper ){
    		f = (Fatom) (MetaDataWrapper.recursiveUnwrap((Wrapper)o));
    	}else{
    		f = (Fatom)o ;
    	}
    	return f;
    }

    public String getStepID() {
        return (String) getProperty("027");
    }

    public void setStepID(String stepID) {
        setProperty("027", stepID);
    }

    public boolean isValidated() {
		return validated;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

	/**
	 * Logs the Fatom's metadata at debug level and always returns null; the Fatom must be a
	 * Wrapper for the cast to succeed.
	 */
	public static String display(BPStep step) {
        Wrapper w=(Wrapper) step.getFatom();
        if (logger.isDebugEnabled()) {
            logger.debug("Step Fatom: " + w.getMetaData());
        }
        return null;
    }

    public String toString(){
        return this.getName();
    }

	/**
	 * Entries are keyed by the helper's name, so adding a second helper with the same name
	 * replaces the first.
	 */
	public void addExtensionPoint(ExtensionPointHelper extensionPointHelper) {
	    Hashtable extensionPoints = (Hashtable)getProperty("021");
	    extensionPoints.put(extensionPointHelper.getName(), extensionPointHelper);
    }

	public Map getExtensionPoints() {
		return (Map) getProperty("021");
    }
}

/*
 * Static helpers for the posting engine: raising a technical error event, copying request-message
 * fields into a posting response, logging a failure and appending its error response to a list,
 * and running a named extension point of a feature. logError builds on populatePostingResponse and
 * getEventArguments, while executeExtensionPoint hands the message and the feature's input and
 * output maps to the extension point and then registers it with the message's audit logger
 * manager.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.runtime.eventcode.PostingEngineEventCodes;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.exceptions.ActionObject;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPointUtils;
import com.fennomex.bankfusion.servercommon.features.IFeature;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostingEngineHelper {
    private static final transient Log LOG = LogFactory.getLog(PostingEngineHelper.class.getName());

    /**
     * Private so the class is used only through its static methods.
     */
    private PostingEngineHelper() {
        //do nothing
    }
    
    /**
     * The environment is ignored; the call delegates to the one-argument form.
     */
    public static ActionObject forwardToExceptionManager(BankFusionException erMsg, BankFusionEnvironment env) {
        return forwardToExceptionManager(erMsg);
    }

    public static ActionObject forwardToExceptionManager(BankFusionException erMsg) {
        // Only the exception's message number is passed, with no event arguments.
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(erMsg.getMessageNumber(), null, LOG);
        // This line and the null return run only if the raise call returns normally.
        LOG.fatal("Should not reach here!");
        return null;
    }

    /**
     * Fills the given response in place from the request and returns that same object, so calls
     * can be chained.
     */
    public static IPostingResponse populatePostingResponse(IPostingResponse postingResponse, IPostingMessage requestMessage, int status, String errMsg){
        postingResponse.setAccountID(requestMessage.getPrimaryID());
        postingResponse.setBranchID(requestMessage.getBranchID());
        postingResponse.setInitiatedByuserID(requestMessage.getInitiatedByuserID());
        postingResponse.setAuthByUserID(requestMessage.getAuthenticatingUserID());
        postingResponse.setTransCode(requestMessage.getTransCode());
        postingResponse.setStatus(status);
        postingResponse.setErrMessage(errMsg);
        return postingResponse;
        }

    /**
     * Same as the four-argument form, but also sets the error number and event arguments.
     */
    public static IPostingResponse populatePostingResponse(IPostingResponse postingResponse, IPostingMessage requestMessage, int status, String errMsg, int errorNumber, Object[] eventArguments) {
        postingResponse.setAccountID(requestMessage.getPrimaryID());
        postingResponse.setBranchID(requestMessage.getBranchID());
        postingResponse.setInitiatedByuserID(requestMessage.getInitiatedByuserID());
        postingResponse.setAuthByUserID(requestMessage.getAuthenticatingUserID());
        postingResponse.setTransCode(requestMessage.getTransCode());
        postingResponse.setStatus(status);
        postingResponse.setErrMessage(errMsg);
        postingResponse.setErrorNumber(errorNumber);
        postingResponse.setEventArguments(eventArguments);
        return postingResponse;
        }

    public static void logError(Throwable throwable, ArrayList arrayResponse, IPostingResponse postingRes, 
	    IPostingMessage requestMessage, int status){
	String errMsg = null;

	int errornumber=0;
	// A BankFusionException gives its localised message and number; any other throwable gives
	// getMessage and 0, so a RuntimeException("x") yields "x", 0 and null arguments.
	if(throwable instanceof BankFusionException){
	    errMsg = ((BankFusionException) throwable).getLocalisedMessage();
	    errornumber=((BankFusionException) throwable).getMessageNumber();
	} else {
	    errMsg = throwable.getMessage();
	    errornumber=0;
	}

	LOG.error(errMsg, throwable);
	populatePostingResponse(postingRes, requestMessage, status, errMsg, errornumber, getEventArguments(throwable));
	// The response is appended after it is filled, so the list holds the completed object.
	arrayResponse.add(postingRes);
    }
    
    private static Object[] getEventArguments(Throwable throwable) {
        // Only BankFusionException carries event arguments; any other throwable gets null.
        if(!(throwable instanceof BankFusionException)) {
            return null;
        }
        
        BankFusionException bfException = (BankFusionException) throwable;
        return bfException.getArguments();
    }

    public static void executeExtensionPoint(String extPtName, BankFusionEnvironment env, IPostingMessage thisMessage, IFeature feature, boolean throwException) {
	// A missing extension point raises E_EP_INVALID_FOR_FEATURE only when throwException is true;
	// otherwise it is skipped silently.
	if (feature.getExtensionPoint(extPtName) == null) {
	    if (throwException == true) {
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(PostingEngineEventCodes.E_EP_INVALID_FOR_FEATURE, 
			new Object[] { MetaDataEnum.getMetaDataDesc(extPtName), feature.getClass().getName()}, LOG);
	    }
	    // Stops here even if the raise call returns normally, so a missing extension point is
	    // never executed.
	    return;
	}
	// the posting message and the feature's input and output maps are passed to the extension point
	Hashtable exptProperties = new Hashtable();
	// Hashtable rejects null values, so a null message or data map makes these puts throw
	// NullPointerException.
	exptProperties.put("161", thisMessage);
	exptProperties.put("019", feature.getInDataMap());
	exptProperties.put("020", feature.getOutDataMap());
	ExtensionPoint extensionPt = ExtensionPointUtils.executeExtensionPoint(env, exptProperties, feature.getExtensionPoint(extPtName));
	// Registration uses the instance returned by the execution, so it takes place only after the
	// extension point has run.
	extensionPt.registerWithUpdateLoggerManager((thisMessage).getUpdateAuditLoggerManager());
    }

}

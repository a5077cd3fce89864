/*
 * Static helpers for the posting engine. They raise technical error events for exceptions, copy
 * identifying fields from a posting request message into a posting response along with status and
 * error details, and run a feature's named extension point. logError builds on
 * populatePostingResponse and getEventArguments: it takes the message, number and arguments from a
 * throwable, fills the response and appends it to the caller's list.
 */
package com.fennomex.bankfusion.postingengine.core;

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

public final class PostingEngineHelper {

	private final static transient Log LOG = LogFactory.getLog(PostingEngineHelper.class.getName());

	private PostingEngineHelper() {
		
	}

	/**
	 * Delegates to forwardToExceptionManager(BankFusionException erMsg); the environment is not used.
	 * @param erMsg
	 * @param env
	 * @return
	 */
	public static ActionObject forwardToExceptionManager(BankFusionException erMsg, BankFusionEnvironment env) {
		return forwardToExceptionManager(erMsg);
	}

	public static ActionObject forwardToExceptionManager(BankFusionException erMsg) {
		// The fatal log line and the null return run only if raising the event returns normally.
		// In that case the caller receives null.
		TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(erMsg.getMessageNumber(), null, LOG);
		LOG.fatal("Should not reach here!");
		return null;
	}

	public static IPostingResponse populatePostingResponse(IPostingResponse postingResponse,
			IPostingMessage requestMessage, int status, String errMsg) {
		// The message's primary id becomes the response's account id, and the remaining fields are
		// copied under matching names.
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
	 * Sets the same fields as the four-argument overload, plus the error number and the event
	 * arguments, which logError derives from a throwable.
	 */
	public static IPostingResponse populatePostingResponse(IPostingResponse postingResponse,
			IPostingMessage requestMessage, int status, String errMsg, int errorNumber, Object [] eventArguments) {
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

	/**
	 * Fills postingRes in place, since populatePostingResponse returns the object it was given,
	 * and appends it to arrayResponse. The caller's list therefore grows by one entry for each
	 * call.
	 */
	public static void logError(Throwable throwable, ArrayList arrayResponse, IPostingResponse postingRes,
			IPostingMessage requestMessage, int status) {
		String errMsg = null;
		int errornumber = 0;
		// A BankFusionException supplies its localised message and its number. Any other throwable
		// supplies its own message, which may be null, and the number 0.
		if (throwable instanceof BankFusionException) {
			errMsg = ((BankFusionException) throwable).getLocalisedMessage();
			errornumber = ((BankFusionException) throwable).getMessageNumber();
		} else {
			errMsg = throwable.getMessage();
			errornumber = 0;
		}
		LOG.error(errMsg, throwable);
		postingRes = populatePostingResponse(postingRes, requestMessage, status, errMsg, errornumber, getEventArguments(throwable));
		arrayResponse.add(postingRes);
	}
	
	private static Object [] getEventArguments(Throwable throwable) {
	
		// Only a BankFusionException carries arguments. For any other throwable this returns null,
		// and logError stores that null as the response's event arguments.
		if (!(throwable instanceof BankFusionException)) {
			return null;
		}

		BankFusionException bfException = (BankFusionException) throwable;
		
		return bfException.getArguments();
	}
	
	/**
	 * @param extPtName
	 * @param env
	 * @param thisMessage
	 * @param feature
	 * @param throwException
	 */
	public static void executeExtensionPoint(String extPtName, BankFusionEnvironment env,
			IPostingMessage thisMessage, IFeature feature, boolean throwException) {

		// A missing extension point is an error only when throwException is true. In that case
		// event 11200002 is raised with the point's metadata description and the feature's class
		// name. Either way the method then returns without running anything.
		if (feature.getExtensionPoint(extPtName) == null) {
			if(throwException) {
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11200002, new Object[] {
					MetaDataEnum.getMetaDataDesc(extPtName), feature.getClass().getName() }, LOG);
			}
			return;
		}

		// The extension point gets the message under key 161, the feature's in-data map under 019
		// and its out-data map under 020. Hashtable rejects null values, so the message and both
		// maps must be non-null.
		Hashtable exptProperties = new Hashtable();
		exptProperties.put("161", thisMessage);
		exptProperties.put("019", feature.getInDataMap());
		exptProperties.put("020", feature.getOutDataMap());

		ExtensionPoint extensionPt = ExtensionPointUtils.executeExtensionPoint(env, exptProperties, feature
				.getExtensionPoint(extPtName));
		// Registration comes after execution and uses the extension point object returned by the
		// utility and the audit logger manager taken from the message.
		extensionPt.registerWithUpdateLoggerManager(thisMessage.getUpdateAuditLoggerManager());
	}
}

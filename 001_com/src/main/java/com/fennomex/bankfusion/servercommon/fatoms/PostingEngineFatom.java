/*
 * Posts a transaction through the posting engine service, wrapped by a request extension point
 * ("171") and a response extension point ("185"). process lets the superclass handle the activity
 * step and rounds currency input tags. It then runs the request point, which leaves the request
 * messages in the environment, registers audit logging, posts, runs the response point and writes
 * the audit. The fields postMessages and responseVector carry data between these private methods,
 * so the request messages must be loaded before posting and posting must come before the response
 * point. While the request point reports itself incomplete, it is continued and each round posts
 * again.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.postingengine.runtime.impl.PostingEngineController;
import com.fennomex.bankfusion.core.CurrencyValue;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingRouter;
import com.fennomex.bankfusion.postingengine.services.IPostingEngine;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPointUtils;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This activity step encapsulates the Posting Engine. It runs the posting request and posting response extension points
 * and posts the request messages through the Posting Engine service.
 */
public class PostingEngineFatom extends PostingEngineController {

	public static final String CVSREVISION = "$Revision: 1.4 $";

	public static final String MANDATORY_INPUT_TAGS = "PostingEngineFatom.MandatoryTags";

	/**
	 * Starts as an empty list, so the response extension point gets a non-null list even when
	 * postTransaction returns before posting.
	 */
	private ArrayList responseVector = new ArrayList();

	/**
	 * Stays null until it is read from the environment after the request extension point runs;
	 * registerAudit and outputAudit iterate it, so they run only after that.
	 */
	private ArrayList postMessages = null;

	/**
	 * Set through setMandatoryInTags and passed to the request extension point under
	 * MANDATORY_INPUT_TAGS.
	 */
	private List mandatoryInTags;
	private static final transient Log LOG = LogFactory.getLog(PostingEngineFatom.class.getName());

	static {
		Tracer.register(CVSREVISION);
	}

	/**
	 * Creates a new instance of <code>PostingEngineFatom</code>
	 */
	public PostingEngineFatom(BankFusionEnvironment env) {
		LOG.debug("environment" + env);
	}

	/**
	 * Default constructor
	 */
	public PostingEngineFatom() {
		LOG.debug("");
	}

	/**
	 * Runs the posting extension points and posts the transaction.
	 * 
	 * @param env
	 *            BankFusionEnvironment
	 * @param activityStep
	 *            ActivityStep
	 */
	public void process(BankFusionEnvironment env, ActivityStep activityStep) {
		super.process(activityStep);

		// Rounding happens before the request extension point receives the input tags, so that
		// point sees the rounded amounts.
		roundCurrencyTags(); // Round any currency fields

		final ExtensionPoint thisEP = executePrepExtensionPoint(env);
		// A null result means no request extension point is configured; nothing is then posted or
		// audited.
		if (thisEP != null) {
			// The request messages are placed in the environment by the prep extension point
			postMessages = (ArrayList) env.getObject("postingRequestMessage");

			// Audit registration comes before posting, and outputAudit comes after the response
			// point.
			registerAudit(thisEP);

			postTransaction(env);
			final ExtensionPoint respEP = executeResponseExtensionPoint(env);

			if (respEP != null) {
				registerAudit(respEP);
			}

			outputAudit();

			// Later rounds reload the messages, post and run the response point again, but they
			// neither register nor output audit.
			while (!thisEP.isComplete()) {
				// Continue processing
				thisEP.continueProcess();

				postMessages = (ArrayList) env.getObject("postingRequestMessage");

				postTransaction(env);
				executeResponseExtensionPoint(env);
			}
		}
	}

	private void roundCurrencyTags() {
		// Round any currency fields
		final Map inTags = this.getInputTags();
		final Set tagNames = inTags.keySet();

		for (final Iterator iter = tagNames.iterator(); iter.hasNext();) {
			final String tagName = (String) iter.next();
			// Property "117" of a tag, when present, names another input tag whose String value is
			// the currency code used to round this tag's BigDecimal.
			final Object currTagId = this.getInTagProp(tagName, "117");
			// No tag id found
			if (currTagId == null) {
				continue;
			}

			// A tag whose currency tag has no value is left unrounded.
			final String currCode = (String) inTags.get(currTagId);
			// Currency code not found in the Map
			if (currCode == null) {
				continue;
			}
			final CurrencyValue currencyValue = new CurrencyValue(currCode, (BigDecimal) inTags.get(tagName));
			// Replacing the value of an existing key leaves the key set unchanged, so the
			// iteration can go on.
			inTags.put(tagName, currencyValue.roundCurrency());
		}
	}

	/**
	 * this method registers the audit.
	 */
	private void registerAudit(final ExtensionPoint thisEP) {
		final Iterator iterator = postMessages.iterator();
		while (iterator.hasNext()) {
			final IPostingMessage message = (IPostingMessage) iterator.next();
			final UpdateAuditLoggerManager manager = message.getUpdateAuditLoggerManager();
			// Only managers with transaction logging enabled are registered, both with the
			// extension point and with this step.
			if (manager.isTransactionLoggingEnabled()) {
				thisEP.registerWithUpdateLoggerManager(manager);
				this.registerWithUpdateLoggerManager(manager);
			}
		}
	}

	/**
	 * this method output the audit.
	 */
	private void outputAudit() {
		final Iterator iterator = postMessages.iterator();
		while (iterator.hasNext()) {
			final IPostingMessage message = (IPostingMessage) iterator.next();
			final UpdateAuditLoggerManager manager = message.getUpdateAuditLoggerManager();
			if (manager.isTransactionLoggingEnabled()) {
				manager.logUpdateClasses();
			}
		}
	}

	private ExtensionPoint executePrepExtensionPoint(BankFusionEnvironment environment) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("executePrepExtensionPoint...");
		}
		final ExtensionPointHelper extensionPointHelper = getExtensionPoint("171");

		if (extensionPointHelper == null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Extension point is null in getting : MetaDataEnum.EP_POSTING_REQUEST - 171");
			}
			return null;
		}

		// Hashtable rejects null values, so the input tags and mandatoryInTags must both be
		// non-null here.
		final Hashtable exptProperties = new Hashtable();

		exptProperties.put("019", getInputTags());

		exptProperties.put(MANDATORY_INPUT_TAGS, getMandatoryInTags());

		return ExtensionPointUtils.executeExtensionPoint(environment, exptProperties, extensionPointHelper);

	}

	private ExtensionPoint executeResponseExtensionPoint(BankFusionEnvironment environment) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("executeResponseExtensionPoint...");
		}

		final ExtensionPointHelper extensionPointHelper = getExtensionPoint("185");

		if (extensionPointHelper == null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Extension point is null in getting : MetaDataEnum.EP_POSTING_REQUEST - 171");
			}
			return null;
		}
		// The response point gets the input and output tags, the latest responseVector under "186"
		// and the current request messages.
		final Hashtable exptProperties = new Hashtable();
		exptProperties.put("019", getInputTags());
		exptProperties.put("020", getOutputTags());
		exptProperties.put("186", responseVector);
		exptProperties.put("postingRequestMessage", postMessages);

		return ExtensionPointUtils.executeExtensionPoint(environment, exptProperties, extensionPointHelper);

	}

	private void postTransaction(BankFusionEnvironment environment) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Posting Transaction...");
		}
		// A response already left in the environment is used in place of posting, and it is
		// removed so that the next round posts normally.
		if (environment.getObject("postingResponseMessage") != null) {
			responseVector = (ArrayList) environment.getObject("postingResponseMessage");
			environment.removeObject("postingResponseMessage");
			return;

		}
		final ExtensionPointHelper extensionPoint = getExtensionPoint("171");

		if (extensionPoint == null) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Extension point is null in getting : MetaDataEnum.EP_POSTING_REQUEST - 171");
			}
			return;
		}

		IPostingEngine peService = null;
		try {
			final IServiceManager iServiceManager = ServiceManagerFactory.getInstance().getServiceManager();
			peService = (IPostingEngine) iServiceManager.getServiceForName("PostingEngineService");
			
			// A fresh router is taken for each post, and the finally block calls postingComplete
			// even when post throws.
			final IPostingRouter iPostingRouter = (IPostingRouter) peService.getNewInstance();
			responseVector = iPostingRouter.post(postMessages, environment);
		} finally {
			peService.postingComplete();
		}
	}

	public List getMandatoryInTags() {
		return mandatoryInTags;
	}

	public void setMandatoryInTags(List mandatoryInTags) {
		this.mandatoryInTags = mandatoryInTags;
	}

	/**
	 * Method to register to audit update logger holder.
	 *
	 * @param manager
	 */
	public void registerWithUpdateLoggerManager(final UpdateAuditLoggerManager manager) {
		// Disabled managers are skipped here as well as in registerAudit, because this public
		// method can be called directly.
		if (!manager.isTransactionLoggingEnabled()) {
			return;
		}
		final UpdateAuditLoggerHolder logHolder = new UpdateAuditLoggerHolder(PostingEngineFatom.class.getName(), CVSREVISION);
		manager.addNewUpdateHolder(logHolder);
	}

}

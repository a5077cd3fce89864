/*
 * Runs one posting of a list of posting messages, either directly through post or as a task
 * through run, and keeps the outcome for later checks. The constructor stores the request list, an
 * initial result list and the environment. run replaces the result with what a PostingMarshaller
 * returns, and getResult and isPostingSuccessful both read that stored list. A posting counts as
 * successful when the list holds no BankFusionException and no response that indicates failure.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.IPostingLegProcessor;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.router.IPostingResponse;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostingLegProcessor implements IPostingLegProcessor {

    public static final String cvsRevision = "$Revision: 1.16 $";

    private static final transient Log logger = LogFactory.getLog(PostingLegProcessor.class.getName());

    private ArrayList requestMessage;

    private ArrayList result;

    private BankFusionEnvironment env;

    private boolean isStandalonePosting = false;
    static {
        Tracer.register(cvsRevision);
    }

    public PostingLegProcessor(ArrayList requestMessage, ArrayList result, BankFusionEnvironment env) {
        super();
        this.requestMessage = requestMessage;
        this.result = result;
        this.env = env;
    }

    public ArrayList post(ArrayList requestMessage) {
        ArrayList vect = null;
        // The first message's primary ID is used only for logging, but reading it means the list
        // must hold at least one message.
        String messageID = ((IPostingMessage) requestMessage.get(0)).getPrimaryID();

        if (logger.isDebugEnabled()) {
            logger.debug(Thread.currentThread().getName() + ": Calling Posting Engine " + messageID);
        }
        // Each message's audit logger manager gets a holder naming this class before the
        // marshaller is called; the marshaller then registers its own holder as well.
        for (Iterator iter = requestMessage.iterator(); iter.hasNext();) {
            registerWithUpdateLoggerManager(((IPostingMessage) iter.next()).getUpdateAuditLoggerManager());
        }
        
        PostingMarshaller marshaller = new PostingMarshaller();

        vect = marshaller.post(requestMessage, env);
        
        if (logger.isInfoEnabled()) {
            logger.info("Posted to primary ID " + messageID);
        }
        if (logger.isDebugEnabled()) {
            logger.debug(Thread.currentThread().getName() + ": Posting Engine Returned " + messageID);
        }

        return vect;
    }

    @Override
    public void run() {
        // Replaces the list given to the constructor, so until run completes, getResult and
        // isPostingSuccessful see the constructor's list.
        result = post(requestMessage);
    }

    @Override
    public ArrayList getResult() {
        return result;
    }

    private void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
        // Does nothing when transaction logging is off for that manager.
        if (!manager.isTransactionLoggingEnabled()) {
            return;
        }
        UpdateAuditLoggerHolder loggerHolder = new UpdateAuditLoggerHolder(PostingLegProcessor.class.getName(),
                cvsRevision);
        manager.addNewUpdateHolder(loggerHolder);
    }

    public void setStandalonePosting(boolean isStandalonePosting) {
        this.isStandalonePosting = isStandalonePosting;
    }

    @Override
    public boolean isPostingSuccessful() {
        return !isErrorOccurred(result);
    }

    /**
     * Stops at the first failing entry, and an empty list counts as success. For example, a list
     * holding a success response followed by a BankFusionException gives true. The list must not
     * be null.
     */
    private boolean isErrorOccurred(ArrayList postingResponse) {
        Object obj = null;
        int responseSize = postingResponse.size();
        for (int j = 0; j < responseSize; j++) {
            obj = postingResponse.get(j);
            if (obj instanceof BankFusionException) {
                return true;
            } else if (obj instanceof IPostingResponse && ((IPostingResponse)obj).indicatesFailure()) {
                return true;
            }
        }
        return false;
    }
}

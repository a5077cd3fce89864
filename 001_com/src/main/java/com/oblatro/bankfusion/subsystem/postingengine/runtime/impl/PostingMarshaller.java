/*
 * Drives a posting for a list of posting messages. It loads the runtime product named by the first
 * message and lets the product supply an ordered feature list and the message order. It then
 * passes each message through every feature in turn and collects one response per message. A
 * BankFusionException from product lookup, initialisation or a feature becomes an entry in the
 * returned list, while RetriableException and AbstractDialogException are rethrown, and the first
 * feature error stops all further posting.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.IPostingMarshaller;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.postingengine.core.PostingEngineHelper;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.postingengine.router.PostingResponse;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.exceptions.RetriableException;
import com.fennomex.bankfusion.servercommon.features.IFeature;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostingMarshaller implements IPostingMarshaller {
    public static final String cvsRevision = "$Revision: 1.16 $";
    private IRepositoryService repSrv = null;

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(PostingMarshaller.class.getName());
    
    // must not be instantiable directly
    protected PostingMarshaller() {
    }

    /**
     * @param requestMessage
     * @param environment
     * @return Posting Engine version of Array List
     */
    @Override
    public ArrayList post(ArrayList requestMessage, BankFusionEnvironment environment) {
        PostingResponse pr = null;
        ArrayList arrayResponse = new ArrayList();
        // Register every request message for audit processing
        for (int i = 0; i < requestMessage.size(); i++)
            registerWithUpdateLoggerManager(((IPostingMessage) requestMessage.get(i)).getUpdateAuditLoggerManager());
        // The product, the primary ID and the product's audit registration are all taken from the
        // first message only.
        IPostingMessage requestMsg = (IPostingMessage) requestMessage.get(0);
        String primaryID = requestMsg.getPrimaryID();
        String productID = requestMsg.getProductID();
        SimpleRuntimeProduct product = null;
        try {
            product = getProduct(productID, primaryID, environment);
            product.registerWithUpdateLoggerManager(requestMsg.getUpdateAuditLoggerManager());
        } catch (BankFusionException productException) {
            pr = new PostingResponse();
            PostingEngineHelper.logError(productException, arrayResponse, pr, requestMsg, 1);
            return arrayResponse;

        } catch (RetriableException re) {
            throw re;
        }
        Object[] orderedComponents = null;
        // The environment is stored under key "EV" on the first message before initPostingEngine
        // runs.
        requestMsg.setObject("EV", environment);
        try {
            orderedComponents = product.initPostingEngine(requestMessage, arrayResponse, environment);
        } catch (BankFusionException initException) {
            pr = new PostingResponse();
            PostingEngineHelper.logError(initException, arrayResponse, pr, requestMsg, 1);
            return arrayResponse;
        }

        // initPostingEngine returns the features that offer posting updates at index 0 and the
        // message list to process at index 1, and that list replaces the request list. With no
        // such features the method returns at once, holding only what initialisation put into the
        // response list.
        ArrayList orderedFeaturesForUpdateCalls = (ArrayList) orderedComponents[0];
        requestMessage = (ArrayList) orderedComponents[1];
        if(orderedFeaturesForUpdateCalls.size()==0){
            return arrayResponse;
        }
        boolean errorOccurred = false;
        IPostingMessage thisMessage = null;
        IPostingMessage previousMessage = null;
        IFeature feature = null;
        //      loop through the messages and the features which offer posting update calls       
        for (int i = 0; i < requestMessage.size(); i++) {
            thisMessage = (IPostingMessage) requestMessage.get(i);
            registerWithUpdateLoggerManager(thisMessage.getUpdateAuditLoggerManager());
            // Each message after the first receives the previous message's object map through
            // setAllObjects and its own loop index under "TN".
            if (i != 0) {
                previousMessage = (IPostingMessage) requestMessage.get(i - 1);
                thisMessage.setAllObjects(previousMessage.getAllObjects());
                thisMessage.setObject("TN", new Integer(i));
            }
            // A new response is stored under "PS" on each message before any feature runs on it.
            pr = new PostingResponse();
            thisMessage.setObject("PS", pr);
            
            Iterator featureIterator = orderedFeaturesForUpdateCalls.iterator();
            while (!errorOccurred && featureIterator.hasNext()) {

                // Each feature is registered for audit and given the environment, then updates the
                // message, after which extension point "157" runs for that message and feature.
                feature = (IFeature) featureIterator.next();
                feature.registerWithUpdateLoggerManager(thisMessage.getUpdateAuditLoggerManager());
                try {
                    feature.setEnv(environment);
                    feature.postingEngineUpdate(thisMessage);
                    PostingEngineHelper.executeExtensionPoint("157", environment, thisMessage,feature,false);
                } catch (AbstractDialogException abstractDialogException) {                 
                    throw abstractDialogException;
                }catch (BankFusionException featureException) {
                    // A follow-on exception is added to the response list as it is; any other is
                    // recorded through logError with this message's response. Either way
                    // errorOccurred ends the feature loop, and the break below ends the message
                    // loop, so the failing message gets no success response and later messages are
                    // not posted. With three messages failing at the second, the list holds the
                    // first message's success response and then whatever the error path added.
                    if (featureException.isFollowOnProcessing())
                        arrayResponse.add(featureException);
                    else
                        PostingEngineHelper.logError(featureException, arrayResponse, pr, thisMessage, 1);
                    errorOccurred = true;
                } catch (RetriableException re) {
                    throw re;
                }
            }
            if (errorOccurred)
                break;
            // Status 0 with the text Success is written only after every feature has passed for
            // this message.
            PostingEngineHelper.populatePostingResponse(pr, thisMessage, 0, "Success");
            arrayResponse.add(pr);

        }
        product = null;
        orderedComponents = null;
        orderedFeaturesForUpdateCalls = null;
        //Reset the MAP
        for (int i = 0; i < requestMessage.size(); i++) {
            ((IPostingMessage) requestMessage.get(i)).getAllObjects().clear();
        }
        return arrayResponse;
    }

    private SimpleRuntimeProduct getProduct(String productID, String primaryID, BankFusionEnvironment env) {
        IRepositoryService repSrv = getRepositoryService();
        // When the repository has no such product, a technical error event is raised with the
        // product and primary IDs, and the method then returns whatever the repository gave.
        SimpleRuntimeProduct scpimpl = repSrv.getProduct(productID, env);
        if (scpimpl == null) {
            if (logger.isDebugEnabled())
                logger.debug("Product " + productID + " not retrievable for primary ID: " + primaryID);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11200001, new Object[] { productID, primaryID }, logger);
        }
        return scpimpl;
    }

    @Override
    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
        // Adds a holder naming this class only when the manager has transaction logging enabled.
        // post calls this for each message both before and during the message loop.
        if (!manager.isTransactionLoggingEnabled()) {
            return;
        }
        UpdateAuditLoggerHolder loggerHolder = new UpdateAuditLoggerHolder(PostingMarshaller.class.getName(), cvsRevision);
        manager.addNewUpdateHolder(loggerHolder);
    }
    
    private IRepositoryService getRepositoryService() {
        // Until setRepositoryService supplies a service, it is fetched by name from the service
        // manager on every call.
        if (repSrv == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
            return (IRepositoryService) sm.getServiceForName("RepositoryService");
        } else {
            return repSrv;
        }
    }

    /**
     * Package-private, so code in this package can supply the repository service that getProduct
     * uses.
     */
    void setRepositoryService(IRepositoryService repositoryService) {
        this.repSrv = repositoryService;
    }
    
}

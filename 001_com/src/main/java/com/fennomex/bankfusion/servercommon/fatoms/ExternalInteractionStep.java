/*
 * Sends a microflow step's outgoing messages through the messaging subsystem and, in some cases,
 * resumes the microflow automatically. process first lets the superclass handle the step, copies
 * its tags onto the ActivityStep and runs any configured extension points. It then walks the
 * message descriptor list, pairing each request with the incoming descriptor that follows it, and
 * calls MessagingService.sendMessage by reflection. The activityStep field is shared state, and
 * process stores it before the extension points read it. Auto-continue sets a flag on the
 * thread-local context and passes user and microflow ids from that context to a new executer.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPointUtils;
import com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo;
import com.fennomex.bankfusion.servercommon.microflow.IMFAutoContinueExecuter;
import com.fennomex.bankfusion.servercommon.microflow.MFAutoContinueExecuter;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractExternalInteractionStep;
import com.fennomex.bankfusion.utils.Tracer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExternalInteractionStep extends AbstractExternalInteractionStep   {
    
    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * Holds the descriptors given to setMessageDescriptors. It may stay null, and
     * getMessageDescriptors then returns an empty list.
     */
    private List messageList;
    /**
     * Set at the start of each process call. prepareInputDataForExtensionPoint reads it, so it
     * must be assigned before executeExtensionPoints runs.
     */
    private ActivityStep        activityStep;
    private static final String XML_TYPE_MESSAGE = "XML";
    // logger
    private static final transient Log LOG = LogFactory.getLog(ExternalInteractionStep.class.getName());
    static {
        // Registers the revision string with Tracer once, when the class loads.
        Tracer.register(cvsRevision);
    }

    public ExternalInteractionStep(BankFusionEnvironment env) {
        super(env);
    }

    public ExternalInteractionStep() {
        super();
    }

    /**
     * The environment argument is ignored; all context comes from the activity step and
     * BankFusionThreadLocal.
     */
    public void process(BankFusionEnvironment env, ActivityStep activityStep) {
        process(activityStep);
    }

    public void process(ActivityStep activityStep) {
        this.activityStep = activityStep;
        String destination = null;
        super.process(activityStep);
        // The tags and tag properties are copied after super.process, so the extension points and
        // the MESSAGEDESTINATION lookup below read them from the step.
        activityStep.setInTags(getInputTags());
        activityStep.setOutTags(getOutputTags());
        activityStep.setInTagProps(getInTagProps());
        activityStep.setOutTagProps(getOutTagProps());
        // Execute extension points, if configured after configuring activity step fetaures
        executeExtensionPoints();
        MessageDescriptor incomingDescriptor = null ;
        // Descriptors must be ordered so that each outgoing request is directly followed by its
        // incoming response. An incoming entry reached on its own is skipped.
        Iterator eachMessageDescriptor = getMessageDescriptors().iterator();
        while (eachMessageDescriptor.hasNext()) {
            MessageDescriptor outgoingDescriptor = (MessageDescriptor) eachMessageDescriptor.next();
            
            if(outgoingDescriptor.isIncoming()){
                continue;
            }
            // A notification that answers the source, on a step whose resource id is
            // ExternalInteractionStep, resumes the microflow before any send is tried. The send
            // check below still runs for it.
            if (outgoingDescriptor.isNotification() && outgoingDescriptor.isRespondToSource()
                    && "ExternalInteractionStep".equals(activityStep.getResourceID())) {
                autoContinueMF();
            }
            destination = (String)activityStep.getInTags().get("MESSAGEDESTINATION");
            // A message is sent only when a timeout is set (anything but -1), when the descriptor
            // does not respond to the source, or when a non-empty MESSAGEDESTINATION in-tag names
            // a target. For example, a respond-to-source descriptor with timeout -1 and no
            // destination is not sent.
            if (outgoingDescriptor.getTimeOutPeriod() != -1 || !outgoingDescriptor.isRespondToSource()|| (destination != null && !destination.isEmpty())) {
                
                final String sourceId = BankFusionThreadLocal.getChannel();
                // Callers on any channel other than the BFTC and scheduler start channels,
                // compared ignoring case, count as external clients.
                final boolean isExternalClient = !IInvocationMode.BFTC_START.getSourceID()
                        .equalsIgnoreCase(sourceId) && !IInvocationMode.SCHEDULAR_START.getSourceID().equalsIgnoreCase(sourceId);
                // The send is skipped for an external client whose incoming message is XML and
                // whose thread already holds collectible events.
                if(isCollectibleEventRaisedForXML(BankFusionThreadLocal.getIncomingMsgType(),isExternalClient)){
                    continue;
                }
                // A request is followed by its incoming response descriptor
                if( !(outgoingDescriptor.isNotification())&& !(outgoingDescriptor.isResponse()) ){
                    // The following descriptor is taken from the same iterator as the response, so
                    // the loop never visits it on its own. For notifications and responses,
                    // incomingDescriptor keeps its earlier value, which is null until a request
                    // has been seen.
                    incomingDescriptor = (MessageDescriptor) eachMessageDescriptor.next();
                }
                Class c = null;
                try {
                    // For every send, the messaging service is loaded by name, created with its
                    // no-argument constructor and called by reflection. sendMessage is looked up
                    // with the descriptor's runtime class as the first parameter type, and the
                    // in-tags map is passed for both Map parameters.
                    c = Class.forName("com.oblatro.bankfusion.subsystem.messaging.mbean.impl.MessagingService");
                    Object obj = c.newInstance();
                    final Class[] classes = new Class[]{outgoingDescriptor.getClass(), Map.class, MessageDescriptor.class, Map.class};
                    final Method m = BankFusionReflectionSupport.getMethod(c,"sendMessage", classes);
                    // If no matching sendMessage method is found, the descriptor is passed over
                    // with no send and no log entry.
                    if (m != null) {
                        final Object[] objArray = new Object[]{outgoingDescriptor,activityStep.getInTags(),incomingDescriptor,activityStep.getInTags()};
                        BankFusionReflectionSupport.invokeMethod(m, obj, objArray);                        
                    }
                } catch (ClassNotFoundException cnfe) {
                    LOG.fatal("Not able to load class - subsystem.messaging.mbean.impl.MessagingService");
                    cnfe.printStackTrace();
                } catch (IllegalAccessException iae) {
                    LOG.fatal("Illegal Access for class - MessagingService");
                    iae.printStackTrace();
                } catch (InstantiationException ie) {
                    LOG.fatal("Could not create instance of class - MessagingService");
                    ie.printStackTrace();
                } catch (final BankFusionException bfException) {
                    // Two levels of cause are unwrapped so that a BankFusionException raised
                    // inside sendMessage reaches the caller directly. Otherwise the wrapper
                    // exception is rethrown.
                    final Throwable throwable = bfException.getCause().getCause();
                    if (throwable instanceof BankFusionException) {
                        throw (BankFusionException) throwable;
                    }
                    throw bfException;
                }
            }
        }
        // auto continue the MF for a savepoint or a step responding to a webservice
        if ("SavePoint".equals(activityStep.getResourceID()) || 
                ("ExternalInteractionStep".equals(activityStep.getResourceID()) && checkIfWebserviceRespondToSource(getInputTags()))) {            
            autoContinueMF();
        }
    }
    
    /**
     * Returns true only when all three hold: the caller is an external client, the incoming type
     * is XML, and this thread's collectible event count is above zero.
     */
    private boolean isCollectibleEventRaisedForXML(final String incomingMessageType, final boolean isExternalClient){
        if(isExternalClient && XML_TYPE_MESSAGE.equals(incomingMessageType) && BankFusionThreadLocal.getCollectibleEventCount() > 0){
            return true;
        }
        return false;
    }

    /**
     * Returns true only when RESPONSE_TO_WEBSERVICE is present and Boolean true. A missing or
     * false value gives false, and a non-Boolean value fails the cast.
     */
    public boolean checkIfWebserviceRespondToSource(Map tags) {
        Boolean rtw = (Boolean) tags.get("RESPONSE_TO_WEBSERVICE");
        if (rtw != null && rtw) {
            return true;
        } else
            return false;
    }

    private void autoContinueMF() {
        // The flag is set on the thread before the executer runs. A new executer and a new input
        // object are built on each call.
        BankFusionThreadLocal.setAutoContinueFlag(true);
        getAutoContinueExecuterInstance().autoContinueMicroflow(createInputParametersForAutoContinueJob());
    }

    /**
     * Returns a new empty list instead of null when no descriptors were set, so callers can
     * iterate without a null check. Anything added to that empty list is not kept.
     */
    public List getMessageDescriptors() {
        if (messageList == null)
            return new ArrayList();
        else
            return messageList;
    }

    public void setMessageDescriptors(List messageDescriptors) {
        this.messageList = messageDescriptors;
    }

    /**
     * Returns the last descriptor in the list, or null when the list is empty or was never set.
     */
    public MessageDescriptor getOutgoingASyncRequestMsgDesc() {
        if (this.getMessageDescriptors().size() > 0) {
            return (MessageDescriptor) messageList.get(messageList.size() - 1);
        }
        return null;
    }

    /**
     * OBTAIN extension point from activity step and call execute on each extension point
     */
    private void executeExtensionPoints() {
        // One input map is built and passed to every extension point in turn.
        final Map inputData = prepareInputDataForExtensionPoint();
        final Iterator extenSionPointItr = getExtensionPointItr();
        while (extenSionPointItr.hasNext()) {
            final ExtensionPointHelper extensionPointHelper = (ExtensionPointHelper) extenSionPointItr.next();
            ExtensionPointUtils.executeExtensionPoint(BankFusionThreadLocal.getBankFusionEnvironment(), inputData, extensionPointHelper);
        }
    }
    
    private Map prepareInputDataForExtensionPoint(){
        final Map<String, Object> inputData = new HashMap<String,Object>();
        inputData.put("ACTIVITYSTEP", activityStep);
        // MSGDESCRIPTOR is the first descriptor not marked incoming, or null if there is none.
        inputData.put("MSGDESCRIPTOR", getDeviceMessageDescriptor());
        return inputData;
    }
    
    /**
     * Scans in list order and stops at the first descriptor that is not incoming.
     */
    private MessageDescriptor getDeviceMessageDescriptor(){
        MessageDescriptor descriptor=null;
        Iterator itr= getMessageDescriptors().iterator();
        while(itr.hasNext()){
            descriptor = (MessageDescriptor)itr.next();
            if(!descriptor.isIncoming()){
                return descriptor ;
            }
        }
        return null ;
    }
    /**
     * Fills the auto-continue input from the current thread's user locator, microflow id, runtime
     * microflow id and session user id. A user session must be present on the thread.
     */
    private AutoContinueInputPojo createInputParametersForAutoContinueJob() {
        AutoContinueInputPojo autoContinueInputs = getPojoForAutoContinue();
        autoContinueInputs.setUserLoc(BankFusionThreadLocal.getUserLocator());
        autoContinueInputs.setMicroflowfID(BankFusionThreadLocal.getMFId());
        autoContinueInputs.setRunTimeMFID(BankFusionThreadLocal.getRuntimeMFId());
        autoContinueInputs.setUserName(BankFusionThreadLocal.getUserSession().getUserId());
        return autoContinueInputs;
    }
    private AutoContinueInputPojo getPojoForAutoContinue(){
        return new AutoContinueInputPojo();
    }
    private IMFAutoContinueExecuter getAutoContinueExecuterInstance(){
        return new MFAutoContinueExecuter();
    }
}

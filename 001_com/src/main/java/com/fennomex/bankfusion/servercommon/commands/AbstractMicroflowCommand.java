package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.common.ComplexTypeConvertor;
import com.oblatro.bankfusion.common.ComplexTypeConvertorFactory;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.oblatro.bankfusion.subsystem.task.runtime.eventcode.TasksEventCodes;
import com.oblatro.bankfusion.subsystem.task.runtime.exception.AbstractDialogException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.TagValueObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the commands that run a microflow for a client (execute 131, unpark 141) or act on one
 * that stopped for the client (show-back 119, park 87).
 * <p>
 * Tags travel as in the client library: values of complex attribute types go as XML, the input
 * ones as TagValueObjects in a map under "281", the output ones as XML strings under "281" with
 * their class names under "424"; every other tag goes as it is.
 * <p>
 * A running microflow is kept in the user's session under its runtime id only while it waits for
 * the client: when a dialog (warnings to show, a referral) stopped it, so that the show-back and
 * park commands can reach it. A microflow that finished, parked or failed leaves the session.
 */
public abstract class AbstractMicroflowCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractMicroflowCommand.class.getName());

    /** Input tags of complex types (TagValueObjects), or output tags of complex types (XML). */
    protected static final String COMPLEX_TAGS = "281";

    /** Class names of the complex output tags. */
    protected static final String COMPLEX_TAG_CLASSES = "424";

    /** The step whose in-tags are the outputs of a microflow. */
    protected static final String RETURNED_STEP = "038";

    /** Runtime id of a microflow, in the data of show-back and park. */
    protected static final String RUNTIME_MF_ID = "045";

    /** Event raised when a microflow cannot be found. */
    private static final int MICROFLOW_NOT_FOUND = 11500021;

    /**
     * Gives the input tags of the request data as the microflow's passed data: the complex ones
     * under "281" are turned back from XML into objects of their classes, which the runtime's
     * dynamic class loader loads. The keys named in controlKeys are left out.
     */
    protected static Map getInputTags(Map data, String[] controlKeys) {
        HashMap params = new HashMap(data);
        for (int i = 0; i < controlKeys.length; i++) {
            params.remove(controlKeys[i]);
        }
        Map complexTags = (Map) params.remove(COMPLEX_TAGS);
        if (complexTags != null && !complexTags.isEmpty()) {
            IComplexTypeConvertor convertor = ComplexTypeConvertorFactory.getComplexTypeConvertor(ClassLoaderFactory
                    .getDynamicClassLoader());
            for (Iterator iterator = complexTags.values().iterator(); iterator.hasNext();) {
                TagValueObject tag = (TagValueObject) iterator.next();
                params.put(tag.getTagName(), convertor.getJavaFromXml(tag.getClassName(), tag.getValue()));
            }
        }
        return params;
    }

    /**
     * Gives the output tags of a microflow's return data: the in-tags of the step returned under
     * "038", or the return data itself when it holds no such step. Complex values go as XML under
     * "281", their class names under "424".
     */
    protected static Map getOutputTags(Map returnData) {
        Object returnedStep = returnData == null ? null : returnData.get(RETURNED_STEP);
        Map tags = returnedStep instanceof ActivityStep ? ((ActivityStep) returnedStep).getInTags() : returnData;
        HashMap outputTags = new HashMap();
        if (tags == null) {
            return outputTags;
        }
        HashMap complexTags = new HashMap();
        HashMap complexTagClasses = new HashMap();
        IComplexTypeConvertor convertor = null;
        for (Iterator iterator = tags.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry tag = (Map.Entry) iterator.next();
            Object value = tag.getValue();
            if (ComplexTypeConvertor.isComplexType(value)) {
                if (convertor == null) {
                    convertor = ComplexTypeConvertorFactory.getComplexTypeConvertor(ClassLoaderFactory
                            .getDynamicClassLoader());
                }
                String tagName = String.valueOf(tag.getKey());
                complexTags.put(tagName, convertor.getXmlFromJava(tagName, value));
                complexTagClasses.put(tagName, value.getClass().getName());
            } else {
                outputTags.put(tag.getKey(), value);
            }
        }
        if (!complexTags.isEmpty()) {
            outputTags.put(COMPLEX_TAGS, complexTags);
            outputTags.put(COMPLEX_TAG_CLASSES, complexTagClasses);
        }
        return outputTags;
    }

    /**
     * Ends a microflow run of a command in the thread's transaction: commits it when the microflow
     * finished or parked (the work up to the park is kept), rolls it back otherwise. The microflow
     * leaves the user's session unless a dialog stopped it.
     * 
     * @param factory
     *            the thread's persistence factory, in a transaction
     * @param runtimeMFID
     *            the runtime id of the microflow, null when it never started
     * @param stoppedBy
     *            what stopped the microflow, null when it finished
     */
    protected static void endRun(IPersistenceObjectsFactory factory, String runtimeMFID, RuntimeException stoppedBy,
            BankFusionEnvironment environment) {
        if (stoppedBy == null || isParked(stoppedBy)) {
            factory.commitTransaction();
        } else {
            factory.rollbackTransaction();
        }
        if (runtimeMFID != null && !(stoppedBy instanceof AbstractDialogException)) {
            BankFusionThreadLocal.getUserSession().removeRuntimeMFId(runtimeMFID, environment);
        }
    }

    /**
     * @return whether the exception tells that the microflow has been parked (message 11000001)
     */
    protected static boolean isParked(RuntimeException exception) {
        return exception instanceof com.oblatro.bankfusion.common.exception.BankFusionException
                && ((com.oblatro.bankfusion.common.exception.BankFusionException) exception).getMessageNumber() == TasksEventCodes.E_PARKED;
    }

    /**
     * Gives the microflow that waits in the user's session under the runtime id, and makes it the
     * thread's microflow. A runtime id the session does not hold raises event 11500021.
     */
    protected static IMFManager getWaitingMicroflow(String runtimeMFID) {
        IUserSession userSession = BankFusionThreadLocal.getUserSession();
        if (runtimeMFID == null || !userSession.existMFInstance(runtimeMFID)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(MICROFLOW_NOT_FOUND,
                    new Object[] { runtimeMFID }, LOG);
        }
        IMFManager mfManager = userSession.getMFInstance(runtimeMFID);
        BankFusionThreadLocal.setRuntimeMFId(mfManager.getRunTimeMFID());
        return mfManager;
    }
}

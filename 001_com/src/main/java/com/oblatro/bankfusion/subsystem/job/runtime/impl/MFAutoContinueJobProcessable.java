/*
 * Resumes a parked microflow for a job and runs its next step. The caller first supplies a
 * parameter map holding an AutoContinueInputPojo under "autoContinuePojoRetrievealKey" through
 * setParameters, and the user ID through setBFUserId. process then takes the inputs, builds or
 * reuses an environment, unparks the microflow by its runtime ID and executes the next step. The
 * environment and parker can be injected through their setters; when absent, they are created on
 * the first call and kept in fields, so later calls on the same instance reuse them.
 */
package com.oblatro.bankfusion.subsystem.job.runtime.impl;

import com.oblatro.bankfusion.subsystem.job.IBFJobProcessable;
import com.oblatro.bankfusion.subsystem.microflow.IMFManager;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowParker;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowParker;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * An implementation of IBFJobProcessable that does autocontinue on run-time microflows.
 *
 */
public class MFAutoContinueJobProcessable implements IBFJobProcessable {
    /** The logger */
    private static final transient Log LOGGER = LogFactory
            .getLog(MFAutoContinueJobProcessable.class.getName());

    /** The parameter Map supplied to this job. */
    private Map params;

    /** The bank fusion environment. */
    private BankFusionEnvironment environment = null;

    /** The microflow parker. */
    private IMicroflowParker microFlowParker = null;
    
    
    /**
     * Field to store the User Id for which the command is to be processed
     */
    private String bfUserId;

    /**
     * Construct a <code>MFAutoContinueJobProcessable</code>
     */
    public MFAutoContinueJobProcessable() {
        super();
    }

    /**
     * Returns the map produced by executeNextStep, or null when the inputs are absent or unparking
     * yields no manager. setParameters must have been called first, since params is read without a
     * null check.
     */
    public Object process() {
        // get the auto continue inputs
        Map result = null;
        AutoContinueInputPojo autoContinueInputs = (AutoContinueInputPojo) params
                .get("autoContinuePojoRetrievealKey");
        if (null == autoContinueInputs) {
            if (LOGGER.isFatalEnabled()) {
                LOGGER.fatal("Autocontinue parameters can not be null");
            }
            return null;
        }
        // construct a user session
        if (null == environment) {
            // Only built when no environment was injected; once stored, a later call on this
            // instance reuses it rather than building one from that call's inputs.
            environment = constructBankFusionEnvironment(autoContinueInputs);
        }

        if (null == microFlowParker) {
            microFlowParker = new MicroflowParker();
        }

        // The microflow is looked up by the runtime microflow ID carried in the inputs and
        // restored into the shared environment.
        IMFManager mfManagerInstance = microFlowParker.unparkMicroflow(autoContinueInputs
                .getRunTimeMFID(), environment);
        if (null == mfManagerInstance) {
            if (LOGGER.isFatalEnabled()) {
                LOGGER.fatal("MFManager instance cannot be null for autocontinue");
            }
            return null;
        }
        // After the step runs, interruptions are checked and workflow completion is recorded, in
        // that order, before the step's result map is returned.
        result = mfManagerInstance.executeNextStep(environment);
        mfManagerInstance.checkForInterruptions(true);
        mfManagerInstance.recordWorkFlowCompletion();
        return result;
    }

    public void setParameters(Map params) {
        this.params = params;
    }

    public void setMicroFlowParker(IMicroflowParker microFlowParker) {
        this.microFlowParker = microFlowParker;
    }

    public void setEnvironment(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Builds an environment for the parked microflow and makes sure the user session is active.
     *
     * @param autoContinueInputs the auto continue inputs
     * @return the new environment
     */
    private BankFusionEnvironment constructBankFusionEnvironment(
            AutoContinueInputPojo autoContinueInputs) {
        ObjectLocator objectLocator = autoContinueInputs.getUserLoc();
        // The user locator and runtime microflow ID are stored as thread-locals of the calling
        // thread, so they apply to what runs next on the job's thread.
        BankFusionThreadLocal.setUserLocator(objectLocator);
        BankFusionThreadLocal.setRuntimeMFId(autoContinueInputs.getRunTimeMFID());
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        env.setData(new HashMap());
        env.setUserLocn(autoContinueInputs.getUserLoc());

        // Passes the ID given to setBFUserId, so that setter has to run before process for the
        // session to be tied to the right user.
        BFInternalUserSession.getInstance().ensureUserSessionActive(bfUserId, env);
        return env;
    }

    /**
     * Builds an environment from a command request: the user session is ensured first, then the
     * header's runtime microflow ID, microflow ID and source ID are copied into thread-locals, and
     * finally the environment is published as the thread's BankFusionEnvironment.
     */
    private BankFusionEnvironment getBankFusionEnvironment(ICommandRequest cmdRequest) {
        BankFusionEnvironment env = new BankFusionEnvironment(null);
        BFInternalUserSession.getInstance().ensureUserSessionActive(bfUserId, env);
        HashMap data = new HashMap();
        env.setData(data);

        BankFusionThreadLocal.setRuntimeMFId(cmdRequest.getHeader().getRuntimeMFID());
        BankFusionThreadLocal.setMFId(cmdRequest.getHeader().getMfID());
        BankFusionThreadLocal.setSourceId(cmdRequest.getHeader().getSourceID());

        if (data.containsKey("297")) {
            env.putObject("297", data.get("297"));
        }
        if (data.containsKey("446")) {
            env.putObject("446", data.get("446"));
        }

        if (data.containsKey("070")) {
            env.putObject("070", Boolean.valueOf(true));
        }
        BankFusionThreadLocal.setBankFusionEnvironment(env);
        return env;
    }

	/**
	 * The argument is stored as the user ID that the session is ensured for.
	 */
	public void setBFUserId(String userName) {
		this.bfUserId = userName;
		
	}
}

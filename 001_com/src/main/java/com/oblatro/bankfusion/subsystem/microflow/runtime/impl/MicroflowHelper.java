/*
 * Gives a caller lazy access to the user session, the microflow manager and the microflow service
 * for one execution environment, plus static helpers for microflow IDs and optimize flags.
 * getMFManager first gets the session through getUserSession, then asks that session for the
 * manager keyed by the thread's runtime microflow ID. Each of the three objects is looked up once
 * and cached in the instance. As a result, a helper stays bound to whatever it resolved first,
 * even if the thread-local context changes later.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.subsystem.microflow.IMicroFlowService;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.microflow.IMFManager;
import com.fennomex.bankfusion.servercommon.microflow.IMicroflowHelper;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MicroflowHelper implements IMicroflowHelper {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final transient Log logger = LogFactory
    .getLog(MicroflowHelper.class.getName());

    private BankFusionEnvironment environment;

    private IUserSession userSession;

    private IMFManager mfManager;

    private IMicroFlowService microFlowService;

    public MicroflowHelper() {
        super();
        // Takes the environment from the current thread, where it may be null; getUserSession then
        // falls back to the thread's user locator.
        setEnvironment(BankFusionThreadLocal.getBankFusionEnvironment());
    }

    public MicroflowHelper(BankFusionEnvironment environment) {
        super();
        setEnvironment(environment);
    }

    private BankFusionEnvironment getEnvironment() {
        return environment;
    }

    private void setEnvironment(BankFusionEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public IUserSession getUserSession() {
        return getUserSession(this.getEnvironment());
    }

    private IUserSession getUserSession(BankFusionEnvironment environment) {
        // Once a session is cached, the environment argument is ignored, so later calls return the
        // first session even for a different environment.
        if (userSession == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance()
            .getServiceManager();
            if (environment != null) {
                ObjectLocator userLocn = environment.getUserLocn();
                // An environment without a user locator uses the thread's locator instead, the
                // same one used when there is no environment at all.
                if (userLocn == null) {
                    userLocn = BankFusionThreadLocal.getUserLocator();
                }
                userSession = ((IUserService) sm
                        .getServiceForName("UserService"))
                        .getUserSession(userLocn);
            } else {
                ObjectLocator userLocn = BankFusionThreadLocal
                .getUserLocator();
                userSession = ((IUserService) sm
                        .getServiceForName("UserService"))
                        .getUserSession(userLocn);
            }

            // In batch mode, if no user session was found, use the
            // UserSession from the threadLocal
            if ("BATCH".equalsIgnoreCase(BankFusionThreadLocal.getInvocationMode()) 
                    && (userSession == null)) {
                userSession = BankFusionThreadLocal.getUserSession();
            }
        }

        // Can still be null outside batch mode. getMFManager rejects that case, but direct callers
        // of getUserSession must handle it.
        return userSession;
    }

    @Override
    public IMFManager getMFManager() {
        return getMFManager(this.getUserSession(), this.getEnvironment());
    }

    private IMFManager getMFManager(IUserSession userSession,
            BankFusionEnvironment environment) {

        String e_message = null;

        // A missing session is logged with event 11500099 and an IllegalStateException carrying
        // that message is thrown.
        if (userSession == null) {
            e_message = BankFusionMessages.getInstance()
            .getFormattedEventMessage(
                    11500099,
                    null, null, true);
            logger.error(e_message);
            throw new IllegalStateException(e_message);
        }

        // The session check runs on every call, but the manager is fetched only once. Later calls
        // return it whichever session is passed in.
        if (mfManager == null) {

            // Chooses the manager by the runtime microflow ID stored on the current thread, so the
            // result depends on which thread makes the first call.
            mfManager = userSession.getMFInstance(BankFusionThreadLocal
                    .getRuntimeMFId());
        }

        return mfManager;
    }

    @Override
    public IMicroFlowService getMicroflowService() {
        // Resolved by name from the service manager on first use, then cached for the life of this
        // helper.
        if (microFlowService == null) {
            IServiceManager sm = ServiceManagerFactory.getInstance()
            .getServiceManager();
            microFlowService = (IMicroFlowService) sm
            .getServiceForName("MicroFlowService");
        }
        return microFlowService;
    }

    /**
     * @param mfId
     * @return original mfId
     */
    public static String getOriginalMfId(String mfId) {
        // Everything from the first '%' onward is dropped: "LOAN%3" gives "LOAN", and an ID
        // without '%' comes back unchanged. A null ID throws NullPointerException.
        int index = mfId.indexOf('%');
        if (index < 0) {
            return mfId;
        }
        return mfId.substring(0, index);
    }

    /**
     * @param parentOptimizedMode
     * @return boolean
     */
    public static boolean isInvalidSubprocessOptimizedMode(
            boolean parentOptimizedMode, boolean subProcessOptimizedMode) {
        // True only when the system flag equals 2, the parent runs optimized and the subprocess
        // does not; every other combination counts as valid.
        if (BankFusionSystem.flushOptimized == 2
                && parentOptimizedMode && !subProcessOptimizedMode) {
            return true;
        }
        return false;
    }

    /**
     * @param mfId
     * @param env
     * @return boolean isMFOptimized
     */
    public static boolean isMFOptimized(String mfId, BankFusionEnvironment env) {
        IServiceManager sm = ServiceManagerFactory.getInstance()
        .getServiceManager();
        ICacheService cache = (ICacheService) sm
        .getServiceForName("CacheService");
        // The flag is cached per microflow ID under a fixed key in the non-replication cache, so
        // the repository is read only on a cache miss.
        Boolean optimizedMode = (Boolean) cache.getCacheObject(
                "bfNonReplicationCache", mfId, "OptimizeFlagKey");
        if (optimizedMode != null) {
            return optimizedMode.booleanValue();
        }
        IRepositoryService repService = (IRepositoryService) sm
        .getServiceForName("RepositoryService");
        StaticMicroFlow smf = repService.getMicroflow(mfId, env);
        if (smf == null) {
            // Raises technical event 11500021 with the microflow ID when the repository returns no
            // microflow for it.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500021, new Object[] { mfId },
                    logger);
        }
        optimizedMode = Boolean.valueOf(smf.isMFOptimized());
        // Stores the loaded flag so that later calls for the same ID skip the repository.
        cache.putCacheObject("bfNonReplicationCache", mfId,
                "OptimizeFlagKey", optimizedMode);
        return optimizedMode.booleanValue();
    }

    /**
     * @return the strings representation for this object.
     */
    @Override
    public String toString() {
        String retValue = "";

        retValue = "MicroflowHelper ( " + super.toString() + "    "
        + "environment = " + this.environment + "    " + "userSession = "
        + this.userSession + "    " + "mfManager = " + this.mfManager
        + "    " + "microFlowService = " + this.microFlowService + "    "
        + " )";

        return retValue;
    }

}

package com.oblatro.bankfusion.subsystem.security.runtime.util;

import com.oblatro.bankfusion.subsystem.security.runtime.exception.AccessDeniedException;
import com.oblatro.bankfusion.subsystem.security.runtime.exception.SmugglingException;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.UserPasswordAuthenticationToken;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.intercept.method.aspectj.AspectJCallback;
import org.acegisecurity.intercept.method.aspectj.AspectJSecurityInterceptor;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.CFlowCounter;
import org.springframework.beans.factory.InitializingBean;

/**
 * This aspect contains all the cross-cutting concerns needed to perform security
 * related operations in BankFusion.
 * 
 */

@Aspect
public class SecurityAspect implements InitializingBean {

    public final static String cvsRevision = "$Revision: 1.19.4.1 $";

    static {
        preClinit();
        Tracer.register(SecurityAspect.cvsRevision);
    }

    private static final transient Log logger = LogFactory
            .getLog(SecurityAspect.class.getName());

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private AspectJSecurityInterceptor securityInterceptor;
    private Authentication systemAuthentication;
    private String sysu;
    private String sysp;
    
    
    /**
     * The security interceptor to be invoked before executing
     * the business logic.
     * 
     * @return the security interceptor
     */
    public AspectJSecurityInterceptor getSecurityInterceptor() {
        return securityInterceptor;
    }

    public void setSecurityInterceptor(
            AspectJSecurityInterceptor securityInterceptor) {
        this.securityInterceptor = securityInterceptor;
    }

    /**
     * The username of the system user that is used for system wide services.
     * 
     * @return the system user name
     */
    
    public String getSystemUser() {
        return sysu;
    }

    public void setSystemUser(String sysu) {
        this.sysu = sysu.trim();
    }
    
    /**
     * The password of the system user.
     * 
     * @return the system user password
     */
    
    public String getSystemPasswd() {
        return sysp;
    }

    public void setSystemPasswd(String sysp) {
        this.sysp = sysp.trim();
    }

    /**
     * Check that the security interceptor is instantiated.
     * Also assign system principals for use by system wide
     * services, after they are configured.
     */
    public void afterPropertiesSet() {
        if (securityInterceptor == null) {
            TechnicalEventSupport.getInstance()
                    .raiseTechnicalErrorEvent(
                            10300025,
                            new Object[] { "Mandatory class SecurityInterceptor not initialized." },
                            logger);
        }
        
        if (sysu == null || sysu.length() == 0 || sysp == null
        		|| sysp.length() == 0 ) {
            TechnicalEventSupport.getInstance()
            .raiseTechnicalErrorEvent(
                    10300025,
                    new Object[] { "System credentials not initialised." },
                    logger);
        }
        //By default, set system authentication for use by system wide services,
        // like ServiceManager
        if (logger.isDebugEnabled()) 
        	logger.debug("Setting system authentication with USER:"
        			+ "'" + sysu + "'" +
        			" PASSWORD: [PROTECTED]");
        systemAuthentication = new UserPasswordAuthenticationToken(
        		sysu, sysp);
        SecurityContextHolder.getContext().setAuthentication(systemAuthentication);
    }

    /* *
     * This pointcut matches any execution of a public method of IMFFactory
     * and also any server side invocation of {@link MFManager#getMicroflowCheck(String)},
     * except those that are from async job using {@link BatchJobProcessable} or
     * {@link OfflineRunnable}.
     */
    @Pointcut("(target(com.fennomex.bankfusion.servercommon.microflow.IMFFactory)"
            + " && execution(public * com.fennomex.bankfusion.servercommon.microflow.IMFFactory.*(..))"
            + ") || (target(com.fennomex.bankfusion.servercommon.microflow.MFManager)"
            + " && execution(public * com.fennomex.bankfusion.servercommon.microflow.MFManager.getMicroflowCheck(..))"
            + " && (!(cflow(execution(* com.oblatro.bankfusion.subsystem.batch.runtime.impl.BatchJobProcessable.*(..)))"
            + " || cflow(execution(* com.oblatro.bankfusion.subsystem.job.runtime.impl.OfflineRunnable.*(..)))"
            + ") && !within(com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect)"
            + "))")
    void microflowExecutionCheckPoint() {
    };

    /**
     * This advice is executed under certain conditions only as
     * per matching the {@link #microflowExecutionCheckPoint()} pointcut.
     * It intercepts the execution of public IMFFactory methods
     * and also server invocation on getMicroflowCheck, and makes
     * a security check before proceeding further.
     * 
     * @param aroundClosure
     *            - the context under which the advice is being executed
     * @param JoinPoint
     *            - context that identifies the microflow being executed
     * @return the result of the actual microflow being executed
     */
    @Around("microflowExecutionCheckPoint()")
    public Object microflowAroundAdvice(
            final AroundClosure aroundClosure,
            JoinPoint thisJoinPoint) {

        try {
            // Without a configured security interceptor proceed unchecked
            if (securityInterceptor != null) {
                AspectJCallback callback = new AspectJCallback() {

                    public Object proceedWithObject() {
                        try {

                            return proceedMicroflow(aroundClosure);

                        } catch (Throwable throwable) {

                            throw SecurityAspect.<RuntimeException>rethrow(throwable);

                        }
                    }

                };
                try {
                    if (logger.isDebugEnabled())
                        logger
                                .debug(new StringBuilder()
                                        .append(
                                                "Intercepted Microflow execution and invoking security interceptor for joinpoint ")
                                        .append(thisJoinPoint).toString());

                    return securityInterceptor.invoke(thisJoinPoint, callback);
                } catch (SmugglingException se) {
                    throw se.getNestedException();
                } catch (AccessDeniedException e) {
                    TechnicalEventSupport
                            .getInstance()
                            .raiseTechnicalErrorEvent(
                                    10300025,
                                    new Object[] { "Access is Denied" }, logger);
                    return null;
                }
            } else {
                // Just proceed
                return proceedMicroflow(aroundClosure);
            }
        } catch (Throwable throwable) {
            throw SecurityAspect.<RuntimeException>rethrow(throwable);
        }
    }

    static Object proceedMicroflow(AroundClosure aroundClosure)
            throws Throwable {
        return aroundClosure.run(new Object[0]);
    }

    /* *
     * This advice intercepts the command security access check. It invokes the
     * security interceptor if the command is a GetSecurityTreeCommand, otherwise
     * continues with the check.
     */
    @Pointcut("(target(com.fennomex.bankfusion.servercommon.commands.AbstractCommand)"
            + " && execution(public void checkCommandSecurityAccess())"
            + " && !within(com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect)"
            + ")")
    void commandCheckPoint() {
    }
    
    @Around("commandCheckPoint()")
    public Object commandCheckAroundAdvice(final AroundClosure aroundClosure,
            JoinPoint thisJoinPoint) {

        try {
            if (thisJoinPoint.getThis().getClass().getSimpleName().equals("GetSecurityTreeCommand")) {
                if (securityInterceptor != null) {
                    AspectJCallback callback = new AspectJCallback() {
        
                        public Object proceedWithObject() {
                            try {
        
                                return proceedCommandCheck(aroundClosure);
        
                            } catch (Throwable throwable) {
        
                                throw SecurityAspect.<RuntimeException>rethrow(throwable);
        
                            }
                        }
        
                    };
                    try {
        
                        return securityInterceptor.invoke(thisJoinPoint, callback);
                    } catch (AccessDeniedException e) {
                        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                                10300025,
                                new Object[] { "Access is Denied" }, logger);
                        return null;
                    }
                } else {
                    // Just proceed
                    return proceedCommandCheck(aroundClosure);
                }
            }

            // Just proceed
            return proceedCommandCheck(aroundClosure); 
        } catch (Throwable throwable) {
            throw SecurityAspect.<RuntimeException>rethrow(throwable);
        }
    }

    static Object proceedCommandCheck(AroundClosure aroundClosure)
            throws Throwable {
        return aroundClosure.run(new Object[0]);
    }

    /* *
     * This advice worries about the server startup.
     *
     * Makes sure some things happen earlier than the
     * service manager starts up. For example sets the
     * aspect in inheritable mode.
     */
    @Pointcut("(target(com.fennomex.bankfusion.servercommon.services.ServiceManager) && (execution(private void startServiceManager())"
            + " && !within(com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect)" + "))")
    void systemStartup() {
    };

    @Before("systemStartup()")
    public void beforeSystemStartup() {
        SecurityContextHolder
                .setStrategyName(SecurityContextHolder.MODE_INHERITABLETHREADLOCAL);

    }

    /* *
     * This advice runs after a command has been executed.
     *
     * Clears the security context and restores the system
     * user context on system threads.
     */
    @Pointcut("(target(com.fennomex.bankfusion.servercommon.commands.AbstractCommand)"
            + " && (execution(public java.lang.Object execute(com.fennomex.bankfusion.messaging.gateway.interfaces.IMessageTransformer))"
            + " && !within(com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect)" + "))")
    void commandExecution() {
    };

    @After("commandExecution()")
    public void afterCommandExecution() {
        SecurityContextHolder.clearContext();
        if (Thread.currentThread().getName().startsWith("BF-ST-")) {
            if (logger.isDebugEnabled())
            	logger.debug("Restoring system user context");
            SecurityContextHolder.getContext().setAuthentication(
            		systemAuthentication);
        }
    }

    /**
     * The security aspect in AspectJ is implemented as a singleton.
     * This method gets called by the weaver.
     * If the initialisation of the aspect failed, its cause is reported.
     */
    public static SecurityAspect aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException(
                    "com_oblatro_bankfusion_subsystem_security_runtime_util_SecurityAspect",
                    initFailureCause);
        }
        return perSingletonInstance;
    }

    /**
     * The security aspect in AspectJ is implemented as a singleton.
     * This method gets called by the weaver.
     */
    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    /**
     * Creates the singleton instance of the aspect.
     */
    private static void postClinit() {
        perSingletonInstance = new SecurityAspect();
    }

    private static Throwable initFailureCause;

    public static SecurityAspect perSingletonInstance;

    /**
     * Creates the control flow counters used by the pointcuts.
     */
    private static void preClinit() {
        cflowCounter1 = new CFlowCounter();
        cflowCounter0 = new CFlowCounter();
    }

    public static CFlowCounter cflowCounter1;

    public static CFlowCounter cflowCounter0;

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Supplies microflows and activity groups by looking them up in the repository service, which is
 * fetched by name from the service manager on every call. A microflow lookup goes through the
 * security aspect's around advice. getStaticBP packs itself, its arguments and a join point into a
 * closure state array and hands it to the advice. When the closure runs, it calls
 * getStaticBP_aroundBody0, which does the repository lookup. The static block must build the
 * shared join point part before any getStaticBP call, because each call wraps that field.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.runtime.util.SecurityAspect;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.IMFFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StaticMFFactory implements IMFFactory{
    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final transient Log logger =  LogFactory.getLog(StaticMFFactory.class.getName());
    /**
     * Describes the execution of getStaticBP and is shared by every call; it is set once by
     * initJoinPoints in the static block and is null until then.
     */
    private static JoinPoint.StaticPart getStaticBPJoinPoint;
    static {
        initJoinPoints();
        Tracer.register(cvsRevision);
    }
    
    // The lookup runs through the around advice of the security aspect.
    @Override
    public com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow getStaticBP(String mfID, BankFusionEnvironment env)
    {       
        JoinPoint point = Factory.makeJP(getStaticBPJoinPoint, this, this, mfID, env);
        SecurityAspect aspect = SecurityAspect.aspectOf();
        // Order matters: StaticMFFactoryClosure.run reads the factory, ID, environment and join
        // point back from positions 0 to 3.
        Object[] closureState = new Object[] { this, mfID, env, point };
        return (com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow) aspect
                .microflowAroundAdvice(
                        new StaticMFFactoryClosure(closureState), point);
    }
    
    public com.fennomex.bankfusion.servercommon.microflow.ActivityGroup getStaticGroup(String bpClassName, BankFusionEnvironment env)
    {       
        // Returns whatever the repository service gives, which may be null;
        // getInitialisedStaticGroup handles that case.
        return getRepositoryService().getStaticGroup(bpClassName, env);
    }
    
    public com.fennomex.bankfusion.servercommon.microflow.ActivityGroup getInitialisedStaticGroup(String bpClassName , BankFusionEnvironment env) {
        com.fennomex.bankfusion.servercommon.microflow.ActivityGroup grp = getStaticGroup(bpClassName, env);
        // A null group is returned as is, without init.
        if(grp != null){
            grp.init(env);
        }
        return grp;
    }
    
    private IRepositoryService getRepositoryService() {        
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        // Looked up afresh on each call; the cast throws ClassCastException if the service
        // registered under this name isn't an IRepositoryService.
        return (IRepositoryService) sm.getServiceForName("RepositoryService");
    }

    // Body of getStaticBP, invoked by the advice through the closure.
    static final com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow getStaticBP_aroundBody0(StaticMFFactory factory,
            String mfID, BankFusionEnvironment env, JoinPoint point)
    {
        return factory.getRepositoryService().getMicroflow(mfID, env);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StaticMFFactory.java", StaticMFFactory.class);
        getStaticBPJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStaticBP",
                "com.oblatro.bankfusion.subsystem.microflow.runtime.impl.StaticMFFactory",
                "java.lang.String:com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment", "mfID:env", "",
                "com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow"), 215);
    }
}

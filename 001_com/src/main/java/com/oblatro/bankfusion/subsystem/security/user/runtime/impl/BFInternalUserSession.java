/*
 * Keeps one shared internal session per user name, so server-side work can run as that user
 * without signing on each time. A ConcurrentHashMap maps user names to session locators. A
 * per-user StatusIndicator from UserService serves as both the lock and the state ("Creating",
 * "Completed", "Evicted"). createUserSession or ensureUserSessionActive acquires the session and
 * raises its share count, and signOffSession lowers it, signing the session off only when the last
 * share is released with tobeLoggedOff set. Each successful acquire also puts the locator and
 * session on the calling thread.
 */
package com.oblatro.bankfusion.subsystem.security.user.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.runtime.impl.BOInstancePolicyModel;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.BOPolicyLookupStrategyImpl;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.BankFusionDataSourceProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.LoginHelper;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.UserPasswordAuthenticationToken;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.mbean.impl.UserService;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;

public final class BFInternalUserSession {
    
    private final UserDetailsProvider userDetailsProvider = new UserDetailsProvider();
    private BOPolicyLookupStrategyImpl policyLookupStrategy;
    private IServiceManager         serviceManager;
    private IUserService      userService;
    /**
     * Created eagerly when the class loads, so init's UserService lookup runs once at that point
     * and is kept for the singleton's lifetime.
     */
    private static BFInternalUserSession session = new BFInternalUserSession();
    private ConcurrentHashMap <String,ObjectLocator> internalUserRegistry = null; 
    
    
    private BFInternalUserSession() {
        init();
    }
    
    public static BFInternalUserSession getInstance(){
        return session;
    }

    
    private void init(){
        this.serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        this.userService = (IUserService) serviceManager.getServiceForName("UserService");
        this.policyLookupStrategy = new BOPolicyLookupStrategyImpl();
        this.policyLookupStrategy.setDataSourceProvider(new BankFusionDataSourceProvider());
        this.internalUserRegistry = new ConcurrentHashMap();
    }
    
    public void ensureUserSessionActive(String userName,BankFusionEnvironment environment){
        IUserSession userSession = null;
        ObjectLocator userLocn = null;
        // The cast to the concrete UserService is needed to reach the per-user indicator map.
        UserService.StatusIndicator indicator = ((UserService)userService).getStatusFromIndicatorMap(userName);
        // The lookup and incShareCount hold the same lock, so a concurrent signOffSession cannot
        // evict the session between finding it and counting this use.
        synchronized (indicator) {
            userLocn = internalUserRegistry.get(userName);
            if ( userLocn != null ){
                userSession = userService.getUserSession(userLocn);
                if (userSession != null){
                    ((UserSession)userSession).incShareCount();
                }
            }
        }
        // With no registered live session, creation takes the same indicator lock again; otherwise
        // only the thread's security context and locals are set, because the share count was
        // already raised above.
        if ( userSession == null){
            userSession = createUserSession(userName, environment);
        }else{
            SecurityContextHolder.setContext((SecurityContext)userSession.getSecurityContext());
            setEnvironmentVariables(environment, userSession, userLocn);
        }
    }
    
    public void signOffSession(String userName,boolean tobeLoggedOff){
        ObjectLocator userLocator = internalUserRegistry.get(userName);
        IUserSession userSession = userService.getUserSession(userLocator);
        // An unknown user name, or a session the service no longer holds, leaves nothing to
        // release.
        if (userSession == null || userLocator == null )
            return;
        UserService.StatusIndicator indicator = ((UserService)userService).getStatusFromIndicatorMap(userName);
        synchronized (indicator) {
            // Example: two callers share a session, so the count is 2. The first sign-off drops it
            // to 1. The second, with tobeLoggedOff true, signs off, unregisters the user and marks
            // it "Evicted", so the next createUserSession builds a new session. With tobeLoggedOff
            // false the count only falls.
            if (((UserSession)userSession).getShareCount() == 1 && tobeLoggedOff) {
                userService.userSignedOff(userLocator,true);
                internalUserRegistry.remove(userName);
                indicator.setStatus("Evicted");
            }else{
                ((UserSession)userSession).decShareCount();
            }
        }
    }
    
    /**
     * Builds an Acegi token with no credentials from the user's database permissions, the user's
     * groups and the policy model derived from them, and sets it on the current thread's security
     * context.
     */
    private void authenticateInternalUser(String userName) {
        GrantedAuthority[] permisssions = this.userDetailsProvider.getUserPermissions(userName);
        List groupList = this.userDetailsProvider.getUserGroups(userName);
        BOInstancePolicyModel policyModel = policyLookupStrategy.getPolicyModel(permisssions, groupList);

        UserPasswordAuthenticationToken publishToken = new UserPasswordAuthenticationToken(userName,null,permisssions,groupList,policyModel);
        SecurityContextHolder.getContext().setAuthentication(publishToken);
        
    }
    
    public IUserSession createUserSession(String userName,BankFusionEnvironment environment){
        UserSession userSession = null;
        ObjectLocator userLocn = null;
        UserService.StatusIndicator indicator = ((UserService)userService).getStatusFromIndicatorMap(userName);
        synchronized (indicator) {
            ObjectLocator existingLocn = internalUserRegistry.get(userName);
            // A "Completed" state whose session is gone from the registry or from the service is
            // downgraded to "Evicted", so the branch below rebuilds the session.
            if (indicator.equals("Completed") && (existingLocn == null || userService.getUserSession(existingLocn) == null)) {
                indicator.setStatus("Evicted");
            }
            if (indicator.equals("Creating") || indicator.equals("Evicted")){
                IBOUser boUser = (IBOUser)BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("User",userName , true);
                userSession = (UserSession) LoginHelper.createUserSession(userName, boUser);
                userSession.setChannelID("INTERNAL_SESSION");
                userSession.incShareCount();
                // Authentication comes before setSecurityContext so that the context stored in the
                // session holds the new token.
                authenticateInternalUser(userName);
                userSession.setSecurityContext(SecurityContextHolder.getContext());
                // The locator combines this server's host ID with the registration string the user
                // service returns for the new session.
                userLocn = new ObjectLocator(serviceManager.getHostID(), userService.getUserRegistration(userSession), null);
                userService.replicateUser(userSession, userLocn);
                internalUserRegistry.put(userName,userLocn);
                indicator.setStatus("Completed");
            }else if ( indicator.equals("Completed") ){
                userLocn = internalUserRegistry.get(userName);
                userSession = (UserSession) userService.getUserSession(userLocn);
                userSession.incShareCount();
                SecurityContextHolder.setContext((SecurityContext)userSession.getSecurityContext());
            }
        }
        // If the indicator matches none of the three states, userSession and userLocn are still
        // null here, and those nulls are put on the thread and returned.
        setEnvironmentVariables(environment, userSession, userLocn);
        return userSession;
    }
    
    
    private void setEnvironmentVariables(BankFusionEnvironment environment,IUserSession userSession,ObjectLocator userLocn){
        BankFusionThreadLocal.setUserLocator(userLocn);
        BankFusionThreadLocal.setUserSession(userSession);
        
    }

    /**
     * Replaces any locator already registered under this name, so later lookups reuse the given
     * session.
     */
    public void registerUser(String j2eeUser,ObjectLocator value) {
        this.internalUserRegistry.put(j2eeUser, value);
        
    }
}

/*
 * Gets the next number from the autonumber service for the name stored under key "189" in the
 * attribute map, and writes it back into the same map under "BOID". Callers fill the attributes
 * before calling process and read "BOID" afterwards. Since process does all the work in one call,
 * isComplete returns true and continueProcess does nothing. When transaction logging is enabled,
 * the class registers its name and revision with the update audit logger.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.autonumber.IAutoNumberService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage: To retrieve next id from Range Number :  <br>
 * new RangeIdGenerator(); <br>
 */
public class RangeIdGenerator implements ExtensionPoint {

    /**
     * CVS source control revision.
     * $Revision: 1.4 $
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    // statically register this CVS version with Tracer
    static {
        Tracer.register(cvsRevision);
    }


    /** Attributes */
    private Map attributes = null;

    public RangeIdGenerator() {
        super();
        // Starting with an empty map lets process write "BOID" even if setAttributes is never
        // called; setAttributes(null) would make process throw.
        this.attributes = new HashMap();
    }

    /**
     * @return Returns the attributes.
     */
    public Map getAttributes() {
        return attributes;
    }

    /**
     * @param attributes The attributes to set.
     */
    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public void process(BankFusionEnvironment env) {
           // If there is no "189" entry, the name is null and is passed to the service as is.
           String boName = (String) attributes.get("189");
           // The branch sort code comes from the current thread's user session, so process needs a
           // session bound to the calling thread.
           attributes.put("BOID" ,getNextId(boName, BankFusionThreadLocal.getUserSession().getBranchSortCode()));

    }

    private String getNextId(String pkId, String brSortCode)
    {

        // The service is looked up by name on every call, not cached in a field.
        final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IAutoNumberService autoNumSrvc = (IAutoNumberService) sm.getServiceForName("AutoNumberService");
        return autoNumSrvc.getNextId(pkId, brSortCode);
    }
    /**
     * Always returns true
     * @return <code>true</code> if the request was completed else
     * returns <code>false</code>.
     */
    public boolean isComplete(){
        return true;
    }

    /**
     * Nothing to continue; processing completes in process().
     */
    public void continueProcess(){
    }

   public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager loggerManager){

       // Returns early so no holder is added while transaction logging is off.
       if ( !loggerManager.isTransactionLoggingEnabled() )
           return;


       loggerManager.addNewUpdateHolder(new UpdateAuditLoggerHolder(RangeIdGenerator.class.getName(),cvsRevision));
   }
    public String toString() {
        // The map is printed whole, so after process the output also shows "BOID".
        StringBuffer objectAsString = new StringBuffer();

        objectAsString.append("RangeIdGenerator").append(" ( ");
        objectAsString.append("attributes: ").append(this.attributes);
        objectAsString.append(" )");

        return objectAsString.toString();
    }

}

/*
 * Acts as an extension point: when process is called, it takes the item stored under "item" in its
 * attribute map, reads the CONTENTIONCONTEXT entry of that item's BP properties and writes it into
 * the same map under "ContentionContext". A caller therefore puts the item into the map, through
 * getAttributes or setAttributes, then calls process, then reads the result from the map.
 * isComplete always reports true, and continueProcess does nothing.
 */
package com.oblatro.bankfusion.subsystem.scheduler.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IItem;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * This {@link ExtensionPoint} parses the contentionContext from the scheduled item.
 */
public class SchedulerBPContentionContextProvider implements ExtensionPoint {

    /**
     * Replaced wholesale by setAttributes; process reads from and writes to whichever map is
     * current.
     */
    private Map attributes = new HashMap();

    /**
     * Constructor.
     */
    public SchedulerBPContentionContextProvider() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#continueProcess()
     */
    public void continueProcess() {
        // empty
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#getAttributes()
     */
    public Map getAttributes() {
        return attributes;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#isComplete()
     */
    public boolean isComplete() {
        return true;
    }

    /**
     * Reads the contention context from the BP properties of the item.
     * 
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#process(BankFusionEnvironment)
     */
    public void process( BankFusionEnvironment env ) {
        IItem item = (IItem) attributes.get("item");
        // Both the item and its BP properties must be non-null. GenericItemImpl's own
        // getBpProperties returns null, which would throw NullPointerException on the get below.
        Hashtable bpProperties = item.getBpProperties();

        // A missing CONTENTIONCONTEXT key stores null, which the default HashMap accepts.
        attributes.put("ContentionContext", bpProperties.get("CONTENTIONCONTEXT"));
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#registerWithUpdateLoggerManager(com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager)
     */
    public void registerWithUpdateLoggerManager( UpdateAuditLoggerManager manager ) {
    // empty
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#setAttributes(java.util.Map)
     */
    public void setAttributes( Map attributes ) {
        this.attributes = attributes;
    }

}

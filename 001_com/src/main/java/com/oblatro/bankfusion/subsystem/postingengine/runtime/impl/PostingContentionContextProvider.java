/*
 * Extension point that turns a scheduled posting item into a contention context: process reads the
 * item from the attributes map, loads its posting message through the thread's persistence
 * factory, and writes the message's primary ID back into the same map. Callers must fill the map,
 * or replace it with setAttributes, before calling process, and read the result from it
 * afterwards. The other lifecycle methods do nothing, and isComplete always reports true.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.gateway.scheduler.interfaces.IPostingItem;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PostingContentionContextProvider implements ExtensionPoint {
    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }    

    private transient static final Log logger = LogFactory.getLog(PostingContentionContextProvider.class.getName());

    /**
     * Serves as both input and output; setAttributes swaps in the caller's own map, so the result
     * lands there directly.
     */
    private Map attributes = new HashMap();

    public void continueProcess() {
        ;
    }

    public Map getAttributes() {
        return attributes;
    }

    /**
     * Always true, since process finishes all its work before returning.
     */
    public boolean isComplete() {
        return true;
    }

    public void process(BankFusionEnvironment env) {
        String contentionContext = null;

        // Precondition: the map must hold an IPostingItem under "item"; if it does not, item is
        // null and the next call on it throws.
        IPostingItem item = (IPostingItem) attributes.get("item");
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // Looks up the message by the business-object name and message id carried on the item.
        IPostingMessage postingMessage = (IPostingMessage) factory.findByPrimaryKey(item.getPostingMsgBOName(), item
                .getPostingMsgID(), true);

        if (postingMessage != null) {
            contentionContext = postingMessage.getPrimaryID();
        }

        // The key is written even when no message was found, storing null, so a value left by an
        // earlier call is replaced.
        this.attributes.put("ContentionContext", contentionContext);

        // The guard skips building the message string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("Contention Context for " + item.getItemID() +" : "+ this.attributes.get("ContentionContext"));
        }
    }

    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
        ;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

}

/*
 * Fetches a table from the server through a synchronous messaging command and caches it in a local
 * Hashtable. getData loads the cache lazily with command 53 and hands back the cached table after
 * that. refresh empties the cache and loads it again. getWrappedObject builds and sends each
 * command, and logs a null reply or a BankFusionException before returning null.
 */
package com.fennomex.bankfusion.factory;

import com.oblatro.bankfusion.common.service.ITypeFactoryLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientTypeLoader implements ITypeFactoryLoader {

    public static final String cvsRevision = "$Revision: 1.6 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(ClientTypeLoader.class
            .getName());

    /**
     * This is the cache that getData returns. An empty table counts as not loaded, so a failed or
     * empty load is tried again on the next call.
     */
    protected Hashtable data = new Hashtable();

    /**
     * Returns null and leaves the cache empty when the reply is an Exception object or anything
     * other than a Hashtable. A good reply is copied into the existing table, so callers always
     * receive this same instance.
     */
    public Object getData() {
        if (data.size() == 0) {
            Object obj = getWrappedObject(53, null, null);
            if (obj instanceof Exception) {
                logger.error("Error retrieving AttributeTypes from server",
                        ((Exception) obj));
                return null;
            } else if (!(obj instanceof Hashtable)) {
                logger.error("Error retrieving AttributeTypes from server" + '\n'
                        + "Returned object of type - "
                        + (obj == null ? "null" : obj.getClass().getName()));
                return null;
            } else {
                data.putAll((Hashtable) obj);
            }
        }

        return data;
    }

    /**
     * Clearing first makes getData go back to the server. The reload's result is discarded, so
     * after a failure the cache is simply empty.
     */
    public void refresh() {
        data.clear();
        getData();
    }

    public static Object getWrappedObject(int commandID, String key, Object value) {

        CommandHelper commandHelper = new CommandHelper(commandID);

        // This is added before the optional pair, so a caller key of "RefreshCacheKey" would
        // replace it.
        commandHelper.getData().put("RefreshCacheKey", true);

        if (null != key && !key.equals("")) {
            commandHelper.getData().put(key, value);
        }

        try {
            Object obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
            if (obj != null) {
                return obj;
            } else {
                logger.error("No object received from Server for key " + "\"" + key
                        + "\" and value " + "\"" + value + "\"");
            }
        }
        catch (BankFusionException bfe) {
            // Only BankFusionException is caught here. The log records the command ID, key, value
            // and localised message, and the method then falls through to return null.
            StringBuffer errorBuffer = new StringBuffer();
            errorBuffer.append("getWrappedObject(): ");
            errorBuffer.append("executing Command with ");
            errorBuffer.append("ID = ");
            errorBuffer.append(commandID);
            errorBuffer.append(", ");
            errorBuffer.append("key = ");
            errorBuffer.append(key);
            errorBuffer.append(", ");
            errorBuffer.append("value = ");
            errorBuffer.append(value);
            errorBuffer.append(", ");
            errorBuffer.append("threw exception with ");
            errorBuffer.append("message: ");
            errorBuffer.append(bfe.getLocalisedMessage());
            logger.error(errorBuffer);
        }

        return null;
    }

}

package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collections;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AuditHelper Utility class has convenience methods to get Audit Category information from the server.
 * 
 */
public class AuditHelper {

    public final static String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(AuditHelper.class.getName());

    /**
     * Method is used to retrive Audit Category Information from the Server
     * 
     * @return List List of string containg Audit Category Data
     */

    public static List<String> getAuditCategory() {
        CommandHelper commandHelper = new CommandHelper(134);
        if (commandHelper != null) {
            Object obj = null;
            // Every failure path returns the immutable Collections.EMPTY_LIST, so callers must not
            // add to the result.
            List<String> categoryList = Collections.EMPTY_LIST;
            try {
                // Errors from the server call are logged, not thrown. A result that is neither
                // null nor a List is dropped without a log entry.
                obj = MessagingManager.getInstance().executeCommandSync(commandHelper);
                if (obj == null) {
                    logger.error("Either Category is empty or No object received from server");
                } else if (obj instanceof List) {
                    // Unchecked cast: the elements are not checked to be Strings until a caller
                    // reads them.
                    categoryList = (List<String>) obj;
                    return categoryList;
                }
            } catch (Exception ex) {
                logger.error("", ex);
            }
            return Collections.EMPTY_LIST;
        }
        return Collections.EMPTY_LIST;
    }

}

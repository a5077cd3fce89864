package com.fennomex.bankfusion.commander;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

/**
 * The single commander manager: the default timeout of microflow requests and the texts of the
 * commander's own messages.
 */
public class BankFusionCommanderManager implements IBankFusionCommanderManager {

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /** Seconds a microflow request waits for its reply unless it is given another timeout. */
    private static final int DEFAULT_MICROFLOW_TIMEOUT = 300;

    private static final BankFusionCommanderManager instance = new BankFusionCommanderManager();

    /** Texts of the commander's messages, by message number. */
    private final Map<Integer, String> errorMessages = new HashMap<Integer, String>();

    private BankFusionCommanderManager() {
        errorMessages.put(12000002, "No user has logged in through this instance of messaging");
        errorMessages.put(12000005, "The user must be given a name");
        errorMessages.put(12000010, "The group must be given a name");
        errorMessages.put(12000011, "The permission must be given a name");
        errorMessages.put(12000012, "The group must be identified by a name or an id");
        errorMessages.put(12000013, "The permission must be identified by a name or an id");
        errorMessages.put(12000014, "The artefact must be identified by a name");
    }

    /**
     * @return the commander manager
     */
    public static IBankFusionCommanderManager getInstance() {
        return instance;
    }

    public int getDefaultMicroflowTimeOut() {
        return DEFAULT_MICROFLOW_TIMEOUT;
    }

    /**
     * @return the text of the message, or a text naming the number when the message is not known
     */
    public String getErrorMessage(int eventId) {
        String message = errorMessages.get(eventId);
        if (message == null) {
            message = "Commander message " + eventId;
        }
        return message;
    }
}

/*
 * Declares the posting engine's numeric event codes and exposes one shared instance whose private
 * constructor sets the subsystemId and baseName fields inherited from AbstractEventCodes.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.eventcode;

import com.fennomex.bankfusion.utils.AbstractEventCodes;
import com.fennomex.bankfusion.utils.IEventCodes;

public class PostingEngineEventCodes extends AbstractEventCodes {

    /**
     * Created eagerly at class load, so getInstance never returns null and the constructor runs
     * exactly once.
     */
    private static PostingEngineEventCodes instance = new PostingEngineEventCodes();

    /**
     * All six codes begin with 112, the same number the constructor assigns to subsystemId.
     */
    public static final int E_PRODUCT_NOT_FOUND = 11200001;
    public static final int E_EP_INVALID_FOR_FEATURE = 11200002;
    public static final int E_EP_INVALID = 11200003;
    public static final int I_TRANSACTION_ID = 11200004;
    public static final int E_EP_NOT_FOUND = 11200005;
    public static final int E_SERVICE_NOT_RUNNING = 11200006;

    private PostingEngineEventCodes() {
        subsystemId = 112;
        baseName = "bundles/postingengine/PostingEngineMessages";
    }

    public static IEventCodes getInstance() {
        return instance;
    }
}

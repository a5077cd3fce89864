package com.oblatro.bankfusion.subsystem.microflow.runtime.exception;

import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;
import java.util.Map;

/**
 * Thrown when a task group parks the running microflow (message 11000001). Throwing it is how
 * the microflow stops; the persisted microflow is later unparked under its runtime ID. It is not
 * an error: it extends the root BankFusionException, not the error exception of the core, so
 * handlers that catch the core exception let it pass, and the microflow manager turns it into one
 * information event of its own (message, number and task comments).
 * <p>
 * The message arguments are the task group ID, the user who raised it, the supervisors
 * (recipients) of the task, the microflow ID, the runtime microflow ID and the channel type.
 */
public class MicroflowIsParkedException extends BankFusionException {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private final String runtimeMfId;

    /**
     * Task comments keyed by task ID.
     */
    private final Map<String, String> taskComments;

    /**
     * The identifier of the request that was parked.
     */
    private String uniqueIdentifier;

    /**
     * @param messageNumber
     *            the event number
     * @param taskGroupId
     *            the ID of the task group that parked the microflow
     * @param raisedBy
     *            the user who raised the task group
     * @param supervisors
     *            the names of the recipients of the task
     * @param mfId
     *            the microflow ID
     * @param runtimeMfId
     *            the runtime ID of the parked microflow
     * @param taskComments
     *            the comments of the tasks, keyed by task ID
     * @param channelType
     *            the channel the microflow runs on
     */
    public MicroflowIsParkedException(int messageNumber, String taskGroupId, String raisedBy,
            List<String> supervisors, String mfId, String runtimeMfId,
            Map<String, String> taskComments, String channelType) {
        this(messageNumber, new Object[] { taskGroupId, raisedBy, supervisors, mfId, runtimeMfId,
                channelType }, runtimeMfId, taskComments);
    }

    private MicroflowIsParkedException(int messageNumber, Object[] arguments, String runtimeMfId,
            Map<String, String> taskComments) {
        super(messageNumber, BankFusionMessages.getFormattedMessage(messageNumber, arguments));
        this.runtimeMfId = runtimeMfId;
        this.taskComments = taskComments;
    }

    /**
     * @return the identifier of the request that was parked, or null
     */
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Records the identifier of the request that was parked.
     */
    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getRuntimeMfId() {
        return runtimeMfId;
    }

    /**
     * @return the task comments keyed by task ID
     */
    public Map<String, String> getTaskComments() {
        return taskComments;
    }
}

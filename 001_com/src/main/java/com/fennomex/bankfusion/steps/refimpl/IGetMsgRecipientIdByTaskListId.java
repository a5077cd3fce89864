/*
 * Declares a step that takes one String keyed TaskListId and exposes five String outputs: task id,
 * option, task message id, task message recipient id and task group id. Each value has a key
 * constant matching its accessor suffix. Raw in and out Maps are declared beside the typed
 * accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetMsgRecipientIdByTaskListId extends Processable {

    public static final String IN_TaskListId = "TaskListId";

    /**
     * Every output is a plain String with its own setter, so the interface does not require them
     * to be set together or any of them to be non-null.
     */
    public static final String OUT_TaskId = "TaskId";

    public static final String OUT_Option = "Option";

    public static final String OUT_TaskMessageId = "TaskMessageId";

    public static final String OUT_TaskMessageRecipientId = "TaskMessageRecipientId";

    public static final String OUT_TaskGroupId = "TaskGroupId";

    void process(BankFusionEnvironment env) throws BankFusionException;

    String getF_IN_TaskListId();

    void setF_IN_TaskListId(String iNTASKLISTID);

    Map getInDataMap();

    String getF_OUT_TaskId();

    void setF_OUT_TaskId(String oUTTASKID);

    String getF_OUT_Option();

    void setF_OUT_Option(String oUTOPTION);

    String getF_OUT_TaskMessageId();

    void setF_OUT_TaskMessageId(String oUTTASKMESSAGEID);

    String getF_OUT_TaskMessageRecipientId();

    void setF_OUT_TaskMessageRecipientId(String oUTTASKMESSAGERECIPIENTID);

    String getF_OUT_TaskGroupId();

    void setF_OUT_TaskGroupId(String oUTTASKGROUPID);

    Map getOutDataMap();
}

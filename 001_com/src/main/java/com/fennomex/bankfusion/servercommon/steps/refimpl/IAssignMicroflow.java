/*
 * Interface for a microflow step that takes a user, work group, description and task name as
 * string inputs and returns a user as its output, through getters, setters and the two data maps.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import java.util.Map;

public interface IAssignMicroflow
    extends Processable
{

    public static final String IN_User = "User";

    public static final String IN_WorkGroup = "WorkGroup";

    public static final String IN_Description = "Description";

    public static final String IN_TaskName = "TaskName";

    /**
     * Shares the key User with IN_User, so the input and output values are told apart only by
     * which map holds them.
     */
    public static final String OUT_User = "User";

    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException;

    public String getF_IN_User();

    public void setF_IN_User( String user );

    public String getF_IN_WorkGroup();

    public void setF_IN_WorkGroup( String workGroup );

    public String getF_IN_Description();

    public void setF_IN_Description( String description );

    public String getF_IN_TaskName();

    public void setF_IN_TaskName( String taskName );

    public Map getInDataMap();

    public String getF_OUT_User();

    public void setF_OUT_User( String user );

    public Map getOutDataMap();
}

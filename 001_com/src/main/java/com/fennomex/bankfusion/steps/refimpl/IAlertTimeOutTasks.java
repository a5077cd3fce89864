/*
 * Declares an input-only step that takes three String values (Status, Alert, Info) and two
 * Timestamps (AlertDefaultDateTime, CurrentDateTime). No output constants, output accessors or
 * getOutDataMap are declared, so process reports nothing back through this interface.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAlertTimeOutTasks extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_Status = "Status";

    public static String IN_Alert = "Alert";

    public static String IN_Info = "Info";

    public static String IN_AlertDefaultDateTime = "AlertDefaultDateTime";

    public static String IN_CurrentDateTime = "CurrentDateTime";

    public java.lang.String getF_IN_Status();

    public void setF_IN_Status(java.lang.String value);

    public java.lang.String getF_IN_Alert();

    public void setF_IN_Alert(java.lang.String value);

    public java.lang.String getF_IN_Info();

    public void setF_IN_Info(java.lang.String value);

    /**
     * java.sql.Timestamp extends java.util.Date and adds nanosecond precision, and its equals does
     * not treat a plain Date as equal.
     */
    public java.sql.Timestamp getF_IN_AlertDefaultDateTime();

    public void setF_IN_AlertDefaultDateTime(java.sql.Timestamp value);

    public java.sql.Timestamp getF_IN_CurrentDateTime();

    public void setF_IN_CurrentDateTime(java.sql.Timestamp value);

    public Map getInDataMap();

}

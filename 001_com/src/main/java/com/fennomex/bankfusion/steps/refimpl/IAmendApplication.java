/*
 * Declares a step that takes an Application, a userid String, a creation Timestamp and two
 * amendment lists (AmendVersionList and AmendModuleList) and yields a single Status result. The
 * inputs and output each have a name constant and a typed getter and setter, with raw Maps for
 * both sides, and process does the work.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAmendApplication extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    public static String IN_AmendVersionList = "AmendVersionList";

    public static String IN_CreateDateTime = "CreateDateTime";

    public static String IN_userid = "userid";

    /**
     * Despite the ID in its name, this input holds a whole Application object, not an identifier
     * string.
     */
    public static String IN_ApplicationID = "ApplicationID";

    public static String IN_AmendModuleList = "AmendModuleList";

    public static String OUT_Status = "Status";

    public bf.com.oblatro.bankfusion.attributes.AmendVersionList getF_IN_AmendVersionList();

    public void setF_IN_AmendVersionList(
            bf.com.oblatro.bankfusion.attributes.AmendVersionList value);

    /**
     * CreateDateTime is a java.sql.Timestamp and may be null like any object reference.
     */
    public java.sql.Timestamp getF_IN_CreateDateTime();

    public void setF_IN_CreateDateTime(java.sql.Timestamp value);

    public java.lang.String getF_IN_userid();

    public void setF_IN_userid(java.lang.String value);

    public bf.com.oblatro.bankfusion.attributes.Application getF_IN_ApplicationID();

    public void setF_IN_ApplicationID(
            bf.com.oblatro.bankfusion.attributes.Application value);

    public bf.com.oblatro.bankfusion.attributes.AmendModuleList getF_IN_AmendModuleList();

    public void setF_IN_AmendModuleList(
            bf.com.oblatro.bankfusion.attributes.AmendModuleList value);

    public Map getInDataMap();

    /**
     * Result comes from bf.com.oblatro.bf.attributes, a different package from the input types.
     */
    public bf.com.oblatro.bf.attributes.Result getF_OUT_Status();

    /**
     * The output key is Status while the value's type is Result.
     */
    public void setF_OUT_Status(bf.com.oblatro.bf.attributes.Result value);

    public Map getOutDataMap();

}

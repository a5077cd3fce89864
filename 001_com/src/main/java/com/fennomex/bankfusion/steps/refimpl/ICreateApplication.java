/*
 * Shapes a step that takes an application together with a module, a version, a user id and a
 * creation timestamp, and exposes a Result named Status. Inputs and outputs are reached through
 * typed getters and setters, and getInDataMap and getOutDataMap return raw maps. The key constants
 * have the text of their accessor suffixes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bankfusion.attributes.ApplicationModule;
import bf.com.oblatro.bankfusion.attributes.ApplicationVersion;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.sql.Timestamp;
import java.util.Map;

public interface ICreateApplication extends Processable {
    public static final String IN_createdDateTime = "createdDateTime"; //$NON-NLS-1$

    public static final String IN_Modules = "Modules"; //$NON-NLS-1$

    public static final String IN_Versions = "Versions"; //$NON-NLS-1$

    public static final String IN_userId = "userId"; //$NON-NLS-1$

    public static final String IN_Application = "Application"; //$NON-NLS-1$

    public static final String OUT_Status = "Status"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * createdDateTime is a java.sql.Timestamp, so it can hold nanosecond precision beyond the
     * milliseconds of java.util.Date.
     */
    public Timestamp getF_IN_createdDateTime();

    public void setF_IN_createdDateTime(Timestamp obj);

    /**
     * Although the key is the plural "Modules", this input holds one ApplicationModule, and
     * "Versions" likewise holds one ApplicationVersion.
     */
    public ApplicationModule getF_IN_Modules();

    public void setF_IN_Modules(ApplicationModule obj);

    public ApplicationVersion getF_IN_Versions();

    public void setF_IN_Versions(ApplicationVersion obj);

    public String getF_IN_userId();

    public void setF_IN_userId(String obj);

    public Application getF_IN_Application();

    public void setF_IN_Application(Application obj);

    public Map getInDataMap();

    public Result getF_OUT_Status();

    public void setF_OUT_Status(Result obj);

    public Map getOutDataMap();

}

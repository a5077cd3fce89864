/*
 * Step contract taking ApplicationId and AppURL strings plus two VectorTables of versions and
 * modules, and producing an Application, an ApplicationVersion and an ApplicationModule. Every
 * input and output has a typed getter and setter tied to an IN_ or OUT_ key constant. Both sides
 * are also exposed as raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToApplicationComplexTypes extends Processable {

    public static final String IN_ApplicationVersions = "ApplicationVersions";

    public static final String IN_ApplicationId = "ApplicationId";

    public static final String IN_AppURL = "AppURL";

    public static final String IN_ApplicationModules = "ApplicationModules";

    /**
     * "ApplicationVersions" and "ApplicationModules" each name both an input VectorTable and an
     * output of a different type. A key therefore identifies a value only together with the map it
     * is read from.
     */
    public static final String OUT_ApplicationVersions = "ApplicationVersions";

    public static final String OUT_Application = "Application";

    public static final String OUT_ApplicationModules = "ApplicationModules";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ApplicationVersions();

    public void setF_IN_ApplicationVersions(com.fennomex.bankfusion.core.VectorTable ApplicationVersions);

    public String getF_IN_ApplicationId();

    public void setF_IN_ApplicationId(String ApplicationId);

    public String getF_IN_AppURL();

    public void setF_IN_AppURL(String AppURL);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ApplicationModules();

    public void setF_IN_ApplicationModules(com.fennomex.bankfusion.core.VectorTable ApplicationModules);

    public java.util.Map getInDataMap();

    /**
     * Each collection input is paired with a single ApplicationVersion or ApplicationModule
     * output, not a list type.
     */
    public bf.com.oblatro.bankfusion.attributes.ApplicationVersion getF_OUT_ApplicationVersions();

    public void setF_OUT_ApplicationVersions(bf.com.oblatro.bankfusion.attributes.ApplicationVersion ApplicationVersions);

    public bf.com.oblatro.bankfusion.attributes.Application getF_OUT_Application();

    public void setF_OUT_Application(bf.com.oblatro.bankfusion.attributes.Application Application);

    public bf.com.oblatro.bankfusion.attributes.ApplicationModule getF_OUT_ApplicationModules();

    public void setF_OUT_ApplicationModules(bf.com.oblatro.bankfusion.attributes.ApplicationModule ApplicationModules);

    public java.util.Map getOutDataMap();

}

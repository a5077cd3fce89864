/*
 * A step with four inputs (VectorTables of versions and modules, plus ApplicationID and AppURL
 * strings) and three outputs: an AmendModuleList, an AmendVersionList and an Application. Each
 * value has a typed getF_/setF_ pair tied to the matching IN_ or OUT_ constant. getInDataMap and
 * getOutDataMap expose the same two sides as raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToAmendApplicationComplex extends Processable {

    public static final String IN_VersionsCollection = "VersionsCollection";

    public static final String IN_ModulesCollection = "ModulesCollection";

    public static final String IN_ApplicationID = "ApplicationID";

    public static final String IN_AppURL = "AppURL";

    public static final String OUT_ModulesList = "ModulesList";

    /**
     * "ApplicationID" is both an input key holding a String and an output key holding an
     * Application, so code that looks values up by string must know which side's map it reads and
     * cast accordingly.
     */
    public static final String OUT_ApplicationID = "ApplicationID";

    public static final String OUT_VersionsList = "VersionsList";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public com.fennomex.bankfusion.core.VectorTable getF_IN_VersionsCollection();

    public void setF_IN_VersionsCollection(com.fennomex.bankfusion.core.VectorTable VersionsCollection);

    public com.fennomex.bankfusion.core.VectorTable getF_IN_ModulesCollection();

    public void setF_IN_ModulesCollection(com.fennomex.bankfusion.core.VectorTable ModulesCollection);

    public String getF_IN_ApplicationID();

    public void setF_IN_ApplicationID(String ApplicationID);

    public String getF_IN_AppURL();

    public void setF_IN_AppURL(String AppURL);

    /**
     * The Map is raw, so values come back as Object and need a cast to the types declared above.
     */
    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.AmendModuleList getF_OUT_ModulesList();

    public void setF_OUT_ModulesList(bf.com.oblatro.bankfusion.attributes.AmendModuleList ModulesList);

    public bf.com.oblatro.bankfusion.attributes.Application getF_OUT_ApplicationID();

    public void setF_OUT_ApplicationID(bf.com.oblatro.bankfusion.attributes.Application ApplicationID);

    public bf.com.oblatro.bankfusion.attributes.AmendVersionList getF_OUT_VersionsList();

    public void setF_OUT_VersionsList(bf.com.oblatro.bankfusion.attributes.AmendVersionList VersionsList);

    public java.util.Map getOutDataMap();

}

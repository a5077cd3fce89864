/*
 * Builds the amend request types for an application from the step inputs. process wraps the
 * application id and URL in an Application output. It then turns each row of the modules and
 * versions tables into an AmendModule or AmendVersion that pairs the existing value with its
 * replacement. Rows with both values missing are dropped. Both lists are always set as outputs,
 * and each is empty when its table is null or empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AmendModule;
import bf.com.oblatro.bankfusion.attributes.AmendModuleList;
import bf.com.oblatro.bankfusion.attributes.AmendVersion;
import bf.com.oblatro.bankfusion.attributes.AmendVersionList;
import bf.com.oblatro.bankfusion.attributes.Application;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToAmendApplicationComplex extends AbstractConvertToAmendApplicationComplex implements
    IConvertToAmendApplicationComplex
{
    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(ConvertToAmendApplicationComplex.class.getName());
    static 
    {
        Tracer.register(cvsRevision);
    }

    public ConvertToAmendApplicationComplex()
    {
        super();
    }

    /**
     * Ignores the environment and calls the no-argument superclass constructor, so it behaves like
     * the constructor above.
     */
    public ConvertToAmendApplicationComplex(BankFusionEnvironment env)
    {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException
    {
        final String applicationId = getF_IN_ApplicationID();
        final VectorTable modules = getF_IN_ModulesCollection();
        final VectorTable versions = getF_IN_VersionsCollection();
        final String appURL = getF_IN_AppURL();
        final Application application = new Application();
        application.setApplicationId(applicationId);
        application.setApplicationURL(appURL);
        // The Application is output even when the id or URL is null, because neither value is
        // checked.
        setF_OUT_ApplicationID(application);
        final AmendModuleList modulesComplex = new AmendModuleList();
        final AmendVersionList versionsComplex = new AmendVersionList();
        if (modules != null && modules.size() > 0)
        {
            for (int i = 0; i < modules.size(); i++)
            {
                final AmendModule mod = new AmendModule();
                // Reads the old name from ExistingModuleName and the new one from
                // HOSTMODULEDISPLAYNAME in row i. The cast fails if either key holds a value that
                // is not a String.
                mod.setModuleToAmend((String) modules.getRowTags(i).get("ExistingModuleName"));
                mod.setNewValue((String) modules.getRowTags(i).get("HOSTMODULEDISPLAYNAME"));
                // A row is kept if either side is present. A row with only ExistingModuleName set
                // is still added, with a null new value. A row with neither value is skipped.
                if(mod.getNewValue() != null || mod.getModuleToAmend() != null){
                	modulesComplex.addAmendModule(mod);
                }
                
            }
        }
        if (versions != null && versions.size() > 0)
        {
            for (int i = 0; i < versions.size(); i++)
            {
                final AmendVersion version = new AmendVersion();
                // Versions follow the same rule as modules, pairing ExistingVersion with
                // HOSTVERSION, and a version is dropped only when both are null.
                version.setVersionToAmend((String) versions.getRowTags(i).get("ExistingVersion"));
                version.setNewValue((String) versions.getRowTags(i).get("HOSTVERSION"));
                if(version.getNewValue() != null || version.getVersionToAmend() != null){
                	versionsComplex.addAmendVersion(version);
                }
            }
        }
        setF_OUT_ModulesList(modulesComplex);
        setF_OUT_VersionsList(versionsComplex);
    }
}

/*
 * Converts an application id, a URL and two tables of module and version rows into application
 * complex types. process outputs an Application. It then collects the HOSTMODULEDISPLAYNAME of
 * each module row and the HOSTVERSION of each version row into one container object each. All
 * three outputs are set even when the inputs are null or empty.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bankfusion.attributes.ApplicationModule;
import bf.com.oblatro.bankfusion.attributes.ApplicationVersion;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToApplicationComplexTypes extends AbstractConvertToApplicationComplexTypes implements
    IConvertToApplicationComplexTypes
{

    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory
            .getLog(ConvertToApplicationComplexTypes.class.getName());
    static 
    {
        Tracer.register(cvsRevision);
    }

    public ConvertToApplicationComplexTypes()
    {
        super();
    }

    /**
     * Ignores the environment and calls the no-argument superclass constructor.
     */
    public ConvertToApplicationComplexTypes(BankFusionEnvironment env)
    {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IConvertToApplicationComplexTypes#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {

        final String applicationId = getF_IN_ApplicationId();
        final String appURL = getF_IN_AppURL();
        final VectorTable applicationModules = getF_IN_ApplicationModules();
        final VectorTable applicationVersions = getF_IN_ApplicationVersions();
        final Application application = new Application();
        // The id and URL are copied only when the id is non-empty. An id of null or "" gives an
        // Application with neither field set, so the URL is dropped even when it was supplied.
        if (applicationId != null && !applicationId.equalsIgnoreCase("")) {
        	application.setApplicationId(applicationId);
        	application.setApplicationURL(appURL);
        }
        setF_OUT_Application(application);

        final ApplicationModule modules = new ApplicationModule();
        final ApplicationVersion versions = new ApplicationVersion();
        if (applicationModules != null && applicationModules.size() > 0)
        {
            for (int i = 0; i < applicationModules.size(); i++)
            {
                // Unlike the amend conversion, no row is filtered out: a row without the key adds
                // a null entry to the container.
                modules.addApplicationModule((String) applicationModules.getRowTags(i).get(
                        "HOSTMODULEDISPLAYNAME"));
            }
        }
        // A null or empty module table still outputs an empty container.
        setF_OUT_ApplicationModules(modules);
        if (applicationVersions != null && applicationVersions.size() > 0)
        {
            for (int i = 0; i < applicationVersions.size(); i++)
            {
                // Versions are appended one per row in row order, with the same absence of null
                // filtering as the modules.
                versions.addApplicationVersion((String) applicationVersions.getRowTags(i).get(
                        "HOSTVERSION"));
            }
        }
        setF_OUT_ApplicationVersions(versions);

    }
}

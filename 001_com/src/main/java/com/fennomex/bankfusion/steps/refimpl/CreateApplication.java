/*
 * Registers an application as a Host row, with optional HostModule and HostVersion child rows. If
 * a URL is given, it must parse, have an authority and host, and open, or a business error is
 * raised. The application id must not be empty, and no Host with the same display name (ignoring
 * case) may exist; otherwise a Host is created. The Host is then read back by name, and each new
 * module and version is created under its boID, with an error raised for any that already exist.
 * Last, a success Result is set.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bankfusion.attributes.ApplicationModule;
import bf.com.oblatro.bankfusion.attributes.ApplicationVersion;
import bf.com.oblatro.bf.attributes.Result;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHost;
import com.fennomex.bankfusion.bo.refimpl.IBOHostModule;
import com.fennomex.bankfusion.bo.refimpl.IBOHostVersion;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Process for create application
 */

public class CreateApplication extends AbstractCreateApplication implements ICreateApplication {

    private static final long                     serialVersionUID = 1L;
    public static final String                    cvsRevision      = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * Passed to each business error raise.
     */
    private static final transient Log      logger      = LogFactory
                                                                .getLog(CreateApplication.class.getName());

    public CreateApplication() {
        super();
    }

    public CreateApplication(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        Application application = getF_IN_Application();
        String appName = application.getApplicationId();
        String appURL = application.getApplicationURL();
        
        // The reachability check runs only when a non-empty URL is supplied.
        if (appURL != null && ! appURL.equals(""))
        {
        	 URL ur = null;
        	 try {
        		 ur = new URL(appURL);
        		 // Catches URLs that parse but name no server, such as one without a "//host"
        		 // part.
        		 if(ur.getAuthority() == null || ur.getAuthority().equals("") || ur.getHost().equals("") || ur.getHost() == null) {
        			 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,new Object[] {},logger, env);
        		 }

	               // Opening the stream shows that the URL can be reached; the stream is closed at
	               // once and nothing is read. Each IOException subtype below raises the same
	               // error.
	               BufferedReader in = new BufferedReader(new InputStreamReader(ur.openStream()));
	               in.close();
        	 } catch(MalformedURLException e)
	         {
		          BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,new Object[] {},logger, env);
	     	 } catch(UnknownHostException e)
	         {
		          BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,new Object[] {},logger, env);
	         } catch(FileNotFoundException e)
	         {
	          BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,new Object[] {},logger, env);
	         }
	         catch(IOException e)
	         {
		          BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,new Object[] {},logger, env);
	         }
	 }

         if(appName == null || appName.equalsIgnoreCase("")){
        	 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400097,new Object[] {},logger, env);           
         }

        ArrayList<Object> hostParams = new ArrayList<Object>(1);
        // The name is upper-cased to match UPPER(f_HOSTDISPLAYNAME), so "Payments" and "PAYMENTS"
        // count as the same application.
        hostParams.add(appName.toUpperCase());
        List applicationList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                "Host", "WHERE UPPER(f_HOSTDISPLAYNAME)=?", hostParams, false);
		
		if(applicationList != null && applicationList.size() != 0){

			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400090,new Object[] {appName},logger, env);

		}else {
	        IBOHost applicationInstance = (IBOHost) BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(
	                "Host");
	        // Display name and short name both keep appName as given, not upper-cased.
	        applicationInstance.setF_HOSTDISPLAYNAME(appName);
	        applicationInstance.setF_HOSTSHORTNAME(appName);
	        applicationInstance.setF_HOSTURL(appURL);
	        
	        BankFusionThreadLocal.getPersistanceFactory().create("Host", applicationInstance);
		}
        
        ApplicationModule modules = getF_IN_Modules();
        // The same parameters are queried again, so the Host is found whether it was just created
        // or already existed; get(0) takes the first match.
        List hostList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Host",
                "WHERE UPPER(f_HOSTDISPLAYNAME)=?", hostParams, false);
        IBOHost host = (IBOHost) hostList.get(0);
        
        if(modules != null && modules.getApplicationModuleCount() >0)
        {
        	for (int i=0;i<modules.getApplicationModuleCount();i++)
        	{
        		// Null or empty module entries are skipped and the loop goes on to the next one.
        		if (modules.getApplicationModule(i)== null || modules.getApplicationModule(i).equals("")) {
        			continue;
        		}
		        ArrayList<Object> moduleParams = new ArrayList<Object>(2);
		        moduleParams.add(host.getBoID());
		        // The duplicate check is limited to this host and ignores case.
		        moduleParams.add(modules.getApplicationModule(i).toUpperCase());
		        List moduleList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
		                "HostModule",
		                "WHERE f_HOSTID=? and UPPER(f_HOSTMODULEDISPLAYNAME)=?",
		                moduleParams, false);
		        if(moduleList != null && moduleList.size() != 0)
		        {
		
		        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400088,new Object[] {modules.getApplicationModule(i)},logger, env);
		           
		        }
		        else
		        {
		        	IBOHostModule moduleInstance = (IBOHostModule) BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(
		                    "HostModule");
		            moduleInstance.setF_HOSTID(host.getBoID());
		            moduleInstance.setF_HOSTMODULEDISPLAYNAME(modules.getApplicationModule(i));
		            moduleInstance.setF_HOSTMODULESHORTNAME(modules.getApplicationModule(i));
		            BankFusionThreadLocal.getPersistanceFactory().create("HostModule",moduleInstance);
		        }
       	}
         
        }
        ApplicationVersion versions = getF_IN_Versions();
        if(versions != null && versions.getApplicationVersionCount()>0)
        {
        	// The loop condition ends the loop at the first null or empty version, so entries
        	// after it are not processed.
        	for (int i=0;i<versions.getApplicationVersionCount() && versions.getApplicationVersion(i)!= null && ! 	versions.getApplicationVersion(i).equals("");i++)
        	{
	
        		ArrayList<Object> versionParams = new ArrayList<Object>(2);
        		versionParams.add(host.getBoID());
        		versionParams.add(versions.getApplicationVersion(i).toUpperCase());
        		List VersionList = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
        				"HostVersion",
		                "WHERE f_HOSTID=? and UPPER(f_HOSTVERSION)=?",
		                versionParams, false);
		        if(VersionList != null && VersionList.size() != 0)
		        {
		        			        	
		        	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400089,new Object[] {versions.getApplicationVersion(i)},logger, env);
		           
		        }
		        else
		        {
		        	IBOHostVersion versionInstance = (IBOHostVersion) BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance(
		        			"HostVersion");
		        	versionInstance.setF_HOSTID(host.getBoID());
		        	versionInstance.setF_HOSTVERSION(versions.getApplicationVersion(i));
		        	// Creator and creation time come from the step's inputs, not from the clock.
		        	versionInstance.setF_RECCREATEDBY(getF_IN_userId());
		        	versionInstance.setF_RECCREATEDON(getF_IN_createdDateTime());
		            BankFusionThreadLocal.getPersistanceFactory().create("HostVersion",versionInstance);
		        }
       	}
        }
     // The message includes appName as supplied.
     Result result =new bf.com.oblatro.bf.attributes.Result();
     result.setMessage("Application "+appName+" created successfully");
     result.setStatus(true);
     setF_OUT_Status(result);
     
    }
}

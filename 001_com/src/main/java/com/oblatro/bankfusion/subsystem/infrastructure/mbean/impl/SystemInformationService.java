/*
 * Runs the system information manager server that supplies system and business dates, installing
 * it as the global SystemInformationManager instance. start picks the server class named in the
 * properties or else the default SystemInformationManagerServer, loads it with business and
 * framework info providers looked up by class name, and sets the status to RUNNING or STOPPED from
 * the load result. stop clears both the server and the global instance. The server, the load flag
 * and the looked-up class names are static, so all instances share them. Each date getter calls
 * isRunning and then delegates to the server.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.oblatro.bankfusion.subsystem.infrastructure.ISystemInformationService;
import com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl.SystemInformationManagerServer;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerBusinessInfo;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemInformationService extends AbstractService implements
		ISystemInformationService,
		SystemInformationServiceMBean {

    public static final String cvsRevision = "$Revision: 1.2 $";
	private static final transient Log logger = LogFactory
			.getLog(SystemInformationService.class.getName());
	public static int UPDATE_BUSINESS_DATE = 0;
	private static boolean systemLoaded = false;
	private static SystemInformationManagerServer sim;
	/**
	 * Class names are cached here after the first successful property lookup, so later starts skip
	 * the property reads; a lookup that finds nothing leaves the name null and is retried next
	 * time.
	 */
	private static String frameworkInfoClassName = null;
	private static String businessInfoClassName = null;

	private static String appSysInfoMgrServerClassName = null;
	private static final String APPSYSINFOMGRSERVERPROP = "AppSysInfoMgrServerClass";
	static
	{
	    Tracer.register( cvsRevision );
	}
	public SystemInformationService() {
	}

	public boolean isDatePaused() {
		isRunning();
		return sim.isDatePaused(null);
	}

	public Date getBFSystemDate() {
		isRunning();
		return sim.getBFSystemDate();
	}

	public Date getBFBusinessDateForZone(String zoneId) {
		isRunning();
		return sim.getBFBusinessDateForZone(zoneId);
	}

	public Date getBFBusinessDate() {
		isRunning();

		return sim.getBFBusinessDate();
	}

	public Date getBFBusinessDateTime() {
		isRunning();

		return sim.getBFBusinessDateTime();
	}

	public Date getBFBusinessDateTimeForZone(String zoneId) {
		isRunning();

		return sim.getBFBusinessDateTimeForZone(zoneId);
	}

	/**
	 * Loads the system information, using the application specific
	 * system information manager server when one is configured.
	 */
	public void start() {

		super.start();
		status = ServiceStatus.STARTING;

		sim = getApplicationSystemInfoServer();
		if(sim == null){
			sim = new SystemInformationManagerServer();
		}

		// The server becomes the global instance before its information is loaded and is set again
		// after a successful load; on failure it stays installed while the status becomes STOPPED.
		SystemInformationManager.setInstance(sim);

		systemLoaded = sim.loadSystemInformation(getBusinessInfoProvider(),
				getFrameworkInfoProvider());

		if (systemLoaded) {
			status = ServiceStatus.RUNNING;
			SystemInformationManager.setInstance(sim);

			SystemInformationManager.setServiceStatus(status);
		} else {
			status = ServiceStatus.STOPPED;
			// system information could not be loaded
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					10900001,
					new Object[] { "SystemInformationService" }, logger);
		}
	}

	public void stop() {
		super.stop();
		status = ServiceStatus.STOPPING;
		systemLoaded = false;
		// After this, getNewInstance returns null and the global manager instance is null until
		// start runs again.
		SystemInformationManager.setInstance(null);
		sim = null;
		status = ServiceStatus.STOPPED;
		SystemInformationManager.setServiceStatus(status);
	}

	/**
	 * Raises technical event 10300005 with the service name and current status when the status is
	 * not RUNNING, yet always returns true, so callers go on to delegate to the server whatever
	 * the status.
	 */
	private boolean isRunning() {
		if (!status.equals(ServiceStatus.RUNNING)) {
			// service is not running
			TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
					10300005,
					new Object[] { "SystemInformationService",
							status.toString() }, logger);
		}
		return true;
	}

	/**
	 * Returns the system information manager server held by this service.
	 * 
	 * @return the current system information manager server
	 */
	public Object getNewInstance() {
		return sim;
	}

	/**
	 * Looks up the business info provider class in the UB properties,
	 * falling back to the application properties.
	 * 
	 * @return the business info provider, or null if none is configured
	 */
	private IServerBusinessInfo getBusinessInfoProvider() {
		// Tries conf/ub.properties first and conf/application.properties second, both under
		// businessInfoClassName; with neither set it returns null, which is passed on to
		// loadSystemInformation.
		if (businessInfoClassName == null) {
			businessInfoClassName = BankFusionPropertySupport.getProperty(
					"conf/ub.properties",
					"businessInfoClassName", null );
			if( businessInfoClassName == null ){
				businessInfoClassName = BankFusionPropertySupport.getProperty("conf/application.properties", 
						"businessInfoClassName", null );
			}
			if( businessInfoClassName == null ){
					return null;
			}
		}

		return (IServerBusinessInfo) BankFusionClassLoader
				.getInstance(businessInfoClassName);
	}

	private IServerFrameworkInfo getFrameworkInfoProvider() {
		// Unlike the business provider, only conf/bankfusion.properties is read and there is no
		// null check, so an unset name goes straight to BankFusionClassLoader.getInstance.
		if (frameworkInfoClassName == null) {
			frameworkInfoClassName = BankFusionPropertySupport.getProperty(
					"conf/bankfusion.properties",
					"frameworkInfoClassName", null);
		}

		return (IServerFrameworkInfo) BankFusionClassLoader
				.getInstance(frameworkInfoClassName);
	}

	@Override
	protected String getServiceName() {
		return "SystemInformationService";
	}

	private SystemInformationManagerServer getApplicationSystemInfoServer(){
		if(appSysInfoMgrServerClassName == null){

			// The key differs by file: AppSysInfoMgrServerClass in conf/ub.properties and
			// appSysInfoMgrServerClassName in conf/application.properties. A null return makes
			// start fall back to the default server.
			appSysInfoMgrServerClassName  = BankFusionPropertySupport.getProperty(
					"conf/ub.properties",
			        APPSYSINFOMGRSERVERPROP, null);
			// fall back to the application properties
			if( appSysInfoMgrServerClassName == null ){
				appSysInfoMgrServerClassName = BankFusionPropertySupport.getProperty(
						"conf/application.properties",
						"appSysInfoMgrServerClassName", null );
				if( appSysInfoMgrServerClassName == null ){
					return null;
				}
			}
		}
		return (SystemInformationManagerServer) BankFusionClassLoader
		.getInstance(appSysInfoMgrServerClassName);

	}

}

/*
 * Amends a registered application: it checks that the application URL, when one is given, parses
 * and can be opened. It then finds the Host record whose display name equals the application id
 * and renames or adds that host's modules and versions from the input lists. Finally it puts a
 * success Result in the output status. An entry with an old value renames the matching record
 * after a case-insensitive duplicate check, and it copies the new name into ApplicationCategories
 * rows through bulk updates. Version renames also update Resource and CodeResource rows. An entry
 * with only a new value creates a new record. Before any module change, validateHostDetails
 * re-reads the host, sets its URL and checks every module and version entry. Problems are reported
 * as BusinessEventSupport business error events with numeric codes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AmendModule;
import bf.com.oblatro.bankfusion.attributes.AmendModuleList;
import bf.com.oblatro.bankfusion.attributes.AmendVersion;
import bf.com.oblatro.bankfusion.attributes.AmendVersionList;
import bf.com.oblatro.bankfusion.attributes.Application;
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
 * This class amends the details of the Application
 */
public class AmendApplication extends AbstractAmendApplication implements
		IAmendApplication {

	/**
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
	       // Registers the revision string with Tracer once, when the class is loaded.
	       Tracer.register(cvsRevision);
	    }
	private static final transient Log LOG = LogFactory.getLog(AmendApplication.class.getName());

	public AmendApplication() {
		super();
	}

	/**
	 * The environment argument is not used, so this does the same as the no-argument constructor.
	 */
	public AmendApplication(BankFusionEnvironment env) {
		super();
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractAmendApplication#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		AmendModuleList moduleList = getF_IN_AmendModuleList();
		Application applicationID = getF_IN_ApplicationID();
		
		// A null application gives a null URL, so the URL check below is skipped and only the
		// application-id branch further down handles it.
		String appURL=applicationID == null ? null : applicationID.getApplicationURL();
		
		if(!(appURL ==null || appURL.equals(""))){

				URL ur =null;
				try {

					ur = new URL(appURL);
					// A URL that parses but has no authority or host is reported with the same
					// code, 11400230, that is used for parse and read failures.
					if(ur.getAuthority() ==null ||ur.getAuthority().equals("")|| ur.getHost().equals("")|| ur.getHost()==null)
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,  new Object[] {  }, LOG, env );

					// Opening the stream is the reachability test. Nothing is read, and the reader
					// is closed at once. An unknown host, a missing resource or any other I/O
					// failure goes to the catch blocks below.
					BufferedReader reader=new BufferedReader(new InputStreamReader(ur.openStream()));
					reader.close();

				}catch (MalformedURLException e) {
			   		// Every failure kind raises the same code, 11400230, with no message
			   		// arguments, so the separate catches all give the same result as the general
			   		// IOException one.
			   		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,  new Object[] {  }, LOG, env );
				}catch (UnknownHostException e) {
			   		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,  new Object[] {  }, LOG, env );
				}catch (FileNotFoundException e) {
			   		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,  new Object[] {  }, LOG, env );
					
				}catch (IOException e) {

					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400230,  new Object[] {  }, LOG, env );
					
				}
		}
		
		
		AmendVersionList versionList = getF_IN_AmendVersionList();
		// Module and version work runs only when an application was supplied. Otherwise code
		// 11400091 is raised with no arguments.
		if (applicationID != null) {
			ArrayList hostParams = new ArrayList();
			hostParams.add(applicationID.getApplicationId());
			// The host is matched on display name equal to the application id, and the first match
			// is used for every module and version change below.
			IBOHost host = (IBOHost) BankFusionThreadLocal.getPersistanceFactory()
					.findFirstByQuery("Host",
							"WHERE f_HOSTDISPLAYNAME=?", hostParams, false);
			if (host == null) {
				BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400091,
						new Object[] { applicationID.getApplicationId() }, LOG, env);
			}
			if (moduleList != null && moduleList.getAmendModuleCount() > 0) {
				// Runs only when at least one module entry exists, which also guarantees
				// validateHostDetails a non-null module list. It checks all module and version
				// entries and sets the host URL before any module change is made.
				validateHostDetails(env);
				for (int i = 0; i < moduleList.getAmendModuleCount(); i++) {
					if (moduleList.getAmendModule(i).getNewValue() == null
							|| moduleList.getAmendModule(i).getNewValue().equals("")) {
						// The first entry with a null or empty new value ends the module loop, so
						// later entries are ignored. For example, with entries A to B, C to empty
						// and D to E, only A is renamed.
						break;
					}
					// A non-empty old name means rename an existing module of this host. A null or
					// empty old name means add a new module named by the new value (the else
					// branch).
					if (moduleList.getAmendModule(i).getModuleToAmend() != null
							&& !moduleList.getAmendModule(i).getModuleToAmend().equalsIgnoreCase("")) {
						// A rename to an identical name (case-sensitive comparison) does nothing.
						if (!moduleList.getAmendModule(i).getModuleToAmend().equals(
								moduleList.getAmendModule(i).getNewValue())) {
							ArrayList params = new ArrayList();
							params.add(moduleList.getAmendModule(i).getModuleToAmend());
							params.add(host.getBoID());
							// Finds the module to rename by exact old display name, limited to
							// this host.
							IBOHostModule moduleInstance = (IBOHostModule) BankFusionThreadLocal
									.getPersistanceFactory().findFirstByQuery("HostModule",
											"WHERE f_HOSTMODULEDISPLAYNAME=? and f_HOSTID=?", params, false);
							if (moduleInstance == null) {
								BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
										11400092,
										new Object[] {
												moduleList.getAmendModule(i).getModuleToAmend(),
												host.getF_HOSTDISPLAYNAME() }, LOG, env);
							} else {
								ArrayList searchParams = new ArrayList();
								searchParams.add(host.getBoID());
								searchParams.add(moduleList.getAmendModule(i).getNewValue().toUpperCase());
								// The duplicate check is case-insensitive: the new name is
								// upper-cased and compared with UPPER of the stored display names
								// on this host. So renaming to core is rejected when Core exists,
								// and this includes the module being renamed, so a change from
								// Core to CORE alone also raises 11400088.
								List searchForExistingModule = BankFusionThreadLocal
										.getPersistanceFactory().findByQuery(
												"HostModule",
												"WHERE f_HOSTID=? and "
														+ "UPPER(" + "f_HOSTMODULEDISPLAYNAME"
														+ ")=?", searchParams, false);
								if (searchForExistingModule != null
										&& !searchForExistingModule.isEmpty()) {
									BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
											11400088,
											new Object[] { moduleList.getAmendModule(i).getNewValue() },
											LOG, env);
								} else {
									// Both display name and short name take the new value.
									moduleInstance.setF_HOSTMODULEDISPLAYNAME(moduleList.getAmendModule(i)
											.getNewValue());
									moduleInstance.setF_HOSTMODULESHORTNAME(moduleList.getAmendModule(i)
											.getNewValue());
									ArrayList columnList = new ArrayList();
									columnList.add("f_APPCATEGORY");
									ArrayList values = new ArrayList();
									values.add(moduleList.getAmendModule(i).getNewValue());
									// Category rows of this application that named the old module
									// are switched to the new name. The values are written into
									// the quoted where clause, which is why they pass through
									// quoteLiteral.
									BankFusionThreadLocal.getPersistanceFactory().bulkUpdate(
											"ApplicationCategories",
											"WHERE f_APPLICATIONID='" + quoteLiteral(host.getF_HOSTDISPLAYNAME())
													+ "' and " + "f_APPCATEGORY"
													+ "='"
													+ quoteLiteral(moduleList.getAmendModule(i).getModuleToAmend())
													+ "'", columnList, values);
								}
							}
						}
					} else {
						// A new stateless module bound to this host is built first and created
						// only if the case-insensitive duplicate search finds nothing.
						IBOHostModule module = (IBOHostModule) BankFusionThreadLocal
								.getPersistanceFactory().getStatelessNewInstance("HostModule");
						module.setF_HOSTID(host.getBoID());
						module.setF_HOSTMODULEDISPLAYNAME(moduleList.getAmendModule(i).getNewValue());
						module.setF_HOSTMODULESHORTNAME(moduleList.getAmendModule(i).getNewValue());
						ArrayList searchParams = new ArrayList();
						searchParams.add(host.getBoID());
						searchParams.add(moduleList.getAmendModule(i).getNewValue().toUpperCase());
						List searchForExistingModule = BankFusionThreadLocal.getPersistanceFactory()
								.findByQuery(
										"HostModule",
										"WHERE f_HOSTID=?"
												+ " and "
												+ "UPPER("
												+ "f_HOSTMODULEDISPLAYNAME"
												+ ")=?", searchParams, false);
						if (searchForExistingModule != null && !searchForExistingModule.isEmpty()) {
							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
									11400088,
									new Object[] { moduleList.getAmendModule(i).getNewValue() }, LOG, env);

						} else {
							BankFusionThreadLocal.getPersistanceFactory().create("HostModule", module);
						}
					}
				}
			}
			// Version entries follow the module rules: a null or empty new value ends the loop, an
			// old value means rename, and no old value means add.
			if (versionList != null && versionList.getAmendVersionCount() > 0) {
				for (int i = 0; i < versionList.getAmendVersionCount(); i++) {

					if (versionList.getAmendVersion(i).getNewValue() == null
							|| versionList.getAmendVersion(i).getNewValue().equals("")) {
						break;
					}

					if (versionList.getAmendVersion(i).getVersionToAmend() != null
							&& !versionList.getAmendVersion(i).getVersionToAmend()
									.equalsIgnoreCase("")) {
						if (!versionList.getAmendVersion(i).getVersionToAmend().equals(
								versionList.getAmendVersion(i).getNewValue())) {
							ArrayList params = new ArrayList();
							params.add(versionList.getAmendVersion(i).getVersionToAmend());
							params.add(host.getBoID());
							// Finds the version to rename by exact old value, limited to this
							// host.
							IBOHostVersion versionInstance = (IBOHostVersion) BankFusionThreadLocal
									.getPersistanceFactory().findFirstByQuery("HostVersion",
											"WHERE f_HOSTVERSION=? and f_HOSTID=?", params, false);
							if (versionInstance == null) {
								BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
										11400093,
										new Object[] {
												versionList.getAmendVersion(i).getVersionToAmend(),
												host.getF_HOSTDISPLAYNAME() }, LOG, env);
							} else {
								ArrayList searchParams = new ArrayList();
								searchParams.add(host.getBoID());
								searchParams.add(versionList.getAmendVersion(i).getNewValue().toUpperCase());
								List searchVersionList = BankFusionThreadLocal.getPersistanceFactory()
										.findByQuery(
												"HostVersion",
												"WHERE f_HOSTID=? and "
														+ "UPPER(" + "f_HOSTVERSION" + ")=?",
												searchParams, false);
								// As with modules, the duplicate check upper-cases the new value,
								// so a case-only change to an existing version raises 11400089.
								if (searchVersionList != null && !searchVersionList.isEmpty()) {
									BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
											11400089,
											new Object[] { versionList.getAmendVersion(i).getNewValue() },
											LOG, env);
								} else {
									// Renames stamp last-modified user and time from the userid
									// and CreateDateTime inputs.
									versionInstance.setF_RECLASTMODIFIEDBY(getF_IN_userid());
									versionInstance.setF_RECLASTMODIFIEDDATE(getF_IN_CreateDateTime());
									versionInstance.setF_HOSTVERSION(versionList.getAmendVersion(i)
											.getNewValue());
									ArrayList columnList = new ArrayList();
									columnList.add("f_APPLICATIONVERSION");
									ArrayList values = new ArrayList();
									values.add(versionList.getAmendVersion(i).getNewValue());
									// The old version is replaced by the new one in the
									// ApplicationCategories, Resource and CodeResource rows of
									// this application. All three updates use the same values list
									// holding the new version.
									BankFusionThreadLocal.getPersistanceFactory().bulkUpdate(
											"ApplicationCategories",
											"WHERE f_APPLICATIONID='" + quoteLiteral(host.getF_HOSTDISPLAYNAME())
													+ "' and "
													+ "f_APPLICATIONVERSION"
													+ "='"
													+ quoteLiteral(versionList.getAmendVersion(i).getVersionToAmend())
													+ "'", columnList, values);
									// A fresh list with the same single column is built for the
									// next update, and values is reused unchanged.
									columnList = new ArrayList();
									columnList.add("f_APPLICATIONVERSION");

									BankFusionThreadLocal.getPersistanceFactory().bulkUpdate(
											"Resource",
											"WHERE f_APPLICATIONID='" + quoteLiteral(host.getF_HOSTDISPLAYNAME())
													+ "' and "
													+ "f_APPLICATIONVERSION"
													+ "='"
													+ quoteLiteral(versionList.getAmendVersion(i).getVersionToAmend())
													+ "'", columnList, values);
									columnList = new ArrayList();
									columnList.add("f_APPLICATIONVERSION");

									BankFusionThreadLocal.getPersistanceFactory().bulkUpdate(
											"CodeResource",
											"WHERE f_APPLICATIONID='" + quoteLiteral(host.getF_HOSTDISPLAYNAME())
													+ "' and "
													+ "f_APPLICATIONVERSION"
													+ "='"
													+ quoteLiteral(versionList.getAmendVersion(i).getVersionToAmend())
													+ "'", columnList, values);

								}
							}
						}

					} else {
						IBOHostVersion version = (IBOHostVersion) BankFusionThreadLocal
								.getPersistanceFactory().getStatelessNewInstance("HostVersion");
						version.setF_HOSTID(host.getBoID());
						version.setF_HOSTVERSION(versionList.getAmendVersion(i).getNewValue());
						// New versions get created-by and created-on stamps rather than
						// last-modified ones.
						version.setF_RECCREATEDBY(getF_IN_userid());
						version.setF_RECCREATEDON(getF_IN_CreateDateTime());
						ArrayList searchParams = new ArrayList();
						searchParams.add(host.getBoID());
						searchParams.add(versionList.getAmendVersion(i).getNewValue().toUpperCase());
						List searchVersionList = BankFusionThreadLocal.getPersistanceFactory()
								.findByQuery(
										"HostVersion",
										"WHERE f_HOSTID=?"
												+ " and "
												+ "UPPER("
												+ "f_HOSTVERSION"
												+ ")=?", searchParams, false);
						if (searchVersionList != null && !searchVersionList.isEmpty()) {
							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
									11400089,
									new Object[] { versionList.getAmendVersion(i).getNewValue() }, LOG, env);

						} else {
							BankFusionThreadLocal.getPersistanceFactory().create("HostVersion",
									version);
						}
					}
				}

			}

		} else {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400091,
					new Object[] {}, LOG, env);
		}
		Result result = new Result();
		// The message is built from the application id, for example "Application X Amended
		// Successfully".
		result.setMessage("Application " + applicationID.getApplicationId() + " Amended Successfully");
		result.setStatus(true);
		setF_OUT_Status(result);

	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal. For example, a'b
	 * becomes a''b. Null stays null and concatenates as the text null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Checks the inputs against stored data: the application id must be non-empty (11400097) and
	 * name a host (11400091). Each module or version to amend must exist (11400092, 11400093), and
	 * each one to add must not (11400088, 11400089). It also copies the input URL onto the host.
	 * When called from process, the application and module list are non-null.
	 */
	public void validateHostDetails(BankFusionEnvironment env) {
		IBOHost host;
		if (getF_IN_ApplicationID().getApplicationId() == null
				|| (getF_IN_ApplicationID().getApplicationId().equalsIgnoreCase(""))) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
					11400097, new Object[] {}, LOG, env);
		}
		ArrayList hostParams = new ArrayList();
		hostParams.add(getF_IN_ApplicationID().getApplicationId());
		host = (IBOHost) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery(
				"Host",
				"WHERE f_HOSTDISPLAYNAME=?", hostParams, false);

		if (host == null) {
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400091,
					new Object[] { getF_IN_ApplicationID().getApplicationId() }, LOG, env);

		}
		// The host's URL is replaced with the input URL here, though the rest of the method only
		// checks.
		host.setF_HOSTURL(getF_IN_ApplicationID().getApplicationURL());

		AmendModuleList modules = getF_IN_AmendModuleList();
		AmendVersionList versions = getF_IN_AmendVersionList();
		AmendModule module;
		AmendVersion version;
		for (int i = 0; i < modules.getAmendModuleCount(); i++) {
			IBOHostModule hostModule;
			module = modules.getAmendModule(i);
			if (module.getModuleToAmend() != null
					&& !(module.getModuleToAmend().equalsIgnoreCase(""))) {
				// The old name is passed twice, matching either display name or short name. Unlike
				// the lookup in process, this query has no host id.
				ArrayList params = new ArrayList();
				params.add(module.getModuleToAmend());
				params.add(module.getModuleToAmend());
				hostModule = (IBOHostModule) BankFusionThreadLocal.getPersistanceFactory()
						.findFirstByQuery("HostModule",
								"WHERE f_HOSTMODULEDISPLAYNAME=? OR f_HOSTMODULESHORTNAME=?", params,
								false);
				if (hostModule == null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400092,
							new Object[] {
									module.getModuleToAmend(),
									getF_IN_ApplicationID().getApplicationId() }, LOG, env);
				}
			} else if (module.getNewValue() != null
					&& !(module.getNewValue().equalsIgnoreCase(""))) {
				// For an add, the new name is matched exactly (case-sensitively) against display
				// and short names within this host. process later repeats a case-insensitive check
				// on display name.
				ArrayList params = new ArrayList();
				params.add(host.getBoID());
				params.add(module.getNewValue());
				params.add(module.getNewValue());
				hostModule = (IBOHostModule) BankFusionThreadLocal.getPersistanceFactory()
						.findFirstByQuery(
								"HostModule",
								"WHERE f_HOSTID=? and (f_HOSTMODULEDISPLAYNAME=? OR f_HOSTMODULESHORTNAME=? )",
								params, false);

				if (hostModule != null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400088, new Object[] { module.getNewValue() }, LOG,
							env);
				}
			}
		}
		// The version list may be null, and the loop condition guards against that.
		for (int i = 0; versions != null && i < versions.getAmendVersionCount(); i++) {
			IBOHostVersion hostVersion;
			version = versions.getAmendVersion(i);
			if (version.getVersionToAmend() != null
					&& !(version.getVersionToAmend().equalsIgnoreCase(""))) {
				ArrayList params = new ArrayList();
				params.add(version.getVersionToAmend());
				// The version to amend is matched on its value alone, with no host id in the
				// query.
				hostVersion = (IBOHostVersion) BankFusionThreadLocal.getPersistanceFactory()
						.findFirstByQuery("HostVersion", "WHERE f_HOSTVERSION=?", params,
								false);

				if (hostVersion == null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400093,
							new Object[] {
									version.getVersionToAmend(),
									getF_IN_ApplicationID().getApplicationId() }, LOG, env);
				}

			} else if (version.getNewValue() != null
					&& !(version.getNewValue().equalsIgnoreCase(""))) {
				ArrayList params = new ArrayList();
				params.add(host.getBoID());
				params.add(version.getNewValue());
				// A version to add must not already exist on this host with the exact same value.
				hostVersion = (IBOHostVersion) BankFusionThreadLocal.getPersistanceFactory()
						.findFirstByQuery("HostVersion",
								"WHERE f_HOSTID=? and f_HOSTVERSION=?", params, false);
				if (hostVersion != null) {
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
							11400089,
							new Object[] {
									version.getNewValue(),
									getF_IN_ApplicationID().getApplicationId() }, LOG, env);

				}
			}
		}

	}

}

package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.fennomex.bankfusion.bo.refimpl.IBONonWorkingDay;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.core.FrameworkFinderMethods;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.workingdays.core.IContextProviderPersistence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads contexts and their non-working days from business objects named by the provider's
 * parameters BONAME, CTXDESC and PARENTLINK. Every public read opens its own private session and
 * closes it in finally.
 */
public class BOBasedContextProviderPersistence implements IContextProviderPersistence {
	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static{
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Find the parent context for an instance of context 
	 * <br/><br/>
	 * For example:
	 * <br/>
	 * 4 current Equities contexts could be looking for a parent context.
	 * In this provider the equities contexts also hold a reference to the BONDS persistent object.
	 * There are 4 different reference numbers to 2 different bond sources, BLOOMBERG and REUTERS
	 * so we could end up with 2 bloomberg equity contexts and 2 reuters equity contexts.
	 * If we now add a bond to BLOOMBERG, the single context for BLOOMBERG Bonds should now 
	 * become a parent of the 2 equity contexts.
	 * We can do this by locating this parent context in this method.
	 * @param context - child context needing a parent.
	 * 
	 * @return the parent context found by the policy manager.
	 */
	public Context initialiseParent(Context context) {
		//find the persistent object for this context.
		SimplePersistentObject thisContextsObject = context.getContextProvider().getContextProviderPersistence().getPersistedContext(context);
		//look for the link to the ID of the parent object
		Object parentContextBoID = thisContextsObject.getDataMap().get("f_"+ context.getParameterValue("PARENTLINK"));
		//find this parent context as a valid context in the provider!
		return PolicyManager.getInstance().getContext(context.getParentContext(), parentContextBoID);
	}
	
	/**
	 * Gets all of the contexts based on the BO information contained in the provider
	 * <br/><br/>
	 * For example:
	 * <br/>
	 * In the example for Equity non working days there are 4 BO records for Equities.
	 * 2 of the BO records have the value "BLOOMBERG" and the remaining 2 have the value "REUTERS".
	 * consequently 2 contexts will come back.
	 * 
	 * @param contextProvider  The provider that contains the context parameters
	 * 
	 * @return  the contexts holding the ID of the persistent object and the text description.
	 */
	public Collection getContexts(ContextProvider contextProvider) {
		//create a collection for returning any contexts found
		Collection contexts = new ArrayList();
		//get a factory for reading from the IPersistenceFactory
		IPersistenceObjectsFactory factory = getPrivateFactory();

		// The transaction covers only the findAll call. The results are walked after the commit
		// but before the session is closed in finally.
		try {		
			factory.beginTransaction();		
			//using the IPersistenceObjectsFactory find all persistent objects
			Iterator iter = factory.findAll(contextProvider.getParameterValue("BONAME"), getPagingData()).iterator();
			// commit tx, not much happening. 			
			factory.commitTransaction();
			//create variables for use in the loop
			SimplePersistentObject po = null;		
			ContextFinderHelper helper = null;
			String contextDescriptor = null;
			//iterate across the collection returned from factory.findAll
			while (iter.hasNext()) {
				//get the next object in the collection
				po = (SimplePersistentObject) iter.next();						
				//create a new helper class			
				helper = new ContextFinderHelper();
				//get the description to use for this context.
				contextDescriptor = (String) po.getDataMap().get("f_"+ contextProvider.getParameterValue("CTXDESC"));		
				//set the value of this context as a reference to the persistent object ID
				helper.setValue(po.getBoID());
				//if no descriptor we have to create the context using the BO ID
				if (contextDescriptor == null) {
					// A record with no CTXDESC field value uses its BO id as the description, so
					// every context gets a non-null description.
					helper.setDescription(po.getBoID());					
				} else {
					helper.setDescription(contextDescriptor);
				}
				//add the helper to the collection. 				
				contexts.add(helper);			
			}
		// The session is still closed by finally before the caller receives the list.
		return contexts;//return it the BO holding the context information. 
		} finally {
			factory.closePrivateSession();
		}		
	}

	/**
	 * get the profiles for the non working days stored for a context
	 * <br/><br/>
	 * For example:
	 * <br/>
	 * For the example there are 4 bond instances.
	 * They each have a free text value of BLOOMBERG or REUTERS. 
	 * REUTERS has a profile, BLOOMBERG have no profile.
	 * @param ctx - the context having the free text information of the bond.
	 * 
	 * @return a collection of available profiles for the context 
	 */
	public Collection getContextSpecificProfiles(Context ctx) {
		//collections for storing the profiles defined
		Collection singleProfiles = new ArrayList();
		Collection namedProfiles = new ArrayList();
		//extra collection for joining up all the profiles together.
		//profiles converted to end up in dateSpecific or named.
		Collection nonWorkingDayProfiles = new CopyOnWriteArrayList();
		IBONonWorkingDay nonWorkingDayHolder = null;
		Profile profile = null;
		// One counter numbers both named-profile and ad hoc rules, so rule ids stay unique within
		// one call. For example, provider "BONDS" with two records gives "BONDS - AdHocRule1" and
		// "BONDS - AdHocRule2".
		int rule = 0;
		//get the factory for finding 
		IPersistenceObjectsFactory factory = getPrivateFactory();
		try {
			// As in getContexts, only the lookup runs in the transaction. The records are
			// processed after the commit and before the session closes.
			factory.beginTransaction();					
			//find all non working days PO attached to this context provider
			Collection nonWorkingDays =
					FrameworkFinderMethods.findNonWorkingDaysByContextAndValue(
							ctx.getContextProvider().getId(), (String)ctx.getData(), factory, null);      
			factory.commitTransaction();
			Iterator nonWorkingDaysIter = nonWorkingDays.iterator();
			//iterator over the non working day profiles found
			while (nonWorkingDaysIter.hasNext()) {
				nonWorkingDayHolder = (IBONonWorkingDay) nonWorkingDaysIter.next();
				String providerName = ctx.getContextProvider().getId();			
				//if we have profile name	such as "FEDERAL-SPECIFIC"			
				if (nonWorkingDayHolder.getF_PROFILEID().length() > 0) {
					//get the profile from the profile map
					profile = ((Profile) PolicyManager.getInstance().getPolicy().getProfilesMap().get(nonWorkingDayHolder.getF_PROFILEID()));
					// A profile id with no entry in the policy's profile map is ignored. No rule
					// is made and the counter does not advance.
					if (profile != null) {
						// The rules go on this call's copy of the policy's profile, so the policy's
						// profile, shared by every context, keeps only its own rules.
						Profile contextProfile = (Profile) WorkingDaysUtils.buildMap(namedProfiles).get(profile.getId());
						if (contextProfile == null) {
							contextProfile = new Profile();
							contextProfile.setId(profile.getId());
							contextProfile.setHandler(profile.getHandler());
							contextProfile.setCalendar(profile.getCalendar());
							contextProfile.setFlexibilityRules(profile.getFlexibilityRules());
							contextProfile.setDayRules(new CopyOnWriteArrayList(profile.getDayRules()));
						}
						profile = contextProfile;
						//update the rule count.
						rule++;
						//get the model rule attached to this BO
						String xmlRuleId = providerName + " - " + "AdHocRule" + Integer.toString(rule);
						DayRuleModel model = createDynamicDayRuleModel(profile, nonWorkingDayHolder, xmlRuleId);
						//add the rule to the profile
						profile.getDayRules().add(model);		
						//if the collection does not contain the profile then add it
						if (!namedProfiles.contains(profile)) {
							// The contains check keeps each named profile once, even when several
							// records point to it. All their rules end up on that single profile.
							namedProfiles.add(profile);	
						}					
					} else {
						//do nothing - no other profile available continue as
						//if neither profile was processed.
					}
				} else {
					//we don't have a profile name, and therefore construct one based on specific date only.
					rule++;
					// A record with an empty profile id becomes its own one-rule profile, numbered
					// with the same counter.
					singleProfiles.add(createDynamicProfile(nonWorkingDayHolder, providerName, rule));
				}
			}
			//add any single profiles found
			nonWorkingDayProfiles.addAll(singleProfiles);		
			//add any named profiles found - note if we found a named profile matching the BO then these could potentially win
			//when a like date is found in a singleProfile context. Therefore the winner is named before date specific.
			nonWorkingDayProfiles.addAll(namedProfiles);
			//return any profiles found.
			return nonWorkingDayProfiles;
		} finally {
			// Runs on return and on failure, so the private session never stays open.
			factory.closePrivateSession();
		}
	}
	
	/**
	 * helper private method creates a new profile which has a day rule created from the BO object data
	 * 
	 * @param nonWorkingDayDB - the PO holding  the non working day specific for working day 
	 * @param providerName    - the name of the contextprovider that is holding this context.
	 * @param rule            - a running total count for the non working day profiles being created.   
	 * @return a new Profile
	 */
	private Profile createDynamicProfile(IBONonWorkingDay nonWorkingDayDB, String providerName, int rule) {
		//specify the rule id
		String xmlRuleId = providerName + " - " + "AdHocRule" + Integer.toString(rule);		
		Profile profile = new Profile();
		//create a dynamic day rule model
		DayRuleModel ruleModel = createDynamicDayRuleModel(profile, nonWorkingDayDB, xmlRuleId);		
		//create a collection to hold this rule
		Collection dayRules = new CopyOnWriteArrayList();
		//add the single rule to the list
		dayRules.add(ruleModel);
		//set the name of the profile that is created to "ProviderName - AdHocProfile1"		
		profile.setId(providerName + " - " + "AdHocProfile"+ Integer.toString(rule));
		//add the rules to the profile
		profile.setDayRules(dayRules);
		//return the profile just created. 
		return profile;
	}	
	
	/**
	 * helper private method creating a new dayrule model using the BO object data
	 * 
	 * @param profile        - profile that holds this rule
	 * @param nonWorkingDay  - the PO holding the non working day record for private day
	 * @param ruleId         - the rule identifier.
	 * @return the dynamic rule created
	 */
	private DayRuleModel createDynamicDayRuleModel(Profile profile, IBONonWorkingDay nonWorkingDay, String ruleId) {
		// A null or empty calendar name means Gregorian, and the values are read from the
		// java.util.Date itself.
		DayRuleModel ruleModel = null;
		//if we do not have this calendar then assume gregorian.
		if (profile.getCalendar() == null || profile.getCalendar().equalsIgnoreCase("")) {
			// Date.getMonth is 0-based, hence the +1. getYear counts from 1900 and is passed
			// unchanged. For example, 25 March 2024 gives month 3, day 25, year 124.
			ruleModel = new DayRuleModel(ruleId, 
					nonWorkingDay.getF_SPECIFICDATE().getMonth() + 1,
					nonWorkingDay.getF_SPECIFICDATE().getDate(), 
					nonWorkingDay.getF_SPECIFICDATE().getYear(), 
					nonWorkingDay.getF_OPERATIONALLEVEL(), "");
		} else {// use the icu library to specify the non working day as a specific period
			com.ibm.icu.util.Calendar calendar;
			Date nonWorkingSpecificDate = nonWorkingDay.getF_SPECIFICDATE();
			// "ShamsiCalendar", in any case, loads the BankFusion Persian calendar. Any other name
			// is loaded as a class under com.ibm.icu.util, so it must match that class name
			// exactly.
			if(profile.getCalendar().equalsIgnoreCase("ShamsiCalendar"))
				calendar = (com.ibm.icu.util.Calendar) BankFusionClassLoader.getInstance("com.oblatro.bankfusion.bftc.calendar.BFPersianCalendar");
			else
				calendar =(com.ibm.icu.util.Calendar) BankFusionClassLoader.getInstance("com.ibm.icu.util."+profile.getCalendar());
			// Month, day and year are read in the profile's calendar, not in Gregorian. ICU MONTH
			// is 0-based, hence the +1, while YEAR is that calendar's full year.
			calendar.setTimeInMillis(nonWorkingSpecificDate.getTime());
			ruleModel = new DayRuleModel(ruleId, 
					(calendar.get(com.ibm.icu.util.Calendar.MONTH))+1, 
					calendar.get(com.ibm.icu.util.Calendar.DATE), 
					calendar.get(com.ibm.icu.util.Calendar.YEAR), 
					nonWorkingDay.getF_OPERATIONALLEVEL(), "");
			
		}
		//return the day rule model just created
		return ruleModel;
	}
	
	/**
	 * gets the metadata object data depending on the context.
	 * 
	 * @param ctx - context used to identify the key field for a meta data object
	 * 
	 * @return the persistence object contains the meta data requires. 
	 */
	public SimplePersistentObject getPersistedContext(Context ctx) {
		// get a factory for reading the persistent object
		IPersistenceObjectsFactory factory = this.getPrivateFactory();
		SimplePersistentObject po = null;
		try {
			// The context's data is used as the primary key of the BONAME business object, so it
			// must be a String.
			factory.beginTransaction();					
			//transaction to read the BO with the passed context boID
			po = factory.findByPrimaryKey(ctx.getParameterValue("BONAME"), (String) ctx.getData());
			//commit the transaction
			factory.commitTransaction();
			//return the po.
			return po;
		} finally {
			factory.closePrivateSession();
		}
	}	

	/**
	 * Always null, so findAll is called with no paging data.
	 */
	private IPagingData getPagingData() {
		return null;
	}
	
	/**
	 * get a private session using the serviceManager and Persistence Service.
	 */
	private IPersistenceObjectsFactory getPrivateFactory() {
		//get the service manager
		IServiceManager service = ServiceManagerFactory.getInstance().getServiceManager();
		//get the persistence service.
		IPersistenceService persistenceService = (IPersistenceService) service.getServiceForName("PersistenceService");
		//get the private persistence factory
		return persistenceService.getPrivatePersistenceFactory(true);	
	}


}

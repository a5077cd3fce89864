/*
 * Changes the business date of one zone. It validates the zone name from the input, checks that a
 * matching Zone record exists, and requires a new date. It then passes the date, the session user
 * id and the zone name to the server-information singleton. One Result object carries the outcome
 * in the ChangeBusinessDateResult output. Each failed check stores a failure message and status
 * false in that output before raising its business error event, so the failure is recorded
 * whatever the event does.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bf.attributes.Result;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractBusinessDateFatomForZone;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the implementation class for the fatom BusinessDateFatomForZone.
 */
public class BusinessDateFatomForZone extends AbstractBusinessDateFatomForZone {
	private static final transient Log LOG = LogFactory.getLog(BusinessDateFatomForZone.class.getName());

	/**
	 * This is left empty. Everything this fatom does happens in process.
	 */
	public void init(BankFusionEnvironment env) throws BankFusionException {
	}
    /**
     * This is the constructor that is called by BankFusion.
     * 
     * @param env the env parameter is a BankFusionEnvironment. BankFusion passes this parameter to the constructor.
     */
    public BusinessDateFatomForZone(BankFusionEnvironment env) {
        super(env);
    }
    
    public BusinessDateFatomForZone() {
    }

    /**
     * The process method does business logic.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
		String userID = BankFusionThreadLocal.getUserSession().getUserId();
		// A null input gives a null zone instead of throwing here, and the next check reports it
		// with event 10300225.
		String zone = getF_IN_zoneBusinessDate() == null ? null : getF_IN_zoneBusinessDate().getZONENAME();
		// The same Result is reused by every branch. The success path at the end overwrites any
		// failure status that was set earlier.
		Result result = new Result();
		if(zone==null || zone.equalsIgnoreCase("")){
			result.setMessage(BankFusionMessages.getInstance().getFormattedEventMessage(10300225,null , BankFusionThreadLocal.getUserLocale()));
			result.setStatus(false);
			setF_OUT_ChangeBusinessDateResult(result);
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300225, null, LOG, env);
			
		}
		ArrayList<Object> zoneParams = new ArrayList<Object>();
		zoneParams.add(zone);
		// The zone name is compared with the f_SYSTEMPREFIX column, so a zone is found only when
		// its system prefix equals the given name. A null or empty list is treated the same as a
		// missing zone name.
		List<IBOZone> zonesList=(List<IBOZone>) BankFusionThreadLocal.getPersistanceFactory().findByQuery("Zone", "WHERE f_SYSTEMPREFIX=?", zoneParams, true);
		if(zonesList==null||zonesList.isEmpty()){
			result.setMessage(BankFusionMessages.getInstance().getFormattedEventMessage(10300225,null,BankFusionThreadLocal.getUserLocale() ));
			result.setStatus(false);
			setF_OUT_ChangeBusinessDateResult(result);
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300225, null, LOG, env);
		}
		// The date check runs after both zone checks, and it reuses the null test on the input
		// object.
		if(getF_IN_zoneBusinessDate()==null || getF_IN_zoneBusinessDate().getNEWBUSINESSDATE()==null){
			result.setMessage(BankFusionMessages.getInstance().getFormattedEventMessage(11500136,null,BankFusionThreadLocal.getUserLocale() ));
			result.setStatus(false);
			setF_OUT_ChangeBusinessDateResult(result);
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11500136, null, LOG, env);
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("Set BUsiness date to : " + getF_IN_zoneBusinessDate().getNEWBUSINESSDATE() + " for " + zone);
		}			
		((IServerInformation) SystemInformationManager.getInstance()).setBFBusinessDateTimeForZone(getF_IN_zoneBusinessDate().getNEWBUSINESSDATE(), userID,zone);		
		// The zone name is read again from the input rather than from the local zone variable.
		// With a date of 2024-01-31 and zone "EU", the message reads "Business Date Changed
		// Successfully to 2024-01-31 for EU zone".
		result.setMessage("Business Date Changed Successfully to "+getF_IN_zoneBusinessDate().getNEWBUSINESSDATE()+" for "+ getF_IN_zoneBusinessDate().getZONENAME()+" zone");
		result.setStatus(true);
		setF_OUT_ChangeBusinessDateResult(result);
		
    }
}

package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddPeriodToDate {

	private static final transient Log logger = LogFactory.getLog(AddPeriodToDate.class.getName());
	
	/**
	 * It adds the specified working days unit(s) to the input date using the 
	 * specified working days policy.
	 * @param contextType
	 * @param contextValue
	 * @param opLevel
	 * @param date
	 * @param periodCode
	 * @param periodUnit
	 * @param replacementOption
	 * @param env
	 * @return the resulting date
	 */
	public static final Date run(String contextType, String contextValue, Integer opLevel, java.util.Date date, 
			String periodCode, Integer periodUnit, Integer replacementOption, BankFusionEnvironment env){
		
		// The env argument is not used, and this call only delegates.
		return run(contextType, contextValue, opLevel, date, 
				periodCode, periodUnit, replacementOption);
		
	}
	
	/**
	 * It adds the specified working days unit(s) to the input date using the 
	 * specified working days policy.
	 * @param contextType
	 * @param contextValue
	 * @param opLevel
	 * @param _date
	 * @param periodCode
	 * @param periodUnit
	 * @param replacementOption
	 * @return the resulting date
	 */
	public static final Date run(String contextType, String contextValue, Integer opLevel, java.util.Date _date, 
			String periodCode, Integer periodUnit, Integer replacementOption){
		// The guard skips building the message when debug is off.
		if (logger.isDebugEnabled()) {
			logger
					.debug("AddPeriodToDate - While adding "
								+ periodUnit + periodCode + " to date: " 
								+ _date);
		}
		
		// The factory returned for this id must implement IWorkingDaysFactory, or the cast throws
		// ClassCastException.
		IWorkingDaysFactory subsysworkingdays = (IWorkingDaysFactory)SubsystemFactory.getInstance()
		.getSubsystemFactory(117);
		IPolicyManager policyManager = subsysworkingdays.getPolicyManager();

		// The calculator, and so the working-day calendar, depends on contextType, contextValue
		// and opLevel together.
		IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(
				contextType, contextValue, opLevel);
			
		// The calculator decides how periodCode, periodUnit and replacementOption apply. The
		// result is only rewrapped as java.sql.Date with the same millis.
		java.util.Date date = calendarCalculator.getWorkingDay(_date, periodCode, periodUnit, replacementOption);
		
		return new Date(date.getTime());
	}
	
	
}

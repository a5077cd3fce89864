package com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.subsystem.workingday.IPolicyManager;
import com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.workingdays.interfaces.IDateCalculator;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Expression function that returns the last working day between two dates, using the date
 * calculator for the given context type, context value and level.
 */
public class PreviousWorkingDateForRange {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final transient Log logger = LogFactory.getLog(PreviousWorkingDateForRange.class.getName());
    /**
     * Shared by every call and thread. It is either injected through setPolicyManager or looked up
     * once on the first run and then reused.
     */
    private static IPolicyManager policyManager = null;
    
    static{
    	Tracer.register(cvsRevision);
    }
    
    /**
     * This method sets in the PolicyManager to avoid having to
     * look it up on every call.
     * 
     * @param policyManager
     */
    public static void setPolicyManager(IPolicyManager policyManager) {
        PreviousWorkingDateForRange.policyManager = policyManager;
    }
    
    /**
     * @param contextType
     * @param contextValue
     * @param opLevel
     * @param _startDate
     * @param _endDate
     * @param env
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, Date _startDate, Date _endDate, BankFusionEnvironment env) {
        // The environment argument is not used; this simply delegates to the five-argument form.
        return run(contextType, contextValue, opLevel, _startDate, _endDate);
    }
    
    /**
     * @param contextType
     * @param contextValue
     * @param opLevel
     * @param _startDate
     * @param _endDate
     * @return the last working day within the given date range
     */
    public static Date run(String contextType, String contextValue, Integer opLevel, Date _startDate, Date _endDate) {
        
        if (logger.isDebugEnabled())
            logger.debug("PreviousWorkingDateForRange - While getting prev for date range " + _startDate +" - "+_endDate);
        if (policyManager == null)
            policyManager = ((IWorkingDaysFactory)SubsystemFactory.getInstance().getSubsystemFactory(117)).getPolicyManager();
        // A separate calculator is fetched per call, so different contexts can use different
        // working-day rules.
        IDateCalculator calendarCalculator = policyManager.getDateCalculatorForContext(contextType, contextValue, opLevel);
        java.util.Date date = calendarCalculator.getLastWorkingDay(_startDate, _endDate);
        // The calculator returns java.util.Date, so the result is rewrapped as java.sql.Date with
        // the same millisecond value. A null result would throw here.
        return new Date(date.getTime());
    }


}

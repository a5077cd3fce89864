package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @version $Revision: 1.3 $
 */
//FIXME: CONSIDER WHETHER A STATE INSTANCE OF THIS CLASS IS A MORE APPROPRIATE MODEL
public class DayOfWeek {

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory
            .getLog(DayOfWeek.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new DayOfWeek state.
     */
    public DayOfWeek() {

    }

    /**
     * 
     * @param dateString
     * @return Integer
     */
    public static Integer run(String dateString) {
    	long time = Utils.getTimeInMSFromString(dateString);
    	// Resolves to the java.util.Date overload through java.sql.Date.
    	return run(new java.sql.Date(time));
    }
    
    /**
     * 
     * @param dateString
     * @param env
     * @return Integer
     */
    public static Integer run(String dateString, BankFusionEnvironment env) {
    	long time = Utils.getTimeInMSFromString(dateString);
    	return run(new java.sql.Date(time));
    }
    
    /**
     * 
     * @param date
     * @return Integer (Monday is 1, Sunday is 7)
     */
    public static Integer run(java.util.Date date) {
    	Calendar dateToReturn = new GregorianCalendar();
    	dateToReturn.setTime(date);
    	int dayOfWeek = dateToReturn.get(Calendar.DAY_OF_WEEK);

    	// Remaps Calendar's Sunday = 1 .. Saturday = 7 to Monday = 1 .. Sunday = 7. Monday 2
    	// becomes 1, Saturday 7 becomes 6, and Sunday 1 becomes 7.
    	return new Integer( dayOfWeek == Calendar.SUNDAY ? 7:(dayOfWeek - 1));
    }

    /**
     * 
     * @param date
     * @param env
     * @return Integer
     */
    public static Integer run(java.util.Date date,
            BankFusionEnvironment env) {
        // env is not read; delegating keeps both forms identical.
        return run(date);
    }

}

package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @version $Revision: 1.3 $
 */
//FIXME: CONSIDER WHETHER A STATE INSTANCE OF THIS CLASS IS A MORE APPROPRIATE MODEL
public class Day {

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory
            .getLog(Day.class.getName());

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new Day state.
     */
    public Day() {

    }
  public static Integer run(String dateString, BankFusionEnvironment env) {
        long time = Utils.getTimeInMSFromString(dateString);
        // java.sql.Date extends java.util.Date, so this resolves to the java.util.Date overload
        // below.
        return run(new java.sql.Date(time));
    }
  public static Integer run(String dateString) {
        long time = Utils.getTimeInMSFromString(dateString);
        return run(new java.sql.Date(time));
    }
  /**
   * 
   * @param date
   * @param env
   * @return Integer
   */
    public static Integer run(java.util.Date date, BankFusionEnvironment env) {
        // Uses the JVM default time zone, so the same instant can give different days on servers
        // in different zones.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Day of month, from 1 to 31.
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        return new Integer(dd );
    }
    /**
     * 
     * @param date
     * @return Integer
     */
    public static Integer run(java.util.Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        return new Integer(dd );
    }

}

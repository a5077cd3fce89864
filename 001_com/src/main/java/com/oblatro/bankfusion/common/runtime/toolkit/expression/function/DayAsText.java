package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DayAsText
 * 
 * @version $Revision: 1.3 $
 */
//FIXME: CONSIDER WHETHER A STATE INSTANCE OF THIS CLASS IS A MORE APPROPRIATE MODEL
public class DayAsText {

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory
            .getLog(DayAsText.class.getName());
    /**
     * Order follows Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1 to SATURDAY = 7. The names
     * stay English whatever the locale.
     */
    private final static String[] dayAsWord = { "Sunday", "Monday",
            "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates a new DayAsText state.
     */
    public DayAsText() {

    }
    public static String run(String dateString) {
    	if (logger.isDebugEnabled()) {
            logger.debug("Parsing date : "+dateString);
        }
        long time = Utils.getTimeInMSFromString(dateString);
        // Resolves to the java.util.Date overload, since java.sql.Date extends it.
        return run(new java.sql.Date(time));
    }
  public static String run(String dateString, BankFusionEnvironment env) {
	  if (logger.isDebugEnabled()) {
          logger.debug("Parsing date : "+dateString);
      }
      long time = Utils.getTimeInMSFromString(dateString);
      return run(new java.sql.Date(time));
  }
  /**
   * 
   * @param date
   * @return the name of the day of the week
   */
    public static String run(java.util.Date date) {
        // The default time zone decides which weekday an instant falls on.
        Calendar dateToReturn = new GregorianCalendar();
        dateToReturn.setTime(date);
        int dayOfWeek = dateToReturn.get(Calendar.DAY_OF_WEEK);
        // Calendar values are 1-based; for example, Wednesday is 4, which is index 3.
        return dayAsWord[dayOfWeek - 1];
    }
    /**
     * 
     * @param date
     * @param env
     * @return the name of the day of the week
     */
    public static String run(java.util.Date date, BankFusionEnvironment env) {
        Calendar dateToReturn = new GregorianCalendar();
        dateToReturn.setTime(date);
        int dayOfWeek = dateToReturn.get(Calendar.DAY_OF_WEEK);
        return dayAsWord[dayOfWeek - 1];
    }

}

package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subtracts a number of months from a supplied date and returns the date
 * 
 * 
 */

public class SubtractMonthsFromDate {

	private static final transient Log logger = LogFactory
			.getLog(SubtractMonthsFromDate.class.getName());

	/**
	 * @param months
	 * @param date
	 * @param makeLast
	 * @param env
	 * @return
	 */
	public static java.sql.Date run(int months, long date, String makeLast, BankFusionEnvironment env) {
		// The environment is ignored.
		return run(months, date, makeLast);
	}

	/**
	 * If makeLast is "Y" and the date is the last day of its month, the
	 * result is moved to the last day of the resulting month.
	 */
	public static java.sql.Date run(int months, long date, String makeLast) {
		// makeLast must not be null. Adding one day shows whether the date ends its month: if the
		// day number drops, as 28 does to 1 after 2010-02-28, it does.
		Calendar cal = new GregorianCalendar();
		cal.setTime(new java.sql.Date(date));
		int startDay = cal.get(Calendar.DAY_OF_MONTH);
		cal.add(Calendar.DATE, 1);
		if (makeLast.equalsIgnoreCase("Y") && startDay > cal.get(Calendar.DAY_OF_MONTH)) {
			cal.add(Calendar.DATE, -1);
			cal.add(Calendar.MONTH, -months);
			int currentDay = cal.get(Calendar.DAY_OF_MONTH);
			// startDay is reused as a cursor. The loop steps forward until the day number wraps,
			// then steps back one. For example, 2010-02-28 minus one month lands on 2010-01-28 and
			// ends at 2010-01-31.
			while (startDay >= currentDay) {
				cal.add(Calendar.DATE, 1);
				startDay = cal.get(Calendar.DAY_OF_MONTH);
			}
			cal.add(Calendar.DATE, -1);
		} else {
			cal.add(Calendar.DATE, -1);
			// Without "Y", the day is kept where it fits. 2010-04-30 minus one month gives
			// 2010-03-30, and 2010-03-31 minus one month clamps to 2010-02-28.
			cal.add(Calendar.MONTH, -months);
		}
		return new java.sql.Date(cal.getTime().getTime());
	}

	/**
	 * Variety of method signatures to cope with various
	 * primitive/object integer combinations
	 * 
	 * @param months
	 * @param date
	 * @return
	 */
	public static java.sql.Date run(Integer months, java.util.Date date, String makeLast,
			BankFusionEnvironment env) {
		return run(months.intValue(), date.getTime(), makeLast, env);
	}

	public static java.sql.Date run(Integer months, java.util.Date date, String makeLast) {
		return run(months.intValue(), date.getTime(), makeLast);
	}

	public static java.sql.Date run(Integer months, String date, String makeLast,
			BankFusionEnvironment env) {
		long time = Utils.getTimeInMSFromString(date);
		return run(months.intValue(), time, makeLast, env);
	}

	public static java.sql.Date run(Integer months, String date, String makeLast) {
		long time = Utils.getTimeInMSFromString(date);
		return run(months.intValue(), time, makeLast);
	}

}

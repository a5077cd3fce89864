/*
 * Returns the week-of-year number of a date given either as a string parsed by Utils or as a
 * java.util.Date. The environment overloads compute the same result.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeekOfYear {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	private static final transient Log logger = LogFactory.getLog(WeekOfYear.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	public static Integer run(String date, BankFusionEnvironment env) {
		long time = Utils.getTimeInMSFromString(date);

		return run(new java.sql.Date(time), env);
	}

	public static Integer run(String date) {
		long time = Utils.getTimeInMSFromString(date);
		return run(new java.sql.Date(time));

	}

	public static Integer run(java.util.Date date, BankFusionEnvironment env) {
		Calendar dateToReturn = new GregorianCalendar();
		dateToReturn.setTime(date);
		// Week 1 is the first week holding at least four days of the new year. So when a year
		// starts on a Friday, its first days fall in the last week of the old year. The first day
		// of the week still follows the default locale.
		dateToReturn.setMinimalDaysInFirstWeek(4);
		return new Integer(dateToReturn.get(Calendar.WEEK_OF_YEAR));
	}

	public static Integer run(java.util.Date date) {
		Calendar dateToReturn = new GregorianCalendar();
		dateToReturn.setTime(date);
		dateToReturn.setMinimalDaysInFirstWeek(4);
		return new Integer(dateToReturn.get(Calendar.WEEK_OF_YEAR));
	}
}

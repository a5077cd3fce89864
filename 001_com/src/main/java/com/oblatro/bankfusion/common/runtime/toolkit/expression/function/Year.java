/*
 * Extracts the calendar year from a date given either as a java.util.Date or as a string that a
 * utility turns into milliseconds. The string overloads wrap those milliseconds in a java.sql.Date
 * and pass it to the matching Date overload, which reads the YEAR field of a GregorianCalendar.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.oblatro.bankfusion.common.util.Utils;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Year{
	
	private static final transient Log logger = LogFactory.getLog(Year.class.getName());
	
	public static Integer run(String arg, BankFusionEnvironment env){
		long dateMillis = Utils.getTimeInMSFromString(arg);
		return run(new Date(dateMillis), env);
	}
	public static Integer run(String arg){
		long dateMillis = Utils.getTimeInMSFromString(arg);
		return run(new Date(dateMillis));
	}
	/**
	 * The calendar uses the JVM default time zone. An instant at 23:30 UTC on 31 December
	 * therefore yields the following year where the zone is UTC+1 or later.
	 */
	public static Integer run(java.util.Date arg, BankFusionEnvironment env) {
		java.util.GregorianCalendar cal = new java.util.GregorianCalendar();
		cal.setTime(arg);
		int year = cal.get(java.util.Calendar.YEAR);
		return new Integer(year);
	}
	public static Integer run(java.util.Date arg) {
		java.util.GregorianCalendar cal = new java.util.GregorianCalendar();
		cal.setTime(arg);
		int year = cal.get(java.util.Calendar.YEAR);
		return new Integer(year);
	}
}

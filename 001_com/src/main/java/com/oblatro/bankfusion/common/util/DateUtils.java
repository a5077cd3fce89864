package com.oblatro.bankfusion.common.util;

import org.apache.commons.lang.time.FastDateFormat;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Date formats shared by the platform.
 */
public class DateUtils {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Date and time as "yyyy-MM-dd HH:mm:ss" (e.g. 2010-03-31 17:05:00), the form the database
	 * mask 'YYYY-MM-DD HH24:MI:SS' reads: the platform's formatter, safe for all threads.
	 */
	public static final FastDateFormat dateTimeFormatter = com.fennomex.bankfusion.utils.DateUtils.dateTimeFormatter;
}

package com.oblatro.bankfusion.common.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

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
	 * mask 'YYYY-MM-DD HH24:MI:SS' reads. Shared by all threads, so formatting is synchronized.
	 */
	public static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {

		private static final long serialVersionUID = 1L;

		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}
	};
}

/*
 * Converts a date string to a java.sql.Timestamp by passing it to Utils.getTimeInMSFromString and
 * wrapping the returned milliseconds. How the string is parsed, and what happens on bad input,
 * rests with that utility.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StringToTimestamp {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(StringToTimestamp.class.getName());

    public static Timestamp run(String dateString) {
         
        long time = Utils.getTimeInMSFromString(dateString);
        return new Timestamp(time);
    }
}

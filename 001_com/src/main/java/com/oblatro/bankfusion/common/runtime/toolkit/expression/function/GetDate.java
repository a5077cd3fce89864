package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetDate{

    /**
     * The class version.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    private final static transient Log logger = LogFactory
            .getLog(GetDate.class.getName());

    static {
        Tracer.register(cvsRevision);
    }
    /**
     * 
     * @param date
     * @param code
     * @param unit
     * @param cycles
     * @param env
     * @return Date
     */
    public static Date run(String date,String code,Integer unit,Integer cycles,BankFusionEnvironment env){
        long time = Utils.getTimeInMSFromString(date);
        // A null unit or cycles throws NullPointerException on unboxing.
        return run(time, code, unit.intValue(), cycles.intValue(),env);
    }
    /**
     * 
     * @param date
     * @param code
     * @param unit
     * @param cycles
     * @return Date
     */
    public static Date run(String date,String code,Integer unit,Integer cycles){
        long time = Utils.getTimeInMSFromString(date);
        return run(time, code, unit.intValue(), cycles.intValue());
    }
    /**
     * Adds unit * cycles months ("M") or days ("D") to the date.
     * 
     * @param date
     * @param code
     * @param unit
     * @param cycles
     * @param env
     * @return Date
     */
    public static Date run(long date, String code, int unit, int cycles,BankFusionEnvironment env){
        // Codes match case-insensitively, so "m" and "d" work too, and a null code throws
        // NullPointerException. The offset is unit times cycles, so unit 3 and cycles 4 add 12.
        // The int product wraps past Integer.MAX_VALUE.
        if(code.equalsIgnoreCase("M"))
            return com.fennomex.bankfusion.servercommon.expression.builder.functions.AddMonthsToDate.run(date,unit*cycles,"N");
        else if(code.equalsIgnoreCase("D"))
            return com.fennomex.bankfusion.servercommon.expression.builder.functions.AddDaysToDate.run(date,unit*cycles);
        // Any other code raises technical event 11500028 with the code as its parameter. If that
        // call returns, the caller gets null.
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
				11500028, new Object[] { code }, logger);
		return null;
    }
    /**
     * Adds unit * cycles months ("M") or days ("D") to the date.
     * 
     * @param date
     * @param code
     * @param unit
     * @param cycles
     * @return Date
     */
    public static Date run(long date, String code, int unit, int cycles){
        // Same rules as the overload above; env is never read.
        if(code.equalsIgnoreCase("M"))
            return com.fennomex.bankfusion.servercommon.expression.builder.functions.AddMonthsToDate.run(date,unit*cycles,"N");
        else if(code.equalsIgnoreCase("D"))
            return com.fennomex.bankfusion.servercommon.expression.builder.functions.AddDaysToDate.run(date,unit*cycles);
        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
				11500028, new Object[] { code }, logger);
		return null;
    }
    
}

package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConfigureDayTime step.
 */
public interface IConfigureDayTime extends Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_Comment = "Comment";

    String getF_IN_Comment();

    void setF_IN_Comment(String Comment);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_TimeIn = "TimeIn";

    /**
     * java.sql.Time extends java.util.Date but is meant to hold a time of day, so any date part it
     * carries should not be relied on.
     */
    java.sql.Time getF_IN_TimeIn();

    void setF_IN_TimeIn(java.sql.Time TimeIn);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_TimeOut = "TimeOut";

    java.sql.Time getF_IN_TimeOut();

    void setF_IN_TimeOut(java.sql.Time TimeOut);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempSaturday = "tempSaturday";

    /**
     * Each weekday value is an Integer wrapper and may be null; unboxing a null to int throws
     * NullPointerException.
     */
    Integer getF_IN_tempSaturday();

    void setF_IN_tempSaturday(Integer tempSaturday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_ServiceName = "ServiceName";

    String getF_IN_ServiceName();

    void setF_IN_ServiceName(String ServiceName);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_DayTimeData = "DayTimeData";

    bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex getF_IN_DayTimeData();

    void setF_IN_DayTimeData(bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex DayTimeData);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempWednesday = "tempWednesday";

    Integer getF_IN_tempWednesday();

    void setF_IN_tempWednesday(Integer tempWednesday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempTuesday = "tempTuesday";

    Integer getF_IN_tempTuesday();

    void setF_IN_tempTuesday(Integer tempTuesday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempThrusday = "tempThrusday";

    /**
     * The string is spelled tempThrusday. Public String constants are inlined into callers at
     * compile time, so changing this value means recompiling every class that uses it.
     */
    Integer getF_IN_tempThrusday();

    void setF_IN_tempThrusday(Integer tempThrusday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempFriday = "tempFriday";

    Integer getF_IN_tempFriday();

    void setF_IN_tempFriday(Integer tempFriday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempMonday = "tempMonday";

    Integer getF_IN_tempMonday();

    void setF_IN_tempMonday(Integer tempMonday);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_tempSunday = "tempSunday";

    Integer getF_IN_tempSunday();

    void setF_IN_tempSunday(Integer tempSunday);

    Map getInDataMap();

    /**
     * Holds the same string as IN_TimeIn. The input and the output are told apart only by the map
     * or accessor used, never by name. The same applies to TimeOut and DayTimeData.
     */
    public static final String OUT_TimeIn = "TimeIn";

    java.sql.Time getF_OUT_TimeIn();

    void setF_OUT_TimeIn(java.sql.Time TimeIn);
    public static final String OUT_TimeOut = "TimeOut";

    java.sql.Time getF_OUT_TimeOut();

    void setF_OUT_TimeOut(java.sql.Time TimeOut);
    public static final String OUT_DayTimeData = "DayTimeData";

    /**
     * Same complex type as the input DayTimeData; this contract does not say whether the output is
     * the input instance or a new one.
     */
    bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex getF_OUT_DayTimeData();

    void setF_OUT_DayTimeData(bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex DayTimeData);

    Map getOutDataMap();

}

/*
 * Abstract activity step that carries a day-and-time schedule, made of seven weekday flags,
 * time-in and time-out hours and minutes, a warning time and interval, an enable flag and a group
 * name, together with separate time, comment, service name and per-day integer inputs. The
 * constructors seed the input and output schedule objects with "0" and "false" values parsed
 * through Utils. They also zero the per-day integer fields and set both output times to new
 * Time(0). getInDataMap and getOutDataMap expose the fields under string keys, and the getters and
 * setters act on them between those calls. process is empty here, so any logic that turns the
 * inputs into outputs lives in a subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ConfigureDayTimeComplex;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Time;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements only the step interface, with no paging, unlike steps that also implement
 * IPagableActivityStep.
 */
public abstract class AbstractConfigureDayTime 
			implements IConfigureDayTime  {
			
			/**
			 * Constructor setting the default input and output values
			 * @param env BankFusionEnvironment
			 */
			public AbstractConfigureDayTime(BankFusionEnvironment env) {
			super();
			// f_IN_DayTimeData already exists because its field initializer runs before this body,
			// so these setters fill that instance. Defaults are passed as the strings "0" and
			// "false" through Utils rather than as literals or constants.
			f_IN_DayTimeData.setWarningTime(Utils.getINTEGERValue("0"));
			f_IN_DayTimeData.setWednesday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setFriday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setSaturday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setWarningInterval(Utils.getINTEGERValue("0"));
			f_IN_DayTimeData.setTimeInMins(Utils.getINTEGERValue("0"));
			f_IN_DayTimeData.setTuesday(Utils.getBOOLEANValue("false"));
			// The group name starts empty instead of null.
			f_IN_DayTimeData.setGroupName("");
			f_IN_DayTimeData.setMonday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setThursday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setSunday(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setTimeInHrs(Utils.getINTEGERValue("0"));
			f_IN_DayTimeData.setEnableDayTime(Utils.getBOOLEANValue("false"));
			f_IN_DayTimeData.setTimeOutHrs(Utils.getINTEGERValue("0"));
			f_IN_DayTimeData.setTimeOutMins(Utils.getINTEGERValue("0"));
			// Six of the seven per-day fields get their zero here; tempSaturday gets the same
			// CommonConstants.INTEGER_ZERO from its field initializer, so all seven start equal.
			f_IN_tempWednesday = CommonConstants.INTEGER_ZERO;
			f_IN_tempTuesday = CommonConstants.INTEGER_ZERO;
			// The field is named tempThrusday, and its getter, setter and map key use that same
			// spelling.
			f_IN_tempThrusday = CommonConstants.INTEGER_ZERO;
			f_IN_tempFriday = CommonConstants.INTEGER_ZERO;
			f_IN_tempMonday = CommonConstants.INTEGER_ZERO;
			f_IN_tempSunday = CommonConstants.INTEGER_ZERO;
			// Time(0) is zero milliseconds after the epoch, so its local clock reading depends on
			// the JVM time zone.
			f_OUT_TimeIn = new Time(0);
			f_OUT_TimeOut = new Time(0);
			// The output schedule is its own instance, separate from the input one, so setting
			// fields on one leaves the other unchanged.
			f_OUT_DayTimeData = new ConfigureDayTimeComplex();
			// The output schedule gets the same defaults as the input, field for field.
			f_OUT_DayTimeData.setWarningTime(Utils.getINTEGERValue("0"));
			f_OUT_DayTimeData.setWednesday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setFriday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setSaturday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setWarningInterval(Utils.getINTEGERValue("0"));
			f_OUT_DayTimeData.setTimeInMins(Utils.getINTEGERValue("0"));
			f_OUT_DayTimeData.setTuesday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setGroupName("");
			f_OUT_DayTimeData.setMonday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setThursday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setSunday(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setTimeInHrs(Utils.getINTEGERValue("0"));
			f_OUT_DayTimeData.setEnableDayTime(Utils.getBOOLEANValue("false"));
			f_OUT_DayTimeData.setTimeOutHrs(Utils.getINTEGERValue("0"));
			f_OUT_DayTimeData.setTimeOutMins(Utils.getINTEGERValue("0"));
			}

/**
 * Sets the same defaults as the constructor that takes an environment, so any edit has to be made
 * in both.
 */
public AbstractConfigureDayTime() {
super();
f_IN_DayTimeData.setWarningTime(Utils.getINTEGERValue("0"));
f_IN_DayTimeData.setWednesday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setFriday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setSaturday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setWarningInterval(Utils.getINTEGERValue("0"));
f_IN_DayTimeData.setTimeInMins(Utils.getINTEGERValue("0"));
f_IN_DayTimeData.setTuesday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setGroupName("");
f_IN_DayTimeData.setMonday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setThursday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setSunday(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setTimeInHrs(Utils.getINTEGERValue("0"));
f_IN_DayTimeData.setEnableDayTime(Utils.getBOOLEANValue("false"));
f_IN_DayTimeData.setTimeOutHrs(Utils.getINTEGERValue("0"));
f_IN_DayTimeData.setTimeOutMins(Utils.getINTEGERValue("0"));
f_IN_tempWednesday = CommonConstants.INTEGER_ZERO;
f_IN_tempTuesday = CommonConstants.INTEGER_ZERO;
f_IN_tempThrusday = CommonConstants.INTEGER_ZERO;
f_IN_tempFriday = CommonConstants.INTEGER_ZERO;
f_IN_tempMonday = CommonConstants.INTEGER_ZERO;
f_IN_tempSunday = CommonConstants.INTEGER_ZERO;
f_OUT_TimeIn = new Time(0);
f_OUT_TimeOut = new Time(0);
f_OUT_DayTimeData = new ConfigureDayTimeComplex();
f_OUT_DayTimeData.setWarningTime(Utils.getINTEGERValue("0"));
f_OUT_DayTimeData.setWednesday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setFriday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setSaturday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setWarningInterval(Utils.getINTEGERValue("0"));
f_OUT_DayTimeData.setTimeInMins(Utils.getINTEGERValue("0"));
f_OUT_DayTimeData.setTuesday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setGroupName("");
f_OUT_DayTimeData.setMonday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setThursday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setSunday(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setTimeInHrs(Utils.getINTEGERValue("0"));
f_OUT_DayTimeData.setEnableDayTime(Utils.getBOOLEANValue("false"));
f_OUT_DayTimeData.setTimeOutHrs(Utils.getINTEGERValue("0"));
f_OUT_DayTimeData.setTimeOutMins(Utils.getINTEGERValue("0"));
}

/**
Execute the step
*/
public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws  BankFusionException {}
			
			// ----------------------------------------------------------------------------
			// Local attributes
			// ----------------------------------------------------------------------------							
private java.lang.String f_IN_Comment = "";
/**
 * The time-in and time-out inputs are separate from the hour and minute fields inside
 * f_IN_DayTimeData; nothing in this class keeps them in step.
 */
private java.sql.Time f_IN_TimeIn = new Time(0);
private java.sql.Time f_IN_TimeOut = new Time(0);
private java.lang.Integer f_IN_tempSaturday = CommonConstants.INTEGER_ZERO;
private java.lang.String f_IN_ServiceName = "";
/**
 * Built by its initializer before any constructor body runs, which the constructors rely on when
 * they call its setters.
 */
private ConfigureDayTimeComplex f_IN_DayTimeData = new ConfigureDayTimeComplex();
/**
 * No initializer; both constructors assign these, which keeps them out of null.
 */
private java.lang.Integer f_IN_tempWednesday;
private java.lang.Integer f_IN_tempTuesday;
private java.lang.Integer f_IN_tempThrusday;
private java.lang.Integer f_IN_tempFriday;
private java.lang.Integer f_IN_tempMonday;
private java.lang.Integer f_IN_tempSunday;
/**
 * Output fields are assigned only in the constructors and the output setters.
 */
private java.sql.Time f_OUT_TimeIn;
private java.sql.Time f_OUT_TimeOut;
private ConfigureDayTimeComplex f_OUT_DayTimeData;

			// ----------------------------------------------------------------------------
			// Attribute Getter/Setter								
			// ----------------------------------------------------------------------------

/** Get Comment into java.lang.String */
public java.lang.String getF_IN_Comment() {
return f_IN_Comment;					
}	    
/** Set Comment from java.lang.String*/
public void setF_IN_Comment(java.lang.String param) {
f_IN_Comment = param;
}
/** Get TimeIn into java.sql.Time */
public java.sql.Time getF_IN_TimeIn() {
// Returns the stored java.sql.Time itself; Time is mutable through setTime, so a caller can change
// the stored input.
return f_IN_TimeIn;					
}	    
/** Set TimeIn from java.sql.Time*/
public void setF_IN_TimeIn(java.sql.Time param) {
f_IN_TimeIn = param;
}
/** Get TimeOut into java.sql.Time */
public java.sql.Time getF_IN_TimeOut() {
return f_IN_TimeOut;					
}	    
/** Set TimeOut from java.sql.Time*/
public void setF_IN_TimeOut(java.sql.Time param) {
f_IN_TimeOut = param;
}
/** Get tempSaturday into java.lang.Integer */
public java.lang.Integer getF_IN_tempSaturday() {
return f_IN_tempSaturday;					
}	    
/** Set tempSaturday from java.lang.Integer*/
public void setF_IN_tempSaturday(java.lang.Integer param) {
f_IN_tempSaturday = param;
}
/** Get ServiceName into java.lang.String */
public java.lang.String getF_IN_ServiceName() {
return f_IN_ServiceName;					
}	    
/** Set ServiceName from java.lang.String*/
public void setF_IN_ServiceName(java.lang.String param) {
f_IN_ServiceName = param;
}
/** Get DayTimeData into ConfigureDayTimeComplex */
public ConfigureDayTimeComplex getF_IN_DayTimeData() {
return f_IN_DayTimeData;					
}	    
/** Set DayTimeData from ConfigureDayTimeComplex*/
public void setF_IN_DayTimeData(ConfigureDayTimeComplex param) {
// Replacing the object drops the constructor defaults; a null here reaches getInDataMap unchanged.
f_IN_DayTimeData = param;
}
/** Get tempWednesday into java.lang.Integer */
public java.lang.Integer getF_IN_tempWednesday() {
return f_IN_tempWednesday;					
}	    
/** Set tempWednesday from java.lang.Integer*/
public void setF_IN_tempWednesday(java.lang.Integer param) {
f_IN_tempWednesday = param;
}
/** Get tempTuesday into java.lang.Integer */
public java.lang.Integer getF_IN_tempTuesday() {
return f_IN_tempTuesday;					
}	    
/** Set tempTuesday from java.lang.Integer*/
public void setF_IN_tempTuesday(java.lang.Integer param) {
f_IN_tempTuesday = param;
}
/** Get tempThrusday into java.lang.Integer */
public java.lang.Integer getF_IN_tempThrusday() {
return f_IN_tempThrusday;					
}	    
/** Set tempThrusday from java.lang.Integer*/
public void setF_IN_tempThrusday(java.lang.Integer param) {
f_IN_tempThrusday = param;
}
/** Get tempFriday into java.lang.Integer */
public java.lang.Integer getF_IN_tempFriday() {
return f_IN_tempFriday;					
}	    
/** Set tempFriday from java.lang.Integer*/
public void setF_IN_tempFriday(java.lang.Integer param) {
f_IN_tempFriday = param;
}
/** Get tempMonday into java.lang.Integer */
public java.lang.Integer getF_IN_tempMonday() {
return f_IN_tempMonday;					
}	    
/** Set tempMonday from java.lang.Integer*/
public void setF_IN_tempMonday(java.lang.Integer param) {
f_IN_tempMonday = param;
}
/** Get tempSunday into java.lang.Integer */
public java.lang.Integer getF_IN_tempSunday() {
return f_IN_tempSunday;					
}	    
/** Set tempSunday from java.lang.Integer*/
public void setF_IN_tempSunday(java.lang.Integer param) {
f_IN_tempSunday = param;
}

			// ----------------------------------------------------------------------------
			// Input map method								
			// ----------------------------------------------------------------------------
public Map getInDataMap(){
// Twelve entries, keyed by field name without the f_IN_ prefix. The map is new on each call, so
// changing it does not write back to the step.
Map  dataInMap = new HashMap();
dataInMap.put("Comment",f_IN_Comment);
// The key "TimeIn" also appears in getOutDataMap, but there it holds f_OUT_TimeIn, a different
// field.
dataInMap.put("TimeIn",f_IN_TimeIn);
dataInMap.put("TimeOut",f_IN_TimeOut);
dataInMap.put("tempSaturday",f_IN_tempSaturday);
dataInMap.put("ServiceName",f_IN_ServiceName);
dataInMap.put("DayTimeData",f_IN_DayTimeData);
dataInMap.put("tempWednesday",f_IN_tempWednesday);
dataInMap.put("tempTuesday",f_IN_tempTuesday);
// Renaming the tempThrusday field without changing this key string, or the reverse, would leave
// the key and field names out of match.
dataInMap.put("tempThrusday",f_IN_tempThrusday);
dataInMap.put("tempFriday",f_IN_tempFriday);
dataInMap.put("tempMonday",f_IN_tempMonday);
dataInMap.put("tempSunday",f_IN_tempSunday);
return dataInMap;
}
			// ----------------------------------------------------------------------------
			// Attribute Getter/Setter								
			// ----------------------------------------------------------------------------

/** Get TimeIn into java.sql.Time */
public java.sql.Time getF_OUT_TimeIn() {
// Separate from the input time; the two share a name only through their map keys.
return f_OUT_TimeIn;					
}	    
/** Set TimeIn from java.sql.Time*/
public void setF_OUT_TimeIn(java.sql.Time param) {
f_OUT_TimeIn = param;
}
/** Get TimeOut into java.sql.Time */
public java.sql.Time getF_OUT_TimeOut() {
return f_OUT_TimeOut;					
}	    
/** Set TimeOut from java.sql.Time*/
public void setF_OUT_TimeOut(java.sql.Time param) {
f_OUT_TimeOut = param;
}
/** Get DayTimeData into ConfigureDayTimeComplex */
public ConfigureDayTimeComplex getF_OUT_DayTimeData() {
// Returns the output schedule object itself, not a copy, so changes made through it stay on the
// step.
return f_OUT_DayTimeData;					
}	    
/** Set DayTimeData from ConfigureDayTimeComplex*/
public void setF_OUT_DayTimeData(ConfigureDayTimeComplex param) {
f_OUT_DayTimeData = param;
}

			// ----------------------------------------------------------------------------
			// Output map method								
			// ----------------------------------------------------------------------------
public Map getOutDataMap(){
// Three entries: the two output times and the output schedule.
Map  dataOutMap = new HashMap();
dataOutMap.put("TimeIn",f_OUT_TimeIn);
dataOutMap.put("TimeOut",f_OUT_TimeOut);
dataOutMap.put("DayTimeData",f_OUT_DayTimeData);
return dataOutMap;
}


}

/*
 * Flattens an object graph into an array of "name=value" strings. Each declared field whose name
 * starts with an underscore is read through its matching getter. Values whose class name starts
 * with the ATTR_PREPACK property (default "bf") are flattened recursively, while other values are
 * appended with locale formatting. Elements of an array input get names indexed by position, such
 * as "Amount[0]". Dates use a calendar chosen from a Zone row together with the user locale.
 */
package com.oblatro.bankfusion.subsystem.device.runtime.toolkit.expression.function;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.oblatro.bankfusion.bftc.BankFusionGenericDateFormat;
import com.oblatro.bankfusion.bftc.calendar.BFPersianCalendar;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.utils.Tracer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToJxfsTemplateData {
	public static final String cvsRevision = "$Revision: 1.3 $";
	private static final transient Log LOGGER = LogFactory.getLog(ConvertToJxfsTemplateData.class.getName());
	static {
        Tracer.register(cvsRevision);
    }

	public static Object run(Object obj){
		StringBuffer flatStructure = new StringBuffer();
		convertCpxtoFlat(obj,flatStructure,0,false);
		// Entries are joined by "||" and split apart here; split drops trailing empty strings, so
		// "A=1||B=2||" gives two entries, while an empty buffer gives one empty string.
		String[] fields = (flatStructure.toString()).split("\\|\\|");
		return fields;
	}

    /**
     * Set.add returns false for a value already present, so true here means the name was seen
     * before and must not be appended again.
     */
    private static boolean alreadyPresent(HashSet friendsSet, String friendName)
    {
            if(!friendsSet.add(friendName))
            {
                    return true;
            }
            return false;
    }
    @SuppressWarnings("unchecked")
    private static StringBuffer convertCpxtoFlat(Object obj, StringBuffer flatStructure, Integer index, boolean toBeAppended) {
        try {
            Object[] contextObj = null;
            String tagName = "";

            HashSet identifier = new HashSet();

            int i = 0;

            i = index.intValue();
            try {
                // A non-array input fails the cast and is wrapped as one element with toBeAppended
                // left as passed; any Object array sets it to true, so even a one-element array
                // produces indexed names.
                contextObj = (Object[]) obj;
                toBeAppended = true;
            } catch (Exception ec) {
                contextObj = new Object[1];
                contextObj[0] = obj;
            }
            switch (contextObj.length) {
                // One element: names are indexed only when toBeAppended is true. Zero or several
                // elements fall to the default branch, which always indexes and does nothing for
                // an empty array.
                case 1: {
                    for (int k = 0; k < contextObj.length; k++) {

                        Class localClass = contextObj[k].getClass();
                        Field[] fields = localClass.getDeclaredFields();
                        for (int j = 0; j < fields.length; j++) {

                            Field field = fields[j];
                            String fieldNm = field.getName();
                            if (fieldNm.startsWith("_")) {
                                // Derives the getter from the field name: "_amount" gives
                                // getAmount, and "_itemList" drops the List suffix to give
                                // getItem.
                                String fieldName = fieldNm.substring(1, 2).toUpperCase() + fieldNm.substring(2);

                                if (fieldName.endsWith("List")) {
                                    fieldName = fieldName.substring(0, fieldName.length() - 4);
                                }
                                Method met = localClass.getMethod("get" + fieldName);
                                Object returnVal = met.invoke(contextObj[k]);
                                // Null values give an empty class name, so with the default prefix
                                // they are appended rather than recursed into; array names like
                                // "[Lbf.X;" are rewritten so arrays of such classes recurse.
                                String clazzName = returnVal == null ? "" : returnVal.getClass().getName();
                                if(clazzName.startsWith("[Lbf")){
                                        clazzName = clazzName.replace("[Lbf","bf");
                                }
                                String packagePath = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "ATTR_PREPACK", "bf");
                                if (clazzName.startsWith(packagePath)) {
                                    if (toBeAppended) {

                                        convertCpxtoFlat(returnVal, flatStructure, i, toBeAppended);

                                    } else {

                                        convertCpxtoFlat(returnVal, flatStructure, i, toBeAppended);
                                    }

                                } else if (toBeAppended) {
                                    tagName = fieldName + "[" + i + "]";
                                } else {
                                    tagName = fieldName;
                                }


                                // After a recursive branch, tagName still holds the previous
                                // field's name; the length check and the set keep it from being
                                // appended twice, and the set also drops a second field mapping to
                                // the same name, such as _item and _itemList.
                                if(tagName.length() != 0 && !alreadyPresent(identifier,tagName)){
                                	flatStructure.append(tagName).append("=").append(convertToLocaleSpecificString(returnVal)).append("||");
                                             }
                            }
                        }
                        i++;
                    }
                    break;
                }
                default: {
                    for (int k = 0; k < contextObj.length; k++) {

                        Class localClass = contextObj[k].getClass();
                        Field[] fields = localClass.getDeclaredFields();
                        for (int j = 0; j < fields.length; j++) {

                            Field field = fields[j];
                            String fieldNm = field.getName();
                            if (fieldNm.startsWith("_")) {
                                String fieldName = fieldNm.substring(1, 2).toUpperCase() + fieldNm.substring(2);

                                if (fieldName.endsWith("List")) {
                                    fieldName = fieldName.substring(0, fieldName.length() - 4);
                                }
                                Method met = localClass.getMethod("get" + fieldName);
                                Object returnVal = met.invoke(contextObj[k]);
                                String clazzName = returnVal == null ? "" : returnVal.getClass().getName();
                                if(clazzName.startsWith("[Lbf")){
                                        clazzName = clazzName.replace("[Lbf","bf");
                                }
                                if (clazzName.startsWith(BankFusionPropertySupport.getProperty(
                                        "conf/bankfusion.properties", "ATTR_PREPACK", "bf"))) {

                                    convertCpxtoFlat(returnVal, flatStructure, i, toBeAppended);

                                } else {

                                    // Here every plain value gets an indexed name: with index 0
                                    // passed in, field _amount of the second element becomes
                                    // "Amount[1]".
                                    tagName = fieldName + "[" + i + "]";
                                    if(tagName.length() != 0 && !alreadyPresent(identifier,tagName)){
                                    	flatStructure.append(tagName).append("=").append(convertToLocaleSpecificString(returnVal)).append("||");
                                                 }

                                }
                            }
                        }
                        i++;
                    }

                }

                break;
            }

            return flatStructure;

        } catch (Exception e) {
            LOGGER.error(e);
            // Reflection failures are rethrown with their cause when present, so an exception
            // thrown inside a getter reaches the caller instead of the InvocationTargetException
            // that wraps it.
            throw new BankFusionException(e.getCause() != null ? e.getCause() : e);
        }

    }
    
    private static String convertToLocaleSpecificString(Object val){
    	// Dates, times and numbers are formatted using the user locale
        NumberFormat nf= null; 
        // Numbers are locale-formatted only when a user session is on the thread; otherwise, and
        // for types not listed such as Long, toString is used.
        if (BankFusionThreadLocal.getUserSession() != null) {    // called by user
            nf = NumberFormat.getInstance(BankFusionThreadLocal.getUserLocale());    }
    	// A null value returns null, which StringBuffer.append writes as the text "null", giving
    	// "Name=null".
    	if (val == null) {
			return null;
		} else if (val instanceof java.sql.Time) {
			return getDateAndTimeFormatString(DataType.TIME, val);
		} else if (val instanceof java.sql.Timestamp) {
			return getDateAndTimeFormatString(DataType.TIMESTAMP, val);
		} else if (val instanceof java.util.Date) {
			return getDateAndTimeFormatString(DataType.DATE, val);
		}else if (nf != null && val instanceof java.math.BigDecimal) {
			return nf.format((BigDecimal) val);
		}else if (nf != null && val instanceof java.lang.Integer) {
			return nf.format((Integer) val);
		}else if (nf != null && val instanceof java.lang.Float) {
			return nf.format((Float) val);
		}else if (nf != null && val instanceof java.lang.Double) {
			return nf.format((Double) val);
		}else {
			return val.toString();
		}
	}
	private static String getDateAndTimeFormatString(DataType dataType, Object arg){    		
    		Calendar cal = getCalendar();
    		Map props = new HashMap();
    		props.put("009", dataType);		
    			
    		DateFormat df = BankFusionGenericDateFormat.getDateFormat(cal, props, BankFusionThreadLocal.getUserLocale());
    		return df.format(arg);
    }
	
	
	private static Calendar getCalendar(){
		Calendar cal = new GregorianCalendar();
		// Each call reads the first Zone row; with no row, or a null or blank calendar name, the
		// Gregorian calendar is kept.
		IBOZone zone = (IBOZone)BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery("Zone","WHERE f_SYSTEMPREFIX=?",true);
		
		if(zone != null){
			String calendar = zone.getF_CALENDAR();			
			if (calendar != null && !calendar.equalsIgnoreCase("")){
				// "ShamsiCalendar" matches in any case and gives BFPersianCalendar; any other name
				// is loaded as a class in com.ibm.icu.util, e.g. "BuddhistCalendar", and if
				// loading or creating it fails the Gregorian calendar stays.
				if (calendar.equalsIgnoreCase("ShamsiCalendar")){
					cal = new BFPersianCalendar();
				}else{
					try{
						cal = (Calendar)Class.forName("com.ibm.icu.util."+calendar).newInstance();
					}catch (Exception e){
						
					}
				}
			}
		}
		return cal;
	}

}

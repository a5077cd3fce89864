/*
 * Static helpers for the working-days runtime, most of them backed by the bundles/workingdays/Impl
 * resource bundle, which a lazily created singleton loads on first use and caches. Numeric
 * settings are parsed with fixed fallbacks, class settings are resolved through
 * BankFusionClassLoader, and buildMap turns Mappable collections into maps keyed by getKey.
 * buildGregorianProfiles picks a converter for each profile from its calendar name and converts
 * its day rules in place.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IDayRuleConverter;
import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

public class WorkingDaysUtils {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer
                .register("$Revision: 1.3 $");
    }

    private static WorkingDaysUtils wdu;

    private ResourceBundle resourceBundle;

    private WorkingDaysUtils() {
    }

    public synchronized static WorkingDaysUtils getInstance() {
        if (wdu == null) {
            wdu = new WorkingDaysUtils();
        }
        return wdu;
    }

    public static Map<String, Mappable> buildMap(Collection collection) {
        // A ConcurrentHashMap, so an element with a null key makes put throw; the catch skips that
        // element, and likewise one that is not Mappable. With duplicate keys the last element
        // wins.
        Map tempMap = new ConcurrentHashMap();
        if (collection == null) {
            return tempMap;
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            try {
                Mappable mappable = (Mappable) iterator.next();
                tempMap.put(mappable.getKey(), mappable);
            } catch (Exception exception) {
                continue; // ignore
            }
        }
        return tempMap;
    }

    public static String addLeadingCharacters(String input, char character, int stringSize) {
        if (input == null) {
            return null;
        }
        String returnValue = input;
        // Prepends until the length reaches stringSize: "42" with '0' and 5 gives "00042", and a
        // longer input comes back unchanged.
        while (returnValue.length() < stringSize) {
            returnValue = Character.toString(character) + returnValue;
        }
        return returnValue;
    }

    public static Date getSomeDate(Date date) {
        if (date == null) {
            // A null date becomes the epoch, Date(0).
            return new Date(0);
        } else {
            return date;
        }
    }

    public static int getOperationalLevelWorking() {
        try {
            // A missing key or a non-numeric value falls back to -1; the two settings below fall
            // back to 0 and 7 in the same way.
            return Integer.parseInt(getProperty("OperationalLevelWorking"));
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getOperationalLevelNonWorking() {
        try {
            return Integer.parseInt(getProperty("OperationalLevelNonWorking"));
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getDaysSpan() {
        try {
            return Integer.parseInt(getProperty("DaysSpan"));
        } catch (Exception e) {
            return 7;
        }
    }
    
    public static Class getDateCalculatorClass() {
        // Unlike the numeric settings, a missing key here is not caught, so getString throws
        // MissingResourceException.
        return BankFusionClassLoader.forName(getProperty("IDateCalculator"));
    }

    public static Class getOperationalLevelInterpreter() {
        return BankFusionClassLoader.forName(getProperty("OperationalLevelInterpreter"));
    }
    
    public static Class getDayRuleConverter(String converter) {
        return BankFusionClassLoader.forName(getProperty(converter));
    }
    
    public static void buildGregorianProfiles(Collection currentProfiles) {
        Profile currentProfile;
        for (Iterator itr=currentProfiles.iterator();itr.hasNext();) {
            currentProfile = (Profile)itr.next();
            // Profiles without a calendar name are skipped; otherwise that name is itself the
            // property key naming the converter class.
            if (currentProfile.getCalendar() != null) {
                IDayRuleConverter converter =  (IDayRuleConverter) BankFusionClassLoader.getInstance(WorkingDaysUtils
                        .getDayRuleConverter(currentProfile.getCalendar()));
                converter.buildGregorianProfile(currentProfile);
            }
        }
    }

    private static String getProperty(String value) {
        return WorkingDaysUtils.getInstance().getProperties().getString(value);
    }

    private ResourceBundle getProperties() {
        if (resourceBundle == null) {
            // Loaded on first use and kept; setProperties replaces it with a bundle the caller
            // supplies.
            resourceBundle = ResourceBundle.getBundle("bundles/workingdays/Impl");
        }
        return resourceBundle;

    }

    public void setProperties(ResourceBundle rb) {
        resourceBundle = rb;
    }

}

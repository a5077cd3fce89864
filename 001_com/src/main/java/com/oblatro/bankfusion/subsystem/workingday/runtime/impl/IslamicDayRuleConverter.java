package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.IslamicCalendar;
import com.oblatro.bankfusion.subsystem.workingday.IDayRuleConverter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Converts Islamic calendar day rules of a profile to Gregorian ones.
 */
public class IslamicDayRuleConverter implements IDayRuleConverter {

    public IslamicDayRuleConverter() {
    }
    
    /* (non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.workingday.IDayRuleConverter#buildGregorianProfile(com.oblatro.bankfusion.subsystem.workingday.runtime.impl.Profile)
     */
    public void buildGregorianProfile(Profile profile) {
        // Models are changed in place. Only models with a month, a date and a year or yearTo are
        // converted; the rest are left as they are.
        Collection dayRuleModels = profile.getDayRules();
        Iterator itr = dayRuleModels.iterator();
        while(itr.hasNext()) {
            DayRuleModel dayRuleModel = (DayRuleModel)itr.next();
            buildGregorianDayRuleModel(dayRuleModel);
        }
    }

    /**
     * Converts a dated rule with a year or yearTo from the Islamic to the Gregorian calendar.
     * 
     * @param dayRuleModel
     */
    private void buildGregorianDayRuleModel(DayRuleModel dayRuleModel) {
        IslamicCalendar islamic = new IslamicCalendar();
        // Starts from the current time, so fields not set below keep the current time of day.
        islamic.setTime(new Date());

        if (dayRuleModel.getMonth() != -1) {

                if (dayRuleModel.getDate() != -1) {

                    // date is specified.

                    if (dayRuleModel.getYearTo() != -1) {
                        // When yearTo is set, yearTo is converted, and year as well when it is
                        // set.
                        Calendar dtGre = toGregorian(islamic, dayRuleModel.getYearTo(), dayRuleModel);
                        if (dayRuleModel.getYear() != -1) {
                            Calendar yearGre = toGregorian(islamic, dayRuleModel.getYear(), dayRuleModel);
                            dayRuleModel.setYear(yearGre.get(Calendar.YEAR) - 1900);
                        }
                        // The Gregorian year is stored minus 1900. Month gets +1 because
                        // setMonth(int) subtracts 1 again.
                        dayRuleModel.setYearTo(dtGre.get(Calendar.YEAR) - 1900);
                        dayRuleModel.setDate(dtGre.get(Calendar.DATE));
                        dayRuleModel.setMonth(dtGre.get(Calendar.MONTH) + 1);
                        

                    } else if (dayRuleModel.getYear() != -1) {
                        Calendar dtGre = toGregorian(islamic, dayRuleModel.getYear(), dayRuleModel);
                        // Same conversion as above, applied to year.
                        dayRuleModel.setYear(dtGre.get(Calendar.YEAR) - 1900);
                        dayRuleModel.setDate(dtGre.get(Calendar.DATE));
                        dayRuleModel.setMonth(dtGre.get(Calendar.MONTH) + 1);

                    } 
                } 
                
        }       
        
    }

    /**
     * Sets the given Islamic year and the model's month and date on islamic, and returns the same
     * day in a new Gregorian calendar.
     */
    private Calendar toGregorian(IslamicCalendar islamic, int year, DayRuleModel dayRuleModel) {
        islamic.set(Calendar.YEAR, year);
        // Model month is already 0-based, matching Calendar.MONTH.
        islamic.set(Calendar.MONTH, dayRuleModel.getMonth());
        islamic.set(Calendar.DATE, dayRuleModel.getDate());
        Calendar dtGre = new GregorianCalendar();
        dtGre.setTime(islamic.getTime());
        return dtGre;
    }
}

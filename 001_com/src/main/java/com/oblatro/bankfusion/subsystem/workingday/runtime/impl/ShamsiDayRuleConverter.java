/*
 * Converts a profile's day rules in place from Persian calendar values to Gregorian ones.
 * buildGregorianProfile walks each DayRuleModel, and buildGregorianDayRuleModel chooses a case by
 * which fields are set: dated rules with a year or yearTo go through toGregorian, and weekday-only
 * rules have their day number shifted. Each converted model is flagged so that a second pass
 * leaves it alone.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.oblatro.bankfusion.bftc.calendar.BFPersianCalendar;
import com.oblatro.bankfusion.subsystem.workingday.IDayRuleConverter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class ShamsiDayRuleConverter implements IDayRuleConverter {
	
	public ShamsiDayRuleConverter() {
		
	}

	public void buildGregorianProfile(Profile currentProfile) {
		Collection dayRuleModels = currentProfile.getDayRules();
		DayRuleModel dayRuleModel;
		for (Iterator itr=dayRuleModels.iterator();itr.hasNext();) {
			dayRuleModel = (DayRuleModel) itr.next();
			buildGregorianDayRuleModel(dayRuleModel);
		}
	}
	
	private void buildGregorianDayRuleModel(DayRuleModel dayRuleModel) {
		// The flag matters because conversion overwrites the fields, and converting again would
		// read Gregorian values as Persian ones.
		if (!dayRuleModel.isGregorianModelBuilt()) {
			Calendar dtPes = new BFPersianCalendar();

			Date systemDate = new Date();

			dtPes.setTime(systemDate);
			if (dayRuleModel.getMonth() != -1) {
				if (dayRuleModel.getDate() != -1) {
					// When yearTo is set, yearTo is converted, and year as well when it is
					// set.
					if (dayRuleModel.getYearTo() != -1) {
						Calendar dtGre = toGregorian(dtPes, dayRuleModel.getYearTo(), dayRuleModel);
						if (dayRuleModel.getYear() != -1) {
							Calendar yearGre = toGregorian(dtPes, dayRuleModel.getYear(), dayRuleModel);
							// Years are stored as the Gregorian year minus 1900, so 2024 is stored
							// as 124.
							dayRuleModel.setYear(yearGre.get(Calendar.YEAR) - 1900);
						}

						dayRuleModel.setYearTo(dtGre.get(Calendar.YEAR) - 1900);
						// The month and date kept come from the yearTo conversion; the year
						// conversion supplies only the year.
						dayRuleModel.setDate(dtGre.get(Calendar.DATE));
						// Calendar months count from zero, so one is added: a MONTH of 2 is stored
						// as 3.
						dayRuleModel.setMonth(dtGre.get(Calendar.MONTH) + 1);
						dayRuleModel.setGregorianModelBuilt(true);

					} else if (dayRuleModel.getYear() != -1) {
						Calendar dtGre = toGregorian(dtPes, dayRuleModel.getYear(), dayRuleModel);

						dayRuleModel.setYear(dtGre.get(Calendar.YEAR) - 1900);
						dayRuleModel.setDate(dtGre.get(Calendar.DATE));
						dayRuleModel.setMonth(dtGre.get(Calendar.MONTH) + 1);
						dayRuleModel.setGregorianModelBuilt(true);
					}

				}
			} else {
				if (dayRuleModel.getDayOfWeek() != -1) {
					int dayOfWeek = dayRuleModel.getDayOfWeek();
					// Days 3 to 7 move down by one, 2 becomes 1 and 1 wraps to 7; any other value
					// is kept but still flagged as built.
					if (dayOfWeek > 2 && dayOfWeek <= 7) {
						dayOfWeek = dayOfWeek -1;
					}else if (dayOfWeek == 1) {
						dayOfWeek = 7;
					}else if (dayOfWeek == 2) {
						dayOfWeek = dayOfWeek -1;
					} 

					dayRuleModel.setDayOfWeek(dayOfWeek);
					dayRuleModel.setGregorianModelBuilt(true);
				}
			}
		}
	}

	/**
	 * Sets the given Persian year and the model's month and date on dtPes, and returns the same
	 * day in a new Gregorian calendar.
	 */
	private Calendar toGregorian(Calendar dtPes, int year, DayRuleModel dayRuleModel) {
		dtPes.set(Calendar.YEAR, year);
		dtPes.set(Calendar.MONTH, dayRuleModel.getMonth());
		dtPes.set(Calendar.DATE, dayRuleModel.getDate());

		Calendar dtGre = new GregorianCalendar();
		dtGre.setTime(dtPes.getTime());
		return dtGre;
	}

}

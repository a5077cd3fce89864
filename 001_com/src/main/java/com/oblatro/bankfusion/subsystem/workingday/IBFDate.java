/*
 * Date holder usable as a keyed entry through getKey, carrying an operational level and flags for
 * whether a rule and a flexibility rule were considered, plus day, week, month and year
 * arithmetic.
 */
package com.oblatro.bankfusion.subsystem.workingday;

import java.util.Date;

public interface IBFDate extends Mappable {

	public final String cvsRevision = "$Revision: 1.3 $";

	public Date getDate();

	public void setDate(Date currDate);

	public int getOperationalLevel();

	public void setOperationalLevel(int operationalLevelValue);

	public boolean hasAppliedRule();

	public void setAppliedRule(boolean bBoolean);

	public boolean hasConsideredFlexibilityRule();

	public void setConsideredFlexibilityRule(boolean b);

	public int dayOfWeek();

	public void addDays(int days);

	public Date addDay(int days);

	public Date addWeek(int n);

	public Date addMonth(int n);

	public Date addYear(int n);

}

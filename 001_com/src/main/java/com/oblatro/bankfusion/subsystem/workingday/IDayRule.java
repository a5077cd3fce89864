/*
 * Date rule, identified by id and year, that tests whether it falls on a date or within a range
 * and finds its first occurrence, each optionally at an operational level.
 */
package com.oblatro.bankfusion.subsystem.workingday;

import java.util.Date;

public interface IDayRule {

	public final String cvsRevision = "$Revision: 1.3 $";

	public Date firstAfter(Date date);

	public Date firstAfter(Date date, int opLevel);

	public Date firstBetween(Date from, Date toDate);

	public Date firstBetween(Date from, Date toDate, int opLevel);

	public boolean isBetween(Date from, Date toDate);

	public boolean isBetween(Date from, Date toDate, int opLevel);

	public boolean isOn(Date date);

	public boolean isOn(Date date, int opLevel);

	public int getOpLevel();

	public String getId();

	public String getFlexRule();

	public int getYear();

}

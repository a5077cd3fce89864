/*
 * Holds a date together with an operational level and two rule flags, as an abstract base for
 * concrete date types. The operational level starts from
 * WorkingDaysUtils.getOperationalLevelWorking() when the object is built and can be overwritten
 * later. getDate hands back a new Date built from the stored time, so callers cannot change the
 * held value through it, while setDate keeps the reference it is given.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IBFDate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Date;

public abstract class BFDate implements IBFDate {
	public static final String cvsRevision = "$Revision: 1.3 $";

	private Date date;
	private int operationalLevel;
	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean appliedRule ;
	private boolean consideredFlexibilityRule;

	public BFDate() {
		this.operationalLevel = WorkingDaysUtils.getOperationalLevelWorking();
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#getDate()
	 */
	public Date getDate() {
		// setDate must have stored a non-null date first, because the field starts null and
		// getTime() is called on it.
		return new Date(this.date.getTime());
	}
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#setDate(java.util.Date)
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#getOperationalLevel()
	 */
	public int getOperationalLevel() {
		return this.operationalLevel;
	}
	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#setOperationalLevel(int)
	 */
	public void setOperationalLevel(int operationalLevel) {
		this.operationalLevel = operationalLevel;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#hasAppliedRule()
	 */
	public boolean hasAppliedRule() {
		return appliedRule;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#setAppliedRule(boolean)
	 */
	public void setAppliedRule(boolean appliedRule) {
		this.appliedRule = appliedRule;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#hasConsideredFlexibilityRule()
	 */
	public boolean hasConsideredFlexibilityRule() {
		return consideredFlexibilityRule;
	}

	/* (non-Javadoc)
	 * @see com.oblatro.bankfusion.subsystem.workingday.IBFDate#setConsideredFlexibilityRule(boolean)
	 */
	public void setConsideredFlexibilityRule(boolean considersFlexibilityRule) {
		this.consideredFlexibilityRule = considersFlexibilityRule;
	}

	static {
		// Runs once when the class loads, registering the revision string with Tracer.
		Tracer.register(cvsRevision);
	}
}

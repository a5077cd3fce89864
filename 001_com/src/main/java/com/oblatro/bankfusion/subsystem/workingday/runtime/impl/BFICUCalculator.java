/*
 * Builds ICU-based day rules and dates for a date calculator. Each rule built is cached by model
 * id in a map owned by this instance, so repeated requests for one id return the same rule object.
 * createNewBFDate supplies ICUBFDate instances.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.IBFDate;
import com.oblatro.bankfusion.subsystem.workingday.IDayRule;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BFICUCalculator extends DateCalculator {
	public static final String cvsRevision = "$Revision: 1.5 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * The logger is named after ICUDayRule, so these warnings appear under that class's log
	 * category.
	 */
	private static final Log logger = LogFactory.getLog(ICUDayRule.class.getName());
	private Map rules; 
	
	public BFICUCalculator(){	
		this.rules = new HashMap();
	}

	public BFICUCalculator(Context ctx, int operationalLevel) {
		super(ctx, operationalLevel);
		this.rules = new HashMap();
	}
	
	/**
	 * @see com.oblatro.bankfusion.subsystem.workingday.runtime.impl.DateCalculator#createRule(com.oblatro.bankfusion.subsystem.workingday.runtime.impl.DayRuleModel)
	 */
	public IDayRule createRule(DayRuleModel rule) {
		IDayRule returnRule = null;
		if (!this.rules.containsKey(rule.getId())) {
			// If ICUDayRule construction throws, nothing is cached and null is returned, so a
			// later call with the same id tries again.
			try {
				returnRule = new ICUDayRule(rule);
				this.rules.put(rule.getId(), returnRule);
			} catch (Exception e) {	
				if (rule != null) {
					logger.warn("Ignoring rule " + rule.getId());	
				} else {
					logger.warn("Bad rule in policy.xml");
				}
			}
		} else {
			// A cache hit returns the stored rule without building a new one.
			returnRule = (IDayRule) this.rules.get(rule.getId());
		}
		return returnRule;
	}

	/**
	 * @see com.oblatro.bankfusion.subsystem.workingday.runtime.impl.DateCalculator#createNewBFDate()
	 */
	public IBFDate createNewBFDate() {
		return new ICUBFDate();
	}


}

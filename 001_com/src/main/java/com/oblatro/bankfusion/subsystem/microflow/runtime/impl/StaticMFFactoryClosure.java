/*
 * Carries the state array built by StaticMFFactory.getStaticBP and, when the security advice
 * proceeds, unpacks it and runs the repository lookup.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StaticMFFactoryClosure extends AroundClosure {

	public StaticMFFactoryClosure(Object[] state_) {
		super(state_);
	}

	/**
	 * Ignores its argument and reads the state passed to the constructor, so the values captured
	 * at call time are used.
	 */
	public Object run(Object[] state_) {
		Object[] state = super.state;
		StaticMFFactory factory = (StaticMFFactory) state[0];
		String mfID = (String) state[1];
		BankFusionEnvironment env = (BankFusionEnvironment) state[2];
		JoinPoint point = (JoinPoint) state[3];
		return StaticMFFactory.getStaticBP_aroundBody0(factory, mfID, env, point);
	}
}

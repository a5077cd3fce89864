/*
 * Serializable environment type that adds no state to its persistence superclass; its constructor
 * ignores the argument passed in.
 */
package com.oblatro.bankfusion.common.runtime;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionEnvironmentPersistence;

import java.io.Serializable;

public class BankFusionEnvironment extends BankFusionEnvironmentPersistence implements Serializable {

	private static final long serialVersionUID = 2696830998334766466L;

	public BankFusionEnvironment(Object _msgTransformer) {
  
	}
	

}

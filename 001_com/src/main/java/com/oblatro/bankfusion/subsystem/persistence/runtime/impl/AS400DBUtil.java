/*
 * Reuses the DB2 utility for the DB2400 vendor, but turns the table reorganisation step into a
 * no-op.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;

public class AS400DBUtil extends DB2DBUtil {

	public AS400DBUtil(String boName, BOConfig boConfig) {
		super(boName, boConfig);
	}
	
	@Override
	public void executeReOrgCommand(){
	
	}

}

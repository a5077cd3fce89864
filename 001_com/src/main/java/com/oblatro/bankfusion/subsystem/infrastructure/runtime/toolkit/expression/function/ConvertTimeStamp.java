/*
 * Expression function that converts a timestamp from one time zone to another for the caller's
 * branch. The branch sort code comes from env's user session, so env and its session must not be
 * null.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.runtime.toolkit.expression.function;

import bf.com.oblatro.bf.attributes.DateTimeString;

import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;

public class ConvertTimeStamp {

    public static final DateTimeString run(Timestamp timestamp, String fromTimeZone, String toTimeZone, BankFusionEnvironment env) {
    	String branchCode = env.getUserSession().getBranchSortCode();  	

    	return SystemInformationManager.getInstance().getTimeStampForTimeZone(timestamp,  fromTimeZone,  toTimeZone, branchCode);
    }
}

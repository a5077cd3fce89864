/*
 * Fixes the contract of a step that takes an operation type string and an
 * AttachRoleToEventGrpInput, and exposes a String result through getF_OUT_result and the raw map
 * from getOutDataMap. Its key constants have the same text as their accessor suffixes; for
 * example, IN_EventGroupRole is "EventGroupRole".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendEventGroupRole extends Processable {
    public static final String IN_operationType = "operationType"; //$NON-NLS-1$

    public static final String IN_EventGroupRole = "EventGroupRole"; //$NON-NLS-1$

    public static final String OUT_result = "result"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * operationType is an unrestricted String here; this type declares no allowed values for it.
     */
    public String getF_IN_operationType();

    public void setF_IN_operationType(String obj);

    public AttachRoleToEventGrpInput getF_IN_EventGroupRole();

    public void setF_IN_EventGroupRole(AttachRoleToEventGrpInput obj);

    public Map getInDataMap();

    public String getF_OUT_result();

    public void setF_OUT_result(String obj);

    public Map getOutDataMap();

}

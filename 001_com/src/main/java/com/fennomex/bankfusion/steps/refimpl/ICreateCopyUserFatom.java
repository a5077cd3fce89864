/*
 * Frames a step that takes an operation type string and a LinkedUserInput and exposes a UserDetail
 * named userOut. Raw maps come from getInDataMap and getOutDataMap. Each key constant has the text
 * of its accessor suffix; for example, OUT_userOut is "userOut".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.LinkedUserInput;
import bf.com.oblatro.bf.attributes.UserDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateCopyUserFatom extends Processable {
    public static final String IN_operationType = "operationType"; //$NON-NLS-1$

    public static final String IN_LinkedUserInput = "LinkedUserInput"; //$NON-NLS-1$

    public static final String OUT_userOut = "userOut"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * operationType is an unrestricted String at this level.
     */
    public String getF_IN_operationType();

    public void setF_IN_operationType(String obj);

    public LinkedUserInput getF_IN_LinkedUserInput();

    public void setF_IN_LinkedUserInput(LinkedUserInput obj);

    public Map getInDataMap();

    public UserDetail getF_OUT_userOut();

    public void setF_OUT_userOut(UserDetail obj);

    public Map getOutDataMap();

}

/*
 * Declares a processable step contract that takes a UserInformation value named UserListToRemove.
 * It reports a single Boolean ValidInput output, available through isF_OUT_ValidInput or
 * getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteUserValidation extends Processable {

    static final String IN_UserListToRemove = "UserListToRemove";

    static final String OUT_ValidInput = "ValidInput";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public UserInformation getF_IN_UserListToRemove();

    public void setF_IN_UserListToRemove(UserInformation obj);

    public Map getInDataMap();

    /**
     * Returns a boxed Boolean, so a null result must be handled before unboxing.
     */
    public Boolean isF_OUT_ValidInput();

    public void setF_OUT_ValidInput(Boolean obj);

    public Map getOutDataMap();
}

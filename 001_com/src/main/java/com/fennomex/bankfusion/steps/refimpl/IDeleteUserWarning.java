/*
 * Declares a processable step contract with one UserInformation input and no output accessors. Its
 * input name is UserListToDelete, not the UserListToRemove used by IDeleteUserValidation, even
 * though both carry the same type.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteUserWarning extends Processable {

    public static final String IN_UserListToDelete = "UserListToDelete";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public UserInformation getF_IN_UserListToDelete();

    public void setF_IN_UserListToDelete(UserInformation obj);

    public Map getInDataMap();
}

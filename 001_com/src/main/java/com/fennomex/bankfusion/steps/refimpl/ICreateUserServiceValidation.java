/*
 * Sets up a step that takes a user detail, an action string, the apps, groups and zones to remove,
 * and an isFromBFTC flag, and exposes a Result named result. Each removal set has its own type, so
 * the compiler rejects passing one where another is expected. The key constants carry the text of
 * their accessor suffixes, and getInDataMap and getOutDataMap return raw maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.Result;
import bf.com.oblatro.bf.attributes.UserAppsToRemove;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroupsToRemove;
import bf.com.oblatro.bf.attributes.UserZonesToRemove;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateUserServiceValidation extends Processable {
    public static final String IN_UserAppsToRemove = "UserAppsToRemove"; //$NON-NLS-1$

    public static final String IN_Action = "Action"; //$NON-NLS-1$

    public static final String IN_UserGroupsToRemove = "UserGroupsToRemove"; //$NON-NLS-1$

    public static final String IN_userDetail = "userDetail"; //$NON-NLS-1$

    public static final String IN_isFromBFTC = "isFromBFTC"; //$NON-NLS-1$

    public static final String IN_UserZonesToRemove = "UserZonesToRemove"; //$NON-NLS-1$

    public static final String OUT_result = "result"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public UserAppsToRemove getF_IN_UserAppsToRemove();

    public void setF_IN_UserAppsToRemove(UserAppsToRemove obj);

    public String getF_IN_Action();

    public void setF_IN_Action(String obj);

    public UserGroupsToRemove getF_IN_UserGroupsToRemove();

    public void setF_IN_UserGroupsToRemove(UserGroupsToRemove obj);

    public UserDetail getF_IN_userDetail();

    public void setF_IN_userDetail(UserDetail obj);

    /**
     * Returns a Boolean wrapper that may be null, and unboxing it without a check can throw
     * NullPointerException.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean obj);

    public UserZonesToRemove getF_IN_UserZonesToRemove();

    public void setF_IN_UserZonesToRemove(UserZonesToRemove obj);

    public Map getInDataMap();

    /**
     * The output here is a Result object, unlike the String that ICreateAmendEventGroup exposes
     * under the same "result" key.
     */
    public Result getF_OUT_result();

    public void setF_OUT_result(Result obj);

    public Map getOutDataMap();

}

/*
 * Declares a step that takes a reference user name and its previous value, a linked-user count,
 * two Boolean indicators and four Boolean validation flags. It yields a reference-user indicator,
 * a name-change Integer, an update flag and a ReferenceUserID String. Each value has a name
 * constant and a typed getter and setter, and the input and output sides are also exposed as raw
 * Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IAmendUserUIComponentValidation extends Processable {

    public abstract void process(BankFusionEnvironment env)
        throws BankFusionException;

    /**
     * The current name here pairs with oldReferenceUserName, so both values are available at once
     * when process runs.
     */
    public static String IN_ReferenceUserName = "ReferenceUserName";

    public static String IN_LinkedUserCount = "LinkedUserCount";

    public static String IN_UpdateEntofLinkedUser = "UpdateEntofLinkedUser";

    /**
     * The validation-prefixed inputs are separate Boolean flags, each paired by name with a value
     * input such as ReferenceUserName or UpdateEntofLinkedUser.
     */
    public static String IN_validationForReferenceUserName = "validationForReferenceUserName";

    /**
     * IN_ReferenceUserInd and OUT_ReferenceUserInd hold the identical string "ReferenceUserInd",
     * so the two are told apart only by which side, input or output, carries them.
     */
    public static String IN_ReferenceUserInd = "ReferenceUserInd";

    public static String IN_validationForUpdateEntofLinkedUser = "validationForUpdateEntofLinkedUser";

    public static String IN_validationForRefUserNameFromScreen = "validationForRefUserNameFromScreen";

    public static String IN_ValidationForReferenceUserInd = "ValidationForReferenceUserInd";

    public static String IN_oldReferenceUserName = "oldReferenceUserName";

    public static String OUT_ReferenceUserInd = "ReferenceUserInd";

    public static String OUT_referenceUserNameChange = "referenceUserNameChange";

    public static String OUT_updateEntofLinkedUser = "updateEntofLinkedUser";

    public static String OUT_ReferenceUserID = "ReferenceUserID";

    public java.lang.String getF_IN_ReferenceUserName();

    public void setF_IN_ReferenceUserName(java.lang.String value);

    /**
     * The count is a boxed Integer and may be null, so unboxing it unchecked throws
     * NullPointerException.
     */
    public java.lang.Integer getF_IN_LinkedUserCount();

    public void setF_IN_LinkedUserCount(java.lang.Integer value);

    public java.lang.Boolean isF_IN_UpdateEntofLinkedUser();

    public void setF_IN_UpdateEntofLinkedUser(java.lang.Boolean value);

    public java.lang.Boolean isF_IN_validationForReferenceUserName();

    public void setF_IN_validationForReferenceUserName(java.lang.Boolean value);

    public java.lang.Boolean isF_IN_ReferenceUserInd();

    public void setF_IN_ReferenceUserInd(java.lang.Boolean value);

    public java.lang.Boolean isF_IN_validationForUpdateEntofLinkedUser();

    public void setF_IN_validationForUpdateEntofLinkedUser(
            java.lang.Boolean value);

    public java.lang.Boolean isF_IN_validationForRefUserNameFromScreen();

    public void setF_IN_validationForRefUserNameFromScreen(
            java.lang.Boolean value);

    public java.lang.Boolean isF_IN_ValidationForReferenceUserInd();

    public void setF_IN_ValidationForReferenceUserInd(java.lang.Boolean value);

    public java.lang.String getF_IN_oldReferenceUserName();

    public void setF_IN_oldReferenceUserName(java.lang.String value);

    public Map getInDataMap();

    public java.lang.Boolean isF_OUT_ReferenceUserInd();

    public void setF_OUT_ReferenceUserInd(java.lang.Boolean value);

    /**
     * referenceUserNameChange is an Integer rather than a Boolean.
     */
    public java.lang.Integer getF_OUT_referenceUserNameChange();

    public void setF_OUT_referenceUserNameChange(java.lang.Integer value);

    /**
     * The output key updateEntofLinkedUser differs only in letter case from the input key
     * UpdateEntofLinkedUser, and Java string comparison is case sensitive.
     */
    public java.lang.Boolean isF_OUT_updateEntofLinkedUser();

    public void setF_OUT_updateEntofLinkedUser(java.lang.Boolean value);

    /**
     * ReferenceUserID has no input counterpart; it appears only on the output side.
     */
    public java.lang.String getF_OUT_ReferenceUserID();

    public void setF_OUT_ReferenceUserID(java.lang.String value);

    public Map getOutDataMap();

}

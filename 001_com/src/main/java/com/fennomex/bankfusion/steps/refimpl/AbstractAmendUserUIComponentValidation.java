/*
 * Carries the inputs and outputs of a user validation step as plain fields with defaults, getters
 * and setters. The inputs are a reference user name and its old value, a linked-user count and
 * several Boolean flags. The outputs are a ReferenceUserInd flag, an Integer
 * referenceUserNameChange, an updateEntofLinkedUser flag and a ReferenceUserID string.
 * getInDataMap and getOutDataMap copy the current field references into new maps keyed by field
 * name without the f_IN_ or f_OUT_ prefix. Neither constructor sets anything and process has an
 * empty body, so every value comes from the field initializers until a setter changes it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAmendUserUIComponentValidation implements IAmendUserUIComponentValidation {

    public AbstractAmendUserUIComponentValidation(BankFusionEnvironment env) {
    }

    public AbstractAmendUserUIComponentValidation() {
    }

    /**
     * String inputs start as empty strings, not null, so the in-map holds null for them only if a
     * setter passes null.
     */
    private String  f_IN_ReferenceUserName                      = "";

    /**
     * Integer fields start at CommonConstants.INTEGER_ZERO and Boolean fields at Boolean.FALSE.
     * These initializers are the only place defaults are set, because both constructors are empty.
     */
    private Integer f_IN_LinkedUserCount                        = CommonConstants.INTEGER_ZERO;

    private Boolean f_IN_UpdateEntofLinkedUser                  = Boolean.FALSE;

    private Boolean f_IN_validationForReferenceUserName         = Boolean.FALSE;

    private Boolean f_IN_ReferenceUserInd                       = Boolean.FALSE;

    private Boolean f_IN_validationForUpdateEntofLinkedUser     = Boolean.FALSE;

    private Boolean f_IN_validationForRefUserNameFromScreen     = Boolean.FALSE;

    private Boolean f_IN_ValidationForReferenceUserInd          = Boolean.FALSE;

    private String  f_IN_oldReferenceUserName                   = "";

    /**
     * Output fields also have defaults, so calling getOutDataMap before process or any setter
     * still returns four non-null entries.
     */
    private Boolean f_OUT_ReferenceUserInd                      = Boolean.FALSE;

    private Integer f_OUT_referenceUserNameChange               = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_updateEntofLinkedUser                 = Boolean.FALSE;

    private String  f_OUT_ReferenceUserID                       = "";

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_ReferenceUserName() {
        return this.f_IN_ReferenceUserName;
    }

    public void setF_IN_ReferenceUserName(String param) {
        this.f_IN_ReferenceUserName = param;
    }

    public Integer getF_IN_LinkedUserCount() {
        return this.f_IN_LinkedUserCount;
    }

    public void setF_IN_LinkedUserCount(Integer param) {
        this.f_IN_LinkedUserCount = param;
    }

    /**
     * Boolean getters use the is prefix with the boxed type, so they return null if a setter
     * stored null.
     */
    public Boolean isF_IN_UpdateEntofLinkedUser() {
        return this.f_IN_UpdateEntofLinkedUser;
    }

    public void setF_IN_UpdateEntofLinkedUser(Boolean param) {
        this.f_IN_UpdateEntofLinkedUser = param;
    }

    public Boolean isF_IN_validationForReferenceUserName() {
        return this.f_IN_validationForReferenceUserName;
    }

    public void setF_IN_validationForReferenceUserName(Boolean param) {
        this.f_IN_validationForReferenceUserName = param;
    }

    public Boolean isF_IN_ReferenceUserInd() {
        return this.f_IN_ReferenceUserInd;
    }

    public void setF_IN_ReferenceUserInd(Boolean param) {
        this.f_IN_ReferenceUserInd = param;
    }

    public Boolean isF_IN_validationForUpdateEntofLinkedUser() {
        return this.f_IN_validationForUpdateEntofLinkedUser;
    }

    public void setF_IN_validationForUpdateEntofLinkedUser(Boolean param) {
        this.f_IN_validationForUpdateEntofLinkedUser = param;
    }

    public Boolean isF_IN_validationForRefUserNameFromScreen() {
        return this.f_IN_validationForRefUserNameFromScreen;
    }

    public void setF_IN_validationForRefUserNameFromScreen(Boolean param) {
        this.f_IN_validationForRefUserNameFromScreen = param;
    }

    public Boolean isF_IN_ValidationForReferenceUserInd() {
        return this.f_IN_ValidationForReferenceUserInd;
    }

    public void setF_IN_ValidationForReferenceUserInd(Boolean param) {
        this.f_IN_ValidationForReferenceUserInd = param;
    }

    public String getF_IN_oldReferenceUserName() {
        return this.f_IN_oldReferenceUserName;
    }

    public void setF_IN_oldReferenceUserName(String param) {
        this.f_IN_oldReferenceUserName = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // Keys are case-sensitive and must match exactly as written. For example,
        // validationForReferenceUserName starts lower-case while ValidationForReferenceUserInd
        // starts upper-case.
        dataInMap.put("ReferenceUserName", this.f_IN_ReferenceUserName);
        dataInMap.put("LinkedUserCount", this.f_IN_LinkedUserCount);
        dataInMap.put("UpdateEntofLinkedUser", this.f_IN_UpdateEntofLinkedUser);
        dataInMap.put("validationForReferenceUserName", this.f_IN_validationForReferenceUserName);
        // ReferenceUserInd is also a key in the out-map, but the two maps read different fields:
        // f_IN_ReferenceUserInd here and f_OUT_ReferenceUserInd there. Setting one leaves the
        // other unchanged.
        dataInMap.put("ReferenceUserInd", this.f_IN_ReferenceUserInd);
        dataInMap.put("validationForUpdateEntofLinkedUser", this.f_IN_validationForUpdateEntofLinkedUser);
        dataInMap.put("validationForRefUserNameFromScreen", this.f_IN_validationForRefUserNameFromScreen);
        dataInMap.put("ValidationForReferenceUserInd", this.f_IN_ValidationForReferenceUserInd);
        dataInMap.put("oldReferenceUserName", this.f_IN_oldReferenceUserName);
        return dataInMap;
    }

    public Boolean isF_OUT_ReferenceUserInd() {
        return this.f_OUT_ReferenceUserInd;
    }

    public void setF_OUT_ReferenceUserInd(Boolean param) {
        this.f_OUT_ReferenceUserInd = param;
    }

    public Integer getF_OUT_referenceUserNameChange() {
        return this.f_OUT_referenceUserNameChange;
    }

    public void setF_OUT_referenceUserNameChange(Integer param) {
        this.f_OUT_referenceUserNameChange = param;
    }

    public Boolean isF_OUT_updateEntofLinkedUser() {
        return this.f_OUT_updateEntofLinkedUser;
    }

    public void setF_OUT_updateEntofLinkedUser(Boolean param) {
        this.f_OUT_updateEntofLinkedUser = param;
    }

    public String getF_OUT_ReferenceUserID() {
        return this.f_OUT_ReferenceUserID;
    }

    public void setF_OUT_ReferenceUserID(String param) {
        this.f_OUT_ReferenceUserID = param;
    }

    public Map getOutDataMap() {
        // Each call builds a new HashMap, so adding or removing keys in the returned map does not
        // touch the fields.
        Map dataOutMap = new HashMap();
        dataOutMap.put("ReferenceUserInd", this.f_OUT_ReferenceUserInd);
        dataOutMap.put("referenceUserNameChange", this.f_OUT_referenceUserNameChange);
        dataOutMap.put("updateEntofLinkedUser", this.f_OUT_updateEntofLinkedUser);
        dataOutMap.put("ReferenceUserID", this.f_OUT_ReferenceUserID);
        return dataOutMap;
    }

}

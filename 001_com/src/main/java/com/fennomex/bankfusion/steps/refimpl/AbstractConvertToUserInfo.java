/*
 * Holds the input and output parameters of a step that turns a user-role detail structure into a
 * user-information structure, seeding both with one placeholder entry. Either constructor fills
 * the input UserRoleDetail, which its field initializer creates, and builds a new output
 * UserInformation, so both objects exist before any getter is called. Callers exchange values
 * through the typed getters and setters, or through getInDataMap and getOutDataMap, which wrap the
 * current field objects under fixed keys. The base process body reads and writes nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.User;
import bf.com.oblatro.bf.attributes.UserInformation;
import bf.com.oblatro.bf.attributes.UserRoleDetail;
import bf.com.oblatro.bf.attributes.UserRoleInfo;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the IConvertToUserInfo interface.
 */
public abstract class AbstractConvertToUserInfo implements IConvertToUserInfo {

    /**
     * Runs the same seeding as the no-argument constructor; the two bodies must be kept identical
     * or objects built through different paths will start with different defaults.
     */
    public AbstractConvertToUserInfo(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        f_IN_UserRoleDetail.setUserExtension("");
        UserRoleInfo userrolein = new UserRoleInfo();
        userrolein.setUSERROLE(Utils.getSTRINGValue(""));
        userrolein.setUSERNAME(Utils.getSTRINGValue(""));
        userrolein.setUSERTYPE(Utils.getSTRINGValue(""));
        userrolein.setSELECT(Utils.getBOOLEANValue("false"));

        // The single placeholder role row is inserted at index 0 only after its four values are
        // set, so the row is complete when added.
        f_IN_UserRoleDetail.addUserRoleDetails(0, userrolein);
        f_IN_UserRoleDetail.setHostExtension("");

        // The output field has no initializer, so it must be created here before its setters run;
        // the input field needs no such step because field initializers run before any constructor
        // body.
        f_OUT_UserInformation = new UserInformation();
        f_OUT_UserInformation.setUserExtension("");
        User userout = new User();
        userout.setUserID(Utils.getSTRINGValue(""));
        userout.setUserName(Utils.getSTRINGValue(""));
        f_OUT_UserInformation.addUserInformation(0, userout);
        f_OUT_UserInformation.setHostExtension("");
    }

    public AbstractConvertToUserInfo() {
        // initialize constructor specific stuff
        f_IN_UserRoleDetail.setUserExtension("");
        UserRoleInfo userrolein = new UserRoleInfo();
        userrolein.setUSERROLE(Utils.getSTRINGValue(""));
        userrolein.setUSERNAME(Utils.getSTRINGValue(""));
        userrolein.setUSERTYPE(Utils.getSTRINGValue(""));
        userrolein.setSELECT(Utils.getBOOLEANValue("false"));

        f_IN_UserRoleDetail.addUserRoleDetails(0, userrolein);
        f_IN_UserRoleDetail.setHostExtension("");

        f_OUT_UserInformation = new UserInformation();
        f_OUT_UserInformation.setUserExtension("");
        User userout = new User();
        userout.setUserID(Utils.getSTRINGValue(""));
        userout.setUserName(Utils.getSTRINGValue(""));
        f_OUT_UserInformation.addUserInformation(0, userout);
        f_OUT_UserInformation.setHostExtension("");
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private UserRoleDetail f_IN_UserRoleDetail = new UserRoleDetail();

    public UserRoleDetail getF_IN_UserRoleDetail() {
        return this.f_IN_UserRoleDetail;
    }

    public void setF_IN_UserRoleDetail(UserRoleDetail param) {
        this.f_IN_UserRoleDetail = param;
    }

    /**
     * Builds a fresh map on every call holding a reference to the current field object, not a
     * copy, under the key "UserRoleDetail"; replacing the field later through the setter is not
     * seen by a map already returned, and a null set through the setter appears as a null value.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("UserRoleDetail", f_IN_UserRoleDetail);
        return dataInMap;
    }

    // fields for output parms
    private UserInformation f_OUT_UserInformation;

    public UserInformation getF_OUT_UserInformation() {
        return this.f_OUT_UserInformation;
    }

    public void setF_OUT_UserInformation(UserInformation param) {
        this.f_OUT_UserInformation = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("UserInformation", f_OUT_UserInformation);
        return dataOutMap;
    }

}

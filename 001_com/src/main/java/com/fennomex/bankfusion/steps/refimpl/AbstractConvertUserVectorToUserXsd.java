/*
 * Holds the parameters of a step that takes user data in a VectorTable and exposes it as a
 * UserProfile with every profile attribute preset. Both constructors write the same defaults into
 * the UserProfile that its field initializer creates: empty text for identifiers and locales,
 * values parsed from "0" for the counters and indicators, a fixed timestamp for password expiry,
 * and one placeholder entry each in the zone and group lists. The VectorTable input starts empty.
 * getInDataMap and getOutDataMap carry the live field objects under the keys "userIN" and
 * "userOut".
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserProfile;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the IConvertUserVectorToUserXsd interface.
 */
public abstract class AbstractConvertUserVectorToUserXsd implements IConvertUserVectorToUserXsd {

    /**
     * Both constructors write each profile attribute, so an attribute added to one must be added
     * to the other to keep defaults the same whichever constructor is used.
     */
    public AbstractConvertUserVectorToUserXsd(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        f_OUT_userOut.setZone("");
        f_OUT_userOut.setLanguageLocale("");
        f_OUT_userOut.setBranchSortCode("");
        f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
        f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
        f_OUT_userOut.setBMBranch("");
        f_OUT_userOut.setVariantLocale("");

        // The zone placeholder is built fully before it is inserted at index 0 of the profile's
        // zone list.
        UserZones uzone = new UserZones();
        uzone.setZone(Utils.getSTRINGValue(""));
        f_OUT_userOut.addUserZones(0, uzone);

        f_OUT_userOut.setUserType("");
        // Login count, invalid password attempts, reauthentication, expiry indicator and lock-out
        // all start from the same "0" text, so every counter and indicator on a fresh profile
        // holds the same parsed value.
        f_OUT_userOut.setLoginCount(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setInvalidPasswordAttempts(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setUserID("");
        f_OUT_userOut.setHostExtension("");
        f_OUT_userOut.setReauthentication(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setPasswordExpiryInd(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setUserExtension("");
        f_OUT_userOut.setCountryLocale("");
        // The expiry timestamp is parsed from a fixed text constant through Utils rather than left
        // unset, so the field holds a value from construction onward.
        f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_OUT_userOut.setLockedOut(Utils.getINTEGERValue("0"));

        // The group placeholder goes in last, at index 0 of the group list, in the same way as the
        // zone placeholder above.
        UserGroups grp = new UserGroups();
        grp.setGroup(Utils.getSTRINGValue(""));

        f_OUT_userOut.addUserGroups(0, grp);
    }

    public AbstractConvertUserVectorToUserXsd() {
        // initialize constructor specific stuff
        f_OUT_userOut.setZone("");
        f_OUT_userOut.setLanguageLocale("");
        f_OUT_userOut.setBranchSortCode("");
        f_OUT_userOut.setUserName(Utils.getSTRINGValue(""));
        f_OUT_userOut.setFrontOfficeId(Utils.getSTRINGValue(""));
        f_OUT_userOut.setBMBranch("");
        f_OUT_userOut.setVariantLocale("");

        UserZones uzone = new UserZones();
        uzone.setZone(Utils.getSTRINGValue(""));
        f_OUT_userOut.addUserZones(0, uzone);

        f_OUT_userOut.setUserType("");
        f_OUT_userOut.setLoginCount(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setInvalidPasswordAttempts(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setUserID("");
        f_OUT_userOut.setHostExtension("");
        f_OUT_userOut.setReauthentication(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setPasswordExpiryInd(Utils.getINTEGERValue("0"));
        f_OUT_userOut.setUserExtension("");
        f_OUT_userOut.setCountryLocale("");
        f_OUT_userOut.setPasswordExpiryDate(Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
        f_OUT_userOut.setLockedOut(Utils.getINTEGERValue("0"));

        UserGroups grp = new UserGroups();
        grp.setGroup(Utils.getSTRINGValue(""));

        f_OUT_userOut.addUserGroups(0, grp);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private VectorTable f_IN_userIN = new VectorTable();

    public VectorTable getF_IN_userIN() {
        return this.f_IN_userIN;
    }

    public void setF_IN_userIN(VectorTable param) {
        this.f_IN_userIN = param;
    }

    /**
     * Returns a new map on each call; the entry refers to the current VectorTable itself, so rows
     * added to it afterwards are visible through the map, while a replacement made through
     * setF_IN_userIN is not.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("userIN", f_IN_userIN);
        return dataInMap;
    }

    // fields for output parms
    private UserProfile f_OUT_userOut = new UserProfile();

    public UserProfile getF_OUT_userOut() {
        return this.f_OUT_userOut;
    }

    public void setF_OUT_userOut(UserProfile param) {
        this.f_OUT_userOut = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("userOut", f_OUT_userOut);
        return dataOutMap;
    }

}

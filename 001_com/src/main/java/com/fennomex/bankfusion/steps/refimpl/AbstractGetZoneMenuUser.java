/*
 * Holds the inputs of a step about a user's zone and menus: the zone, user name and user locator
 * strings, plus a UserBPZoneInfo with zone and menu lists. Each constructor puts one placeholder
 * UserZone at index 0 of the zone list and one placeholder MenuItem at index 0 of the menu list.
 * That menu item in turn holds one placeholder Microflow. getInDataMap returns all four inputs
 * under keys without the f_IN_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MenuItem;
import bf.com.oblatro.bankfusion.attributes.Microflow;
import bf.com.oblatro.bankfusion.attributes.UserBPZoneInfo;
import bf.com.oblatro.bankfusion.attributes.UserZone;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetZoneMenuUser implements IGetZoneMenuUser {

    /**
     * Builds the placeholder zone, then the placeholder menu item together with its microflow.
     * Every value comes from a Utils call on an empty string. The environment argument is not
     * kept, and f_IN_userBPZoneInfo is already set because the initializer block runs before this
     * body.
     */
    public AbstractGetZoneMenuUser(BankFusionEnvironment env) {
        UserZone defaultItem_1 = new UserZone();
        defaultItem_1.setDisplayName(Utils.getSTRINGValue(""));
        defaultItem_1.setPrefix(Utils.getSTRINGValue(""));
        defaultItem_1.setIsDefault(Utils.getBOOLEANValue(""));
        this.f_IN_userBPZoneInfo.addZoneList(0, defaultItem_1);
        MenuItem defaultItem_2 = new MenuItem();
        Microflow defaultItem_3 = new Microflow();
        defaultItem_3.setIconImage(Utils.getSTRINGValue(""));
        defaultItem_3.setMicroflowName(Utils.getSTRINGValue(""));
        defaultItem_3.setSortOrder(Utils.getINTEGERValue(""));
        defaultItem_3.setMicroflowId(Utils.getSTRINGValue(""));
        defaultItem_2.addBPList(0, defaultItem_3);
        defaultItem_2.setMenuDesc(Utils.getSTRINGValue(""));
        defaultItem_2.setMenuId(Utils.getSTRINGValue(""));
        this.f_IN_userBPZoneInfo.addMenuList(0, defaultItem_2);

    }

    /**
     * Repeats the placeholders of the environment constructor, so instances built either way start
     * with one zone and one menu item.
     */
    public AbstractGetZoneMenuUser() {
        UserZone defaultItem_2 = new UserZone();
        defaultItem_2.setDisplayName(Utils.getSTRINGValue(""));
        defaultItem_2.setPrefix(Utils.getSTRINGValue(""));
        defaultItem_2.setIsDefault(Utils.getBOOLEANValue(""));
        this.f_IN_userBPZoneInfo.addZoneList(0, defaultItem_2);
        MenuItem defaultItem_3 = new MenuItem();
        Microflow defaultItem_4 = new Microflow();
        defaultItem_4.setIconImage(Utils.getSTRINGValue(""));
        defaultItem_4.setMicroflowName(Utils.getSTRINGValue(""));
        defaultItem_4.setSortOrder(Utils.getINTEGERValue(""));
        defaultItem_4.setMicroflowId(Utils.getSTRINGValue(""));
        defaultItem_3.addBPList(0, defaultItem_4);
        defaultItem_3.setMenuDesc(Utils.getSTRINGValue(""));
        defaultItem_3.setMenuId(Utils.getSTRINGValue(""));
        this.f_IN_userBPZoneInfo.addMenuList(0, defaultItem_3);

    }

    private java.lang.String f_IN_UserZone;

    private java.lang.String f_IN_UserName;

    private java.lang.String f_IN_UserLocator;

    private UserBPZoneInfo f_IN_userBPZoneInfo;

    //init object instance varaiables

    {

        f_IN_UserZone = "";

        f_IN_UserName = "";

        f_IN_UserLocator = "";

        f_IN_userBPZoneInfo = new UserBPZoneInfo();

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public java.lang.String getF_IN_UserZone() {
        return f_IN_UserZone;
    }

    public void setF_IN_UserZone(java.lang.String f_IN_UserZone) {
        this.f_IN_UserZone = f_IN_UserZone;
    }

    public java.lang.String getF_IN_UserName() {
        return f_IN_UserName;
    }

    public void setF_IN_UserName(java.lang.String f_IN_UserName) {
        this.f_IN_UserName = f_IN_UserName;
    }

    public java.lang.String getF_IN_UserLocator() {
        return f_IN_UserLocator;
    }

    public void setF_IN_UserLocator(java.lang.String f_IN_UserLocator) {
        this.f_IN_UserLocator = f_IN_UserLocator;
    }

    public UserBPZoneInfo getF_IN_userBPZoneInfo() {
        return f_IN_userBPZoneInfo;
    }

    /**
     * Storing a new object replaces the placeholders, and getInDataMap then passes that same
     * object on.
     */
    public void setF_IN_userBPZoneInfo(UserBPZoneInfo f_IN_userBPZoneInfo) {
        this.f_IN_userBPZoneInfo = f_IN_userBPZoneInfo;
    }

    /**
     * Builds a new map on each call. "userBPZoneInfo" maps to the same object as the field, so
     * changes to its lists are visible through a map returned earlier.
     */
    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("UserZone", this.f_IN_UserZone);
        dataInMap.put("UserName", this.f_IN_UserName);
        dataInMap.put("UserLocator", this.f_IN_UserLocator);
        dataInMap.put("userBPZoneInfo", this.f_IN_userBPZoneInfo);
        return dataInMap;
    }

}

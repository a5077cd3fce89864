package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserBPZoneInfo;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step with inputs only: zone, user name, user locator and the user's BP zone
 * information. No output parameters or getOutDataMap are declared.
 */
public interface IGetZoneMenuUser extends Processable {

    /**
     * Input parameter, holds the value "The current zone for whose menu information is required"
     */
    public static final String IN_UserZone = "UserZone";

    /**
     * Input parameter, holds the value "the current user"
     */
    public static final String IN_UserName = "UserName";

    /**
     * Input parameter, holds the value "the current users branch"
     */
    public static final String IN_UserLocator = "UserLocator";

    /**
     * Input parameter, holds the value "The BP Zone Information of the current user"
     */
    public static final String IN_userBPZoneInfo = "userBPZoneInfo";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_UserZone();

    public void setF_IN_UserZone(String userZone);

    public String getF_IN_UserName();

    public void setF_IN_UserName(String userName);

    /**
     * Per its description, UserLocator carries the user's branch, although the key is named
     * locator.
     */
    public String getF_IN_UserLocator();

    public void setF_IN_UserLocator(String userLocator);

    public UserBPZoneInfo getF_IN_userBPZoneInfo();

    public void setF_IN_userBPZoneInfo(UserBPZoneInfo userBPZoneInfo);

    public Map getInDataMap();

}

/*
 * Declares a pageable, processable step contract that takes a UserInformation input plus three
 * paging inputs for Usernames. It returns a Boolean Status, a Usernames VectorTable and three
 * paging outputs for that table. Each name constant has a getter and setter with the same suffix.
 * getInDataMap and getOutDataMap expose the inputs and outputs in bulk as raw maps, and process
 * runs the step against a BankFusionEnvironment.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteUserServiceStep extends IPagableActivityStep, Processable {

    /**
     * These paging keys are inputs even though Usernames itself is declared only as an output,
     * under OUT_Usernames.
     */
    public static final String IN_Usernames_PAGINGSUPPORT = "Usernames_PAGINGSUPPORT";

    public static final String IN_Usernames_PAGENUMBER = "Usernames_PAGENUMBER";

    /**
     * The only non-paging input, typed UserInformation.
     */
    public static final String IN_UserInfo = "UserInfo";

    public static final String IN_Usernames_NUMBEROFROWS = "Usernames_NUMBEROFROWS";

    public static final String OUT_Usernames_TOTALPAGES = "Usernames_TOTALPAGES";

    /**
     * Status is a boxed Boolean, so it can be null and has to be checked before unboxing.
     */
    public static final String OUT_Status = "Status";

    public static final String OUT_Usernames_HASMOREPAGES = "Usernames_HASMOREPAGES";

    public static final String OUT_Usernames = "Usernames";

    public static final String OUT_Usernames_NOOFROWS = "Usernames_NOOFROWS";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * PAGINGSUPPORT is carried as a String, not a Boolean, unlike the Boolean HASMOREPAGES output.
     */
    public String getF_IN_Usernames_PAGINGSUPPORT();

    public void setF_IN_Usernames_PAGINGSUPPORT(String obj);

    /**
     * Boxed Integer, so a null value throws NullPointerException if it is unboxed into an int.
     */
    public Integer getF_IN_Usernames_PAGENUMBER();

    public void setF_IN_Usernames_PAGENUMBER(Integer obj);

    public UserInformation getF_IN_UserInfo();

    public void setF_IN_UserInfo(UserInformation obj);

    public Integer getF_IN_Usernames_NUMBEROFROWS();

    public void setF_IN_Usernames_NUMBEROFROWS(Integer obj);

    public Map getInDataMap();

    public Integer getF_OUT_Usernames_TOTALPAGES();

    public void setF_OUT_Usernames_TOTALPAGES(Integer obj);

    public Boolean isF_OUT_Status();

    public void setF_OUT_Status(Boolean obj);

    public Boolean isF_OUT_Usernames_HASMOREPAGES();

    public void setF_OUT_Usernames_HASMOREPAGES(Boolean obj);

    public VectorTable getF_OUT_Usernames();

    public void setF_OUT_Usernames(VectorTable obj);

    public Integer getF_OUT_Usernames_NOOFROWS();

    public void setF_OUT_Usernames_NOOFROWS(Integer obj);

    public Map getOutDataMap();
}

/*
 * Declares a pageable, processable step contract with seven inputs and five outputs. The inputs
 * are four plain String values (UserName, UserRole, DefaultZone and UserType) and three paging
 * inputs for UserRoleDetails. The outputs are the UserRoleDetails VectorTable, its three paging
 * values and a String UserNameStatus. Each name constant pairs with a getter and setter of the
 * same suffix, and getInDataMap and getOutDataMap expose the same slots as raw maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteUserStep extends IPagableActivityStep, Processable {

    /**
     * The input constants are declared in no grouped order: paging keys for UserRoleDetails are
     * interleaved with the UserRole and UserName keys.
     */
    public static final String IN_UserRoleDetails_PAGENUMBER = "UserRoleDetails_PAGENUMBER";

    public static final String IN_UserRole = "UserRole";

    public static final String IN_UserRoleDetails_NUMBEROFROWS = "UserRoleDetails_NUMBEROFROWS";

    public static final String IN_UserName = "UserName";

    public static final String IN_UserRoleDetails_PAGINGSUPPORT = "UserRoleDetails_PAGINGSUPPORT";
    
    public static final String IN_DefaultZone = "DefaultZone";

    public static final String IN_UserType = "UserType";

    public static final String OUT_UserRoleDetails_TOTALPAGES = "UserRoleDetails_TOTALPAGES";

    public static final String OUT_UserRoleDetails_HASMOREPAGES = "UserRoleDetails_HASMOREPAGES";

    public static final String OUT_UserRoleDetails_NOOFROWS = "UserRoleDetails_NOOFROWS";

    public static final String OUT_UserRoleDetails = "UserRoleDetails";

    /**
     * Unlike the Boolean Status output in IDeleteUserServiceStep, UserNameStatus is a String.
     */
    public static final String OUT_UserNameStatus = "UserNameStatus";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Boxed Integer accessors, so a null value throws NullPointerException if it is unboxed into
     * an int.
     */
    public Integer getF_IN_UserRoleDetails_PAGENUMBER();

    public void setF_IN_UserRoleDetails_PAGENUMBER(Integer obj);

    public String getF_IN_UserRole();

    public void setF_IN_UserRole(String obj);

    public Integer getF_IN_UserRoleDetails_NUMBEROFROWS();

    public void setF_IN_UserRoleDetails_NUMBEROFROWS(Integer obj);

    public String getF_IN_UserName();

    public void setF_IN_UserName(String obj);

    public String getF_IN_UserRoleDetails_PAGINGSUPPORT();

    public void setF_IN_UserRoleDetails_PAGINGSUPPORT(String obj);

    public String getF_IN_DefaultZone();

    public void setF_IN_DefaultZone(String obj);

    public String getF_IN_UserType();

    public void setF_IN_UserType(String obj);

    public Map getInDataMap();

    public Integer getF_OUT_UserRoleDetails_TOTALPAGES();

    public void setF_OUT_UserRoleDetails_TOTALPAGES(Integer obj);

    /**
     * Returns a boxed Boolean, which has to be null-checked before it is used as a condition.
     */
    public Boolean isF_OUT_UserRoleDetails_HASMOREPAGES();

    public void setF_OUT_UserRoleDetails_HASMOREPAGES(Boolean obj);

    public Integer getF_OUT_UserRoleDetails_NOOFROWS();

    public void setF_OUT_UserRoleDetails_NOOFROWS(Integer obj);

    public VectorTable getF_OUT_UserRoleDetails();

    public void setF_OUT_UserRoleDetails(VectorTable obj);

    public String getF_OUT_UserNameStatus();

    public void setF_OUT_UserNameStatus(String obj);

    public Map getOutDataMap();

}

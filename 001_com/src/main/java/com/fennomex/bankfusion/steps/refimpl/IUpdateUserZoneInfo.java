/*
 * Declares a step that takes a UserDetail, an OperationType string, separate removal objects for
 * zones, apps and groups, and an isFromBFTC flag. It runs process against a BankFusionEnvironment
 * and returns a UserDetail as userOut along with the organisationGroupUser table. The interface
 * also extends IPagableActivityStep, and the organisationGroupUser_ keys carry paging. A row
 * count, a page number and a paging-support value go in; a has-more-pages flag, a row count and a
 * total page count come out beside the VectorTable.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserAppsToRemove;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroupsToRemove;
import bf.com.oblatro.bf.attributes.UserZonesToRemove;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IUpdateUserZoneInfo extends IPagableActivityStep, Processable {
    
    public void process(BankFusionEnvironment env) throws BankFusionException;
    
    /**
     * The organisationGroupUser_ inputs and outputs share one prefix, tying the paging settings
     * and paging results to the one organisationGroupUser table.
     */
    public String IN_organisationGroupUser_NUMBEROFROWS = "organisationGroupUser_NUMBEROFROWS";
        public Integer
            getF_IN_organisationGroupUser_NUMBEROFROWS();
        public void setF_IN_organisationGroupUser_NUMBEROFROWS(
                Integer f_IN_organisationGroupUser_NUMBEROFROWS);
        
    public String IN_userIn = "userIn";
        public UserDetail getF_IN_userIn();
        public void setF_IN_userIn(UserDetail f_IN_userIn);
        
    /**
     * OperationType is a free string; the interface fixes no set of values for it.
     */
    public String IN_OperationType = "OperationType";
        public String getF_IN_OperationType();
        public void setF_IN_OperationType(String f_IN_OperationType);
        
    public String IN_organisationGroupUser_PAGENUMBER = "organisationGroupUser_PAGENUMBER";
        public Integer getF_IN_organisationGroupUser_PAGENUMBER();
        public void setF_IN_organisationGroupUser_PAGENUMBER(Integer f_IN_organisationGroupUser_PAGENUMBER);
        
    /**
     * Zones, apps and groups to remove each arrive as their own typed object, separate from
     * userIn.
     */
    public String IN_UserZonesToRemove = "UserZonesToRemove";
        public UserZonesToRemove getF_IN_UserZonesToRemove();
        public void setF_IN_UserZonesToRemove(UserZonesToRemove f_IN_UserZonesToRemove);
        
    /**
     * Boolean wrapper, so this getter can return null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    public String IN_isFromBFTC = "isFromBFTC";
        public Boolean isF_IN_isFromBFTC();
        public void setF_IN_isFromBFTC(Boolean f_IN_isFromBFTC);
        
    /**
     * Paging support is a String, unlike the row count and page number, which are Integer.
     */
    public String IN_organisationGroupUser_PAGINGSUPPORT = "organisationGroupUser_PAGINGSUPPORT";
        public String getF_IN_organisationGroupUser_PAGINGSUPPORT();
        public void setF_IN_organisationGroupUser_PAGINGSUPPORT(String f_IN_organisationGroupUser_PAGINGSUPPORT);
        
    public String IN_UserAppsToRemove = "UserAppsToRemove";
        public UserAppsToRemove getF_IN_UserAppsToRemove();
        public void setF_IN_UserAppsToRemove(UserAppsToRemove f_IN_UserAppsToRemove);
        
    public String IN_UserGroupsToRemove = "UserGroupsToRemove";
        public UserGroupsToRemove getF_IN_UserGroupsToRemove();
        public void setF_IN_UserGroupsToRemove(UserGroupsToRemove f_IN_UserGroupsToRemove);
        
    /**
     * Raw Map; values come back as Object and must be cast, the Integer paging values included.
     */
    public Map getInDataMap();
    
    public String OUT_organisationGroupUser_HASMOREPAGES = "organisationGroupUser_HASMOREPAGES";
        public Boolean isF_OUT_organisationGroupUser_HASMOREPAGES();
        public void setF_OUT_organisationGroupUser_HASMOREPAGES(Boolean f_OUT_organisationGroupUser_HASMOREPAGES);
        
    /**
     * The table comes back as a VectorTable, with its paging details in the sibling
     * organisationGroupUser_ outputs.
     */
    public String OUT_organisationGroupUser = "organisationGroupUser";
        public VectorTable getF_OUT_organisationGroupUser();
        public void setF_OUT_organisationGroupUser(VectorTable f_OUT_organisationGroupUser);
        
    public String OUT_organisationGroupUser_NOOFROWS = "organisationGroupUser_NOOFROWS";
        public Integer
            getF_OUT_organisationGroupUser_NOOFROWS();
        public void setF_OUT_organisationGroupUser_NOOFROWS(
                Integer f_OUT_organisationGroupUser_NOOFROWS);
        
    /**
     * userIn and userOut are separate keys, so the UserDetail passed in and the UserDetail
     * returned can be read apart.
     */
    public String OUT_userOut = "userOut";
        public UserDetail getF_OUT_userOut();
        public void setF_OUT_userOut(UserDetail f_OUT_userOut);
        
    public String OUT_organisationGroupUser_TOTALPAGES = "organisationGroupUser_TOTALPAGES";
        public Integer
            getF_OUT_organisationGroupUser_TOTALPAGES();
        public void setF_OUT_organisationGroupUser_TOTALPAGES(
                Integer f_OUT_organisationGroupUser_TOTALPAGES);
        
    public Map getOutDataMap();
    
}

/*
 * Lists the permissions held by a set of organisation groups. It collects the requested group
 * names and loads every OrganisationGroup name, raising event 11400038 for each requested name
 * that is not found. It then runs one join query per requested name, turning each row into a
 * UserPermissions of permission name and group name. All rows go into a ListOfPermissions, which
 * becomes the output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryForMultipleGrouptoPermissions extends AbstractQueryForMultipleGrouptoPermissions implements IQueryForMultipleGrouptoPermissions{
    public static final String cvsRevision = "$Revision: 1.1 $";

    private static final long serialVersionUID = 1L;
    
    private static final transient Log LOG = LogFactory.getLog(QueryForMultipleGrouptoPermissions.class.getName());
    
    static {
        // The static block runs once, when the class loads.
        Tracer.register(cvsRevision);
    }

    /**
     * Query columns are read by position: "0" is the permission name and "1" is the group name.
     */
    private String getPerMissionDetailsforGroupsWhereClause = "SELECT permission.f_PERMISSIONNAME,orggroup.f_GROUPNAME FROM Permission permission,OrganisationGroup orggroup,GroupPermission grouppermpap "
            + " WHERE orggroup.f_GROUPNAME=? AND orggroup.boID=grouppermpap.f_GROUPID AND grouppermpap.f_PERMISSIONID=permission.boID";
    public QueryForMultipleGrouptoPermissions(BankFusionEnvironment env) {
        super(env);
    }
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
        MultipleGroupList multipleGroupList = this.getF_IN_MultipleGroupList_Input();
        List<String> allGroupsName = new ArrayList<String>();
        ArrayList<UserPermissions> resultSet = new ArrayList<UserPermissions>();
        ArrayList Params = new ArrayList();
        ArrayList param = new ArrayList();
        List result = new ArrayList();
        ListOfPermissions lop = new ListOfPermissions();
        GroupName[] groupsArray = multipleGroupList.getMultipleGroupList();
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        for (int i = 0;i < groupsArray.length;i++) {
            String groupName  = groupsArray[i].getGROUPNAME();
            // Names are kept in input order and duplicates stay, so a group listed twice is
            // queried twice and its permissions appear twice.
            Params.add(groupName);
        }
        /*
         * Getting Records (i.e. ALL GROUP NAME present in DataBase )
         * 
         * and 
         * 
         * Put in List (i.e. allGroupsName)
         */
        ArrayList<String> perColumnNames = new ArrayList<String>(2);
        perColumnNames.add("f_GROUPNAME");
        // Each element is cast to String below, so this relies on the one-column findAll returning
        // plain name values.
        List groupList = persistenceObjectsFactory.findAll("OrganisationGroup", null, perColumnNames, false);
        Object iboUser = null;
        if (groupList != null) {
            for (int j = 0; j < groupList.size();j++ ) {
                iboUser = groupList.get(j);
                allGroupsName.add((String)iboUser);
             }
        }
        /*
         * Check for Invalid Group Name
         */
        for (int i = 0;i < Params.size();i++) {
            // List.contains uses equals, so the match is exact and case-sensitive.
            if (!(allGroupsName.contains(Params.get(i)))) {
                BusinessEventSupport.getInstance().raiseBusinessEvent(11400038, new Object[] { Params.get(i) }, LOG, env);
            }
        }
        for (int i = 0;i < Params.size();i++) {
            // A single parameter list is reused; clearing it ensures only the current group name
            // is bound.
            param.clear();
            param.add(Params.get(i));
            result = persistenceObjectsFactory.executeGenericQuery(getPerMissionDetailsforGroupsWhereClause, param, null, false);
            if (result != null  && result.isEmpty() == false) {
                for (int j = 0;j < result.size();j++) {
                    GenericPersistentObject GenericPersistentObject1 = (GenericPersistentObject)result.get(j);
                    UserPermissions userPermissions = new UserPermissions();
                    // The group name is taken from the row, not from the loop variable.
                    userPermissions.setPerMissionName((String)GenericPersistentObject1.getDataMap().get("0"));
                    userPermissions.setGroupName((String)GenericPersistentObject1.getDataMap().get("1"));
                    resultSet.add(userPermissions);
                }
            }
            // The list is cleared after its rows have been copied into resultSet.
            result.clear();
        }
        // The output keeps input group order, then query row order within each group.
        for(int i=0;i < resultSet.size();i++){
            lop.addLOP(resultSet.get(i));
        }
        setF_OUT_ListOfpermissions_Output(lop);
    }
}

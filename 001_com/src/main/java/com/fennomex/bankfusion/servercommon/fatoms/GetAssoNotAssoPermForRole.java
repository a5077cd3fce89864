/*
 * Splits every Permission record into two result tables for the role named by the roleId input:
 * permissions linked to the role through GroupPermission rows, and permissions that are not
 * linked. The process method first collects the linked permission ids into a set. It then loads
 * all permissions and routes each one by whether its id is in that set, so every permission lands
 * in exactly one of the two outputs. Each output table is paired with a row count taken from its
 * size.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetAssoNotAssoPermForRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This fatom gets associated and non-associated permissions for a role.
 * 
 */

public class GetAssoNotAssoPermForRole extends AbstractGetAssoNotAssoPermForRole {

    private static final long serialVersionUID = 1L;

    public void init(BankFusionEnvironment env) throws BankFusionException {
       
    }

    public GetAssoNotAssoPermForRole(BankFusionEnvironment env) {
        super(env);
 
    }

    public GetAssoNotAssoPermForRole() {
        super();
    
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	
    	String roleId = getF_IN_roleId();
    	
    	IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
    	String whereClause = "where f_GROUPID=?";
    	ArrayList<String> params = new ArrayList<String>(1);
    	params.add(roleId);
    	ArrayList<String> grpPermColumnNames = new ArrayList<String>(1);
    	grpPermColumnNames.add("f_PERMISSIONID");
    	// Only the f_PERMISSIONID column is requested, so each result element is turned into an id
    	// string with toString, and the set drops duplicate links.
    	List rolePermList = factory.findByQuery("GroupPermission", whereClause, params,grpPermColumnNames, true);
    	Set<String> associatedPermSet = new HashSet<String>();
    	for (int i=0;i<rolePermList.size();i++)
    	{
    		associatedPermSet.add(rolePermList.get(i).toString());
    	}
    	
    	List<IBOPermission> permList = factory.findAll("Permission", null, true);
    	
    	VectorTable associatedPermList = new VectorTable();
    	VectorTable availPermList = new VectorTable();
    	
    	IBOPermission perm = null;
    	Map<String, Object> permMap = null;
    	
    	for(int j=0;j<permList.size();j++){
    		perm = permList.get(j);
    		permMap = new HashMap<String, Object>();
    		permMap.put("PERMISSIONNAME", perm.getF_PERMISSIONNAME());
    		permMap.put("SHORTDESCRIPTION", perm.getF_SHORTDESCRIPTION());
    		permMap.put("HOSTMODULEID", perm.getF_HOSTMODULEID());
    		permMap.put("LONGDESCRIPTION", perm.getF_LONGDESCRIPTION());
    		permMap.put("BOID", perm.getBoID());
    		
    		// ID repeats the boID alongside BOID, and SELECT starts unchecked for every row.
    		permMap.put("ID", perm.getBoID());
    		permMap.put("SELECT", false);
    		
    		// Membership is checked by boID. For example, with links to P1 and P2 and permissions
    		// P1, P2 and P3, the associated table gets two rows and the available table gets one.
    		if(associatedPermSet.contains(perm.getBoID())){
    			associatedPermList.addAll(new VectorTable(permMap));
    		}else
    		{
    			availPermList.addAll(new VectorTable(permMap));
    		}
    	}
    	
    	setF_OUT_associatedPermList(associatedPermList);
    	setF_OUT_associatedPermList_NOOFROWS(associatedPermList.size());
    	setF_OUT_availPermList(availPermList);
    	setF_OUT_availPermList_NOOFROWS(availPermList.size());
    
    	
        
    }
}

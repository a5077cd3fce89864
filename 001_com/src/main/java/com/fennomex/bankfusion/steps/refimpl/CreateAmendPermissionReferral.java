/*
 * Raises a security referral task for a permission create, amend or delete request instead of
 * applying the change directly. The helper first decides whether a referral applies to the service
 * name. If it does, a task is created and filled with display details, a description, a comment
 * and a payload. For a delete, the permission names come from the input table and their
 * descriptions and zones are read from the database. For a create or amend, the values come from
 * the step inputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SecurityReferralPayLoad;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * This class raises a security referral task for creating, amending
 * or deleting Permissions depending upon the service name
 *
 */
public class CreateAmendPermissionReferral extends AbstractCreateAmendPermissionReferral
        implements
            ICreateAmendPermissionReferral {
	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public CreateAmendPermissionReferral() {
    }
    public CreateAmendPermissionReferral(BankFusionEnvironment env) {
    }

    /**
     * This method gets executed while running the step created.
     * All the implementation logic should be performed inside
     * this method, to achieve the desired functionality by the step.
     * @param env
     * @throws BankFusionException
     */
    
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	// If the helper reports that no referral is raisable for this service, the step returns
    	// before any task is created.
    	SecurityReferralHelper helper =new SecurityReferralHelper();
    	if(!helper.isReferralRaisable(getF_IN_serviceName())){
    		return;
    	}
    	ITaskService taskService=TaskService.getInstance();
    	ITask task = taskService.createTask(getF_IN_taskName());
        // A LinkedHashMap keeps the details in the order they are put.
        Map<String,Serializable> details = new LinkedHashMap<String,Serializable>();
        // The match ignores case. This branch ends with its own return, so any other service name
        // falls through to the create or amend handling below.
        if(getF_IN_serviceName().equalsIgnoreCase("DeletePermissionService"))
        {
        	details.put("Permission Name(s)",helper.getGroups(getF_IN_Zones().getColumn("PERMISSIONNAME")));
        	String shortDescription = new String();
        	String longDescription = new String();
        	String zones = new String();
        	// One pass per input row. Permissions are separated by ";" and the zones of one
        	// permission by ",", with no ";" after the last row. For example, rows P1 (zones A,
        	// B), P2 (no zones) and P3 (zone C) give zones "A,B;;C" and descriptions "s1;s2;s3".
        	for(int i=0; i < getF_IN_Zones().size(); i++){
        		List permList = new ArrayList();
        		permList.add(getF_IN_Zones().getRowTags(i).get("PERMISSIONNAME"));
        		// The first Permission with this name supplies the descriptions, and its BoID keys
        		// the ZonePermission lookup below.
        		IBOPermission permission = (IBOPermission) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery
        		("Permission", "WHERE f_PERMISSIONNAME=?", permList, false);
		
        		List perIDList = new ArrayList();
       			perIDList.add(permission.getBoID());
        		List zonePermList= BankFusionThreadLocal.getPersistanceFactory().findByQuery
        		("ZonePermission", "WHERE f_PERMISSIONID=?", perIDList, null, false);
			
        		if(i == 0){
        			if(getF_IN_Zones().size() > 1){
        				// multiple rows i.e. multiple permission names
        				shortDescription = shortDescription + permission.getF_SHORTDESCRIPTION() + ";";
        				longDescription = longDescription + permission.getF_LONGDESCRIPTION() + ";";
        				// A permission with no zone rows adds an empty group to zones, closed by ";".
        				// Zones then holds as many groups as the descriptions.
        				if((zonePermList == null) || (zonePermList.size() == 0)){
        					zones = zones + ";";
        				}
        				if((zonePermList != null) && (zonePermList.size() > 0)){
        					// Every zone except the last is followed by ",". The last is followed
        					// by ";", which closes this permission's group.
        					for(int j=0; j< zonePermList.size(); j++){
        						IBOZonePermission zp = (IBOZonePermission) zonePermList.get(j);
        						if((zonePermList.size() > 1) && (j != zonePermList.size() - 1)){
        							zones = zones + zp.getF_ZONE() + ",";
        						}else{
        							zones = zones + zp.getF_ZONE() + ";";
        						}
	      
        					}
        				}
        			}else{
        				// only one row is present - no semicolon
	        			shortDescription = shortDescription + permission.getF_SHORTDESCRIPTION();
	        			longDescription = longDescription + permission.getF_LONGDESCRIPTION();
	        			// With a single row there are no separators at all, so zones A and B give
	        			// just "A,B".
	        			if((zonePermList != null) && (zonePermList.size() > 0)){
	        				for(int j=0; j< zonePermList.size(); j++){
	        					IBOZonePermission zp = (IBOZonePermission) zonePermList.get(j);
	        					if((zonePermList.size() > 1) && (j != zonePermList.size() - 1)){
	        						zones = zones + zp.getF_ZONE() + ",";
	        					}else{
	        						zones = zones + zp.getF_ZONE();
	        					}
	        				}
	        			}
	        		}
	        	}else if(i == getF_IN_Zones().size() - 1){
	        		// On the last of several rows nothing closes the group. A last permission with
	        		// no zones therefore adds nothing, and the string ends with the previous
	        		// group's ";".
	        		shortDescription = shortDescription + permission.getF_SHORTDESCRIPTION();
        			longDescription = longDescription + permission.getF_LONGDESCRIPTION();
        			if((zonePermList != null) && (zonePermList.size() > 0)){
        				for(int j=0; j< zonePermList.size(); j++){
        					IBOZonePermission zp = (IBOZonePermission) zonePermList.get(j);
        					if((zonePermList.size() > 1) && (j != zonePermList.size() - 1)){
        						zones = zones + zp.getF_ZONE() + ",";
        					}else{
        						zones = zones + zp.getF_ZONE();
        					}
        				}
        			}       			
        		}else{
        			// multiples rows in between
        			shortDescription = shortDescription + permission.getF_SHORTDESCRIPTION() + ";";
        			// Middle rows follow the same pattern as the first of several rows, with each
        			// value and zone group closed by ";".
        			longDescription = longDescription + permission.getF_LONGDESCRIPTION() + ";";
        			if((zonePermList == null) || (zonePermList.size() == 0)){
        				zones = zones + ";";
        			}
        			if((zonePermList != null) && (zonePermList.size() > 0)){
        				for(int j=0; j< zonePermList.size(); j++){
        					IBOZonePermission zp = (IBOZonePermission) zonePermList.get(j);
        					if((zonePermList.size() > 1) && (j != zonePermList.size() - 1)){
        						zones = zones + zp.getF_ZONE() + ",";
        					}else{
        						zones = zones + zp.getF_ZONE() + ";";
        					}
        				}
        			}       			
        		}
	    	}
        	details.put("Short Description",shortDescription);
        	details.put("Long Description",longDescription);
        	details.put("Zones",zones);
         	task.setTaskDescription("Referral For Deleting Permissions");
	        task.setComment(" For Deleting " +helper.getGroups(getF_IN_Zones().getColumn("PERMISSIONNAME"))+" Permission(s)");
	        // For a delete the payload has no identifier, and its input value is the whole
	        // permission name column.
	        setPayLoad(null,getF_IN_serviceName(),getF_IN_Zones().getColumn("PERMISSIONNAME"),task);
	        task.setDetails(details);
	        taskService.raiseTask(task);
	        return;
        
        }
	    // For create and amend, the details come straight from the step inputs, and the zones come
	    // from the input table's ZONE column.
	    details.put("Permission",getF_IN_PermissionName());
	    details.put("Short DEscription",getF_IN_ShortDescription());
	    details.put("Long Description",getF_IN_LongDescription());
	    details.put("Zones",helper.getGroups(getF_IN_Zones().getColumn("ZONE")));
	    // Any service name other than CreatePermissionService reaching this point is described as
	    // an amend.
	    if(getF_IN_serviceName().equalsIgnoreCase("CreatePermissionService")){
	    	task.setTaskDescription("Referral For Creating Permission");
	        task.setComment(" For Creating "+getF_IN_PermissionName() +" Permission");
	      }
	      else{
	    	  task.setTaskDescription("Referral For Amending Permission");
	    	  task.setComment( " For Amend "+getF_IN_PermissionName() +" Permission");
	      }
	        // Here the permission name is the payload identifier, and there is no input value.
	        setPayLoad(getF_IN_PermissionName(),getF_IN_serviceName(),null,task);
	        task.setDetails(details);
	        taskService.raiseTask(task);
    }

    /**
     * Wraps the identifier, the service name and the input value in a SecurityReferralPayLoad. It
     * attaches that payload to the task and names the microflow the task carries.
     */
    private void setPayLoad(String idetifier,String processName,Object inputValue,ITask task){
    	
	     SecurityReferralPayLoad securityRef = new SecurityReferralPayLoad();    		  
		 securityRef.setIDENTIFIER(idetifier);
		 securityRef.setPROCESSNAME(processName);
		 securityRef.setINPUTVALUE(inputValue);
		 task.setPayLoad(securityRef);
		 task.setBusinessMicroflowName("AddRecordSecurityReferral");
    	
    }
}

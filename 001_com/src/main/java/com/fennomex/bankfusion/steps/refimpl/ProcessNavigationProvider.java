/*
 * Builds a fixed navigation panel of nine service links and hands it back as the step's output.
 * process creates one request mapping and passes it to all three group builders. It adds the
 * groups in the order User, Role, Permission and sets the result as a MultiPanelResponse. Each
 * group holds create, amend and delete links, indexed 1 to 9 across the three groups. Only the
 * User group is open and marked inprogress, and only its Create User link is enabled; every other
 * link is disabled and notstarted.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultiPanelResponse;
import bf.com.oblatro.bankfusion.attributes.ProcessNavigationLinks;
import bf.com.oblatro.bankfusion.attributes.RequestDataEntries;
import bf.com.oblatro.bankfusion.attributes.RequestDataEntry;
import bf.com.oblatro.bankfusion.attributes.ServiceLink;
import bf.com.oblatro.bankfusion.attributes.ServiceLinkGroup;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ProcessNavigationProvider extends AbstractProcessNavigationProvider {

	private static final long serialVersionUID = 1L;

	public ProcessNavigationProvider() {
		super();
	}

	/**
	 * The environment argument is ignored and the superclass no-argument constructor runs
	 * implicitly.
	 */
	public ProcessNavigationProvider(BankFusionEnvironment env) {
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
	    //Sample service link for inline navigation
	    MultiPanelResponse relatedLinks = new MultiPanelResponse();
	    ProcessNavigationLinks processNavLink = new ProcessNavigationLinks();
	
	    // The mapping is built once, and this same instance is passed to all nine links.
	    RequestDataEntries requestMapping = this.createRequestMapping();
	    ServiceLinkGroup linkGroup1 = this.createUserServiceLink(requestMapping);
	    // Groups are added in this order, and that matches the running link indices: User 1-3,
	    // Role 4-6, Permission 7-9.
	    processNavLink.addGroups(linkGroup1);
	    ServiceLinkGroup linkGroup2 = this.createRoleServiceLink(requestMapping);
	    processNavLink.addGroups(linkGroup2);
	    ServiceLinkGroup linkGroup3 = this.createPermissionServiceLink(requestMapping);
	    processNavLink.addGroups(linkGroup3);
		
	    relatedLinks.setNavigationLinks(processNavLink);
	    // The output is set only after all three groups are attached to the navigation links.
	    setF_OUT_MultiPanelResponse(relatedLinks);  
	  }
	  //Sample - StartService ServiceName
	  private RequestDataEntries createRequestMapping() {
	    // The request data holds a single key/value entry from createMapEntries.
	    RequestDataEntries requestMapping = new RequestDataEntries();
	    RequestDataEntry[] mapEntries = this.createMapEntries();
	    requestMapping.setRequestData(mapEntries);
	    return requestMapping;
	  }

	  private RequestDataEntry[] createMapEntries() {
	    RequestDataEntry mapEntry = new RequestDataEntry();
	    mapEntry.setKey("dummy");
	    mapEntry.setValue("dummy");
	    // The array has exactly one element, with key and value both "dummy".
	    RequestDataEntry[] mapEntries = { mapEntry };
	    return mapEntries;
	  }
	  //Sample - StartService ServiceName for User
	  private ServiceLinkGroup createUserServiceLink(RequestDataEntries requestMapping) {
	    // This group is the only one marked open and inprogress.
	    ServiceLinkGroup linkGroup = new ServiceLinkGroup();
	    linkGroup.setGroupDisplayName("User");
	    linkGroup.setGroupName("User");
	    linkGroup.setStatus("inprogress");
	    linkGroup.setOpen(true);
	    
	    // Create User, at index 1, is the only link in the whole panel that is enabled and
	    // inprogress.
	    ServiceLink srvlink1 = new ServiceLink();
	    srvlink1.setServiceDisplayName("Create User");
	    srvlink1.setServiceName("CreateUser_SCF");
	    srvlink1.setRequestData(requestMapping);
	    srvlink1.setEnabled(true);
	    srvlink1.setIndex(1);
	    srvlink1.setStatus("inprogress");
	    linkGroup.addLinks(srvlink1);
	    
	    // Amend and Delete User get indices 2 and 3, and the Role group continues numbering from
	    // 4.
	    ServiceLink srvlink2 = new ServiceLink();
	    srvlink2.setServiceDisplayName("Amend User");
	    srvlink2.setServiceName("AmendUser_SCF");
	    srvlink2.setRequestData(requestMapping);
	    srvlink2.setEnabled(false);
	    srvlink2.setIndex(2);
	    srvlink2.setStatus("notstarted");
	    linkGroup.addLinks(srvlink2);
	    
	    ServiceLink srvlink3 = new ServiceLink();
	    srvlink3.setServiceDisplayName("Delete User");
	    srvlink3.setServiceName("DeleteUser_SCF");
	    srvlink3.setRequestData(requestMapping);
	    srvlink3.setEnabled(false);
	    srvlink3.setIndex(3);
	    srvlink3.setStatus("notstarted");
	    linkGroup.addLinks(srvlink3);
	    
	    return linkGroup;
	  }
	  
	//Sample - StartService ServiceName for Role
	  private ServiceLinkGroup createRoleServiceLink(RequestDataEntries requestMapping) {
	    // The Role group is closed and notstarted, and all three of its links are disabled.
	    ServiceLinkGroup linkGroup = new ServiceLinkGroup();
	    linkGroup.setGroupDisplayName("Role");
	    linkGroup.setGroupName("Role");
	    linkGroup.setStatus("notstarted");
	    linkGroup.setOpen(false);
	    
	    ServiceLink srvlink1 = new ServiceLink();
	    srvlink1.setServiceDisplayName("Create Role");
	    srvlink1.setServiceName("CreateRole_SCF");
	    srvlink1.setRequestData(requestMapping);
	    srvlink1.setEnabled(false);
	    // Indices 4-6 carry on after the User group's 1-3.
	    srvlink1.setIndex(4);
	    srvlink1.setStatus("notstarted");
	    linkGroup.addLinks(srvlink1);
	    
	    ServiceLink srvlink2 = new ServiceLink();
	    srvlink2.setServiceDisplayName("Amend Role");
	    srvlink2.setServiceName("AmendRole_SCF");
	    srvlink2.setRequestData(requestMapping);
	    srvlink2.setEnabled(false);
	    srvlink2.setIndex(5);
	    srvlink2.setStatus("notstarted");
	    linkGroup.addLinks(srvlink2);
	    
	    ServiceLink srvlink3 = new ServiceLink();
	    srvlink3.setServiceDisplayName("Delete Role");
	    srvlink3.setServiceName("DeleteRole_SCF");
	    srvlink3.setRequestData(requestMapping);
	    srvlink3.setEnabled(false);
	    srvlink3.setIndex(6);
	    srvlink3.setStatus("notstarted");
	    linkGroup.addLinks(srvlink3);
	    
	    return linkGroup;
	  }
	  
	//Sample - StartService ServiceName for Permission
	  private ServiceLinkGroup createPermissionServiceLink(RequestDataEntries requestMapping) {
	    // Like Role, the Permission group is closed and notstarted, with all links disabled.
	    ServiceLinkGroup linkGroup = new ServiceLinkGroup();
	    linkGroup.setGroupDisplayName("Permission");
	    linkGroup.setGroupName("Permission");
	    linkGroup.setStatus("notstarted");
	    linkGroup.setOpen(false);
	    
	    ServiceLink srvlink1 = new ServiceLink();
	    srvlink1.setServiceDisplayName("Create Permission");
	    srvlink1.setServiceName("CreatePermission_SCF");
	    srvlink1.setRequestData(requestMapping);
	    srvlink1.setEnabled(false);
	    // Indices 7-9 finish the running sequence across the three groups.
	    srvlink1.setIndex(7);
	    srvlink1.setStatus("notstarted");
	    linkGroup.addLinks(srvlink1);
	    
	    ServiceLink srvlink2 = new ServiceLink();
	    srvlink2.setServiceDisplayName("Amend Permission");
	    srvlink2.setServiceName("AmendPermission_SCF");
	    srvlink2.setRequestData(requestMapping);
	    srvlink2.setEnabled(false);
	    srvlink2.setIndex(8);
	    srvlink2.setStatus("notstarted");
	    linkGroup.addLinks(srvlink2);
	    
	    ServiceLink srvlink3 = new ServiceLink();
	    srvlink3.setServiceDisplayName("Delete Permission");
	    srvlink3.setServiceName("DeletePermission_SCF");
	    srvlink3.setRequestData(requestMapping);
	    srvlink3.setEnabled(false);
	    srvlink3.setIndex(9);
	    srvlink3.setStatus("notstarted");
	    linkGroup.addLinks(srvlink3);
	   
	    return linkGroup;
	  }
	  	  
	}

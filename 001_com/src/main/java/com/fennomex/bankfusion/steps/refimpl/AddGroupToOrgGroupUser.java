package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Purpose: Once a user presses apply in add users screen, its DSO is updated thus updating the DB 
 * with the user details, user has assciated groups, user has associated applications, 
 * user has associated zones.
 */
public class AddGroupToOrgGroupUser extends AbstractAddGroupToOrgGroupUser {
	
	public AddGroupToOrgGroupUser() {
	}

	/**
     * Constructor
     * 
     * @param env BankFusionEnvironment
     * 
     */
	public AddGroupToOrgGroupUser (BankFusionEnvironment env){
    }

	private static final long serialVersionUID = 1L; // version #. Change only if not
	// backward compatible
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Builds group, zone and application arrays from the three input tables, sets them on the user
	 * detail and outputs that same user detail.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// input from the L1 Supply Groups, Zones, and Apps
		VectorTable assignedGroups = this.getF_IN_AssignGroups();
		// the user object to be updated
		UserDetail userDetails = this.getF_IN_UserDetails();
		VectorTable assignedZones = this.getF_IN_AssignZones();
		VectorTable assignedApplications = this.getF_IN_AssignApps();

		// number of assigned groups
		int count = assignedGroups.size();
		// number of assigned Zones
		int zoneCount = assignedZones.size();
		// number of assigned apps
		int appCount = assignedApplications.size();
		// array of L2 Object Type Group
		UserGroups[] groups = new UserGroups[count];
		// array of L2 Object Type Zone
		UserZones[] zones = new UserZones[zoneCount];
		// array of L2 Object Type Application
		UserApplications[] apps = new UserApplications[appCount];

		// standard MAPS used to retrieve info from Vector Table
		Map row = null;
		Map row1 = null;
		Map row2 = null;

		// tracks the current object being assigned
		UserGroups newUserGrp = null;
		UserZones newUserzone = null;
		UserApplications newUserApp = null;

		// creates an array of Groups from Vector Table of Groups selected
		for (int i = 0; i < count; i++) {
			row = assignedGroups.getRowTags(i);
			// GROUPNAME is cast to String, so a non-string value in that column throws
			// ClassCastException.
			String group = (String) row.get("GROUPNAME");
			newUserGrp = new UserGroups();
			newUserGrp.setGroup(group);
			groups[i] = newUserGrp;

		}

		// creates an array of Zones from Vector Table of Zones selected
		for (int j = 0; j < zoneCount; j++) {
			row1 = assignedZones.getRowTags(j);
			String zone = "";
			// A zone row uses SYSTEMPREFIX when it is non-null and non-empty, and falls back to
			// the ZONE column otherwise. For example, SYSTEMPREFIX null and ZONE "Z1" gives "Z1".
			if (row1.get("SYSTEMPREFIX") != null
					&& !row1.get("SYSTEMPREFIX").toString().equalsIgnoreCase("")) {
				zone = (String) row1.get("SYSTEMPREFIX");
			} else {
				zone = (String) row1.get("ZONE");
			}
			newUserzone = new UserZones();
			newUserzone.setZone(zone);
			zones[j] = newUserzone;
		}

		// creates an array of Apps from Vector Table of Apps selected
		for (int k = 0; k < appCount; k++) {
			row2 = assignedApplications.getRowTags(k);
			// Applications are identified by HOSTDISPLAYNAME, not by an ID column.
			String application = (String) row2.get("HOSTDISPLAYNAME");
			newUserApp = new UserApplications();
			newUserApp.setApplication(application);
			apps[k] = newUserApp;

		}

		// assigns the array of Groups to the user object to be updated
		if (assignedGroups != null && assignedGroups.size() > 0) {
			userDetails.setUserGroups(groups);
		}

		// assigns the array of applications to the user object to be updated
		if (assignedApplications != null && assignedApplications.size() > 0) {
			userDetails.setUserApplications(apps);
		}

		// assigns the array of Zones to the user object to be updated
		if (assignedZones != null && assignedZones.size() > 0) {
			userDetails.setUserZones(zones);
		}

		// The output is the input UserDetail instance itself, now modified.
		this.setF_OUT_UserDetails(userDetails);

	}
}

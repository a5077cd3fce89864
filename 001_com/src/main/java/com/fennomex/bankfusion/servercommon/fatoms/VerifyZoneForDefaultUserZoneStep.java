/*
 * Builds the user's zone list and the available-zone list so that the selected default zone is
 * among the user's zones. process scans the selected user zones, and if a row's "ZONE" matches the
 * default ignoring case, both input tables are output unchanged. Otherwise the default zone's row
 * is taken from the full zone list into the user list, and the remaining rows become the available
 * list.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractVerifyZoneForDefaultZoneAndModifyZoneList;

import java.util.Map;

public class VerifyZoneForDefaultUserZoneStep extends AbstractVerifyZoneForDefaultZoneAndModifyZoneList {
	private static final long serialVersionUID = 1L;

	public VerifyZoneForDefaultUserZoneStep() {
		super();
	}

	public VerifyZoneForDefaultUserZoneStep(BankFusionEnvironment env) {
		super(env);
	}

	/*
	 * This method initializes the Fatom
	 * 
	 */
	public void init(BankFusionEnvironment env) throws BankFusionException {

	}

	/*
	 * This method processes the fatom
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

		String defaultZone =getF_IN_selectedDefaultZone();
		VectorTable userZones=getF_IN_selectedUserZones();
		VectorTable zones=getF_IN_zones();
		VectorTable associatedZones=new VectorTable();
		VectorTable availableZones=new VectorTable();
		
		Map selectedVectorRowTag=null;
		String zonePrefix=null;
		

		// Rows seen before a match are collected, but the early return outputs the original
		// tables, so the collected rows are dropped.
		for(int i=0;i<userZones.size();i++) {
			
			selectedVectorRowTag=userZones.getRowTags(i);
			// Each row must carry a non-null "ZONE" string, since equalsIgnoreCase is called on
			// it.
			zonePrefix=(String)selectedVectorRowTag.get("ZONE"); 	
			if(zonePrefix.equalsIgnoreCase(defaultZone)) {
				setF_OUT_updatedUserZoneList(userZones);
				setF_OUT_zoneList(zones);
				return;
			}
			else {
				associatedZones.addAll(new VectorTable(selectedVectorRowTag));
			}
		}
		// Reached only when no user zone matched; user zones A and B with default C and zones C
		// and D give user list A, B, C and available list D.
		for(int j=0;j<zones.size();j++) {
			selectedVectorRowTag=zones.getRowTags(j);
			zonePrefix=(String)selectedVectorRowTag.get("ZONE"); 	
			if(zonePrefix.equalsIgnoreCase(defaultZone)) {
				associatedZones.addAll(new VectorTable(selectedVectorRowTag));
			}
			else {
				availableZones.addAll(new VectorTable(selectedVectorRowTag));
			}
		}
		setF_OUT_updatedUserZoneList(associatedZones);
		setF_OUT_zoneList(availableZones);
			
		 
		
	}

}

/*
 * Splits every Zone into zones linked to the permission named by the permissionID input and zones
 * that are not, and carries each linked zone's allow-in-COB flag. The process method reads the
 * ZonePermission rows for the permission into a set of zone values and a value-to-flag map. It
 * then loads all zones in ascending boID order and routes each one by its system prefix. Matching
 * is on system prefix, not on zone boID, so a zone counts as associated only when its prefix
 * equals the zone value stored on a ZonePermission row.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetAssoNotAssoZoneForPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This fatom gets associated and non-associated zones for a permission.
 * 
 */

public class GetAssoNotAssoZoneForPermission extends
		AbstractGetAssoNotAssoZoneForPermission {

	private static final long serialVersionUID = 1L;

	public void init(BankFusionEnvironment env) throws BankFusionException {

	}

	public GetAssoNotAssoZoneForPermission(BankFusionEnvironment env) {
		super(env);

	}

	public GetAssoNotAssoZoneForPermission() {
		super();

	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

		String permissionId = getF_IN_permissionID();

		IPersistenceObjectsFactory factory = BankFusionThreadLocal
				.getPersistanceFactory();

		String whereClause = "where f_PERMISSIONID=?";
		ArrayList<String> params = new ArrayList<String>(1);
		params.add(permissionId);

		List<IBOZonePermission> zonePermList = factory.findByQuery(
				"ZonePermission", whereClause, params, false);

		Set<String> associatedZoneSet = new HashSet<String>();
		
		Map<String,Boolean> associtedZoneAllowINCOBMap = new HashMap<String,Boolean>();
		
		IBOZonePermission zonePerm = null;
		
		
		for (int i = 0; i < zonePermList.size(); i++) {
			zonePerm = zonePermList.get(i);
			String zonePrefix = zonePerm.getF_ZONE();
			// Any nonzero flag becomes true and zero becomes false. If the permission has two rows
			// for one prefix, the later row's flag overwrites the earlier one in the map.
			int allowInCOB = zonePerm.getF_ALLOWINCOB().shortValue();
			associatedZoneSet.add(zonePrefix);
			
			if(allowInCOB==0){
				associtedZoneAllowINCOBMap.put(zonePrefix, false);
			}else{
				associtedZoneAllowINCOBMap.put(zonePrefix, true);
			}
		}

		// The query text has no where clause, so all zones are read, sorted so that both output
		// tables follow boID order.
		String query=" order by boID asc";
		List<IBOZone> zoneList = factory.findByQuery("Zone", query, null, false);

		VectorTable associatedZoneList = new VectorTable();
		VectorTable availableZoneList = new VectorTable();
		
		IBOZone zone = null;
		Map<String, Object> zoneMap = null;

		for (int j = 0; j < zoneList.size(); j++) {
			zone = zoneList.get(j);
			zoneMap = new HashMap<String, Object>();
			zoneMap.put("NAME", zone.getBoID());
			// ALLOWINCOB defaults to false for available zones, and only associated zones get the
			// stored flag below. NAME and ID both repeat the boID, and SYSTEMPREFIX and ZONE both
			// hold the prefix.
			zoneMap.put("ALLOWINCOB", false);
			zoneMap.put("SYSTEMPREFIX", zone.getF_SYSTEMPREFIX());
			zoneMap.put("ZONE", zone.getF_SYSTEMPREFIX());
			zoneMap.put("BOID", zone.getBoID());

			zoneMap.put("ID", zone.getBoID());
			zoneMap.put("SELECT", false);

			if (associatedZoneSet.contains(zone.getF_SYSTEMPREFIX())) {
				zoneMap.put("ALLOWINCOB", associtedZoneAllowINCOBMap.get(zone.getF_SYSTEMPREFIX()));
				associatedZoneList.addAll(new VectorTable(zoneMap));
			} else {
				availableZoneList.addAll(new VectorTable(zoneMap));
			}
		}

		setF_OUT_AssociatedZone(associatedZoneList);
		setF_OUT_AssociatedZone_NOOFROWS(associatedZoneList.size());
		setF_OUT_AvailableZone(availableZoneList);
		setF_OUT_AvailableZone_NOOFROWS(availableZoneList.size());

	}
}

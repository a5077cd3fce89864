/*
 * Looks up the zones a user belongs to and checks a requested zone against them, raising business
 * event 11400043 when it is not found. getZonesByUser reads the user's default zone from the User
 * record, then queries Zone joined to ZoneUser and turns each row into a ZoneDetails, flagging the
 * rows whose prefix equals that default. One validateZoneForUser overload re-runs that lookup for
 * the current thread's session user. The other checks the zone list already stored on a given
 * session. The event support instance is fetched lazily and cached in a field.
 */
package com.oblatro.bankfusion.subsystem.security.user.runtime.impl;

import com.oblatro.bankfusion.common.runtimeclient.model.ZoneDetails;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserZoneDetails {

    private static final transient Log LOGGER = LogFactory.getLog(UserZoneDetails.class.getName());

    private BusinessEventSupport businessEventSupport;

    public List getZonesByUser(String userName) {
        final ArrayList zoneDetailsList = new ArrayList();
        // A null or empty name returns an empty list without touching persistence.
        if (userName == null || userName.equals("")) {
            return zoneDetailsList;
        }
        final IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        final IBOUser user = (IBOUser) persistenceObjectsFactory.findByPrimaryKey("User", userName, true);

        // The user's own zone field is the default, compared below against each row's system
        // prefix.
        final String defaultZone = user.getF_ZONE();

        final ArrayList params = new ArrayList();
        params.add(userName);
        final List zonesByUserList = persistenceObjectsFactory
                .executeGenericQuery(
                        "SELECT zone.boID,zone.f_SYSTEMPREFIX,zone.f_CALENDAR FROM Zone zone,ZoneUser zoneUser WHERE zoneUser.f_USERID =?  AND  zoneUser.f_ZONE=zone.f_SYSTEMPREFIX",
                        params, null, false);

        if ((zonesByUserList != null) && (!zonesByUserList.isEmpty())) {
            for (int i = 0; i < zonesByUserList.size(); i++) {
                final GenericPersistentObject genericPersistentObject = (GenericPersistentObject) zonesByUserList
                        .get(i);
                final ZoneDetails zoneDetails = new ZoneDetails();
                // Row values are keyed by their column position in the SELECT as the strings "0",
                // "1" and "2". So boID becomes the zone name, f_SYSTEMPREFIX the prefix and
                // f_CALENDAR the calendar.
                final String zoneName = (String) genericPersistentObject.getDataMap().get("0");
                final String zonePrefix = (String) genericPersistentObject.getDataMap().get("1");
                final String zoneCalendar = (String) genericPersistentObject.getDataMap().get("2");
                zoneDetails.setZoneName(zoneName);
                zoneDetails.setZonePrefix(zonePrefix);
                zoneDetails.setZoneCalendar(zoneCalendar);

                // Every row whose prefix matches the default is flagged. Other rows are left as a
                // new ZoneDetails sets them.
                if (zonePrefix.equals(defaultZone)) {
                    zoneDetails.setIsDefaultZone(true);
                }
                zoneDetailsList.add(zoneDetails);
            }
        }
        return zoneDetailsList;
    }

    public boolean validateZoneForUser(String zone) {
        // A fresh instance queries the database on each call, so the result follows the current
        // ZoneUser rows rather than any list cached on the session.
        UserZoneDetails userZoneDetails = new UserZoneDetails();
        List zoneDetailsList = userZoneDetails.getZonesByUser(BankFusionThreadLocal.getUserSession().getUserId());
        boolean bZoneFound = false;
        for (int iZone = 0; iZone < zoneDetailsList.size(); iZone++) {
            ZoneDetails details = (ZoneDetails) zoneDetailsList.get(iZone);
            // Matching is an exact, case-sensitive comparison of prefixes, and the loop stops at
            // the first hit.
            if (details.getZonePrefix().equals(zone)) {
                bZoneFound = true;
                break;
            }
        }
        if (bZoneFound == false) {
            // The event gets the rejected zone as its only argument and the current thread's
            // environment.
            getBusinessEventSupport().raiseBusinessEvent(11400043,
                    new Object[] {zone}, LOGGER, BankFusionThreadLocal.getBankFusionEnvironment());

        }

        return bZoneFound;
    }

    public boolean validateZoneForUser(String zone, IUserSession usm) {

        boolean bZoneFound = false;
        // Relies on the list previously stored on the session through setZoneList. Unlike the
        // overload above, no query is run.
        List zoneDetailsList = usm.getZoneList();
        for (int iZone = 0; iZone < zoneDetailsList.size(); iZone++) {
            ZoneDetails details = (ZoneDetails) zoneDetailsList.get(iZone);
            if (details.getZonePrefix().equals(zone)) {
                bZoneFound = true;
                break;
            }
        }
        if (bZoneFound == false) {
            getBusinessEventSupport().raiseBusinessEvent(11400043,
                    new Object[] {zone}, LOGGER, BankFusionThreadLocal.getBankFusionEnvironment());

        }

        return bZoneFound;
    }

    /**
     * Created on first use and reused for later events from this instance.
     */
    private BusinessEventSupport getBusinessEventSupport() {
        if (businessEventSupport == null) {
            businessEventSupport = BusinessEventSupport.getInstance();
        }
        return businessEventSupport;
    }
}

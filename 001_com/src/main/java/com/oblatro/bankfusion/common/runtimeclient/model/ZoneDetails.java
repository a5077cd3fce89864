/*
 * Serializable bean holding one zone's settings, with a plain getter and setter per property and a
 * toString that shows prefix, name and the default flag.
 */
package com.oblatro.bankfusion.common.runtimeclient.model;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * One zone a user may work in, as the client shows it: the zone's name, its system prefix, its
 * calendar and whether it is the user's default zone.
 */
public class ZoneDetails implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String zoneName;

    private String zonePrefix;

    private String zoneCalendar;

    /**
     * False until setIsDefaultZone(true) is called.
     */
    private boolean isDefaultZone;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZonePrefix() {
        return zonePrefix;
    }

    public void setZonePrefix(String zonePrefix) {
        this.zonePrefix = zonePrefix;
    }

    public String getZoneCalendar() {
        return zoneCalendar;
    }

    public void setZoneCalendar(String zoneCalendar) {
        this.zoneCalendar = zoneCalendar;
    }

    /**
     * Named getIsDefaultZone, so bean introspection sees a property called isDefaultZone that
     * matches its setter.
     */
    public boolean getIsDefaultZone() {
        return isDefaultZone;
    }

    public void setIsDefaultZone(boolean isDefaultZone) {
        this.isDefaultZone = isDefaultZone;
    }

    /**
     * The calendar is left out; an unset name or prefix prints as "null".
     */
    public String toString() {
        return new StringBuilder(getClass().getName()).append(" ( ").append(zonePrefix).append(", ")
                .append(zoneName).append(", default: ").append(isDefaultZone).append(" )").toString();
    }
}

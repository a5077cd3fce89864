/*
 * Describes one working-days profile: an id that also serves as its map key, a handler name, a
 * calendar name, and two rule collections, day rules and flexibility rules. Each rule collection
 * is also offered as a map that WorkingDaysUtils.buildMap builds on first request and that is
 * cached afterwards.
 */
package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Collection;
import java.util.Map;

public class Profile implements Mappable {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer
                .register("$Revision: 1.3 $");
    }
    
    private String id = null;

    private String handler = null;

    private Collection flexibilityRules = null;

    private Collection dayRules = null;

    private Map flexibilityRulesMap = null;

    private Map dayRulesMap = null;
    
    /**
     * When set, WorkingDaysUtils.buildGregorianProfiles uses this value as the property key that
     * picks the converter for this profile's day rules; null means no conversion.
     */
    private String calendar = null;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    /**
     * Fulfils Mappable, so buildMap keys profiles by their id.
     */
    public String getKey() {
        return getId();
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Collection getDayRules() {
        return dayRules;
    }

    public void setDayRules(Collection dayRules) {
        this.dayRules = dayRules;
    }

    public Map getDayRulesMap() {
        // Cached after the first call, so replacing the day rules later does not rebuild this map.
        if (dayRulesMap == null) {
            dayRulesMap = WorkingDaysUtils.buildMap(getDayRules());
        }
        return dayRulesMap;
    }

    public Collection getFlexibilityRules() {
        return flexibilityRules;
    }

    public void setFlexibilityRules(Collection flexibilityRules) {
        this.flexibilityRules = flexibilityRules;

    }

    public Map getFlexibilityRulesMap() {
        if (flexibilityRulesMap == null) {
            flexibilityRulesMap = WorkingDaysUtils.buildMap(getFlexibilityRules());
        }
        return flexibilityRulesMap;
    }
}

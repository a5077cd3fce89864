/*
 * Describes a pageable step that takes a VectorTable of zones, a VectorTable of selected user
 * zones and a selected default zone string, and yields two VectorTables, zoneList and
 * updatedUserZoneList. It extends IPagableActivityStep as well as Processable. For each of three
 * list names, zoneList, updatedZoneList and updatedUserZoneList, it carries paging inputs
 * (PAGINGSUPPORT, NUMBEROFROWS, PAGENUMBER) and paging outputs (NOOFROWS, TOTALPAGES,
 * HASMOREPAGES). Every value has a getter and setter, input and output values are also exposed as
 * maps, and process, given the BankFusionEnvironment, may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IVerifyZoneForDefaultZoneAndModifyZoneList extends IPagableActivityStep, Processable {

    /**
     * Paging keys follow a fixed pattern: the list name, an underscore, then PAGINGSUPPORT,
     * NUMBEROFROWS or PAGENUMBER for inputs. The constants are not grouped by list, so look each
     * one up by name rather than by position.
     */
    public static final String IN_updatedUserZoneList_NUMBEROFROWS = "updatedUserZoneList_NUMBEROFROWS";

    public static final String IN_updatedZoneList_PAGENUMBER = "updatedZoneList_PAGENUMBER";

    /**
     * The two VectorTable inputs, zones and selectedUserZones, and the string selectedDefaultZone
     * are the only inputs that are not paging settings.
     */
    public static final String IN_zones = "zones";

    public static final String IN_updatedZoneList_PAGINGSUPPORT = "updatedZoneList_PAGINGSUPPORT";

    public static final String IN_selectedUserZones = "selectedUserZones";

    public static final String IN_zoneList_PAGENUMBER = "zoneList_PAGENUMBER";

    public static final String IN_updatedUserZoneList_PAGENUMBER = "updatedUserZoneList_PAGENUMBER";

    public static final String IN_zoneList_PAGINGSUPPORT = "zoneList_PAGINGSUPPORT";

    public static final String IN_zoneList_NUMBEROFROWS = "zoneList_NUMBEROFROWS";

    public static final String IN_selectedDefaultZone = "selectedDefaultZone";

    public static final String IN_updatedZoneList_NUMBEROFROWS = "updatedZoneList_NUMBEROFROWS";

    public static final String IN_updatedUserZoneList_PAGINGSUPPORT = "updatedUserZoneList_PAGINGSUPPORT";

    /**
     * Outputs use NOOFROWS, TOTALPAGES and HASMOREPAGES, while the input side spells its row count
     * NUMBEROFROWS. The two count keys for one list therefore differ and must not be swapped.
     */
    public static final String OUT_updatedZoneList_TOTALPAGES = "updatedZoneList_TOTALPAGES";

    public static final String OUT_updatedZoneList_NOOFROWS = "updatedZoneList_NOOFROWS";

    /**
     * This is one of the two VectorTable outputs; updatedUserZoneList is the other.
     */
    public static final String OUT_zoneList = "zoneList";

    public static final String OUT_updatedZoneList_HASMOREPAGES = "updatedZoneList_HASMOREPAGES";

    public static final String OUT_updatedUserZoneList_HASMOREPAGES = "updatedUserZoneList_HASMOREPAGES";

    public static final String OUT_zoneList_TOTALPAGES = "zoneList_TOTALPAGES";

    public static final String OUT_zoneList_NOOFROWS = "zoneList_NOOFROWS";

    public static final String OUT_updatedUserZoneList = "updatedUserZoneList";

    public static final String OUT_updatedUserZoneList_TOTALPAGES = "updatedUserZoneList_TOTALPAGES";

    public static final String OUT_zoneList_HASMOREPAGES = "zoneList_HASMOREPAGES";

    public static final String OUT_updatedUserZoneList_NOOFROWS = "updatedUserZoneList_NOOFROWS";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Paging numbers are boxed Integer values and may be null, and unboxing null throws
     * NullPointerException.
     */
    public java.lang.Integer getF_IN_updatedUserZoneList_NUMBEROFROWS();

    public void setF_IN_updatedUserZoneList_NUMBEROFROWS(java.lang.Integer IN_updatedUserZoneList_NUMBEROFROWS);

    public java.lang.Integer getF_IN_updatedZoneList_PAGENUMBER();

    public void setF_IN_updatedZoneList_PAGENUMBER(java.lang.Integer IN_updatedZoneList_PAGENUMBER);

    public VectorTable getF_IN_zones();

    public void setF_IN_zones(VectorTable IN_zones);

    /**
     * Paging support is typed as a String, not a Boolean, unlike the HASMOREPAGES outputs.
     */
    public String getF_IN_updatedZoneList_PAGINGSUPPORT();

    public void setF_IN_updatedZoneList_PAGINGSUPPORT(String IN_updatedZoneList_PAGINGSUPPORT);

    public VectorTable getF_IN_selectedUserZones();

    public void setF_IN_selectedUserZones(VectorTable IN_selectedUserZones);

    public java.lang.Integer getF_IN_zoneList_PAGENUMBER();

    public void setF_IN_zoneList_PAGENUMBER(java.lang.Integer IN_zoneList_PAGENUMBER);

    public java.lang.Integer getF_IN_updatedUserZoneList_PAGENUMBER();

    public void setF_IN_updatedUserZoneList_PAGENUMBER(java.lang.Integer IN_updatedUserZoneList_PAGENUMBER);

    public String getF_IN_zoneList_PAGINGSUPPORT();

    public void setF_IN_zoneList_PAGINGSUPPORT(String IN_zoneList_PAGINGSUPPORT);

    public java.lang.Integer getF_IN_zoneList_NUMBEROFROWS();

    public void setF_IN_zoneList_NUMBEROFROWS(java.lang.Integer IN_zoneList_NUMBEROFROWS);

    public String getF_IN_selectedDefaultZone();

    /**
     * This is the only String input that is not a paging setting: the default zone is passed as
     * text, while the zone collections are tables.
     */
    public void setF_IN_selectedDefaultZone(String IN_selectedDefaultZone);

    public java.lang.Integer getF_IN_updatedZoneList_NUMBEROFROWS();

    public void setF_IN_updatedZoneList_NUMBEROFROWS(java.lang.Integer IN_updatedZoneList_NUMBEROFROWS);

    public String getF_IN_updatedUserZoneList_PAGINGSUPPORT();

    public void setF_IN_updatedUserZoneList_PAGINGSUPPORT(String IN_updatedUserZoneList_PAGINGSUPPORT);

    public Map getInDataMap();

    public java.lang.Integer getF_OUT_updatedZoneList_TOTALPAGES();

    public void setF_OUT_updatedZoneList_TOTALPAGES(java.lang.Integer OUT_updatedZoneList_TOTALPAGES);

    public java.lang.Integer getF_OUT_updatedZoneList_NOOFROWS();

    public void setF_OUT_updatedZoneList_NOOFROWS(java.lang.Integer OUT_updatedZoneList_NOOFROWS);

    /**
     * These are the getter and setter for the zoneList table. Its paired output keys are
     * zoneList_NOOFROWS, zoneList_TOTALPAGES and zoneList_HASMOREPAGES.
     */
    public VectorTable getF_OUT_zoneList();

    public void setF_OUT_zoneList(VectorTable OUT_zoneList);

    /**
     * HASMOREPAGES values are boxed Boolean behind is-prefixed getters and so may be null.
     */
    public Boolean isF_OUT_updatedZoneList_HASMOREPAGES();

    public void setF_OUT_updatedZoneList_HASMOREPAGES(Boolean OUT_updatedZoneList_HASMOREPAGES);

    public Boolean isF_OUT_updatedUserZoneList_HASMOREPAGES();

    public void setF_OUT_updatedUserZoneList_HASMOREPAGES(Boolean OUT_updatedUserZoneList_HASMOREPAGES);

    public java.lang.Integer getF_OUT_zoneList_TOTALPAGES();

    public void setF_OUT_zoneList_TOTALPAGES(java.lang.Integer OUT_zoneList_TOTALPAGES);

    public java.lang.Integer getF_OUT_zoneList_NOOFROWS();

    public void setF_OUT_zoneList_NOOFROWS(java.lang.Integer OUT_zoneList_NOOFROWS);

    public VectorTable getF_OUT_updatedUserZoneList();

    public void setF_OUT_updatedUserZoneList(VectorTable OUT_updatedUserZoneList);

    public java.lang.Integer getF_OUT_updatedUserZoneList_TOTALPAGES();

    public void setF_OUT_updatedUserZoneList_TOTALPAGES(java.lang.Integer OUT_updatedUserZoneList_TOTALPAGES);

    public Boolean isF_OUT_zoneList_HASMOREPAGES();

    public void setF_OUT_zoneList_HASMOREPAGES(Boolean OUT_zoneList_HASMOREPAGES);

    public java.lang.Integer getF_OUT_updatedUserZoneList_NOOFROWS();

    public void setF_OUT_updatedUserZoneList_NOOFROWS(java.lang.Integer OUT_updatedUserZoneList_NOOFROWS);

    public Map getOutDataMap();
}

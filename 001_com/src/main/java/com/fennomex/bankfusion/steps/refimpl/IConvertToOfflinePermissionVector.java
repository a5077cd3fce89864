/*
 * Pageable step that takes an OFFLinePermissionList and produces a VectorTable keyed
 * "OfflinePermissionList", together with paging inputs and outputs. It extends
 * IPagableActivityStep as well as Processable. Every paging key is the collection key plus a
 * suffix: PAGINGSUPPORT, PAGENUMBER and NUMBEROFROWS come in, and TOTALPAGES, HASMOREPAGES and
 * NOOFROWS go out. All values can also be reached through the raw in and out Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToOfflinePermissionVector extends IPagableActivityStep, Processable {

    public static final String IN_permissionlist = "permissionlist";

    /**
     * The paging switch is a String, not a Boolean, so the values it accepts are defined by the
     * implementation.
     */
    public static final String IN_OfflinePermissionList_PAGINGSUPPORT = "OfflinePermissionList_PAGINGSUPPORT";

    public static final String IN_OfflinePermissionList_PAGENUMBER = "OfflinePermissionList_PAGENUMBER";

    public static final String IN_OfflinePermissionList_NUMBEROFROWS = "OfflinePermissionList_NUMBEROFROWS";

    public static final String OUT_OfflinePermissionList_TOTALPAGES = "OfflinePermissionList_TOTALPAGES";

    public static final String OUT_OfflinePermissionList = "OfflinePermissionList";

    public static final String OUT_OfflinePermissionList_HASMOREPAGES = "OfflinePermissionList_HASMOREPAGES";

    public static final String OUT_OfflinePermissionList_NOOFROWS = "OfflinePermissionList_NOOFROWS";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList getF_IN_permissionlist();

    public void setF_IN_permissionlist(bf.com.oblatro.bankfusion.attributes.OFFLinePermissionList permissionlist);

    public String getF_IN_OfflinePermissionList_PAGINGSUPPORT();

    public void setF_IN_OfflinePermissionList_PAGINGSUPPORT(String OfflinePermissionList_PAGINGSUPPORT);

    /**
     * PAGENUMBER and NUMBEROFROWS are boxed Integers. They can hold null, and unboxing them
     * without a check would throw NullPointerException.
     */
    public Integer getF_IN_OfflinePermissionList_PAGENUMBER();

    public void setF_IN_OfflinePermissionList_PAGENUMBER(Integer OfflinePermissionList_PAGENUMBER);

    public Integer getF_IN_OfflinePermissionList_NUMBEROFROWS();

    public void setF_IN_OfflinePermissionList_NUMBEROFROWS(Integer OfflinePermissionList_NUMBEROFROWS);

    public java.util.Map getInDataMap();

    public Integer getF_OUT_OfflinePermissionList_TOTALPAGES();

    public void setF_OUT_OfflinePermissionList_TOTALPAGES(Integer OfflinePermissionList_TOTALPAGES);

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_OfflinePermissionList();

    public void setF_OUT_OfflinePermissionList(com.fennomex.bankfusion.core.VectorTable OfflinePermissionList);

    /**
     * This Boolean output uses an isF_ prefix while every other getter here uses getF_, so any
     * lookup based on accessor names must allow for both forms.
     */
    public Boolean isF_OUT_OfflinePermissionList_HASMOREPAGES();

    public void setF_OUT_OfflinePermissionList_HASMOREPAGES(Boolean OfflinePermissionList_HASMOREPAGES);

    public Integer getF_OUT_OfflinePermissionList_NOOFROWS();

    public void setF_OUT_OfflinePermissionList_NOOFROWS(Integer OfflinePermissionList_NOOFROWS);

    public java.util.Map getOutDataMap();

}

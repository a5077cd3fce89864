/*
 * Defines a pageable, processable step that takes a ListOfQueryforPermissionName plus paging
 * settings for ListOfPermissions. It returns results in three shapes: a VectorTable named
 * ListOfPermissions with its row count, total pages and has-more-pages flag; a ListOfPermissions
 * attribute object named ListOfPermissions_Output; and a String PermissionName. A caller sets the
 * inputs, calls process with a BankFusionEnvironment, then reads whichever outputs it needs
 * through the getters or getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.ListOfQueryforPermissionName;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IFindingUsersforPermissions extends IPagableActivityStep, Processable {

    /**
     * The query is the only non-paging input; NUMBEROFROWS, PAGENUMBER and PAGINGSUPPORT are
     * paging settings for the ListOfPermissions result.
     */
    public static final String IN_ListofQueryforPermissionname_Input = "ListofQueryforPermissionname_Input";

    public static final String IN_ListOfPermissions_NUMBEROFROWS = "ListOfPermissions_NUMBEROFROWS";

    public static final String IN_ListOfPermissions_PAGENUMBER = "ListOfPermissions_PAGENUMBER";

    public static final String IN_ListOfPermissions_PAGINGSUPPORT = "ListOfPermissions_PAGINGSUPPORT";

    public static final String OUT_ListOfPermissions_NOOFROWS = "ListOfPermissions_NOOFROWS";

    /**
     * Two outputs share the ListOfPermissions stem with different types: this one is a
     * VectorTable, while ListOfPermissions_Output is a ListOfPermissions object, so pick the
     * accessor by the type you need.
     */
    public static final String OUT_ListOfPermissions = "ListOfPermissions";
    
    public static final String OUT_PermissionName = "PermissionName";

    public static final String OUT_ListOfPermissions_TOTALPAGES = "ListOfPermissions_TOTALPAGES";

    public static final String OUT_ListOfPermissions_Output = "ListOfPermissions_Output";

    public static final String OUT_ListOfPermissions_HASMOREPAGES = "ListOfPermissions_HASMOREPAGES";

    public ListOfQueryforPermissionName getF_IN_ListofQueryforPermissionname_Input();

    public void setF_IN_ListofQueryforPermissionname_Input(ListOfQueryforPermissionName field);

    public Integer getF_IN_ListOfPermissions_NUMBEROFROWS();

    public void setF_IN_ListOfPermissions_NUMBEROFROWS(Integer field);

    public Integer getF_IN_ListOfPermissions_PAGENUMBER();

    public void setF_IN_ListOfPermissions_PAGENUMBER(Integer field);

    public String getF_IN_ListOfPermissions_PAGINGSUPPORT();

    public void setF_IN_ListOfPermissions_PAGINGSUPPORT(String field);

    public Map getInDataMap();

    public Integer getF_OUT_ListOfPermissions_NOOFROWS();

    public void setF_OUT_ListOfPermissions_NOOFROWS(Integer field);

    public VectorTable getF_OUT_ListOfPermissions();

    public void setF_OUT_ListOfPermissions(VectorTable field);

    public String getF_OUT_PermissionName();

    public void setF_OUT_PermissionName(String field);

    public Integer getF_OUT_ListOfPermissions_TOTALPAGES();

    public void setF_OUT_ListOfPermissions_TOTALPAGES(Integer field);

    public ListOfPermissions getF_OUT_ListOfPermissions_Output();

    public void setF_OUT_ListOfPermissions_Output(ListOfPermissions field);

    /**
     * Returns a boxed Boolean, so callers that unbox it should allow for null.
     */
    public Boolean isF_OUT_ListOfPermissions_HASMOREPAGES();

    public void setF_OUT_ListOfPermissions_HASMOREPAGES(Boolean field);

    public Map getOutDataMap();

    /**
     * May throw BankFusionException.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

}

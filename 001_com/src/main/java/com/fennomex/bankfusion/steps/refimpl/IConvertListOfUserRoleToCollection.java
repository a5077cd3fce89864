/*
 * Declares a pageable step contract that takes a ListOfPermissions complex named
 * InputComplexUserRoleList and returns a VectorTable named OutputCollection. Through
 * IPagableActivityStep, the caller supplies a paging-support string, rows per page and a page
 * number, and reads back total pages, row count and a has-more-pages flag along with the table.
 * All paging keys use the OutputCollection prefix, tying them to the output table rather than to
 * the input list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the ConvertListOfUserRoleToCollection
 *       step.
 */
public interface IConvertListOfUserRoleToCollection extends IPagableActivityStep, Processable {

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public static final String IN_OutputCollection_PAGINGSUPPORT = "OutputCollection_PAGINGSUPPORT";

    String getF_IN_OutputCollection_PAGINGSUPPORT();

    void setF_IN_OutputCollection_PAGINGSUPPORT(String OutputCollection_PAGINGSUPPORT);
    public static final String IN_OutputCollection_NUMBEROFROWS = "OutputCollection_NUMBEROFROWS";

    /**
     * Integer wrappers, so rows per page and page number can be null when a caller leaves them
     * unset.
     */
    Integer getF_IN_OutputCollection_NUMBEROFROWS();

    void setF_IN_OutputCollection_NUMBEROFROWS(Integer OutputCollection_NUMBEROFROWS);
    public static final String IN_InputComplexUserRoleList = "InputComplexUserRoleList";

    bf.com.oblatro.bankfusion.attributes.ListOfPermissions getF_IN_InputComplexUserRoleList();

    void setF_IN_InputComplexUserRoleList(bf.com.oblatro.bankfusion.attributes.ListOfPermissions InputComplexUserRoleList);
    public static final String IN_OutputCollection_PAGENUMBER = "OutputCollection_PAGENUMBER";

    Integer getF_IN_OutputCollection_PAGENUMBER();

    void setF_IN_OutputCollection_PAGENUMBER(Integer OutputCollection_PAGENUMBER);

    Map getInDataMap();

    public static final String OUT_OutputCollection_TOTALPAGES = "OutputCollection_TOTALPAGES";

    Integer getF_OUT_OutputCollection_TOTALPAGES();

    void setF_OUT_OutputCollection_TOTALPAGES(Integer OutputCollection_TOTALPAGES);
    public static final String OUT_OutputCollection_NOOFROWS = "OutputCollection_NOOFROWS";

    Integer getF_OUT_OutputCollection_NOOFROWS();

    void setF_OUT_OutputCollection_NOOFROWS(Integer OutputCollection_NOOFROWS);
    public static final String OUT_OutputCollection = "OutputCollection";

    VectorTable getF_OUT_OutputCollection();

    void setF_OUT_OutputCollection(VectorTable OutputCollection);
    public static final String OUT_OutputCollection_HASMOREPAGES = "OutputCollection_HASMOREPAGES";

    /**
     * Boolean wrapper, so the flag can be null, and JavaBeans introspection does not treat an
     * is-prefixed getter returning Boolean as a property reader.
     */
    Boolean isF_OUT_OutputCollection_HASMOREPAGES();

    void setF_OUT_OutputCollection_HASMOREPAGES(Boolean OutputCollection_HASMOREPAGES);

    /**
     * Raw Map, so values come back as Object and need casts.
     */
    Map getOutDataMap();

}

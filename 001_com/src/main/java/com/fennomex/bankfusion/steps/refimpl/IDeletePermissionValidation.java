/*
 * Declares a pageable, processable step contract that takes a PermissionNames list plus three
 * paging inputs. It returns a VectorTable and three paging outputs. Inputs are set through the
 * setF_IN_ methods or read back through getInDataMap. The output table and its page values are
 * exposed through the getF_OUT_ and isF_OUT_ methods or through getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends both IPagableActivityStep and Processable, so an implementation must also meet whatever
 * paging contract IPagableActivityStep declares.
 */
public interface IDeletePermissionValidation extends IPagableActivityStep, Processable {

    /**
     * Of the three paging inputs, PAGINGSUPPORT is a String, while NUMBEROFROWS and PAGENUMBER are
     * boxed Integers that may be null.
     */
    static final String IN_PermListTODelete_PAGINGSUPPORT = "PermListTODelete_PAGINGSUPPORT";

    static final String IN_PermListTODelete_NUMBEROFROWS = "PermListTODelete_NUMBEROFROWS";

    static final String IN_PermListTODelete_PAGENUMBER = "PermListTODelete_PAGENUMBER";

    /**
     * Spelled PermListtoDelete with a lowercase "to", while the paging keys and the output table
     * use PermListTODelete. Java string comparison is case-sensitive, so the two spellings never
     * match.
     */
    static final String IN_PermListtoDelete = "PermListtoDelete";

    /**
     * The output keys NOOFROWS, HASMOREPAGES and TOTALPAGES share the PermListTODelete prefix of
     * the output table.
     */
    static final String OUT_PermListTODelete_NOOFROWS = "PermListTODelete_NOOFROWS";

    static final String OUT_PermListTODelete_HASMOREPAGES = "PermListTODelete_HASMOREPAGES";

    static final String OUT_PermListTODelete_TOTALPAGES = "PermListTODelete_TOTALPAGES";

    static final String OUT_PermListTODelete = "PermListTODelete";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_PermListTODelete_PAGINGSUPPORT();

    public void setF_IN_PermListTODelete_PAGINGSUPPORT(String obj);

    public Integer getF_IN_PermListTODelete_NUMBEROFROWS();

    public void setF_IN_PermListTODelete_NUMBEROFROWS(Integer obj);

    public Integer getF_IN_PermListTODelete_PAGENUMBER();

    public void setF_IN_PermListTODelete_PAGENUMBER(Integer obj);

    public PermissionNames getF_IN_PermListtoDelete();

    public void setF_IN_PermListtoDelete(PermissionNames obj);

    public Map getInDataMap();

    public Integer getF_OUT_PermListTODelete_NOOFROWS();

    public void setF_OUT_PermListTODelete_NOOFROWS(Integer obj);

    /**
     * Returns a boxed Boolean, so a null must be checked before it is unboxed.
     */
    public Boolean isF_OUT_PermListTODelete_HASMOREPAGES();

    public void setF_OUT_PermListTODelete_HASMOREPAGES(Boolean obj);

    public Integer getF_OUT_PermListTODelete_TOTALPAGES();

    public void setF_OUT_PermListTODelete_TOTALPAGES(Integer obj);

    public VectorTable getF_OUT_PermListTODelete();

    public void setF_OUT_PermListTODelete(VectorTable obj);

    public Map getOutDataMap();
}

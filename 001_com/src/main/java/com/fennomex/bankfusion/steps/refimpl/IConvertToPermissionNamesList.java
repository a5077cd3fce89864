/*
 * A pageable step that takes a PermissionNames value keyed "inputNamesComplex" and produces a
 * VectorTable keyed "PermissionNamesCollection", along with six paging keys. It implements both
 * IPagableActivityStep and Processable. Paging settings come in as a String switch and two
 * Integers, and paging results go out as two Integers and a Boolean. Typed accessors and raw in
 * and out Maps cover every value.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToPermissionNamesList extends IPagableActivityStep, Processable {

    /**
     * Paging keys are the collection key plus a suffix. For example, "PermissionNamesCollection"
     * followed by "_PAGENUMBER" gives the page-number input, so the two must stay in step if
     * either is renamed.
     */
    public static final String IN_PermissionNamesCollection_NUMBEROFROWS = "PermissionNamesCollection_NUMBEROFROWS";

    public static final String IN_PermissionNamesCollection_PAGINGSUPPORT = "PermissionNamesCollection_PAGINGSUPPORT";

    public static final String IN_PermissionNamesCollection_PAGENUMBER = "PermissionNamesCollection_PAGENUMBER";

    public static final String IN_inputNamesComplex = "inputNamesComplex";

    public static final String OUT_PermissionNamesCollection_TOTALPAGES = "PermissionNamesCollection_TOTALPAGES";

    /**
     * The output suffix is NOOFROWS while the input suffix is NUMBEROFROWS. These are distinct
     * keys that are easy to confuse when reading or writing the maps.
     */
    public static final String OUT_PermissionNamesCollection_NOOFROWS = "PermissionNamesCollection_NOOFROWS";

    public static final String OUT_PermissionNamesCollection = "PermissionNamesCollection";

    public static final String OUT_PermissionNamesCollection_HASMOREPAGES = "PermissionNamesCollection_HASMOREPAGES";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Integer getF_IN_PermissionNamesCollection_NUMBEROFROWS();

    public void setF_IN_PermissionNamesCollection_NUMBEROFROWS(Integer PermissionNamesCollection_NUMBEROFROWS);

    public String getF_IN_PermissionNamesCollection_PAGINGSUPPORT();

    public void setF_IN_PermissionNamesCollection_PAGINGSUPPORT(String PermissionNamesCollection_PAGINGSUPPORT);

    public Integer getF_IN_PermissionNamesCollection_PAGENUMBER();

    public void setF_IN_PermissionNamesCollection_PAGENUMBER(Integer PermissionNamesCollection_PAGENUMBER);

    public bf.com.oblatro.bankfusion.attributes.PermissionNames getF_IN_inputNamesComplex();

    public void setF_IN_inputNamesComplex(bf.com.oblatro.bankfusion.attributes.PermissionNames inputNamesComplex);

    public java.util.Map getInDataMap();

    public Integer getF_OUT_PermissionNamesCollection_TOTALPAGES();

    public void setF_OUT_PermissionNamesCollection_TOTALPAGES(Integer PermissionNamesCollection_TOTALPAGES);

    public Integer getF_OUT_PermissionNamesCollection_NOOFROWS();

    public void setF_OUT_PermissionNamesCollection_NOOFROWS(Integer PermissionNamesCollection_NOOFROWS);

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_PermissionNamesCollection();

    public void setF_OUT_PermissionNamesCollection(com.fennomex.bankfusion.core.VectorTable PermissionNamesCollection);

    /**
     * This Boolean getter is named isF_ rather than getF_, unlike every other accessor in this
     * interface.
     */
    public Boolean isF_OUT_PermissionNamesCollection_HASMOREPAGES();

    public void setF_OUT_PermissionNamesCollection_HASMOREPAGES(Boolean PermissionNamesCollection_HASMOREPAGES);

    public java.util.Map getOutDataMap();

}

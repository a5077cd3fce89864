package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * A pagable activity service interface. The implementing class maps the business logic in the process() method.
 */
public interface IviewReferees extends IPagableActivityStep, Processable {

    /**
     * This method is called when the as operation using this service is executed at run-time.
     *
     * @param env provides access to the bank fusion environment and context
     *
     * @throws BankFusionException any checked exception must be wrapped in a BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Key names below are the attribute names of this step's inputs (IN_) and outputs (OUT_). The
     * data maps are indexed by these strings, so changing a value here changes which attribute is
     * read or written.
     */
    public static final String IN_TaskListid = "TaskListid";

    /**
     * Requested page size for the RefereeList output. The RefereeList_ prefix ties this and the
     * next two paging inputs to that output table.
     */
    public static final String IN_RefereeList_NUMBEROFROWS = "RefereeList_NUMBEROFROWS";

    /**
     * Paging switch for RefereeList. It is held as a String, not a Boolean, as the getter and
     * setter below show.
     */
    public static final String IN_RefereeList_PAGINGSUPPORT = "RefereeList_PAGINGSUPPORT";

    /**
     * Page of RefereeList to return. It is an Integer and can be null when unset.
     */
    public static final String IN_RefereeList_PAGENUMBER = "RefereeList_PAGENUMBER";

    /**
     * Output table of referees that the paging keys above and below apply to.
     */
    public static final String OUT_RefereeList = "RefereeList";

    /**
     * Paging results for RefereeList. The flag and the two counts here are Boolean and Integer and
     * can be null when unset.
     */
    public static final String OUT_RefereeList_HASMOREPAGES = "RefereeList_HASMOREPAGES";

    public static final String OUT_RefereeList_TOTALPAGES = "RefereeList_TOTALPAGES";

    public static final String OUT_RefereeList_NOOFROWS = "RefereeList_NOOFROWS";

    /**
     * <pre>
     * 
     * Type: String
     * Description: This is an input parameter to hold the Task List Id.
     * 
     * </pre>
     * 
     * @return the F_IN_TaskListid
     */
    String getF_IN_TaskListid();

    /**
     * <pre>
     * 
     * Type: String
     * Description: This is an input parameter to hold the Task List Id.
     * 
     * </pre>
     * 
     * @param pF_IN_TaskListid
     *            the F_IN_TaskListid to set
     */
    void setF_IN_TaskListid(String pF_IN_TaskListid);

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @return the F_IN_RefereeList_NUMBEROFROWS
     */
    Integer getF_IN_RefereeList_NUMBEROFROWS();

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @param pF_IN_RefereeList_NUMBEROFROWS
     *            the F_IN_RefereeList_NUMBEROFROWS to set
     */
    void setF_IN_RefereeList_NUMBEROFROWS(Integer pF_IN_RefereeList_NUMBEROFROWS);

    /**
     * <pre>
     * 
     * Type: String
     * 
     * </pre>
     * 
     * @return the F_IN_RefereeList_PAGINGSUPPORT
     */
    String getF_IN_RefereeList_PAGINGSUPPORT();

    /**
     * <pre>
     * 
     * Type: String
     * 
     * </pre>
     * 
     * @param pF_IN_RefereeList_PAGINGSUPPORT
     *            the F_IN_RefereeList_PAGINGSUPPORT to set
     */
    void setF_IN_RefereeList_PAGINGSUPPORT(String pF_IN_RefereeList_PAGINGSUPPORT);

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @return the F_IN_RefereeList_PAGENUMBER
     */
    Integer getF_IN_RefereeList_PAGENUMBER();

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @param pF_IN_RefereeList_PAGENUMBER
     *            the F_IN_RefereeList_PAGENUMBER to set
     */
    void setF_IN_RefereeList_PAGENUMBER(Integer pF_IN_RefereeList_PAGENUMBER);

    /**
     * <pre>
     * 
     * Type: java.util.Map
     * 
     * </pre>
     * 
     * @return the inDataMap
     */
    Map getInDataMap();

    /**
     * <pre>
     * 
     * Type: com.fennomex.bankfusion.core.VectorTable
     * Description: Referees
     * 
     * </pre>
     * 
     * @return the F_OUT_RefereeList
     */
    VectorTable getF_OUT_RefereeList();

    /**
     * <pre>
     * 
     * Type: com.fennomex.bankfusion.core.VectorTable
     * Description: Referees
     * 
     * </pre>
     * 
     * @param pF_OUT_RefereeList
     *            the F_OUT_RefereeList to set
     */
    void setF_OUT_RefereeList(VectorTable pF_OUT_RefereeList);

    /**
     * <pre>
     * 
     * Type: java.lang.Boolean
     * 
     * </pre>
     * 
     * @return the F_OUT_RefereeList_HASMOREPAGES
     */
    Boolean isF_OUT_RefereeList_HASMOREPAGES();

    /**
     * <pre>
     * 
     * Type: java.lang.Boolean
     * 
     * </pre>
     * 
     * @param pF_OUT_RefereeList_HASMOREPAGES
     *            the F_OUT_RefereeList_HASMOREPAGES to set
     */
    void setF_OUT_RefereeList_HASMOREPAGES(Boolean pF_OUT_RefereeList_HASMOREPAGES);

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @return the F_OUT_RefereeList_TOTALPAGES
     */
    Integer getF_OUT_RefereeList_TOTALPAGES();

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @param pF_OUT_RefereeList_TOTALPAGES
     *            the F_OUT_RefereeList_TOTALPAGES to set
     */
    void setF_OUT_RefereeList_TOTALPAGES(Integer pF_OUT_RefereeList_TOTALPAGES);

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @return the F_OUT_RefereeList_NOOFROWS
     */
    Integer getF_OUT_RefereeList_NOOFROWS();

    /**
     * <pre>
     * 
     * Type: java.lang.Integer
     * 
     * </pre>
     * 
     * @param pF_OUT_RefereeList_NOOFROWS
     *            the F_OUT_RefereeList_NOOFROWS to set
     */
    void setF_OUT_RefereeList_NOOFROWS(Integer pF_OUT_RefereeList_NOOFROWS);

    /**
     * <pre>
     * 
     * Type: java.util.Map
     * 
     * </pre>
     * 
     * @return the outDataMap
     */
    Map getOutDataMap();

}

/*
 * Declares a pageable step whose inputs are a User, two Boolean flags, an operation type String
 * and an untyped business-data Object, plus paging settings for the UserList result. It exposes
 * three results: a ReferenceUserInput keyed LinkedUserList, a VectorTable keyed UserList with
 * paging metadata, and a RecipientListDetails keyed RecepientList. Only the UserList output has
 * paging keys. Each constant's value matches the suffix of its accessor pair, and raw in and out
 * Maps sit beside the typed accessors.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.ReferenceUserInput;
import bf.com.oblatro.bf.attributes.User;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetLinkedUserList extends IPagableActivityStep, Processable {

    public static final String IN_ReferenceUserInd = "ReferenceUserInd";

    public static final String IN_UserIn = "UserIn";

    public static final String IN_UserList_PAGENUMBER = "UserList_PAGENUMBER";

    public static final String IN_raiseWarning = "raiseWarning";

    /**
     * This input is typed Object, so the interface puts no type rule on it, and a reader gets an
     * Object that it must cast.
     */
    public static final String IN_RECIPIENTMFBUSINESSDATA = "RECIPIENTMFBUSINESSDATA";

    public static final String IN_UserList_PAGINGSUPPORT = "UserList_PAGINGSUPPORT";

    /**
     * The key value has an upper-case Y, and the accessors use the same spelling. A lower-case
     * form would be a different string.
     */
    public static final String IN_operationTYpe = "operationTYpe";

    public static final String IN_UserList_NUMBEROFROWS = "UserList_NUMBEROFROWS";

    public static final String OUT_LinkedUserList = "LinkedUserList";

    /**
     * The paging outputs TOTALPAGES, NOOFROWS and HASMOREPAGES belong to this table only, sharing
     * the UserList_ prefix with the paging inputs.
     */
    public static final String OUT_UserList = "UserList";

    public static final String OUT_UserList_TOTALPAGES = "UserList_TOTALPAGES";

    public static final String OUT_UserList_NOOFROWS = "UserList_NOOFROWS";

    public static final String OUT_UserList_HASMOREPAGES = "UserList_HASMOREPAGES";

    /**
     * This output is a single RecipientListDetails object, not a table.
     */
    public static final String OUT_RecepientList = "RecepientList";

    void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Both Boolean inputs, ReferenceUserInd and raiseWarning, are boxed, so null is a possible
     * third state alongside true and false.
     */
    Boolean isF_IN_ReferenceUserInd();

    void setF_IN_ReferenceUserInd(Boolean iNREFERENCEUSERIND);

    User getF_IN_UserIn();

    void setF_IN_UserIn(User iNUSERIN);

    Integer getF_IN_UserList_PAGENUMBER();

    void setF_IN_UserList_PAGENUMBER(Integer iNUSERLISTPAGENUMBER);

    Boolean isF_IN_raiseWarning();

    void setF_IN_raiseWarning(Boolean raiseWarningIn);

    Object getF_IN_RECIPIENTMFBUSINESSDATA();

    void setF_IN_RECIPIENTMFBUSINESSDATA(Object iNRECIPIENTMFBUSINESSDATA);

    String getF_IN_UserList_PAGINGSUPPORT();

    void setF_IN_UserList_PAGINGSUPPORT(String iNUSERLISTPAGINGSUPPORT);

    String getF_IN_operationTYpe();

    /**
     * The parameter name iNOperationName differs from the key, but callers see only the method
     * name and constant.
     */
    void setF_IN_operationTYpe(String iNOperationName);

    Integer getF_IN_UserList_NUMBEROFROWS();

    void setF_IN_UserList_NUMBEROFROWS(Integer iNUSERLISTNUMBEROFROWS);

    Map getInDataMap();

    ReferenceUserInput getF_OUT_LinkedUserList();

    void setF_OUT_LinkedUserList(ReferenceUserInput OUTLINKEDUSERLIST);

    VectorTable getF_OUT_UserList();

    void setF_OUT_UserList(VectorTable OUTUSERLIST);

    Integer getF_OUT_UserList_TOTALPAGES();

    void setF_OUT_UserList_TOTALPAGES(Integer OUTUSERLISTTOTALPAGES);

    Integer getF_OUT_UserList_NOOFROWS();

    void setF_OUT_UserList_NOOFROWS(Integer OUTUSERLISTNOOFROWS);

    Boolean isF_OUT_UserList_HASMOREPAGES();

    void setF_OUT_UserList_HASMOREPAGES(Boolean OUTUSERLISTHASMOREPAGES);

    RecipientListDetails getF_OUT_RecepientList();

    void setF_OUT_RecepientList(RecipientListDetails OUTRECEPIENTLIST);

    Map getOutDataMap();
}

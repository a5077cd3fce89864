/*
 * Defines a pageable, processable step with six inputs: four Strings named PAGING_REQUEST,
 * PAGING_OUTPUT, PAGING_MF and PAGING_RESPONSE, a PAGINGSUPPORT String and an Object RequestTag.
 * Its outputs are two Object values, ServiceData and PaginatedData. A caller sets the inputs,
 * calls process with a BankFusionEnvironment, then reads the outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

@SuppressWarnings("cast")
public interface IGenericPagination extends IPagableActivityStep, Processable {

    /**
     * Unlike the other pageable steps here, this one declares no page number or row count inputs.
     */
    public static final String IN_PAGING_REQUEST="PAGING_REQUEST";

    public static final String IN_PAGING_OUTPUT="PAGING_OUTPUT";

    public static final String IN_RequestTag="RequestTag";

    public static final String IN_PAGING_MF="PAGING_MF";

    public static final String IN_PAGING_RESPONSE="PAGING_RESPONSE";

    public static final String IN_PAGINGSUPPORT="PAGINGSUPPORT";

    public static final String OUT_ServiceData="ServiceData";

    public static final String OUT_PaginatedData="PaginatedData";

    public String getF_IN_PAGING_REQUEST();

    public void setF_IN_PAGING_REQUEST(String field);

    public String getF_IN_PAGING_OUTPUT();

    public void setF_IN_PAGING_OUTPUT(String field);

    /**
     * RequestTag is the only untyped input, so any object can be passed.
     */
    public Object getF_IN_RequestTag();

    public void setF_IN_RequestTag(Object field);

    public String getF_IN_PAGING_MF();

    public void setF_IN_PAGING_MF(String field);

    public String getF_IN_PAGING_RESPONSE();

    public void setF_IN_PAGING_RESPONSE(String field);

    public String getF_IN_PAGINGSUPPORT();

    public void setF_IN_PAGINGSUPPORT(String field);

    public Map getInDataMap();

    /**
     * Both outputs are plain Object, so callers must cast them.
     */
    public Object getF_OUT_ServiceData();

    public void setF_OUT_ServiceData(Object field);

    public Object getF_OUT_PaginatedData();

    public void setF_OUT_PaginatedData(Object field);

    public Map getOutDataMap();

    public void process(BankFusionEnvironment env) throws BankFusionException;

}

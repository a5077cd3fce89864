/*
 * Declares a processable step contract with one input and one output. The input is a RoleList
 * under the key multipleUserNames, and the output is a GroupList under the key GroupList. Unlike
 * the pageable contracts, it has no paging keys, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for QueryForMultipleUserRole.
 */
public interface IQueryForMultipleUserRole
        extends Processable
{

    public static final String IN_multipleUserNames = "multipleUserNames";

    public static final String OUT_GroupList = "GroupList";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    /**
     * The input is typed RoleList even though its key names user names, so callers must pass that
     * attribute type.
     */
    public abstract bf.com.oblatro.bankfusion.attributes.RoleList getF_IN_multipleUserNames();

    public abstract void setF_IN_multipleUserNames( bf.com.oblatro.bankfusion.attributes.RoleList inMultipleUserNames );

    public abstract Map getInDataMap();

    public abstract bf.com.oblatro.bankfusion.workflow.attributes.GroupList getF_OUT_GroupList();

    public abstract void setF_OUT_GroupList( bf.com.oblatro.bankfusion.workflow.attributes.GroupList outGroupList );

    public abstract Map getOutDataMap();

}

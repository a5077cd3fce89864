/*
 * Names the inputs of a step that takes a task name, a service name, a single user detail and a
 * VectorTable of users, and declares no outputs. Each key constant has the same text as the suffix
 * of its typed accessor pair; for example, IN_users is "users" beside getF_IN_users.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface ICreateAmendDeleteUserReferral extends Processable {
    public static final String IN_taskName = "taskName"; //$NON-NLS-1$

    public static final String IN_serviceName = "serviceName"; //$NON-NLS-1$

    public static final String IN_userDetail = "userDetail"; //$NON-NLS-1$

    public static final String IN_users = "users"; //$NON-NLS-1$

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_taskName();

    public void setF_IN_taskName(String obj);

    public String getF_IN_serviceName();

    public void setF_IN_serviceName(String obj);

    public UserDetail getF_IN_userDetail();

    public void setF_IN_userDetail(UserDetail obj);

    /**
     * Several users travel as one VectorTable, while userDetail carries a single typed UserDetail.
     */
    public VectorTable getF_IN_users();

    public void setF_IN_users(VectorTable obj);

    public Map getInDataMap();

}

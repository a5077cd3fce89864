/*
 * Turns one UserRoleDetail, keyed "UserRoleDetail", into one UserInformation, keyed
 * "UserInformation". Both are reached through typed getF_/setF_ accessors and through the raw in
 * and out Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * Both types come from bf.com.oblatro.bf.attributes, not the bankfusion.attributes package used by
 * most steps here. The qualified names must keep that package.
 */
public interface IConvertToUserInfo extends Processable {

    public static final String IN_UserRoleDetail = "UserRoleDetail";

    public static final String OUT_UserInformation = "UserInformation";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public bf.com.oblatro.bf.attributes.UserRoleDetail getF_IN_UserRoleDetail();

    public void setF_IN_UserRoleDetail(bf.com.oblatro.bf.attributes.UserRoleDetail UserRoleDetail);

    /**
     * The raw Map returns Object values, so a reader must cast to UserRoleDetail. No generic type
     * restricts what is stored.
     */
    public java.util.Map getInDataMap();

    public bf.com.oblatro.bf.attributes.UserInformation getF_OUT_UserInformation();

    public void setF_OUT_UserInformation(bf.com.oblatro.bf.attributes.UserInformation UserInformation);

    public java.util.Map getOutDataMap();

}

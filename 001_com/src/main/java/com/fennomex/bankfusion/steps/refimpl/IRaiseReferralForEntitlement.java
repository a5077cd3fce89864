/*
 * Declares a processable step contract with eight inputs and no outputs. Five are Strings (task,
 * service, microflow identifier, comment and user name), two are EntitlementValueList values, and
 * one is an EntitlementInput. process runs with the BankFusionEnvironment and may throw
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Step contract interface for RaiseReferralForEntitlement.
 */
public interface IRaiseReferralForEntitlement
        extends Processable
{

    public static final String IN_TaskName = "TaskName";

    /**
     * The add and remove lists share the type EntitlementValueList, so the compiler cannot catch
     * them being swapped. Only the key or setter used tells them apart.
     */
    public static final String IN_EntListTOAdd = "EntListTOAdd";

    public static final String IN_EntListTORemove = "EntListTORemove";

    /**
     * The microflow identifier is held as a String, not as a numeric id.
     */
    public static final String IN_microflowId = "microflowId";

    public static final String IN_ServiceName = "ServiceName";

    public static final String IN_Comment = "Comment";

    public static final String IN_UserName = "UserName";

    /**
     * This key starts lower case and has an inner capital M. String keys are case-sensitive, so
     * entitlementInput would not match it.
     */
    public static final String IN_entitleMentInput = "entitleMentInput";

    public abstract void process( BankFusionEnvironment env ) throws BankFusionException;

    public abstract java.lang.String getF_IN_TaskName();

    public abstract void setF_IN_TaskName( java.lang.String inTaskName );

    public abstract bf.com.oblatro.bankfusion.attributes.EntitlementValueList getF_IN_EntListTOAdd();

    public abstract void setF_IN_EntListTOAdd( bf.com.oblatro.bankfusion.attributes.EntitlementValueList inEntListTOAdd );

    public abstract bf.com.oblatro.bankfusion.attributes.EntitlementValueList getF_IN_EntListTORemove();

    public abstract void setF_IN_EntListTORemove( bf.com.oblatro.bankfusion.attributes.EntitlementValueList inEntListTORemove );

    public abstract java.lang.String getF_IN_microflowId();

    public abstract void setF_IN_microflowId( java.lang.String inMicroflowId );

    public abstract java.lang.String getF_IN_ServiceName();

    public abstract void setF_IN_ServiceName( java.lang.String inServiceName );

    public abstract java.lang.String getF_IN_Comment();

    public abstract void setF_IN_Comment( java.lang.String inComment );

    public abstract java.lang.String getF_IN_UserName();

    public abstract void setF_IN_UserName( java.lang.String inUserName );

    public abstract bf.com.oblatro.bankfusion.attributes.EntitlementInput getF_IN_entitleMentInput();

    public abstract void setF_IN_entitleMentInput( bf.com.oblatro.bankfusion.attributes.EntitlementInput inEntitleMentInput );

    /**
     * Returned as a raw Map, so keys and values are unchecked at compile time.
     */
    public abstract Map getInDataMap();

}

package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*
 *       Defines the contract for the implementation class of the CheckOutstandingReferral step.
 */
public interface ICheckOutstandingReferral extends Processable {

    /**
     * The override annotation ties this declaration to Processable, so a change to that signature
     * stops this interface compiling instead of leaving an unrelated overload.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_inputValue = "inputValue";

    /**
     * Typed as Object, so the compiler checks nothing about what is passed; implementations must
     * cope with any runtime type, including null.
     */
    Object getF_IN_inputValue();

    void setF_IN_inputValue(Object inputValue);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_roleName = "roleName";

    String getF_IN_roleName();

    void setF_IN_roleName(String roleName);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_identifier = "identifier";

    String getF_IN_identifier();

    void setF_IN_identifier(String identifier);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_entitlementType = "entitlementType";

    String getF_IN_entitlementType();

    void setF_IN_entitlementType(String entitlementType);
    /*
     *       Used to pass input from workflow (and internally between steps) to this step.
     */
    public static final String IN_processName = "processName";

    String getF_IN_processName();

    void setF_IN_processName(String processName);

    /**
     * Raw Map, so reads need casts and writes are unchecked.
     */
    Map getInDataMap();

}

/*
 * Declares a processable step contract with five named inputs and no outputs. Each IN_ constant
 * holds the literal name of one input, and a getF_IN_ getter and setF_IN_ setter with the same
 * suffix carry its value. Implementations run through process with a BankFusionEnvironment and
 * expose all their inputs at once through getInDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IDeleteEntrySecurityReferral extends Processable {

    public static final String IN_inputValue = "inputValue";

    public static final String IN_roleName = "roleName";

    public static final String IN_entitlementType = "entitlementType";

    public static final String IN_identifier = "identifier";

    public static final String IN_processName = "processName";

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Typed as Object, unlike the four String inputs, so callers get no compile-time type for this
     * value and must cast it before use.
     */
    public Object getF_IN_inputValue();

    public void setF_IN_inputValue(Object obj);

    public String getF_IN_roleName();

    public void setF_IN_roleName(String obj);

    public String getF_IN_entitlementType();

    public void setF_IN_entitlementType(String obj);

    public String getF_IN_identifier();

    public void setF_IN_identifier(String obj);

    public String getF_IN_processName();

    public void setF_IN_processName(String obj);

    public Map getInDataMap();
}

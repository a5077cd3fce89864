/*
 * Declares a step contract that takes a VectorTable of associated rules, a screen name, a
 * business-object name and a field-level flag. Each input has a string key equal to its property
 * name, and the inputs are also reachable as a raw map through getInDataMap. No output properties
 * are declared here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IMaintainRuleScreenAssociation extends Processable {

    public final static String IN_associatedRules = "associatedRules";

    public final static String IN_udfScreenName = "udfScreenName";

    public final static String IN_udfBoName = "udfBoName";

    public final static String IN_isFieldLevelRule = "isFieldLevelRule";

    public void process(final BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_udfBoName();

    public void setF_IN_udfBoName(String p_F_IN_udfBoName);

    public VectorTable getF_IN_associatedRules();

    public void setF_IN_associatedRules(VectorTable p_F_IN_associatedRules);

    public String getF_IN_udfScreenName();

    public void setF_IN_udfScreenName(String p_F_IN_udfScreenName);

    /**
     * The field-level flag is a Boolean wrapper, so null is possible as well as true and false.
     */
    public Boolean isF_IN_isFieldLevelRule();

    public void setF_IN_isFieldLevelRule(Boolean p_F_IN_isFieldLevelRule);

    public Map getInDataMap();

}

/*
 * Holds the four input values of an IMaintainRuleScreenAssociation step: a business object name, a
 * table of rules, a screen name and a field-level flag. Callers set them through the setters, and
 * getInDataMap then packs the current field references into a map keyed by the field names without
 * the f_IN_ prefix. Both constructors leave every field at its declared default, and the
 * environment argument is not read.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMaintainRuleScreenAssociation implements IMaintainRuleScreenAssociation {
    // input mapping variables declaration
    private String                                                                 f_IN_udfBoName           = "";
    /**
     * Starts as a new VectorTable rather than null, so getInDataMap hands out a non-null table
     * unless a caller passes null to the setter.
     */
    private VectorTable                                                            f_IN_associatedRules     = new VectorTable();
    private String                                                                 f_IN_udfScreenName       = "";
    /**
     * Boolean.FALSE by default; the setter also accepts null, which would then show up as a null
     * value in the input map.
     */
    private Boolean                                                                f_IN_isFieldLevelRule    = Boolean.FALSE;

    /**
     * Constructor
     */
    public AbstractMaintainRuleScreenAssociation(BankFusionEnvironment env) {
    }

    /**
     * Constructor
     */
    public AbstractMaintainRuleScreenAssociation() {
    }

    /**
     * @throws com.fennomex.bankfusion.core.BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Getter method for f_IN_udfBoName 
     *  
     * @return java.lang.String
     */
    public String getF_IN_udfBoName() {
        return f_IN_udfBoName;
    }

    /**
     * Setter method for f_IN_udfBoName.
     * 
     * @param aF_IN_udfBoName
     */
    public void setF_IN_udfBoName(String aF_IN_udfBoName) {
        f_IN_udfBoName = aF_IN_udfBoName;
    }

    /**
     * Getter method for f_IN_associatedRules 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_IN_associatedRules() {
        return f_IN_associatedRules;
    }

    /**
     * Setter method for f_IN_associatedRules.
     * 
     * @param aF_IN_associatedRules
     */
    public void setF_IN_associatedRules(VectorTable aF_IN_associatedRules) {
        // Stores the caller's reference, not a copy, so later changes the caller makes to that
        // table are seen by this object and by getInDataMap.
        f_IN_associatedRules = aF_IN_associatedRules;
    }

    /**
     * Getter method for f_IN_udfScreenName 
     *  
     * @return java.lang.String
     */
    public String getF_IN_udfScreenName() {
        return f_IN_udfScreenName;
    }

    /**
     * Setter method for f_IN_udfScreenName.
     * 
     * @param aF_IN_udfScreenName
     */
    public void setF_IN_udfScreenName(String aF_IN_udfScreenName) {
        f_IN_udfScreenName = aF_IN_udfScreenName;
    }

    /**
     * Getter method for f_IN_isFieldLevelRule 
     *  
     * @return java.lang.Boolean
     */
    public Boolean isF_IN_isFieldLevelRule() {
        return f_IN_isFieldLevelRule;
    }

    /**
     * Setter method for f_IN_isFieldLevelRule.
     * 
     * @param aF_IN_isFieldLevelRule
     */
    public void setF_IN_isFieldLevelRule(Boolean aF_IN_isFieldLevelRule) {
        f_IN_isFieldLevelRule = aF_IN_isFieldLevelRule;
    }

    /**
     * Builds a new HashMap on each call, so a caller may add or remove keys without touching these
     * fields, though the values are shared references. For a fresh instance it holds udfBoName and
     * udfScreenName as empty strings, isFieldLevelRule as FALSE and the initial VectorTable.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("udfBoName", f_IN_udfBoName);
        dataInMap.put("associatedRules", f_IN_associatedRules);
        dataInMap.put("udfScreenName", f_IN_udfScreenName);
        dataInMap.put("isFieldLevelRule", f_IN_isFieldLevelRule);

        return dataInMap;
    }

}

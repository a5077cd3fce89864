/*
 * Holds a rule's resource ID, name, description, return type and rule text. Instances are ordered
 * by name alone and rendered as a label that skips blank parts.
 */
package com.fennomex.bankfusion.bpdesigner.rulebuilder;

import com.fennomex.bankfusion.utils.Tracer;

public class RuleDetails implements Comparable {

    public static final String cvsRevision = "$Revision: 1.5 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String resourceID;

    private String name;

    private String description;

    private String returnType;

    private String rule;

    public RuleDetails() {
    }

    public RuleDetails(String resourceID, String name, String description,
            String returnType, String rule) {
        this.resourceID = resourceID;
        this.name = name;
        this.description = description;
        this.returnType = returnType;
        this.rule = rule;
    }

    public int compareTo(Object otherExpression) {
        // Anything that is not a RuleDetails, null included, returns -1, so this object sorts
        // before it.
        if (!(otherExpression instanceof RuleDetails))
            return -1;

        String otherExpressionName = ((RuleDetails) otherExpression).getName();
        
        // Throws NullPointerException when this name is null, and String.compareTo also throws for
        // a null other name.
        return name.compareTo(otherExpressionName);
    }

    public String toString() {
        // Example: return type "int", name "total" and description "sum" give "(int) total --
        // sum"; a null or whitespace-only type or description is left out, giving just "total".
        String displayName = "";
        if (returnType != null && returnType.trim().length() > 0)
            displayName = "(" + returnType + ") ";

        // A null name is appended as the text "null".
        displayName += name;

        if (description != null && description.trim().length() > 0)
            displayName += " -- " + description;

        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}

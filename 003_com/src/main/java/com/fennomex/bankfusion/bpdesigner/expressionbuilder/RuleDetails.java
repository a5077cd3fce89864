package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Class to describe a rule
 */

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

    /**
     * Creates a new rule details object.
     */
    public RuleDetails() {
        super();
    }

    public RuleDetails(String resourceID, String name, String description, String returnType,
            String rule) {
        super();
        this.resourceID = resourceID;
        this.name = name;
        this.description = description;
        this.returnType = returnType;
        this.rule = rule;
    }

    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object otherExpression) {
        if (!(otherExpression instanceof RuleDetails)) {
            return -1;
        }

        String otherExpressionName = ((RuleDetails) otherExpression).getName();
        return name.compareTo(otherExpressionName);
    }

    /**
     * return a string representation of the rule.
     */
    public String toString() {
        String displayName = "";

        if (returnType != null && returnType.trim().length() > 0) {
            displayName = "(" + returnType + ") ";
        }

        displayName = displayName + name;
        if (description != null && description.trim().length() > 0) {
            displayName = displayName + " -- " + description;

        }
        return displayName;
    }

    /**
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the resourceID.
     */
    public String getResourceID() {
        return resourceID;
    }

    /**
     * @param resourceID
     *            The resourceID to set.
     */
    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    /**
     * @return Returns the returnType.
     */
    public String getReturnType() {
        return returnType;
    }

    /**
     * @param returnType
     *            The returnType to set.
     */
    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    /**
     * @return Returns the rule.
     */
    public String getRule() {
        return rule;
    }

    /**
     * @param rule
     *            The rule to set.
     */
    public void setRule(String rule) {
        this.rule = rule;
    }
}

/*
 * Holds one named rule category and its Rules holder. The holder starts empty, so getRules returns
 * a usable object until setRules replaces it.
 */
package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A named group of rules of an artefact type.
 */
public class RuleCategory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Registers the revision string with Tracer once, when the class loads.
        Tracer.register(cvsRevision);
    }

    private String categoryName;

    private Rules rules = new Rules();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Rules getRules() {
        return rules;
    }

    public void setRules(Rules rules) {
        this.rules = rules;
    }
}

/*
 * Wraps the rule list of one category. The list starts as an empty ArrayList, and getRule returns
 * that list itself, so callers can add rules to it directly.
 */
package com.oblatro.bankfusion.rule;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of a rule category.
 */
public class Rules {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private List<Rule> rule = new ArrayList<Rule>();

    public List<Rule> getRule() {
        return rule;
    }

    public void setRule(List<Rule> rule) {
        this.rule = rule;
    }
}

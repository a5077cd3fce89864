package com.fennomex.bankfusion.bpdesigner.rulebuilder;

import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionDetails;
import com.fennomex.bankfusion.bpdesigner.expressionbuilder.ExpressionMapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Mapper of a rule tag of a conditional step: the rule is the one the tag names ("489"); its
 * input facts (the rule's "019" tags) take the values of the micro-flow tags mapped to them. The
 * mapping is kept in the rule tag's "022" table, like an expression tag's.
 */
public class RuleMapper extends ExpressionMapper {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public RuleMapper(Shell parentShell, BPDiagram bpDiagram) {
        super(parentShell, bpDiagram);
    }

    protected String getDialogTitle() {
        return "Rule";
    }

    protected String getArtefactLabel() {
        return "Rule";
    }

    /**
     * Only the rule the tag names.
     */
    protected List<ExpressionDetails> getExpressionList() {
        List<ExpressionDetails> rules = new ArrayList<ExpressionDetails>();
        String ruleName = attribute == null ? null : (String) attribute.getProperty("489"); //$NON-NLS-1$
        if (ruleName != null) {
            rules.add(new ExpressionDetails(ruleName, ruleName, attribute.getDescription(), null, null));
        }
        return rules;
    }

    /**
     * Shows the tag's rule at once.
     */
    protected void fillArtefactList() {
        ExpressionDetails[] rules = getExpressionList().toArray(new ExpressionDetails[0]);
        setExpCurrentDetails(rules.length > 0 ? rules[0] : null);
        super.fillArtefactList();
    }

    /**
     * The rule's input facts by name, without the currency code fact.
     */
    protected Hashtable getInputs(Wrapper rule) {
        Hashtable result = new Hashtable();
        Hashtable facts = rule == null ? null : (Hashtable) rule.getProperty("019"); //$NON-NLS-1$
        if (facts != null) {
            for (Enumeration e = facts.keys(); e.hasMoreElements();) {
                Object key = e.nextElement();
                Attribute fact = (Attribute) facts.get(key);
                if (!"CURRENCY_CODE".equals(fact.getName())) { //$NON-NLS-1$
                    result.put(key, fact);
                }
            }
        }
        return result;
    }

    /**
     * A rule has no return type to check.
     */
    protected String getArtefactReturnType() {
        return null;
    }

    /**
     * The tag keeps its rule; only its mapping changes.
     */
    protected void applyArtefact(Attribute tag) {
    }
}

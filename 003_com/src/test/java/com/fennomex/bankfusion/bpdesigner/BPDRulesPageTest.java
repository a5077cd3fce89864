/*
 * Checks that a rule description containing ':' does not shift the fields of the ':'-separated
 * row. One application with one artefact, one category and one rule is built and passed to the
 * page's convertRulesToString, which is called by reflection.
 */
package com.fennomex.bankfusion.bpdesigner;

import static org.junit.Assert.assertEquals;

import com.oblatro.bankfusion.rule.Application;
import com.oblatro.bankfusion.rule.Artefact;
import com.oblatro.bankfusion.rule.Rule;
import com.oblatro.bankfusion.rule.RuleCategory;
import com.oblatro.bankfusion.rule.Rules;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The rules preference page keeps the configured rules as one string, rows split on '#' and
 * fields on ':'.
 */
public class BPDRulesPageTest {

    @Test
    public void aDescriptionWithAColonKeepsTheRuleClassInItsColumn() throws Exception {
        Rule rule = new Rule();
        rule.setRuleName("NameRule");
        // The colon here would add an extra field if written unescaped, moving the rule class out
        // of slot 6.
        rule.setRuleDescription("Checks: the name");
        rule.setSeverity("Error");
        rule.setRuleClass("com.example.NameRule");
        rule.setMessage("Bad name");
        Rules rules = new Rules();
        rules.setRule(Collections.singletonList(rule));
        RuleCategory category = new RuleCategory();
        category.setCategoryName("Naming");
        category.setRules(rules);
        Artefact artefact = new Artefact();
        artefact.setType("bfg");
        artefact.setRuleCategory(Collections.singletonList(category));
        Application application = new Application();
        application.setArtefact(Collections.singletonList(artefact));

        // getDeclaredMethod with setAccessible reaches the method whatever its access.
        Method convert = BPDRulesPage.class.getDeclaredMethod("convertRulesToString", List.class);
        convert.setAccessible(true);
        String row = (String) convert.invoke(new BPDRulesPage(), Collections.singletonList(application));

        // With a single rule there is no '#' separator, so the string is one row and slot 6 must
        // hold the class.
        assertEquals("com.example.NameRule", row.split(":")[6]);
    }

}

/*
 * Turns each mapper tree item into its label from the data it holds. An attribute gives its name
 * and a list keeps the item's own text. A reference gives step, container, name and direction, or
 * a warning when its attribute or wrapper is absent.
 */
package com.fennomex.bankfusion.bpdesigner.rulebuilder.ui;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

public class RuleMapperTreeLabelProvider extends MapperTreeLabelProvider {

    public static final String cvsRevision = "$Revision: 1.3 $";    

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Must be set through setSteps before reference items are labelled, because the step is looked
     * up here by id.
     */
    protected ArrayList steps;

    public String getText(Object element) {

        MapperTreeItem item = (MapperTreeItem) element;
        Object data = item.getData();

        if (data instanceof Attribute) {
            return ((Attribute) data).getName();

        }
        else if (data instanceof ArrayList) {
            return item.getText();
        }

        else if (data instanceof Reference) {

            Reference ref = (Reference) data;
            Attribute attr = ref.getAttr();
            Wrapper descriptor = ref.getFatom();
            // Without an attribute, the reference's stored key is parsed instead, so the step can
            // still be found for the warning.
            String key = attr != null ? attr.getUniqueKey() : ref.getAttrKey();
            String stepId = BPDUtil.parseUniqueKey(key, "027");
            Wrapper stepFatom = BPDUtil.getFatomById(stepId, steps);
            String text = "";

            if (attr == null || descriptor == null) {
                // Probably something is wrong in file

                if (attr == null) {
                    // Reads the step's name, so the step must be present in steps even when the
                    // attribute is not.
                    text = "WARNING: referrer attribute \"" + ref.getAttrKey()
                            + "\" of " + stepFatom.getName() + " not found";
                }
                else
                    text = "WARNING: step not found for attribute \""
                            + ref.getAttr().getUniqueKey() + "\"";
            }
            else {
                String name = attr.getName();
                String container = (String) ref.getAttr().getProperty("051");
                String type = (String) ref.getAttr().getProperty("080");

                // Codes other than "019" and "020" show as "Unknown"; a null "080" property throws
                // NullPointerException here.
                if (type.equals("019"))
                    type = "Input";
                else if (type.equals("020"))
                    type = "Output";
                else
                    type = "Unknown";

                text = stepFatom.getName() + " -- ";
                if (container != null) {
                    text += container + " -- ";
                }
                // Example: step "Calc", container "Acct", name "rate" and code "020" give "Calc --
                // Acct -- rate -- Output"; a null container drops its part.
                text += name + " -- " + type;
            }

            return text;

        }
        else
            return "";
    }

    public void setSteps(ArrayList steps) {
        this.steps = steps;
    }

}

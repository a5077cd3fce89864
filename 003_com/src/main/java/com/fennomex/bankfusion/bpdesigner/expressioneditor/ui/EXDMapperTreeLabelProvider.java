/*
 * Produces the label text for each item in the descriptor-reference tree. Attributes show their
 * name, and list nodes keep the item's own text. A reference is shown as its step, container,
 * attribute name and direction, or as a warning when its attribute or holder is missing. The step
 * is found in the list given by setSteps, using the id parsed from the reference's key, so that
 * list must be set before labels are asked for.
 */
package com.fennomex.bankfusion.bpdesigner.expressioneditor.ui;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Tree Label Provider used when selecting descriptor references in the Expression Editor.
 */
public class EXDMapperTreeLabelProvider extends MapperTreeLabelProvider {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Searched for the step whose id is parsed from a reference's unique key.
     */
    protected ArrayList steps;

    /**
     * @see com.fennomex.bankfusion.bpdesigner.mapper.tags.MapperTreeLabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object element) {
        MapperTreeItem item = (MapperTreeItem) element;
        Object data = item.getData();
        if (data instanceof Attribute) {
            return ((Attribute) data).getName();
        } else if (data instanceof ArrayList) {
            return item.getText();
        } else if (data instanceof Reference) {
            Reference ref = (Reference) data;
            Attribute attr = ref.getAttr();
            // this fatom is the fatom that holds the attribute
            Wrapper descriptor = ref.getFatom();

            // A reference made without a resolved attribute still carries the attribute's key, so
            // the step can be looked up in both cases.
            String key = attr != null ? attr.getUniqueKey() : ref.getAttrKey();
            String stepId = BPDUtil.parseUniqueKey(key, "027");
            Wrapper stepFatom = BPDUtil.getFatomById(stepId, steps);
            String text = "";
            if (attr != null && descriptor != null) {
                String name = attr.getName();
                String container = (String) ((Reference) data).getAttr().getProperty("051");
                String type = (String) ((Reference) data).getAttr().getProperty("080");
                // Direction property: "019" reads as Input, "020" as Output, and any other value
                // as Unknown.
                if (type.equals("019")) {
                    type = "Input";
                } else if (type.equals("020")) {
                    type = "Output";
                } else {
                    type = "Unknown";
                }

                // For example, step S with container C and attribute AMT of direction "020" gives
                // "S -- C -- AMT -- Output". Without a container it gives "S -- AMT -- Output".
                text = stepFatom.getName() + " -- ";

                if (container != null) {
                    text += container + " -- ";
                }

                text += name + " -- " + type;
            } else if (attr == null) {
                text = "WARNING: referrer attribute \"" + ref.getAttrKey() + "\" of " + stepFatom.getName() + " not found";
            } else if (descriptor == null) {
                text = "WARNING: step not found for attribute \"" + ref.getAttr().getUniqueKey() + "\"";
            }
            return text;
        }
        // Tree data of any other kind gets an empty label.
        return "";
    }

    public void setSteps(ArrayList steps) {
        this.steps = steps;
    }

}

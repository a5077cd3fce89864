package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferenceHelper;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferencesDialog;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class DeleteAttributeHelper {
    
    /**
     * CVS Revision number.
     */
    public static final String cvsRevision = "$Revision: 1.4 $";
    
    static {
        Tracer.register(cvsRevision);
    }
    
    
    /**
     * Removes an attribute from its fatom's tags.
     * 
     * @param attr the attribute to remove
     * @param fatomWrapper the fatom owning the attribute
     * @param bpSteps the steps of the process
     * @return true if the attribute was removed
     */
    @SuppressWarnings("unchecked")
    public static boolean removeAttribute(Attribute attr, Wrapper fatomWrapper, ArrayList bpSteps) {
        // Returns false when the deletion is refused, either because a reference was found and
        // shown or because no owning fatom exists.
        if (fatomWrapper != null) {
            // Unless the tag deletion preference is set, references are checked and shown
            // before deleting.
            if (!BpdesignerPlugin.getStore().getBoolean("Always allow deletion of attributes")) {
                if (hasReferences(attr, bpSteps)) {
                    return false;
                }
            }
            // The preference allows one deletion only and is reset to false at once. In this path
            // only the "019" table is touched; a paired currency code, the expression order and
            // "088"/"087" are left as they are.
            if (BpdesignerPlugin.getStore().getBoolean("Always allow deletion of attributes")) {
                BpdesignerPlugin.getStore().setValue("Always allow deletion of attributes",
                        false);
                Hashtable inputTags = (Hashtable) fatomWrapper.getMetaData().get(
                        "019");
                inputTags.remove(attr.getName());
            } else {
                // The table holding the attribute is named by its "080" property.
                Hashtable tags = (Hashtable) fatomWrapper.getMetaData().get(
                        attr.getProperty("080"));
                DataType type = (DataType) attr.getProperty("009");
                String retType = (String) attr.getProperty("089");

                // A currency attribute "Amount" and its code "Amount_CurrCode" are deleted
                // together. The attribute itself was already checked above, so only the partner's
                // references are checked here, and a reference there stops both removals.
                if (DataType.CURRENCY.equals(type) || "Currency".equals(retType)) { //$NON-NLS-1$
                    Attribute currCode = (Attribute) tags.get(attr.getName() + "_CurrCode"); //$NON-NLS-1$
                    if (currCode != null) {
                        if (hasReferences(currCode, bpSteps)) {
                            return false;
                        }
                        tags.remove(attr.getName());
                        if (DataType.EXPRESSION.equals(type)) {
                            DeleteAttributeHelper.removeFromExpOrder(attr, fatomWrapper, tags);
                        }
                        tags.remove(currCode.getName());
                    } else {
                        tags.remove(attr.getName());
                        if (DataType.EXPRESSION.equals(type)) {
                            DeleteAttributeHelper.removeFromExpOrder(attr, fatomWrapper, tags);
                        }
                    }
                } else if (DataType.STRING.equals(type)) {
                    // In the reverse case, deleting "Amount_CurrCode" also deletes "Amount" when
                    // present. A string without the suffix, or whose partner is absent, is removed
                    // alone.
                    int idx = attr.getName().indexOf("_CurrCode"); //$NON-NLS-1$
                    if (idx > -1) {
                        Attribute currAttr = (Attribute) tags.get(attr.getName().substring(0, idx));
                        if (currAttr != null) {
                            if (hasReferences(currAttr, bpSteps)) {
                                return false;
                            }
                            tags.remove(attr.getName());
                            tags.remove(currAttr.getName());
                            DataType currAttrType = currAttr.getDataType();
                            if (DataType.EXPRESSION.equals(currAttrType)) {
                                DeleteAttributeHelper.removeFromExpOrder(currAttr, fatomWrapper, tags);
                            }
                        } else {
                            tags.remove(attr.getName());
                        }
                    } else {
                        tags.remove(attr.getName());
                    }
                } else if (DataType.EXPRESSION.equals(type)) {
                    DeleteAttributeHelper.removeFromExpOrder(attr, fatomWrapper, tags);
                    Object breakAttr = fatomWrapper.getProperty("088"); //$NON-NLS-1$
                    // This is an identity comparison: "088" and "087" are cleared only if they
                    // hold this very attribute object.
                    if (breakAttr == attr) {
                        fatomWrapper.getMetaData().remove("088"); //$NON-NLS-1$
                    }
                    Object contAttr = fatomWrapper.getProperty("087"); //$NON-NLS-1$
                    if (contAttr == attr) {
                        fatomWrapper.getMetaData().remove("087"); //$NON-NLS-1$
                    }
                    tags.remove(attr.getName());
                } else {
                    tags.remove(attr.getName());
                }
            }
        } else {
            // With no owner, nothing is removed and the deletion fails.
            System.out.println("No fatom wrapper for attribute " + attr.getUniqueKey()); //$NON-NLS-1$
            // delete command fail
            return false;
        }
        
        return true;
    }
    
    
    /**
     * Removes the attribute from the fatom's expression order list.
     * 
     * @param attr the attribute to remove
     * @param fatomWrapper the fatom owning the attribute
     * @param inputTags the tags of the attribute
     */
    private static void removeFromExpOrder(Attribute attr, Wrapper fatomWrapper, Hashtable inputTags){
        ArrayList orderList = (ArrayList)fatomWrapper.getProperty("209"); //$NON-NLS-1$
        // A null or empty order list is left alone; ArrayList.remove drops only the first equal
        // entry.
        if (orderList != null && orderList.size() > 0){
            orderList.remove(attr);
        }
    }
    
    /**
     * Shows the references of an attribute, if it has any.
     * 
     * @param attr the attribute to check
     * @param bpSteps the steps of the process
     * @return true if the attribute is referenced
     */
    public static boolean hasReferences(Attribute attr, ArrayList bpSteps){
        // Any reference opens a dialog listing them, and returning true tells the caller to abort.
        List ref = TagReferenceHelper.getTagReferences(bpSteps, attr);
        if (!ref.isEmpty()){
            Hashtable attrs = new Hashtable();
            attrs.put(attr, ref);
            TagReferencesDialog d = new TagReferencesDialog(Display.getCurrent().getActiveShell());
            d.setReferredAttrs(attrs);
            d.open();
            return true;
        }
        return false;
    }

}

/*
 * Gives the tree viewer its labels, icons and colours. It unwraps a TreeItemData to the object it
 * holds and then chooses by that object's type: step wrappers, attributes, Hashtable tag groups,
 * security tree objects and mapper items each get their own text, icon or foreground, and other
 * objects get default values.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;

import java.util.Hashtable;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class TreeLabelProvider extends LabelProvider implements IColorProvider {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object data) {
        if (data instanceof TreeItemData) {
            TreeItemData element = (TreeItemData)data;
            data = element.getData();
            // A tag group's Hashtable has no name, so the node's own text is shown.
            if (data instanceof Hashtable) {
                return element.toString();
            }
        }
        if (data instanceof Wrapper) {
            return ((Wrapper)data).getName();
        } else if (data instanceof Attribute) {
            // Attribute labels come from BPDUtil.displayAttrMinMaxOccurs rather than the bare
            // name.
            return BPDUtil.displayAttrMinMaxOccurs((Attribute)data);
        } else if (data instanceof SecurityTreeObjectWrapper) {
            return ((SecurityTreeObjectWrapper)data).toString();
        }
        // JFace's LabelProvider returns the object's toString, or an empty string for null.
        return super.getText(data);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object data) {
        if (data instanceof TreeItemData) {
            TreeItemData element = (TreeItemData)data;
            data = element.getData();
        }
        Image icon = null;
        if (data instanceof Attribute) {
            // Retrieve the data type and return the value of the icon
            return BPDConstants.getIcon(((Attribute)data).getDataType());

        } else if (data instanceof Hashtable) {
            return BPDConstants.ICON_OTHER;
        } else if (data instanceof Wrapper) {
            // Icon key derives from the lower-cased resource ID: "StartFatom" gives
            // "model/icons/startfatom_s.gif".
            String resourceID = ((Wrapper)data).getResourceID().toLowerCase();
            String imageKey = "model/icons/" + resourceID + "_s.gif";
            try {
                icon = BankFusionImageRegistry.getOrLoad(imageKey, TreeLabelProvider.class);
            } catch (Exception e) {
                // Any failure to load the step's own icon falls back to the generic step icon.
                icon = BankFusionImageRegistry.createImage("model/icons/fatom_s.gif", TreeLabelProvider.class);
            }
            return icon;
        } else if (data instanceof SecurityTreeObjectWrapper) {
            int type = ((SecurityTreeObjectWrapper)data).getTreeObj().getObjectTypeId();
            // The security object's type id selects the icon; the value is returned at the end of
            // the method, and any other data type gets a null icon.
            icon = BPDConstants.getIcon(type);
        }

        return icon;
    }

    public Color getForeground(Object data) {

        if (data instanceof TreeItemData) {
            TreeItemData element = (TreeItemData)data;
            data = element.getData();
        }

        if (data instanceof Attribute) {
            Attribute attr = (Attribute)data;
            return BPDConstants.getColour(attr);
        }
        // Mapper items are unwrapped one more level and coloured only when they hold an attribute.
        if (data instanceof MapperTreeItem) {
            MapperTreeItem element = (MapperTreeItem)data;
            if (element.getData() instanceof Attribute) {
                Attribute attr = (Attribute)element.getData();
                return BPDConstants.getColour(attr);
            }
        }

        // Wrappers, groups and anything else use black text.
        return ColorConstants.black;
    }

    public Color getBackground(Object element) {
        // Background is the same list colour for every element.
        return ColorConstants.listBackground;
    }

}

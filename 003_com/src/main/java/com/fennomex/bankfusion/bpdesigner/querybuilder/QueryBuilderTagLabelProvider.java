/*
 * Supplies the text, icon and colours for query builder tree nodes. Each method first unwraps a
 * QueryBuilderTagItem to its data and then chooses by the data's type, which is how folder and
 * table nodes (holding Hashtables) are told apart from wrappers and attributes.
 */
package com.fennomex.bankfusion.bpdesigner.querybuilder;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.Hashtable;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/*
 * This class Provides Text, Color and Images for the elements in tree.
 */
public class QueryBuilderTagLabelProvider extends LabelProvider implements IColorProvider {

    /**
     * get the text for the Tree element
     * @param data element in the Tree
     */
    public String getText(Object data) {
        if (data instanceof QueryBuilderTagItem) {
            QueryBuilderTagItem element = (QueryBuilderTagItem) data;
            // From here on, data is the unwrapped object; only Hashtable nodes use the item's own
            // text, such as "Input Tags" or "Customer Columns".
            data = element.getData();
            if (data instanceof Hashtable) {
                return element.toString();
            }
        }
        if (data instanceof Wrapper) {
            return ((Wrapper) data).getName();
        } else if (data instanceof Attribute) {
            return BPDUtil.displayAttrMinMaxOccurs((Attribute) data);
        } else {
            // Any other type reaches the base class with the unwrapped data, not with the item.
            return super.getText(data);
        }
    }

    /**
     * get the Image for the Tree element
     * @param data element in the Tree
     */
    public Image getImage(Object data) {
        if (data instanceof QueryBuilderTagItem) {
            QueryBuilderTagItem element = (QueryBuilderTagItem) data;
            data = element.getData();
        }
        Image icon = null;
        if (data instanceof Attribute) {
            return BPDConstants.getIcon(((Attribute) data).getDataType());
        } else if (data instanceof Hashtable) {
            return BPDConstants.ICON_OTHER;
        } else if (data instanceof Wrapper) {
            // The icon key is built from the lowercased resource ID, e.g. ID "Lookup" gives
            // "model/icons/lookup_s.gif". Any exception while loading falls back to the
            // fatom_s.gif image.
            String resourceID = ((Wrapper) data).getResourceID().toLowerCase();
            String imageKey = "model/icons/" + resourceID + "_s.gif";
            try {
                icon = BankFusionImageRegistry.getOrLoad(imageKey, TreeLabelProvider.class);
            } catch(Exception exception){
            	icon = BankFusionImageRegistry.createImage("model/icons/fatom_s.gif", TreeLabelProvider.class);
            }
            return icon;
        }
        // Data of any other type, including null, gets no image.
        return icon;
    }

    /**
     * gets the color for the Tree element
     * @param data element in the Tree
     */
    public Color getForeground(Object data) {
        if (data instanceof QueryBuilderTagItem) {
            QueryBuilderTagItem element = (QueryBuilderTagItem) data;
            data = element.getData();
        }
        // Attributes take their colour from BPDConstants.getColour, and every other node is black.
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            return BPDConstants.getColour(attr);
        } else {
            return ColorConstants.black;
        }
    }
    
    public Color getBackground(Object element) {
        // Every node uses the same list background.
        return ColorConstants.listBackground;
    }
}

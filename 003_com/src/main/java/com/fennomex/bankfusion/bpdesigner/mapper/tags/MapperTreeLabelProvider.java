/*
 * Supplies the icon, label text and colours for the MapperTreeItem nodes that
 * MapperTreeContentProvider builds. Each method switches on the item's data: an Attribute, an
 * ArrayList grouping node (the "References from" or "Mappings to" list), or a single Reference. A
 * Reference missing either its attribute or its fatom gets a warning icon and a WARNING label.
 * Grouping nodes are told apart only by the text the content provider set on them.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class MapperTreeLabelProvider implements ILabelProvider, IColorProvider {

    /**
     * Created once when the class loads and shared by every instance of this provider.
     */
    public static final Image IMAGE_REFS = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/refsFrom.gif").createImage(); //$NON-NLS-1$
    public static final Image IMAGE_MAPS = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/mapsTo.gif").createImage(); //$NON-NLS-1$
    public static final Image IMAGE_WARNING = ImageDescriptor.createFromFile(BpdesignerPlugin.class,
            "icons/error.bmp").createImage(); //$NON-NLS-1$

    private static final String DOUBLEHYPHEN = " -- ";

    @Override
	public Image getImage(Object element) {
        MapperTreeItem item = (MapperTreeItem) element;
        Object data = item.getData();
        if (data instanceof Attribute) {
            return BPDConstants.getIcon(((Attribute) data).getDataType());
        } else if (data instanceof ArrayList) {
            // Any list node whose text is not REFERENCES is taken to be a MAPPINGS node and gets
            // the maps icon.
            if (item.getText().equals(MapperTreeContentProvider.REFERENCES)) {
                return IMAGE_REFS;
            } else {
                return IMAGE_MAPS;

            }
        } else if (data instanceof Reference) {
            Reference ref = (Reference) data;
            // The attribute is null for a Reference built from a key alone, and the fatom is null
            // when findStepFatom matched no step.
            if (ref.getAttr() == null || ref.getFatom() == null)
                return IMAGE_WARNING;
            else
                return BPDConstants.getIcon(ref.getAttr().getDataType());
        }
        return null;
    }

    /**
     * For a complete Reference with fatom "Step1", no "394" parent, container "Main", name
     * "Amount" and type "019", this builds "Step1 -- Main -- Amount -- Input".
     */
    @Override
	public String getText(Object element) {
        StringBuffer name = new StringBuffer();
        Attribute attrParent = null;
        MapperTreeItem item = (MapperTreeItem) element;
        Object data = item.getData();
        if (data instanceof Attribute) {
            return (BPDUtil.displayAttrMinMaxOccurs((Attribute) data));
        }

        else if (data instanceof ArrayList) {
            return (item.getText());
        } else if (data instanceof Reference) {
            Reference ref = (Reference) data;
            Attribute attr = ref.getAttr();
            Wrapper fatom = ref.getFatom();
            // figure out if attribute and fatom are okay
            StringBuffer text = new StringBuffer();
            if (attr != null && fatom != null) {
                // The value under "394" is read as a parent attribute; when it is present, the
                // container part is left out of the label further down.
                attrParent = (Attribute) attr.getProperty("394");
                if (null != attrParent) {
                    // Starts from the complex attribute name, with every ":" turned into " -- ",
                    // and then appends the attribute's own name with no separator.
                    name = new StringBuffer(AttributeTypeFactory.getComplexAttributeName(attr, ""));
                    name = new StringBuffer(name.toString().replace(":", DOUBLEHYPHEN));
                }
                name.append(attr.getName());
                String container = (String) ref.getAttr().getProperty("051");
                String type = (String) ref.getAttr().getProperty("080");
                // Property "080" must not be null here, or equals throws; "019" and "020" are the
                // only values given names.
                if (type.equals("019"))
                    type = "Input";
                else if (type.equals("020"))
                    type = "Output";
                else
                    type = "Unknown";
                text = new StringBuffer(ref.getFatom().getName() + DOUBLEHYPHEN);
                if (container != null && attrParent == null)
                    text.append(container + DOUBLEHYPHEN);

                text.append(name + DOUBLEHYPHEN + type);
            } else if (attr == null) {
                // Reached for a Reference built from a key only, so the key string stands in for
                // the attribute's name.
                text =
                        new StringBuffer("WARNING: referrer attribute \"" + ref.getAttrKey() + "\" of "
                                + ref.getFatom().getName() + " not found");
            } else if (fatom == null) {
                text =
                        new StringBuffer("WARNING: step not found for attribute \"" + ref.getAttr().getUniqueKey()
                                + "\"");
            }

            return text.toString();
        }
        // Data of any other type gets an empty label.
        return "";
    }

    // unimplemented ILabelProvider methods
    @Override
	public void addListener(ILabelProviderListener listener) {
    }

    @Override
	public void dispose() {
    }

    @Override
	public boolean isLabelProperty(Object element, String property) {
        // No property change ever forces a label refresh.
        return false;
    }

    @Override
	public void removeListener(ILabelProviderListener listener) {
    }

    @Override
	public Color getForeground(Object data) {
        // Accepts either a tree item or its raw data, so the item is unwrapped first.
        if (data instanceof MapperTreeItem) {
            MapperTreeItem element = (MapperTreeItem) data;
            data = element.getData();
        }

        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            return BPDConstants.getColour(attr);
        }
        return BPDConstants.COLOR_BLACK;
    }

    public Color getBackground(Object element) {
        return ColorConstants.listBackground;
    }
}

/*
 * Gives text, icons and colours for outline nodes by unwrapping an OutlineItem and then branching
 * on the type of its data. Attributes whose metadata contains "345" get their type icon overlaid
 * with GLOBAL. These composite images are built once per data type, cached, and released in
 * dispose. The root Wrapper's icon is supplied from outside through setRootObjectImage.
 */
package com.fennomex.bankfusion.outlinepage;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.OverlayIcon;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Provides labels and images for Outline page of the Business Process Designer (Outline View)
 *
 */
public class OutlineLabelProvider extends TreeLabelProvider {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static ImageDescriptor GLOBAL = ImageDescriptor.createFromImage(BPDConstants.ICON_GLOBAL);

    /**
     * Keyed by data type and filled by getImage. It holds only images created here, never the base
     * icons from BPDConstants.
     */
    private Map decoratedTypeImages = new HashMap();

    private Image rootObjectIcon;

    /**
     * Only the cached overlay images are disposed. The root icon and the base icons are left
     * alone.
     */
    public void dispose() {
        Iterator i = decoratedTypeImages.keySet().iterator();
        Image img = null;
        while (i.hasNext()) {
            img = (Image) decoratedTypeImages.get(i.next());
            img.dispose();
        }
    }

    @SuppressWarnings("unchecked")
    public String getText(Object data) {
        if (data instanceof OutlineItem) {
            OutlineItem element = (OutlineItem) data;
            data = element.getData();
            if (data instanceof Attribute) {
                return BPDUtil.displayAttrMinMaxOccurs((Attribute) data);
            }
            if (data instanceof Hashtable) {
                return element.toString();
            }
        }
        if (data instanceof Wrapper) {
            Wrapper atom = (Wrapper) data;
            return atom.getResourceID();
        } else if (data instanceof MetaData) {
            MetaData attr = (MetaData) data;
            return attr.getName();
        } else {
            return super.getText(data);
        }
    }

    public Image getImage(Object data) {
        if (data instanceof OutlineItem) {
            OutlineItem element = (OutlineItem) data;
            data = element.getData();
        }
        // Stays null for data that is not an Attribute, Hashtable or Wrapper, so such nodes show
        // no image.
        Image icon = null;
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            icon = BPDConstants.getIcon(attr.getDataType());
            if (!attr.getMetaData().containsKey("345")) {
                return icon;
            }
            // The first decorated attribute of a data type builds the 16 by 16 overlay, and later
            // attributes of that type reuse the cached image.
            Image decoratedTypeImage = (Image) decoratedTypeImages.get(attr.getDataType());
            if (decoratedTypeImage == null) {
                OverlayIcon overLay = new OverlayIcon(icon, new ImageDescriptor[] { GLOBAL },
                        new Point(16, 16));
                decoratedTypeImage = overLay.createImage();
                decoratedTypeImages.put(attr.getDataType(), decoratedTypeImage);
            }
            return decoratedTypeImage;
        } else if (data instanceof Hashtable) {
            return BPDConstants.ICON_OTHER;
        } else if (data instanceof Wrapper) {
            // Null until setRootObjectImage is called.
            return rootObjectIcon;
        } else
            return icon;
    }

    /**
     * Attributes take their colour from BPDConstants.getColour. Everything else, including the
     * Input Tags node, is drawn black.
     */
    public Color getForeground(Object data) {
        if (data instanceof OutlineItem) {
            OutlineItem element = (OutlineItem) data;
            data = element.getData();
        }
        if (data instanceof Attribute) {
            Attribute attr = (Attribute) data;
            return BPDConstants.getColour(attr);
        } else {
            return BPDConstants.COLOR_BLACK;
        }
    }

    public Color getBackground(Object element) {
        return null;
    }

    public Image getRootObjectIcon() {
        return rootObjectIcon;
    }

    public void setRootObjectImage(Image rootObjectIcon) {
        this.rootObjectIcon = rootObjectIcon;
    }

}

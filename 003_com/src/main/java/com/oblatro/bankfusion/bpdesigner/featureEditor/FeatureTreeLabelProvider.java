/*
 * Supplies tree labels, icons and colours for the feature outline. Text comes from the attribute
 * of an ASTagHolder, or from toString otherwise. getImage and getForeground first unwrap a
 * MapHolder to its data and an ASTagHolder to its attribute, then choose by the unwrapped type.
 * Wrapper icons are loaded from bundled resources and cached, and stay alive until dispose frees
 * them.
 */
package com.oblatro.bankfusion.bpdesigner.featureEditor;

import com.fennomex.bankfusion.activitystepeditor.ASTagHolder;
import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.composer.MapHolder;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * A Label Provider that displays attributes with their data type
 */
public class FeatureTreeLabelProvider extends LabelProvider implements IColorProvider {
    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Maps a lowercased icon name to its Image; this provider owns every entry and disposes them.
     */
    private final Hashtable imageCache = new Hashtable();

    /**
     * @see ILabelProvider#getText(Object)
     */
    public String getText(Object data) {
        if(data instanceof ASTagHolder)
        {
            Attribute attr = (Attribute)((ASTagHolder)data).getData();
            // The label shows the attribute together with its min/max occurs text.
            return BPDUtil.displayAttrMinMaxOccurs(attr);
        }
        return data.toString();
    }

    /**
     * @see ILabelProvider#getImage(Object)
     */
    public Image getImage(Object data) {
        if (data instanceof MapHolder) {
            MapHolder element = (MapHolder) data;
            data = element.getData();
       }
        else if(data instanceof ASTagHolder)
        {
            ASTagHolder element = (ASTagHolder) data;
            data = element.getAttribute();
        }
        if (data instanceof Attribute) {
            return BPDConstants.getIcon(((Attribute)data).getDataType());
        }
        else if (data instanceof Hashtable) {
            // A raw map keeps its data type under the "009" key.
            return BPDConstants.getIcon((DataType) ((Hashtable) data).get("009"));
        }
        else if (data instanceof Wrapper) {
            Image icon = null;
            String resourceID = ((Wrapper)data).getResourceID();
            // For example, resource ID "ABC" becomes "abc" and loads "model/icons/abc_s.gif". A
            // null ID or a failed load throws and falls back to the "fatom" icon.
            try {
              resourceID = resourceID.toLowerCase();
              icon = getCachedIcon(resourceID);
            }
            catch (Exception e) {
              icon = getCachedIcon("fatom");

            }
            return icon;
      }
        // Any element matching none of the cases above gets the generic icon.
        return BPDConstants.ICON_OTHER;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
     */
    public Color getForeground(Object data) {
        if (data instanceof MapHolder) {
            MapHolder element = (MapHolder) data;
            data = element.getData();
        }
        else if(data instanceof ASTagHolder)
        {
            ASTagHolder element = (ASTagHolder) data;
            data = element.getAttribute();
        }
        if (data instanceof Attribute) {
            Attribute attr = (Attribute)data;

            return BPDConstants.getColour(attr);
        }

        return ColorConstants.black;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
     */
    public Color getBackground(Object element) {

        return ColorConstants.listBackground;
    }

    /**
     * Images are created once per icon name, from "model/icons/<name>_s.gif", and reused until
     * dispose.
     */
    private Image getCachedIcon(String name) {
        Image icon = (Image) imageCache.get(name);
        if (icon == null) {
            // The relative path resolves against this class's package. Because a failed load
            // throws before put, nothing is cached for a missing icon.
            icon = new Image(null, FeatureTreeLabelProvider.class.getResourceAsStream("model/icons/" + name + "_s.gif"));
            imageCache.put(name, icon);
        }
        return icon;
    }

    public void dispose() {
        // Clearing after disposal stops later lookups from returning disposed images.
        for (Iterator it = imageCache.values().iterator(); it.hasNext();) {
            ((Image) it.next()).dispose();
        }
        imageCache.clear();
        super.dispose();
    }

}

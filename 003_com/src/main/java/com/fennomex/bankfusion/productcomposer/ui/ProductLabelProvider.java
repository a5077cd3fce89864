/*
 * Labels tree nodes. The text is each node's toString. Tag and tag-list holders get fixed icons,
 * and feature holders get an icon named in a properties resource, looked up by the feature's
 * description. The table is loaded into a static field by each constructor call, so all instances
 * share whatever was loaded last, and getRendererImageName relies on a constructor having run.
 */
package com.fennomex.bankfusion.productcomposer.ui;

import com.fennomex.bankfusion.productcomposer.FeatureHolder;
import com.fennomex.bankfusion.productcomposer.TagHolder;
import com.fennomex.bankfusion.productcomposer.TagListHolder;
import com.fennomex.bankfusion.productcomposer.edit.ProductComposer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ProductLabelProvider extends LabelProvider {

    private static final Log LOG = LogFactory.getLog(ProductLabelProvider.class.getName());

    /**
     * Static, so it is replaced each time a new provider is constructed.
     */
    private static Properties properties = null;
    private static String IMGS_FILE_NAME = "ProductLabelProvider.properties"; //$NON-NLS-1$

    public ProductLabelProvider() {
        properties = new Properties();
        try {
            // The name has no leading slash, so it is resolved in this class's package. If loading
            // fails the error is only logged and the table stays empty, so every lookup returns
            // null.
            try (InputStream in = ProductLabelProvider.class.getResourceAsStream(IMGS_FILE_NAME)) {
                properties.load(in);
            }
        } catch (FileNotFoundException e) {
            LOG.error(e.getMessage());
        } catch (IOException e) {
            LOG.error(e.getMessage());
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(Object element) {
        Image img = null;
        // Elements matching none of the three holder types return null, which means no icon.
        if (element instanceof TagHolder) {
            img = ProductComposer.getImage("icons/attribute.gif");//$NON-NLS-1$
            return img;
        }
        if (element instanceof TagListHolder) {
            img = ProductComposer.getImage("icons/attribute_collection.gif");//$NON-NLS-1$
            return img;
        }
        if (element instanceof FeatureHolder) {
            // The image file name is the property value found for the feature's description,
            // placed under icons/.
            String imageName = "icons/"
                    + getRendererImageName(((FeatureHolder) element).getFeature()
                            .getDescription());
            img = ProductComposer.getImage(imageName);
        }

        return img;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(Object obj) {
        return obj.toString();
    }

    /**
     * Looks up the image name for a description, keyed by its upper-cased
     * tokens joined with underscores.
     * @param desc
     * @return the image name, or null if none is configured
     */
    private static String getRendererImageName(String desc) {

        // Tokens are split on whitespace. For example, "current account" builds
        // "current_account_", then loses its trailing underscore and is upper-cased to the key
        // "CURRENT_ACCOUNT".
        StringTokenizer stoks = new StringTokenizer(desc);
        String str = "";//$NON-NLS-1$
        while (stoks.hasMoreTokens()) {
            str += stoks.nextToken() + "_";//$NON-NLS-1$
        }

        String key;
        // An empty or whitespace-only description produces no tokens, so it is used as the key
        // unchanged and not upper-cased.
        if (str.equals("")) {//$NON-NLS-1$
            key = desc;
        } else {
            key = str.substring(0, str.length() - 1).toUpperCase();
        }

        return properties.getProperty(key);
    }
}

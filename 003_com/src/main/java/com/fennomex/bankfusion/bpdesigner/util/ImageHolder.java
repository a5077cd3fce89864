/*
 * Holds a resource class and name and builds an SWT image from them through the image registry
 * when asked.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;

import org.eclipse.swt.graphics.Image;

public class ImageHolder {
    private Image image;
    private final Class resourceClass;
    private final String resourceName;

    public ImageHolder(Class resourceClass, String resourceName) {
        this.resourceClass = resourceClass;
        this.resourceName = resourceName;
    }
    
    /**
     * Asks the registry for a new image on every call, replacing whatever setImage stored.
     */
    public Image getImage() {
        image = BankFusionImageRegistry.createImage(resourceName, resourceClass);
        return image;
    }
    
    public void setImage(Image image){
    	this.image=image;
    }
}

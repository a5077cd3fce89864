/*
 * Pairs a base attribute with its customised counterpart as one customisation entry. Both are held
 * as given and can be swapped through the setters. Because apply and assessConflict do nothing,
 * the pair is only carried for other code to read.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AttributeModifiedNode extends CustomisationImpl {

    private final static transient Log logger = LogFactory
    .getLog(AttributeModifiedNode.class.getName());    

    public static final String CVS_REVISION = "$Revision: 1.2 $";
    
    static {
        Tracer.register(CVS_REVISION);
    }
    
    private Attribute baseAttribute;

    private Attribute customisedAttribute;

    
    /**
     * Neither argument is checked for null; base is returned by getBaseAttribute and customisation
     * by getCustomisedAttribute.
     */
    public AttributeModifiedNode(Attribute base, Attribute customisation) {
         super();
        baseAttribute = base;
        customisedAttribute = customisation;        
    }

     
    public Attribute getBaseAttribute() {
        return baseAttribute;
    }

    
    public void setBaseAttribute(Attribute baseAttribute) {
        this.baseAttribute = baseAttribute;
    }

    
    public Attribute getCustomisedAttribute() {
        return customisedAttribute;
    }

    
    public void setCustomisedAttribute(Attribute customisedAttribute) {
        this.customisedAttribute = customisedAttribute;
    }

    /**
     * Empty body, so no conflict is ever raised for a modified attribute.
     */
    public void assessConflict() throws ConflictException {        
    }

    public void apply() throws ConflictException {
        // no wrappers to modify...
        
    }

}

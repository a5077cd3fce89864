/*
 * Gives attribute tree rows their text and colours. Rows show the XSDAttributeNode name, and
 * anything else shows an empty string. The background is always the list colour. Optional
 * attributes take their colour from BPDConstants.getColour, and all others are black.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.core.attributes.Attribute;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;

public class XSDEditorLabelProvider extends LabelProvider implements IColorProvider {


    public String getText(Object data) {
        if(data instanceof XSDAttributeNode){
            return ((XSDAttributeNode)data).getName();
        }else{
            return "";
        }
    }
    
    public Color getBackground(Object element) {
        return ColorConstants.listBackground;
    }
    
    public Color getForeground(Object data) {
        // The cast is unchecked, unlike getText, so only XSDAttributeNode elements may reach this
        // method.
        XSDAttributeNode element = (XSDAttributeNode)data;
    	if(element.getData() instanceof Attribute){
	    	Attribute attribute = element.getData();
	    	if(attribute.isOptional()){
	    		return BPDConstants.getColour(attribute);
	    	}
    	}
    	return ColorConstants.black;
    }

}

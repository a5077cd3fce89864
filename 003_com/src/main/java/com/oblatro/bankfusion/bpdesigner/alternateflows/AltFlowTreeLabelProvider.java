package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider for the Alternate Flow tree viewer
 */
public class AltFlowTreeLabelProvider extends LabelProvider {
	
	/** 
     * Returns the image for the label of the given element. 
     * 
     * @param element the element for which to provide the label image 
     * @return the image used to label the element, or <code>null</code> if there is no image for the given object
     **/ 
	public Image getImage(Object element) {
		// Elements must be AltFlowEventData; any other type fails the cast.
		AltFlowEventData altFlowEventData = (AltFlowEventData)element;
		
        // The alternate flow exist already, that means the eventID is not
        // null and altFlowEventData.isExist() is true
        if(!altFlowEventData .getEventID() .equals("") && altFlowEventData.isExist() == true){
            return BankFusionImageRegistry.createImage("icons/ok.gif", getClass());
        }
        // The alternate flow does not exist for this URE, that means the eventID is not
        // null and altFlowEventData.isExist() is false
        else if(!altFlowEventData .getEventID() .equals("") && altFlowEventData.isExist() == false){
            return BankFusionImageRegistry.createImage("icons/error.gif", getClass());
        }
        // This is an alternate flow entry
        else if (altFlowEventData.isDefaultFlow()){
        	return BankFusionImageRegistry.createImage("icons/default_flow.gif", getClass());
        }
        else{
            return BankFusionImageRegistry.createImage("icons/flow.gif", getClass());
        }
	}
	
	/** 
     * Returns the label text for the given element. 
     * 
     * @param element the element for which to provide the label text 
     * @return the label string , or <code>null</code> if the text of the 
     *   given element has not yet been determined 
     **/ 
	public String getText(Object element) {
		return super.getText(element);
	}
	
	
}

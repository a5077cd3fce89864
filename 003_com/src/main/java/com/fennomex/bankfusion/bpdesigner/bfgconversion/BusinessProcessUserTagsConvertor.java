/*
 * For each BusinessProcess step of the diagram, it removes metadata keys "024" and "065" from
 * every tag in the step's "019" and "020" tables. The diagram is changed in place and returned. No
 * checked exception is declared, so a missing table surfaces as a runtime exception.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class BusinessProcessUserTagsConvertor extends ConvertorImpl {

	public static final String cvsRevision = "$Revision: 1.2 $";

	static {
		Tracer.register("$Revision: 1.2 $"); // $NON-NLS-1$
	}

	public Object convert(Object o) {

		BPDiagram bpDiagram = (BPDiagram) o;

		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		for (int i = 0; i < chList.size(); i++) {

			final Object obj = chList.get(i);

			if (obj instanceof GraphFatom) {
				// This is the same element already held in obj.
				final GraphFatom gf0 = (GraphFatom) chList.get(i);
				final Wrapper bpStepWpr = gf0.getBpStep();

				Wrapper  fatomWrapper = (Wrapper) (bpStepWpr
						.getProperty("023"));
				if (isBusinessProcessStep(fatomWrapper)) {
					convertFatom(fatomWrapper, bpDiagram);
				}

			}
		}
		return (bpDiagram);
	}

	private void convertFatom(Wrapper fatomWrapper, BPDiagram bpDiagram) {		
		// Both tables must be present, or the loops below throw a NullPointerException.
		Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019");
		Hashtable outTags = (Hashtable) fatomWrapper.getProperty("020");
		
		Iterator itr = inTags.keySet().iterator();
	    Attribute newTag = null;
	    String attrID = null;
	    while(itr.hasNext()){
	    	attrID = (String) itr.next();
	    	newTag = (Attribute) inTags.get(attrID);
	    	if(newTag != null){
	    		newTag.getMetaData().remove("024");
	    		newTag.getMetaData().remove("065");	    		
	    	}	    	
	    }
	    
	    itr = outTags.keySet().iterator();
	    newTag = null;
	    while(itr.hasNext()){
	    	attrID = (String) itr.next();
	    	newTag = (Attribute) outTags.get(attrID);
	    	if(newTag != null){
	    		newTag.getMetaData().remove("024");
	    		newTag.getMetaData().remove("065");	    		
	    	}	    	
	    }
	    
	    // The convertor is marked dirty for every BusinessProcess step, even when no tag had
	    // either metadata key.
	    setIsDirty(true);
	}

	/**
	 * Whether the given fatom wrapper is a business process step.
	 */
	private boolean isBusinessProcessStep(Wrapper step){
		return "BusinessProcess".equals(step.getResourceID());
	}

}

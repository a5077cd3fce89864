/*
 * Wraps the PAYMENTPROFILE input value of LoanPlanSave steps into a single-element Vector. convert
 * clears the dirty flag, takes each top-level GraphFatom's step wrapper and hands it to
 * recursiveConvert. recursiveConvert descends through the "039" step lists of BusinessProcess
 * wrappers. Any exception during the walk is printed and rethrown as a ConversionException
 * carrying its message.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class LoanPlanSaveConvertor extends ConvertorImpl {

    public final static String cvsRevision = "$Revision: 1.8 $";

	
	static {
		Tracer.register(cvsRevision);
	}

    /**
     * Wraps the PAYMENTPROFILE value of LoanPlanSave steps into a Vector.
     */
    public Object convert(Object arg0) throws ConversionException {
    	setIsDirty(false);
        try {
            BPDiagram bpDiagram = (BPDiagram) arg0;
            ArrayList chList = (ArrayList) bpDiagram.getChildren();
            Iterator itr = chList.iterator();
            while (itr.hasNext()) {
                Object obj = itr.next();

                Wrapper wrapper = null;
                if (obj instanceof GraphFatom) {
                    GraphFatom graphFatom = (GraphFatom) obj;
	                Wrapper bpStepWrapper = graphFatom.getBpStep();
	                wrapper = (Wrapper) bpStepWrapper.getProperty("023");
                    recursiveConvert(wrapper);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ConversionException("Could not change BOName," + e.getMessage());
        }

        return arg0;
    }

    /**
     * Anything that is not a Wrapper is ignored, so non-wrapper entries in a step list are
     * skipped.
     */
    public void recursiveConvert(Object obj) {
    	if(obj instanceof Wrapper) {
	    	Wrapper wrapper = (Wrapper)obj;
	    	if(wrapper.getClassName().equals(
	    			"com.fennomex.bankfusion.servercommon.fatoms.LoanPlanSave")) {
	    		Hashtable ipTags = (Hashtable)wrapper.getProperty("019");
	    		Attribute attr = (Attribute)ipTags.get("PAYMENTPROFILE");
	    		// A value already held in a Vector is left alone, so a second run changes nothing.
	    		// Otherwise a value such as "P1" becomes ["P1"], and a null value becomes a
	    		// one-element Vector holding null.
	    		if(!(attr.getValue() instanceof Vector)) {
	    			Vector vect = new Vector();
	    			vect.add(0,attr.getValue());
	    			attr.setValue(vect);
	    			setIsDirty(true);
	    		}
	    	}
	    	if(wrapper.getClassName().equals(
	    			"com.fennomex.bankfusion.servercommon.BusinessProcess") ) {
	    		// Each nested step goes back through recursiveConvert, so LoanPlanSave steps at
	    		// any depth below a BusinessProcess are converted.
	    		ArrayList steps = (ArrayList)wrapper.getProperty("039");
	    		Iterator itr = steps.iterator();
	    		while(itr.hasNext()) {
	    			recursiveConvert(itr.next());
	    		}
	    	}
    	}
    }
}

/*
 * For every BOSConnector step that has a "NUMBEROFROWS" input tag, it normalises that tag's
 * property "011" and its value as the class comment describes. Steps without the tag are skipped.
 * The diagram is changed in place and returned, and any exception is printed and rethrown as a
 * ConversionException.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Makes sure the "NUMBEROFROWS" input tag of BOSConnector steps has a
 * non-empty, non-zero default value (10 otherwise) and that its value
 * matches that default.
 */
public class BOS29ConvertorPatchC extends ConvertorImpl {

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {
        Tracer.register("$Revision: 1.1 $"); // $NON-NLS-1$
    }

    public Object convert(Object o) throws ConversionException {
        try {
            BPDiagram bpDiagram = (BPDiagram) o;
            
            ArrayList chList = (ArrayList) bpDiagram.getChildren();   
            Iterator itr = chList.iterator();
            while(itr.hasNext()){
                final Object obj = itr.next();
                
                Wrapper wrp = null;
                if (obj instanceof GraphFatom) {
                    final GraphFatom gf0 = (GraphFatom) obj;
                    final Wrapper bpStepWpr = gf0.getBpStep(); 
                    wrp = (Wrapper)bpStepWpr.getProperty("023");        
                    
                    if("BOSConnector".equals(wrp.getResourceID())) {
                    	Hashtable inputTags = (Hashtable) wrp.getProperty("019");
                    	                  	
                    	Attribute rowsAttr = (Attribute) inputTags.get("NUMBEROFROWS");
                    	// This skips only the current step, and the loop goes on with the next
                    	// child.
                    	if (rowsAttr == null) continue;
                    	Object defValue = rowsAttr.getProperty("011");
                    	// Only null and exactly "" are replaced here, so a string of spaces is
                    	// kept as the default.
                    	if (defValue == null || "".equals(defValue) ) {
                    		System.out.println("NUMBEROFROWS equals null or empty string! Setting to 10");
                    		defValue = new Integer(10);
                    		rowsAttr.setProperty("011", defValue);
                    		setIsDirty(true);
                    	}
                    	// This runs after the empty check, so a default just set to 10 never
                    	// matches here.
                    	if (CommonConstants.INTEGER_ZERO.equals(defValue)) {
                    		System.out.println("NUMBEROFROWS equals zero! Setting to 10");
                    		defValue = new Integer(10);
                    		rowsAttr.setProperty("011", defValue);
                    		setIsDirty(true);
                    	}
                    	Object value = rowsAttr.getValue();
                    	// defValue is non-null by now, so a null value is always overwritten.
                    	// Equality is type-sensitive: a default of "5" and a value of Integer 5
                    	// differ, and the value becomes "5".
                    	if (!defValue.equals(value)) {
                    		setIsDirty(true);
                    		rowsAttr.setValue(defValue);                    		
                    	}                                     	
                    }                    
                     
                }
            }
            return o;            
        } catch (Exception e) {    
            e.printStackTrace();    
            throw new ConversionException("Could not change ," + e.getMessage());
        }
    }
}

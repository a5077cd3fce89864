/*
 * Normalises font settings of screen components reachable from the diagram's top-level steps.
 * convert follows each GraphFatom's step wrapper in property "023" to its list of
 * MessageDescriptorWrappers in "101". From each message it takes the screen definition Hashtable
 * in "212" and that definition's component list in "040". Every component Hashtable goes to
 * convertFont, which edits the map in place; convert never calls setIsDirty.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Changes the default font and font size on screens.
 */
public class FontConvertor extends ConvertorImpl {

    public final static String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Replacement values written into component maps: the font name, the size and the plain style
     * 0.
     */
    private static String NAME = "Tahoma";
    private static Integer SIZE = new Integer(14);
    private static Integer STYLE = new Integer(0);

    /**
     * Converts the fonts of all screen components of the diagram's step messages.
     */
    public Object convert(Object arg0) throws ConversionException {
        BPDiagram bpDiagram = (BPDiagram) arg0;
        ArrayList chList = (ArrayList) bpDiagram.getChildren();

		List stepUI;
		List msgList;
		MessageDescriptorWrapper msg;
		Hashtable scrDef;
		Iterator components, msgs;
        
        for(int i=0; i<chList.size(); i++)
        {
        	Object obj = chList.get(i);
        	if(obj instanceof GraphFatom)
            {
        		GraphFatom graphFatom = (GraphFatom) obj;
                Wrapper bpStepWrapper = graphFatom.getBpStep();
                Wrapper fatomWrapper = (Wrapper) bpStepWrapper.getProperty("023");
                
                msgList = (List) fatomWrapper.getProperty("101");
                if(msgList != null){
    	            msgs = msgList.iterator();
    	            while(msgs.hasNext()){
    	            	msg = (MessageDescriptorWrapper) msgs.next();
                        scrDef = (Hashtable) msg.getProperty("212");
                        // Messages without a screen definition are skipped, and a step with no
                        // "101" list is skipped entirely.
                        if(scrDef == null)
                        	continue;
                        stepUI = (List) scrDef.get("040");
                        components = stepUI.iterator();
                        while(components.hasNext()) {
                        	convertFont((Hashtable) components.next());
						}
    	            }
                }
            }
        }
            
        return bpDiagram;
    }
    
    /**
     * Name and size are overwritten only when their key already exists, so no font keys are added,
     * while "148" is removed unconditionally.
     */
    private void convertFont(Hashtable props) {
    	 
    	// convert font name
    	if(props.containsKey("145")){
    		props.put("145",NAME);
    	}
    	
    	// convert font size 
    	if(props.containsKey("146")){
    		props.put("146",SIZE);
    	}
    	
    	// remove font type
    	props.remove("148");
    	
    	// A missing "162" entry counts as not a header.
    	Boolean headerBoolean = (Boolean) props.get("162");
    	boolean header = (headerBoolean != null) ? headerBoolean.booleanValue() : false;
    	
    	UIDisplayType type = (UIDisplayType)  props.get("047");
    	// Non-header components of these three display types get style 0, but only if they already
    	// have a "147" entry.
    	if(!header && (UIDisplayType.VALUE_LABEL.equals(type) ||
			UIDisplayType.MASKED_VALUE_TEXTFIELD.equals(type) ||
			UIDisplayType.MASKED_TEXTFIELD.equals(type))) {
    	
    		// convert font bold
    		if(props.containsKey("147")){
    			props.put("147", STYLE);
    		}
    		
    	}
    	
    	// Runs last and sets style 1 whenever "241" is present, even if "147" was absent. For
    	// example, a non-header VALUE_LABEL with both "147" and "241" ends at 1, not 0.
    	if(props.containsKey("241")){
    		props.put("147", new Integer(1));
    	}
    }
}

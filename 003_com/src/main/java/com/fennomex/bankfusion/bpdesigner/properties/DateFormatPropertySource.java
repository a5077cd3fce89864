/*
 * Exposes one date output-format property of a MetaData entry as an editable combo offering four
 * format names, while storing numeric codes. getPropertyValue turns a stored code from "0" to "3"
 * into its name, and setPropertyValue turns a name back into its code. Any other text passes
 * through unchanged in both directions. createDescriptors builds the single combo descriptor,
 * through the editor delegate when one was supplied.
 */
package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

public class DateFormatPropertySource extends PropertySource {

    /**
     * Version Management Identifier
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }


    /**
     * Holds the names in code order: Full, Long, Medium, Short map to 0 to 3.
     */
    private List formats = new ArrayList();
    private MetaData attr;
    /**
     * The key of the one property this source describes and converts.
     */
    private String prop1;
    private static String FULL = "Full", LONG = "Long", MEDIUM = "Medium", SHORT = "Short";
    private AbstractEditorDelegate delegate;
    
public DateFormatPropertySource(MetaData attr, String outputProperty, AbstractEditorDelegate delegate) {
    super();
    this.attr = attr;
    this.prop1 = outputProperty;
    this.delegate=delegate;
    formats.add(FULL);
    formats.add(LONG);   
    formats.add(MEDIUM);
    formats.add(SHORT);   
}
          
 	public String toString() {
        // Shows "<empty>" when the property is null or empty.
        String output = (String)getPropertyValue(prop1);
        if (output==null || "".equals(output))
        	output = "<empty>";
        
        return output;
	}

	public Object getPropertyValue(Object propName) {
	    	    
    	// For example, a stored "2" returns "Medium", while a stored "dd/MM/yyyy" is returned
    	// as-is.
    	String value = (String)attr.getProperty((String)propName);
    	if(String.valueOf(0).equals(value)) {
    		return FULL;
    	} else if(String.valueOf(1).equals(value)) {
    		return LONG;
    	} else if(String.valueOf(2).equals(value)) {
    		return MEDIUM;
    	} else if(String.valueOf(3).equals(value)) {
    			return SHORT;
    	}
    	return value;
	}

	public void setPropertyValue(Object propName, Object value) {
		
	    // The value is trimmed first. For example, " short " becomes "short", matches Short
	    // ignoring case and is stored as "3". Unmatched text is stored as typed, minus the
	    // surrounding spaces.
	    String string = ((String)value).trim();
	    if (string.length() > 0) {
        	if( FULL.equalsIgnoreCase( string ) )
	        	string = String.valueOf(0);
	        	else if(LONG.equalsIgnoreCase( string ) )
	        		string = String.valueOf(1);
				else if(MEDIUM.equalsIgnoreCase( string ) )
	        		string = String.valueOf(2);
				else if( SHORT.equalsIgnoreCase( string ) )
	        		string = String.valueOf(3);
	      	
	        // Blank input removes the key from the metadata instead of storing an empty string.
	        attr.getMetaData().put(propName, string);
      }
      else
            attr.getMetaData().remove(propName);
		
	    // A change event is fired for both a store and a removal.
	    firePropertyChanged(new PropertyChangeEvent(propName, value, null));
	}
	

    public List createDescriptors() {

        List descriptors = new ArrayList();
        ComboPropertyDescriptor cbd;
       
        // With a delegate, the descriptor comes from the delegate under the CUSTOMISE policy.
        // Otherwise a plain ComboPropertyDescriptor is built.
        if (delegate!=null)
        	cbd = delegate.createComboPropertyDescriptor(prop1, "Output format", formats, ComponentPolicy.CUSTOMISE);
        else
        	cbd = new ComboPropertyDescriptor(prop1, "Output format", formats);
        
      // Editable gives the combo SWT.NONE style rather than read-only, so users can type a format
      // that is not in the list.
      cbd.setEditable(true);
        descriptors.add(cbd);
        return descriptors;
    }
}

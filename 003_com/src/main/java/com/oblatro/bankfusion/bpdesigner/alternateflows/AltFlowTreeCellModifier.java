package com.oblatro.bankfusion.bpdesigner.alternateflows;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * CellModifier for the Alternate Flow tree viewer
 */
public class AltFlowTreeCellModifier implements ICellModifier{
	
    public static final String cvsRevision = "$Revision: 1.3 $";
    static{
    	com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(AltFlowTreeCellModifier.class.getName());

    private TreeViewer altFlowTreeViewer;
	private AlternateFlowDialog alternateFlowDialog;
	private boolean allowModify = false;
	/**
	 * Captured in getValue so valueExists does not report the edited flow as clashing with its own
	 * current name.
	 */
	private String previousFlowName;
	
    /**
	 * Constructor for AltFlowTreeCellModifier
	 */
	public AltFlowTreeCellModifier(AlternateFlowDialog alternateFlowDialog) {
		this.alternateFlowDialog = alternateFlowDialog;
		altFlowTreeViewer = alternateFlowDialog.getAltFlowTreeViewer();
	}
	
    /**
     * Returns whether the property of the given element can be modified.
     *
     * @param element the AltFlowEventData whose property is to be modified
     * @param property the property to modify
     * @return <code>true</code> if the property can be modified, and
     * <code>false</code> otherwise
     */
	public boolean canModify(Object element, String property) {
		
		// Editing needs both the allowModify switch and an alternate-flow node; event nodes are
		// never editable.
		if (allowModify==true)
			return !((AltFlowEventData) element).getAltFlowID() .equals("");
		else
			return false;
	}
    
	/**
     * Returns the value for the property of the given element.
     *
     * @param element the AltFlowEventData for which the property value is to be returned
     * @param property the property to return the value of
     * @return the property value
     */
    public Object getValue(Object element, String property) {
        previousFlowName = ((AltFlowEventData)element).getName();
        return previousFlowName;
    }
    
    /**
     * Modifies the value for a property of an element.
     *
     * @param element the element whose property is to be modified
     * @param property the property to modify
     * @param value the value to set the property to
     * 
     * The valueIllegal and valueExist flags of the alternateFlowDialog toggle the visibility of its status message.
     */
    public void modify(Object element, String property, Object value) {
    	
    	// Both flags are cleared first so a previous status message disappears on every attempt,
    	// including an empty one.
    	alternateFlowDialog.setValueIllegal(false); 
    	alternateFlowDialog.setValueExist(false);
    	
        // Here JFace passes the tree item, not the model element that canModify and getValue
        // receive.
        TreeItem item = (TreeItem) element;
        
        // An empty value is ignored and the name stays unchanged. A value of only spaces is not
        // empty and goes on to the checks.
        if (value.toString().equals("")) {
        	return;
        }

		// Any listed character anywhere in the value rejects it before the duplicate check runs.
		if (valueIllegal(value.toString(), "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=``\u00ac")){
			alternateFlowDialog.setValueIllegal(true);
			return;
		}		
		
		if (valueExists(value.toString())){
			alternateFlowDialog.setValueExist(true);
			return;
		}		

		((AltFlowEventData)item.getData()).setName(value.toString().trim());
        // The stored name is trimmed, and the viewer is refreshed so the label shows it.
        altFlowTreeViewer.update(item.getData(), null);
	}
	
	
	/**
	 * Check if the Element conatins the unwanted tokens. 
	 * @param value1
	 * @param value2
	 * @return boolean true-- When the value contains the unwanted tokens
	 * 				   false-- When the value does not contain and unwanted tokens
	 */	
	public boolean valueIllegal(String value1, String value2){

		//handle when value is blank.
		if (value1.length()==0){
			return false;
		}
		
		
		//if value 1 contains unwanted characters in value2 then return "true"
		StringTokenizer st = new StringTokenizer(value1, value2, true);
		// Returning delimiters as tokens makes any listed character split the value. "a$b" gives
		// three tokens and is rejected. A single character such as "$" gives one token and is left
		// to the next check.
		if (value1.length()>1 && st.countTokens()>1)
		  return true;
		
		//if value1 consists only of unwanted characters in value2 then return "true"
		st = new StringTokenizer(value1, value2, false);
		// Without delimiter tokens, a value made only of listed characters, such as "$", yields no
		// tokens.
		if (st.countTokens()==0)
		  return true;		
					
		return false;
	}
	/**
	 * Check if the AltFlow exists already
	 * true-->The AltFlow exists already
	 * @param value1 
	 * @return boolean value
	 */	
	public boolean valueExists(String value1){ 
	  
		boolean nameExist = false;
		// Only direct children of the viewer input are compared, case-insensitively after
		// trimming. Renaming a flow to its own name in another case, such as "Flow" to "FLOW", is
		// never reported.
		AltFlowEventData altflowEventData[] = ((AltFlowEventData)altFlowTreeViewer.getInput()).getChildren();
		for (int i=0; i<altflowEventData.length; i++) {
			String existingName = altflowEventData[i].getName().trim();

			if (existingName.equalsIgnoreCase(value1.trim()) && !previousFlowName.equalsIgnoreCase(value1.trim())) {
				nameExist = true;
				break;
			}

		}
		return nameExist;
	}
	
	/**
	 * Set allowModify to true or false
	 * @param allowModify
	 */
	public void setAllowModify(boolean allowModify){
		this.allowModify = allowModify;
	}
}

package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @see com.fennomex.bankfusion.steps.refimpl.AbstractMaintainRuleList
 */
public class MaintainRuleListImpl extends AbstractMaintainRuleList {

	
	private static final long serialVersionUID = 1L;
	private static final String APPID = "APPLICATIONID";
	private static final String DISPLAYNAME = "DISPLAYNAME";

	public MaintainRuleListImpl()
	{
	}

	/**
	 * <pre>
	 * You may override this method to obtain any initialization that
	 * needs to be performed each time the step is executed
	 * </pre>
	 * @param env
	 * @throws BankFusionException
	 */
	public void init(BankFusionEnvironment env) throws BankFusionException
	{
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractMaintainRuleList#AbstractMaintainRuleList(BankFusionEnvironment)
	 */
	public MaintainRuleListImpl(BankFusionEnvironment env)
	{
		super(env);
	}

	/**
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractMaintainRuleList#process(BankFusionEnvironment)
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	    // Get the input parameters
	    
	    VectorTable filterList = getF_IN_filterList();    // Rules for which the security level is applied
	    VectorTable availableRules = getF_IN_availableRules(); // Rules that will be available for the user to select
	    VectorTable selectedRules = getF_IN_selectedRules(); // Rules that the user has selected
	    final boolean isAdd = isF_IN_isAdd();      // Whether the user is moving rules from the available rules to the selected rules
	    
	    
	    
	    HashMap row=null;
	    boolean isSelected;
	    VectorTable updatedFilterList = new VectorTable();
	    VectorTable updatedAvailableRules = new VectorTable();
	    VectorTable updatedSelectedRules = new VectorTable();
	    
	    List<Integer> checkedRows = new ArrayList<Integer>();
	    
	    // Add mode moves ticked rules from available to selected, and drops one matching filter
	    // row per ticked rule. Remove mode moves ticked rules out of selected into both the
	    // available and the filter lists.
	    if(isAdd)
	    {
	        updatedSelectedRules.addAll(selectedRules);
	        
	        //For each row in availableRules
	        for(int i=0;i<availableRules.size();i++)
	        {
	            row = availableRules.getRowTags(i);
	            // Every SELECT cell must hold a non-null Boolean, or this throws.
	            isSelected = ((Boolean)row.get("SELECT")).booleanValue();
	          
	            // This rule is selected
	            if(isSelected)
	            {
	                HashMap selectedVectorRowTag = availableRules.getRowTags(i);
	                updatedSelectedRules.addAll(new VectorTable(selectedVectorRowTag));
	                
                    for(int j=0;j<filterList.size();j++)
                    {
                        // Each filter row can be matched only once, and the break stops after the
                        // first match. For example, two ticked rules with the same APPLICATIONID
                        // and DISPLAYNAME remove two matching filter rows, not one.
                        if(!checkedRows.contains(j))
                        {
                            HashMap filteredVectorRowTag = filterList.getRowTags(j);
                            
                            // A ticked rule with a null APPLICATIONID or DISPLAYNAME throws
                            // NullPointerException here.
                            if( selectedVectorRowTag.get(APPID).equals(filteredVectorRowTag.get(APPID)) &&
                                selectedVectorRowTag.get(DISPLAYNAME).equals(filteredVectorRowTag.get(DISPLAYNAME)) )
                            {
                                checkedRows.add(Integer.valueOf(j));
                                break;
                            }
                            
                        }
                    }
                    
	                
	            }
	            else
	            {
	                //Rule is not selected so add this rule to available rules list
	                HashMap notSelectedVectorRowTag = availableRules.getRowTags(i);
	                updatedAvailableRules.addAll(new VectorTable(notSelectedVectorRowTag));
	            }
	        }
	        
	        // Filter rows not matched by any ticked rule are kept, in their original order.
	        for(int i=0;i<filterList.size();i++)
            {
                if(!checkedRows.contains(i))
                {
                    //Add this rule to filtered list
                    HashMap selectedVectorRowTag = filterList.getRowTags(i);
                    updatedFilterList.addAll(new VectorTable(selectedVectorRowTag));
                }
            }
	        
	    }
	    else
	    {
	        // All the availaible rules will be available for selection.
	        updatedAvailableRules.addAll(availableRules);
	        
	        //Do the same for filter list
	        updatedFilterList.addAll(filterList);	       
	         
	        // For each row in SelectedRules, move the rows that are to be selected.
	        for(int i=0;i<selectedRules.size();i++)
	        {
	            
	            row = selectedRules.getRowTags(i);
	            isSelected = ((Boolean)row.get("SELECT")).booleanValue();
	          
	            // This rule is selected
	            if(isSelected)
	            {
	                HashMap selectedVectorRowTag = selectedRules.getRowTags(i);
	                // A rule removed from the selection goes back to both the available rules and
	                // the filter list.
	                updatedAvailableRules.addAll(new VectorTable(selectedVectorRowTag));
	                updatedFilterList.addAll(new VectorTable(selectedVectorRowTag));
	            }
	            else
	            {
	                //Rule is still selected
	                HashMap notSelectedVectorRowTag = selectedRules.getRowTags(i);
	                // In remove mode the selected output starts empty, so only unticked rows
	                // remain in it.
	                updatedSelectedRules.addAll(new VectorTable(notSelectedVectorRowTag));
	            }
	        }
	        
	       
	        
	    }
	    
	    
	    //Set out parameters
	    setF_OUT_availableRules(updatedAvailableRules);
	    setF_OUT_selectedRules(updatedSelectedRules);
	    setF_OUT_filterList(updatedFilterList);
	    
	    
	}
		
}

/*
 * Filters table rows by the branch entitlements of the adminUser input when EntitlementEnabled in
 * conf/bankfusion.properties parses as true. The default "FALSE" leaves the input as it is.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is used to filter the vectortable based on the branch entitlements
 * <br>
 */
public class FilterEntitlement extends AbstractFilterEntitlement
{
	
	public FilterEntitlement(BankFusionEnvironment env)
	{
		super(env);
	}
	
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
	
	/**
	 * This runs once at class load and passes the revision string to Tracer.register.
	 */
	static
	{
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(FilterEntitlement.class.getName());
	

	@Override
	public void process(BankFusionEnvironment environment)
	{
		VectorTable input = getF_IN_input();
		VectorTable output = new VectorTable();
		// Boolean.valueOf accepts "true" in any case, and any other text, such as "yes", counts as
		// false.
		boolean entitlementEnabled = Boolean.valueOf(
				BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "EntitlementEnabled","FALSE")).booleanValue();
		if(entitlementEnabled){
			String adminUser =getF_IN_adminUser();
			IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
			String query = "WHERE BFUSERNAME=? AND BFENTITLEMENTTYPE='Branch'";
			ArrayList params = new ArrayList();
			params.add(adminUser);
			List<IBOEntitlements> result = (List<IBOEntitlements>) factory.findByQuery("Entitlements",query,params,null,false);
			HashSet<String>  resultSet = new HashSet<String>();
			// The set holds the branch values entitled to the user, so each row test below is a
			// single lookup.
			for(IBOEntitlements entitlement:result){
				resultSet.add(entitlement.getF_ENTITLEMENTVALUE());
			}
			Map row = null;
			for(int i= 0; i<input.size();i++){
				row = input.getRowTags(i);
				String accountingBranch = (String) row.get("BMBRANCH");
				// Rows without a BMBRANCH value are always dropped while filtering. For example,
				// with entitlements {"01", "05"}, rows for branches 01, 02 and 05 keep only 01 and
				// 05.
				if(accountingBranch!=null && resultSet.contains(accountingBranch)){
					output.addAll(new VectorTable(row));
				}
			}
		}
		else{
			// The input table object itself becomes the output, unfiltered.
			output = input;
		}
		setF_OUT_output(output);
		// The row count output always matches the table set just above.
		setF_OUT_output_NOOFROWS(output.size());	
	}

}

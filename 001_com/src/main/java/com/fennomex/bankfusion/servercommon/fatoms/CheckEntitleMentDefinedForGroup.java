package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOEntitlements;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;
import com.fennomex.bankfusion.steps.refimpl.AbstractCheckEntitleMentDefinedForGroup;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the implementation class for the fatom CheckEntitleMentDefinedForGroup.
 */
public class CheckEntitleMentDefinedForGroup extends AbstractCheckEntitleMentDefinedForGroup {


	private static final long serialVersionUID = 1L;
	public static final String cvsRevision = "$Revision: 1.1 $";			//$NON-NLS-1$
	//-----------------------------------------------------------------
	// LOGGING VARIABLES AND METHODS
	//-----------------------------------------------------------------
	static {
		// A static initializer runs once per class load, so the revision is registered once per
		// class.
		Tracer.register(
				cvsRevision); // Register with the Tracer once per class.
	}
	private static final transient Log logger = LogFactory.getLog(CheckEntitleMentDefinedForGroup.class.getName());

   public CheckEntitleMentDefinedForGroup() {
    }


    /**
     * This is the constructor that is called by BankFusion.
     * 
     * @param env the env parameter is a BankFusionEnvironment. BankFusion passes this parameter to the constructor.
     */
    public CheckEntitleMentDefinedForGroup(BankFusionEnvironment env) {
    }

    @Override
    /**
     * The process method does business logic.
     * For every selected group to be removed it raises a business event if the user still has entitlements in that group.
     */
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// The same user name is used for every selected row.
		String userName = getF_IN_userName();
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		List<IBOEntitlements> result = null;
		
		boolean isRemoveGroup = isF_IN_isRemoveGroup();
		
		// Outside remove mode no check is made and nothing is raised.
		if(isRemoveGroup)
		{
			VectorTable removedGroup = getF_IN_removedGroupList();
			boolean isSelected = false;
			Map row = null;
			int count = removedGroup.size();
			for (int i = 0; i < count; i++){
				row = removedGroup.getRowTags(i);
				// The SELECT value is unboxed from Boolean, so a row without it throws
				// NullPointerException.
				isSelected = (Boolean) row.get("SELECT");
				if(isSelected)
				{
				Map selectedVectorRowTag = removedGroup.getRowTags(i);
				String groupName = selectedVectorRowTag.get("GROUPNAME").toString();
				// This builds "WHERE f_USERNAME=? and f_GROUPNAME =?", with user and group bound
				// in that order.
				String query = "WHERE f_USERNAME=?"
						+" and " +
						"f_GROUPNAME"+" =?";
				ArrayList<Object> params = new ArrayList<Object>();
				params.add(userName);
				params.add(groupName);
				result = factory.findByQuery("Entitlements",query,params,null,false);
				// Any entitlement row means the user still holds something from this group, so
				// removal is blocked. The event carries the user and the group.
				if(result.size() > 0)
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300235, new Object[]{userName,groupName}, logger, env);
				}
			}
		}
	 }

}

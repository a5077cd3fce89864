/*
 * Deletes each user named in the USERNAME column of the input table, along with that user's
 * organisation group, zone, entitlement, supervisor-link and host-user rows. It also clears the
 * reference username of any user that pointed to the deleted one. A finally block then clears the
 * security referral entry for each name under the DeleteUserServiceMF key, even if a delete
 * throws.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.DeleteEntrySecurityReferral;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

public class DeleteFromTables extends AbstractDeleteFromTables {

	private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {

        Tracer.register(cvsRevision);

    }

	public DeleteFromTables()
	{
		super();
	}

	public DeleteFromTables(BankFusionEnvironment env)
	{
	}


	@Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
		String uname = null;
		VectorTable input= null;
		// Starts at 0 so that, if reading the input fails before the size is known, the finally
		// loop clears no entries.
		int size=0;
		try
		{
			IPersistenceObjectsFactory factory= BankFusionThreadLocal.getPersistanceFactory();
			input= getF_IN_Names();
			size= input.size();
		    for(int i=0; i<size; i++)
			{
				uname= (String)input.getRowTags(i).get("USERNAME");
				ArrayList<String> params = new ArrayList<String>();
				params.add(uname);
				factory.bulkDelete("User", "where boID= ? ", params);
				factory.bulkDelete("OrganisationGroupUser", "where f_USERNAME= ? ", params);
				factory.bulkDelete("ZoneUser", "where f_USERID = ?", params);
				factory.bulkDelete("Entitlements", "where f_USERNAME = ?", params);
				// The name is bound twice because the query has two placeholders; this removes
				// links where the user is either the supervisor or the supervised user.
				ArrayList<String> supervisorParams = new ArrayList<String>();
				supervisorParams.add(uname);
				supervisorParams.add(uname);
				factory.bulkDelete("UserSupervisorLink",
				        "where f_SUPERVISORID = ? or f_USERID = ?", supervisorParams);
				
				factory.bulkDelete("HostUser", "where f_USERID = ?", params);
				
				
				// Finds users whose f_REFERENCEUSERNAME is the deleted name; each is reloaded by
				// primary key, and the reference is set to null on the loaded object.
				List linedUserLIst=  factory.findByQuery("User", "where f_REFERENCEUSERNAME= ? ", params, true);
				
				if(linedUserLIst != null && linedUserLIst.size()>0)
					for(int j=0;j<linedUserLIst.size();j++){
					String linkedUserName = ((IBOUser)linedUserLIst.get(j)).getBoID();
					IBOUser linedUser=(IBOUser) factory.findByPrimaryKey("User",linkedUserName, true);
					linedUser.setF_REFERENCEUSERNAME(null);
				}

			}
		}
		finally
		{
			for(int i=0; i<size; i++)
			{
				uname= (String)input.getRowTags(i).get("USERNAME");
				DeleteEntrySecurityReferral.deleteEntriyTosecurityReferral(uname,"DeleteUserServiceMF");
			}
		}
	}

}

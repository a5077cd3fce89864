package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks if a host version exists for a particular module
 */

public class CheckIfVersionExists extends AbstractCheckIfVersionExists implements
		ICheckIfVersionExists
{
	/**
	 * Revision string
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";//$NON-NLS-1$
	/**
	 * Logger
	 */
	private static final transient Log logger = LogFactory.getLog(CheckIfVersionExists.class
			.getName());

	/**
	 * Constructor
	 */
	public CheckIfVersionExists()
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param env
	 */
	public CheckIfVersionExists(BankFusionEnvironment env)
	{
	}

	/**
	 * Raises event 11400089 when the new version matches an existing HOSTVERSION, ignoring case,
	 * so "v1.0" matches "V1.0". The new version is appended to the existing rows.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
		// get the table that has the exixting version of a module
		VectorTable existingVersions = getF_IN_ExistingVersions();
		
		// get the new version being added
		String newVersion = getF_IN_NewVersion();

		if (existingVersions != null && existingVersions.size() > 0)
		{
			for (int i = 0; i < existingVersions.size(); i++)
			{
				//get the vector row
				Map data = existingVersions.getRowTags(i);
				
				//get the value of the host version column
				String module = (String) data.get("HOSTVERSION");//$NON-NLS-1$

				// check if the existing data contains the newly added version as well
				if (module != null && module.equalsIgnoreCase(newVersion))
				{
					//if it already exists, throw an error
					BusinessEventSupport
							.getInstance()
							.raiseBusinessErrorEvent(
									11400089,
									new Object[]
									{ newVersion, }, logger, env);

				}
			}
		}
		//if the version is not already added, add it to the table
		Map addModule = new HashMap();
		addModule.put("HOSTVERSION", getF_IN_NewVersion());//$NON-NLS-1$

		// display unchecked if it is not the first version being shown
		if (existingVersions != null && existingVersions.size() > 0)
		{
			// Only a version added to an empty grid is pre-selected.
			addModule.put("SELECT", false);//$NON-NLS-1$
		}
		else
		{
			// check it by default if it us the first version being shown
			addModule.put("SELECT", true);//$NON-NLS-1$
		}
		
		//return the grid with the added module
		VectorTable outPut = new VectorTable();
		// Existing rows keep their order and SELECT values, and the new row goes last.
		outPut.addAll(existingVersions);
		outPut.addAll(new VectorTable(addModule));

		setF_OUT_AllVersions(outPut);

	}

}

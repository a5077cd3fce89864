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
 * Checks if the new module is not already a part of the existing modules
 */
public class CheckIfModuleExists extends AbstractCheckIfModuleExists implements
		ICheckIfModuleExists
{

	/**
	 * Revision string
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";//$NON-NLS-1$
	/**
	 * Logger
	 */
	private static final transient Log logger = LogFactory
			.getLog(CheckIfModuleExists.class.getName());


	/**
	 * Constructor
	 */
	public CheckIfModuleExists()
	{
		super();
	}

	/**
	 * Constructor 
	 * 
	 * @param env
	 */
	public CheckIfModuleExists(BankFusionEnvironment env)
	{
	}

	/**
	 * Raises event 11400088 when the new module matches an existing HOSTMODULEDISPLAYNAME,
	 * ignoring case, and returns the existing rows with the new module appended.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
		// get the input table that has all the existing modules
		VectorTable existingModules = getF_IN_ExistingModules();
		// get the new module being added
		String newModule = getF_IN_NewModule();

		if (existingModules != null && existingModules.size() > 0)
		{
			for (int i = 0; i < existingModules.size(); i++)
			{
				// get each row from the existing modules vector table
				Map data = existingModules.getRowTags(i);
				// get the value from the column HOSTMODULEDISPLAYNAME
				String module = (String) data
						.get("HOSTMODULEDISPLAYNAME");//$NON-NLS-1$

				// Rows without a display name are skipped, and a null newModule never matches.
				if (module != null && module.equalsIgnoreCase(newModule))
				{
					// if the existing records contains the newly added module, thorw an error
					BusinessEventSupport
							.getInstance()
							.raiseBusinessErrorEvent(
									11400088,
									new Object[]
									{ newModule, }, logger, env);

				}
			}
		}

		// add to the vector table that has all module names 
		Map addModule = new HashMap();
		addModule.put("HOSTMODULEDISPLAYNAME",//$NON-NLS-1$
				getF_IN_NewModule());

		// if it is not the first module to be added, select is unchecked by default
		if (existingModules != null && existingModules.size() > 0)
		{
			// Only a module added to an empty grid is pre-selected.
			addModule.put("SELECT", false);//$NON-NLS-1$
		}
		else
		// select is checked by default if there are no modules in the grid
		{
			addModule.put("SELECT", true);//$NON-NLS-1$
		}
		
		//return the grid with added module name
		VectorTable outPut = new VectorTable();
		// Existing rows keep their order and SELECT values, and the new row goes last.
		outPut.addAll(existingModules);
		outPut.addAll(new VectorTable(addModule));

		setF_OUT_ExistingAndAddedModule(outPut);

	}

}

/*
 * Builds one shared CommandRegistry from two configuration XML files through
 * BankFusionCastorSupport, then indexes it by command ID. getInstance creates the loader on first
 * use, and the loader's constructor triggers the load, so getCommandRegistry returns null only if
 * no loader has been created yet.
 */
package com.oblatro.bankfusion.command.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

public class CommandRegistryLoader {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private static CommandRegistryLoader instance = null;
	private static CommandRegistry commandRegistry = null;

	private CommandRegistryLoader() {
		this.loadCommandRegistry();
	}
	
	public static CommandRegistryLoader getInstance(){
		if(instance == null){
			instance = new CommandRegistryLoader();
		}
		return instance;
	}

	private void loadCommandRegistry(){

		// The registry is static, so once it has loaded, later loader instances reuse it instead
		// of reading the files again.
		if(commandRegistry!=null){
			return;
		}
		commandRegistry = (CommandRegistry)BankFusionCastorSupport.loadProfile("conf/servercommon/commands/commandMapping.xml","conf/servercommon/commands/command.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		// Indexing must follow the load, or getCommandAsMap would return an empty map.
		commandRegistry.reOrgAsHashMap();
		
	}
	
	public CommandRegistry getCommandRegistry(){
		return commandRegistry;
	}

}

/*
 * Holds the list of loaded CommandProfile objects and a map of the same profiles keyed by command
 * ID. setCommand must be called before reOrgAsHashMap, and the map is empty until reOrgAsHashMap
 * runs.
 */
package com.oblatro.bankfusion.command.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Vector;

public class CommandRegistry {

	public static final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

	static {
		Tracer.register(cvsRevision);
	}

	private Vector command;
	private HashMap commandAsMap = new HashMap();
	
	public Vector getCommand() {
		return command;
	}
	public void setCommand(Vector command) {
		this.command = command;
	}
	
	/**
	 * Adds each profile to the map under its ID. A repeated ID keeps the later profile, and the
	 * map is never cleared, so keys from an earlier list stay after a second call.
	 */
	public void reOrgAsHashMap(){
		// A null list fails here with a NullPointerException.
		int sz = command.size();
		for(int counter = 0; counter < sz; counter++){
			CommandProfile cp = (CommandProfile)command.get(counter);
			commandAsMap.put(cp.getCommandID(),cp);
		}
	}
	
	public HashMap getCommandAsMap(){
		return this.commandAsMap;
	}
	
}

/*
 * Static holder through which other code reaches the CometService that ConfigurationServlet.init
 * stores here; it is null until init runs.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

public class CometServiceHandler {
		
	private static CometService cometService;

	public static CometService getCometService() {
		return cometService;
	}

	public static void setCometService(CometService cometService) {
		CometServiceHandler.cometService = cometService;
	}	

}

package com.oblatro.bankfusion.offline;

import com.oblatro.bankfusion.common.command.ICommandRequest;
import com.oblatro.bankfusion.common.command.ICommandResponse;

/**
 * Implementations synchronise offline work for a command request, writing the outcome into the
 * response.
 */
public interface IOfflineSynchronizer {
    /**
	 * Performs the synchronization for the given request.
	 * 
	 * @param request
	 * @param response
	 */
	public void synchronize(ICommandRequest request, ICommandResponse response);
}

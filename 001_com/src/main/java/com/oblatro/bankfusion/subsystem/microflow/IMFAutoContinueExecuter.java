package com.oblatro.bankfusion.subsystem.microflow;

import com.fennomex.bankfusion.servercommon.microflow.AutoContinueInputPojo;

/**
 * An MFAutoContinueExecuter takes a event and will continue a Microflow for
 * execution If not suitable to Auto continue, it will leave the event on the
 * todo tasks as if it had never been taken.
 * <p>
 * It is the responsibility of the MFAutoContinueExecuter to make the following
 * calls if it determines that the Microflow may be auto completed:
 * 
 * <br>
 * <pre>
 *   theEvent.getMessageDescriptor().setStartFatomID("START");
 *   theEvent.getMessageDescriptor().setMicroflowID(theMFID);
 *   theEvent.getMessageDescriptor().setRuntimeMFID(theRuntimeMFID);
 *   MicroFlowServiceUtilities.getMicroFlowServiceProxy().getMF(new ObjectLocator(theRuntimeMFID));
 *   theMF.execute(theMF.getExpectedIncomingMsgDesc(theProcessRuntimeContext));
 *   theTaskManager.completeTask(theTask, com.fennomex.bankfusion.tasks.impl.Command.NEXT);
 * </pre>
 *
 */
public interface IMFAutoContinueExecuter {

	/**
	 * 
	 * @param taskMfCompletionInfo contains all required information to set up for auto
	 * continue
	 */
	public void autoContinueMicroflow(AutoContinueInputPojo taskMfCompletionInfo);

}

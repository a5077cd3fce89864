package com.fennomex.bankfusion.batch.fatom;

/**
 * Each batch process object must implement and persist only the data that it requires to continue processing when un-parked. The minimum information required is the list of batches that still
 * need to be processed. <BR>
 * The IO tags should be added to the Fatom as normal. The batch task service requires
 * <ul>
 * <li>A list of the batch records to process specified by <code>recordIDs</code> </li>
 * <li>A status flag to register the processing status of the specific step.</li>
 * <li>A serial version UID to ensure this class can be correctly persisted. Note by default all records will be deleted, by implementing the <code>IKeepContext</code> interface it is possible to prevent the default removal.</li>
 * </ul>
 */
public abstract class AbstractFatomContext extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractFatomContext {

	/**
	 * Contexts are persisted with the parked Microflow. Changing this value makes contexts
	 * serialized with the old value unreadable on unparking.
	 */
	private static final long serialVersionUID = 1L;

}

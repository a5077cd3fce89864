package com.fennomex.bankfusion.batch.fatom;

/**
 * Each batch process object must implement and persist only the data that it requires to continue
 * processing when un-parked. The minimum information required is the list of batches that still
 * need to be processed. <BR>
 * The IO tags should be added to the Fatom as normal. The batch task service requires
 * <ul>
 * <li>A list of the batch records to process specified by <code>recordIDs</code> </li>
 * <li>A status flag to register the processing status of the specific step.</li>
 * <li>A serial version UID to ensure this class can be correctly persisted. Note by default all
 * records will be deleted, by implementing the <code>IKeepContext</code> interface it is possible
 * to prevent the default removal.</li>
 * </ul>
 */
public abstract class AbstractPersistableFatomContext extends com.oblatro.bankfusion.subsystem.batch.runtime.impl.AbstractPersistableFatomContext {

	/**
	 * Keep this value stable. Persisted contexts are deserialized on unparking, and a changed
	 * serialVersionUID makes earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 8312871252751294252L;

}

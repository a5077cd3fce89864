package com.oblatro.bankfusion.subsystem.batch;

import bf.com.oblatro.bankfusion.attributes.BatchInformationDetail;
import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.fennomex.bankfusion.batch.fatom.AbstractFatomContext;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.services.IServiceImplementation;

import java.util.List;

/**
 * Update calls identify a batch by a long id, while runBatchAndGetGroupID returns a String group
 * id, the form getBatchInformationByGroupId takes.
 */
public interface IBatchService extends IServiceImplementation {

    /**
     * @param env
     * @param context
     * @return
     */
    public boolean runBatch(BankFusionEnvironment env, AbstractFatomContext context);

    /**
     * Run the batch and return the id of the batch for future use
     * 
     * @param env
     * @param context
     * @return the batch group id
     */
    public String runBatchAndGetGroupID(BankFusionEnvironment env, AbstractFatomContext context);

    /**
     * Update the success page count in cache storage
     * 
     * @param batchId
     */
    public void updateSuccessPageCount(long batchId);
    
    /**
     * @param batchid
     * @param pageSize 
     */
    public void updateNumberOfPages(long batchid, long pageSize );

    /**
     * Update the error page count in cache storage
     * 
     * @param batchId
     */
    public void updateErrorPageCount(long batchId);

    /**
     * allows the threads to set the batch status
     * @param batchId
     * @param status
     */
	public void setBatchStatus(long batchId, boolean status);
	
    /**
     * Remove all caches and stats and cleanup the batch.
     */
    public void clear();

    /**
     * Of the getBatchInformation overloads below, the long id form returns the local node's
     * information. The user and zone form lists all running batches.
     */
    public void reloadBatchProperties();

    /**
     * @return the batch information for the local node
     */
    public IBatchInformation getBatchInformation(long batchId);

    /**
     * @return	Batch information detailing all currently running batches as a List
     */
    public List<BatchInformationDetail> getBatchInformation(String userId,String zone);
    
    /**
     * @param groupId
     * @return	Batch information for the selected group ID
     */
    public BatchItemInfoDetail getBatchInformationByGroupId(String groupId);

}

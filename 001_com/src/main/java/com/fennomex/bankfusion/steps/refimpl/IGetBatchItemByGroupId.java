package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BatchItemInfoDetail;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetBatchItemByGroupId
 *
 * 
 */

public interface IGetBatchItemByGroupId extends Processable{

   /**
    * Input Field: groupId <BR>
    * Description: (GROUPID) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_groupId = "groupId";



   /**
    * Output Field: batchItemInfo <BR>
    * Description: (BATCHITEMINFODETAIL) <BR>
    * Field Type : BatchItemInfoDetail <BR>
    * 
    */
   public static final String OUT_batchItemInfo = "batchItemInfo";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * This interface extends only Processable and has no paging fields. The single String input is
    * keyed "groupId".
    */
   public String getF_IN_groupId();

   public void setF_IN_groupId(String inf_IN_groupId);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output is one BatchItemInfoDetail object keyed "batchItemInfo", not a VectorTable list.
    */
   public BatchItemInfoDetail getF_OUT_batchItemInfo();

   public void setF_OUT_batchItemInfo(BatchItemInfoDetail inf_OUT_batchItemInfo);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

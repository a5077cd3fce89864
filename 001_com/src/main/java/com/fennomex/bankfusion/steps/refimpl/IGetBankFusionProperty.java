package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetBankFusionProperty
 *
 * 
 */

public interface IGetBankFusionProperty extends Processable{

   /**
    * Input Field: key <BR>
    * Description:  (KEY) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_key = "key";



   /**
    * Output Field: value <BR>
    * Description:  (VALUE) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String OUT_value = "value";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * This interface extends only Processable, not IPagableActivityStep, so there are no paging
    * inputs or outputs. One String key goes in and one String value comes out.
    */
   public String getF_IN_key();

   public void setF_IN_key(String inf_IN_key);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output is a String keyed "value", as declared by OUT_value.
    */
   public String getF_OUT_value();

   public void setF_OUT_value(String inf_OUT_value);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

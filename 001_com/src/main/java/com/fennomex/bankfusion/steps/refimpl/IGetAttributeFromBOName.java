package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetAttributeFromBOName
 *
 * 
 */

public interface IGetAttributeFromBOName extends IPagableActivityStep,  Processable{

   /**
    * Input Field: AttributeList_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_AttributeList_PAGINGSUPPORT = "AttributeList_PAGINGSUPPORT";


   /**
    * Input Field: BOName <BR>
    * Description: (BONAME) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_BOName = "BOName";


   /**
    * Input Field: AttributeList_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AttributeList_NUMBEROFROWS = "AttributeList_NUMBEROFROWS";


   /**
    * Input Field: AttributeList_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AttributeList_PAGENUMBER = "AttributeList_PAGENUMBER";



   /**
    * Output Field: AttributeList_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AttributeList_TOTALPAGES = "AttributeList_TOTALPAGES";


   /**
    * Output Field: AttributeList_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_AttributeList_HASMOREPAGES = "AttributeList_HASMOREPAGES";


   /**
    * Output Field: AttributeList <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_AttributeList = "AttributeList";


   /**
    * Output Field: AttributeList_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AttributeList_NOOFROWS = "AttributeList_NOOFROWS";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * This step pages a single list, AttributeList. Its page number, row count and paging support
    * are the only paging inputs.
    */
   public String getF_IN_AttributeList_PAGINGSUPPORT();

   public void setF_IN_AttributeList_PAGINGSUPPORT(String inf_IN_AttributeList_PAGINGSUPPORT);

   /**
    * BOName is a String, and its key string is exactly "BOName". Keys are case-sensitive.
    */
   public String getF_IN_BOName();

   public void setF_IN_BOName(String inf_IN_BOName);

   /**
    * The row count is an Integer wrapper and may be null; unboxing null throws
    * NullPointerException.
    */
   public Integer getF_IN_AttributeList_NUMBEROFROWS();

   public void setF_IN_AttributeList_NUMBEROFROWS(Integer inf_IN_AttributeList_NUMBEROFROWS);

   public Integer getF_IN_AttributeList_PAGENUMBER();

   public void setF_IN_AttributeList_PAGENUMBER(Integer inf_IN_AttributeList_PAGENUMBER);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output accessors mirror the OUT_ keys: the list, its row count, total pages and
    * more-pages flag.
    */
   public Integer getF_OUT_AttributeList_TOTALPAGES();

   public void setF_OUT_AttributeList_TOTALPAGES(Integer inf_OUT_AttributeList_TOTALPAGES);

   /**
    * This returns the Boolean wrapper, so a null result is possible despite the is prefix.
    */
   public Boolean isF_OUT_AttributeList_HASMOREPAGES();

   public void setF_OUT_AttributeList_HASMOREPAGES(Boolean inf_OUT_AttributeList_HASMOREPAGES);

   public VectorTable getF_OUT_AttributeList();

   public void setF_OUT_AttributeList(VectorTable inf_OUT_AttributeList);

   public Integer getF_OUT_AttributeList_NOOFROWS();

   public void setF_OUT_AttributeList_NOOFROWS(Integer inf_OUT_AttributeList_NOOFROWS);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

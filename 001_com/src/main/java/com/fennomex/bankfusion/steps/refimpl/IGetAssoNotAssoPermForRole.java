package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetAssoNotAssoPermForRole
 *
 * 
 */

public interface IGetAssoNotAssoPermForRole extends IPagableActivityStep,  Processable{

   /**
    * Input Field: availPermList_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_availPermList_NUMBEROFROWS = "availPermList_NUMBEROFROWS";


   /**
    * Input Field: roleId <BR>
    * Description: (ROLEID) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_roleId = "roleId";


   /**
    * Input Field: associatedPermList_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_associatedPermList_PAGENUMBER = "associatedPermList_PAGENUMBER";


   /**
    * Input Field: associatedPermList_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_associatedPermList_NUMBEROFROWS = "associatedPermList_NUMBEROFROWS";


   /**
    * Input Field: availPermList_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_availPermList_PAGENUMBER = "availPermList_PAGENUMBER";


   /**
    * Input Field: associatedPermList_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_associatedPermList_PAGINGSUPPORT = "associatedPermList_PAGINGSUPPORT";


   /**
    * Input Field: availPermList_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_availPermList_PAGINGSUPPORT = "availPermList_PAGINGSUPPORT";



   /**
    * Output Field: associatedPermList <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_associatedPermList = "associatedPermList";


   /**
    * Output Field: associatedPermList_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_associatedPermList_TOTALPAGES = "associatedPermList_TOTALPAGES";


   /**
    * Output Field: availPermList_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_availPermList_TOTALPAGES = "availPermList_TOTALPAGES";


   /**
    * Output Field: associatedPermList_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_associatedPermList_NOOFROWS = "associatedPermList_NOOFROWS";


   /**
    * Output Field: associatedPermList_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_associatedPermList_HASMOREPAGES = "associatedPermList_HASMOREPAGES";


   /**
    * Output Field: availPermList_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_availPermList_NOOFROWS = "availPermList_NOOFROWS";


   /**
    * Output Field: availPermList_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_availPermList_HASMOREPAGES = "availPermList_HASMOREPAGES";


   /**
    * Output Field: availPermList <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_availPermList = "availPermList";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * The accessors pair with the IN_ keys. availPermList and associatedPermList have separate
    * inputs, so each list takes its own page number, row count and paging support.
    */
   public Integer getF_IN_availPermList_NUMBEROFROWS();

   public void setF_IN_availPermList_NUMBEROFROWS(Integer inf_IN_availPermList_NUMBEROFROWS);

   /**
    * roleId is the only input of this step that is not about paging. It is a String, matching
    * IN_roleId.
    */
   public String getF_IN_roleId();

   public void setF_IN_roleId(String inf_IN_roleId);

   /**
    * The type is Integer, so an unset page number can be null. Unboxing null to int throws
    * NullPointerException.
    */
   public Integer getF_IN_associatedPermList_PAGENUMBER();

   public void setF_IN_associatedPermList_PAGENUMBER(Integer inf_IN_associatedPermList_PAGENUMBER);

   public Integer getF_IN_associatedPermList_NUMBEROFROWS();

   public void setF_IN_associatedPermList_NUMBEROFROWS(Integer inf_IN_associatedPermList_NUMBEROFROWS);

   public Integer getF_IN_availPermList_PAGENUMBER();

   public void setF_IN_availPermList_PAGENUMBER(Integer inf_IN_availPermList_PAGENUMBER);

   /**
    * Paging support travels as a String, as the declared Field Type says, not as a Boolean.
    */
   public String getF_IN_associatedPermList_PAGINGSUPPORT();

   public void setF_IN_associatedPermList_PAGINGSUPPORT(String inf_IN_associatedPermList_PAGINGSUPPORT);

   public String getF_IN_availPermList_PAGINGSUPPORT();

   public void setF_IN_availPermList_PAGINGSUPPORT(String inf_IN_availPermList_PAGINGSUPPORT);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output accessors mirror the OUT_ keys. Both lists come back as VectorTable, each with its
    * own row count, total pages and more-pages flag.
    */
   public VectorTable getF_OUT_associatedPermList();

   public void setF_OUT_associatedPermList(VectorTable inf_OUT_associatedPermList);

   /**
    * Total pages is an Integer wrapper and may be null if it was never set.
    */
   public Integer getF_OUT_associatedPermList_TOTALPAGES();

   public void setF_OUT_associatedPermList_TOTALPAGES(Integer inf_OUT_associatedPermList_TOTALPAGES);

   public Integer getF_OUT_availPermList_TOTALPAGES();

   public void setF_OUT_availPermList_TOTALPAGES(Integer inf_OUT_availPermList_TOTALPAGES);

   public Integer getF_OUT_associatedPermList_NOOFROWS();

   public void setF_OUT_associatedPermList_NOOFROWS(Integer inf_OUT_associatedPermList_NOOFROWS);

   /**
    * This getter returns a Boolean wrapper under an is prefix, so a null result is possible. Test
    * it before unboxing.
    */
   public Boolean isF_OUT_associatedPermList_HASMOREPAGES();

   public void setF_OUT_associatedPermList_HASMOREPAGES(Boolean inf_OUT_associatedPermList_HASMOREPAGES);

   public Integer getF_OUT_availPermList_NOOFROWS();

   public void setF_OUT_availPermList_NOOFROWS(Integer inf_OUT_availPermList_NOOFROWS);

   /**
    * This is the more-pages flag for availPermList and is independent of the associatedPermList
    * flag. It can also be null.
    */
   public Boolean isF_OUT_availPermList_HASMOREPAGES();

   public void setF_OUT_availPermList_HASMOREPAGES(Boolean inf_OUT_availPermList_HASMOREPAGES);

   public VectorTable getF_OUT_availPermList();

   public void setF_OUT_availPermList(VectorTable inf_OUT_availPermList);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetAssoNotAssoSupervisorForUser
 *
 * 
 */

public interface IGetAssoNotAssoSupervisorForUser extends IPagableActivityStep,  Processable{

   /**
    * Input Field: userID <BR>
    * Description: (USERID) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_userID = "userID";


   /**
    * Input Field: supervisorList_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_supervisorList_PAGENUMBER = "supervisorList_PAGENUMBER";


   /**
    * Input Field: supervisorList_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_supervisorList_NUMBEROFROWS = "supervisorList_NUMBEROFROWS";


   /**
    * Input Field: userList_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_userList_PAGINGSUPPORT = "userList_PAGINGSUPPORT";


   /**
    * Input Field: supervisorList_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_supervisorList_PAGINGSUPPORT = "supervisorList_PAGINGSUPPORT";


   /**
    * Input Field: userList_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_userList_NUMBEROFROWS = "userList_NUMBEROFROWS";


   /**
    * Input Field: userList_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_userList_PAGENUMBER = "userList_PAGENUMBER";



   /**
    * Output Field: userList <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_userList = "userList";


   /**
    * Output Field: supervisorList_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_supervisorList_TOTALPAGES = "supervisorList_TOTALPAGES";


   /**
    * Output Field: userList_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_userList_NOOFROWS = "userList_NOOFROWS";


   /**
    * Output Field: supervisorList_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_supervisorList_HASMOREPAGES = "supervisorList_HASMOREPAGES";


   /**
    * Output Field: userList_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_userList_HASMOREPAGES = "userList_HASMOREPAGES";


   /**
    * Output Field: userList_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_userList_TOTALPAGES = "userList_TOTALPAGES";


   /**
    * Output Field: supervisorList <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_supervisorList = "supervisorList";


   /**
    * Output Field: supervisorList_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_supervisorList_NOOFROWS = "supervisorList_NOOFROWS";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * The key string is "userID" with a capital ID. String keys are case-sensitive, so "userId"
    * would name a different entry.
    */
   public String getF_IN_userID();

   public void setF_IN_userID(String inf_IN_userID);

   /**
    * supervisorList and userList each carry their own page number, row count and paging support.
    * Setting one list's inputs leaves the other's unchanged.
    */
   public Integer getF_IN_supervisorList_PAGENUMBER();

   public void setF_IN_supervisorList_PAGENUMBER(Integer inf_IN_supervisorList_PAGENUMBER);

   /**
    * The row count is an Integer wrapper and can be null; unboxing null throws
    * NullPointerException.
    */
   public Integer getF_IN_supervisorList_NUMBEROFROWS();

   public void setF_IN_supervisorList_NUMBEROFROWS(Integer inf_IN_supervisorList_NUMBEROFROWS);

   /**
    * Paging support is a String according to its Field Type, not a Boolean.
    */
   public String getF_IN_userList_PAGINGSUPPORT();

   public void setF_IN_userList_PAGINGSUPPORT(String inf_IN_userList_PAGINGSUPPORT);

   public String getF_IN_supervisorList_PAGINGSUPPORT();

   public void setF_IN_supervisorList_PAGINGSUPPORT(String inf_IN_supervisorList_PAGINGSUPPORT);

   public Integer getF_IN_userList_NUMBEROFROWS();

   public void setF_IN_userList_NUMBEROFROWS(Integer inf_IN_userList_NUMBEROFROWS);

   public Integer getF_IN_userList_PAGENUMBER();

   public void setF_IN_userList_PAGENUMBER(Integer inf_IN_userList_PAGENUMBER);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output accessors follow the OUT_ keys. userList and supervisorList are both returned as
    * VectorTable, each with its own count, total pages and more-pages flag.
    */
   public VectorTable getF_OUT_userList();

   public void setF_OUT_userList(VectorTable inf_OUT_userList);

   public Integer getF_OUT_supervisorList_TOTALPAGES();

   public void setF_OUT_supervisorList_TOTALPAGES(Integer inf_OUT_supervisorList_TOTALPAGES);

   public Integer getF_OUT_userList_NOOFROWS();

   public void setF_OUT_userList_NOOFROWS(Integer inf_OUT_userList_NOOFROWS);

   /**
    * This returns the Boolean wrapper under an is prefix, so callers must allow for null before
    * using it as a condition.
    */
   public Boolean isF_OUT_supervisorList_HASMOREPAGES();

   public void setF_OUT_supervisorList_HASMOREPAGES(Boolean inf_OUT_supervisorList_HASMOREPAGES);

   public Boolean isF_OUT_userList_HASMOREPAGES();

   public void setF_OUT_userList_HASMOREPAGES(Boolean inf_OUT_userList_HASMOREPAGES);

   /**
    * Total pages for userList is an Integer wrapper and may be null.
    */
   public Integer getF_OUT_userList_TOTALPAGES();

   public void setF_OUT_userList_TOTALPAGES(Integer inf_OUT_userList_TOTALPAGES);

   public VectorTable getF_OUT_supervisorList();

   public void setF_OUT_supervisorList(VectorTable inf_OUT_supervisorList);

   public Integer getF_OUT_supervisorList_NOOFROWS();

   public void setF_OUT_supervisorList_NOOFROWS(Integer inf_OUT_supervisorList_NOOFROWS);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

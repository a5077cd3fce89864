package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetAssoNotAssoZoneForPermission
 *
 * 
 */

public interface IGetAssoNotAssoZoneForPermission extends IPagableActivityStep,  Processable{

   /**
    * Input Field: AvailableZone_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_AvailableZone_PAGINGSUPPORT = "AvailableZone_PAGINGSUPPORT";


   /**
    * Input Field: AvailableZone_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AvailableZone_NUMBEROFROWS = "AvailableZone_NUMBEROFROWS";


   /**
    * Input Field: AvailableZone_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AvailableZone_PAGENUMBER = "AvailableZone_PAGENUMBER";


   /**
    * Input Field: AssociatedZone_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AssociatedZone_PAGENUMBER = "AssociatedZone_PAGENUMBER";


   /**
    * Input Field: AssociatedZone_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AssociatedZone_NUMBEROFROWS = "AssociatedZone_NUMBEROFROWS";


   /**
    * Input Field: AssociatedZone_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_AssociatedZone_PAGINGSUPPORT = "AssociatedZone_PAGINGSUPPORT";


   /**
    * Input Field: permissionID <BR>
    * Description: (PERMISSIONID) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_permissionID = "permissionID";



   /**
    * Output Field: AssociatedZone_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AssociatedZone_NOOFROWS = "AssociatedZone_NOOFROWS";


   /**
    * Output Field: AssociatedZone_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AssociatedZone_TOTALPAGES = "AssociatedZone_TOTALPAGES";


   /**
    * Output Field: AssociatedZone_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_AssociatedZone_HASMOREPAGES = "AssociatedZone_HASMOREPAGES";


   /**
    * Output Field: AvailableZone <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_AvailableZone = "AvailableZone";


   /**
    * Output Field: AvailableZone_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AvailableZone_NOOFROWS = "AvailableZone_NOOFROWS";


   /**
    * Output Field: AssociatedZone <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_AssociatedZone = "AssociatedZone";


   /**
    * Output Field: AvailableZone_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_AvailableZone_HASMOREPAGES = "AvailableZone_HASMOREPAGES";


   /**
    * Output Field: AvailableZone_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AvailableZone_TOTALPAGES = "AvailableZone_TOTALPAGES";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * Each accessor mirrors an IN_ key. AvailableZone and AssociatedZone have separate paging
    * inputs, so each zone list takes its own settings.
    */
   public String getF_IN_AvailableZone_PAGINGSUPPORT();

   public void setF_IN_AvailableZone_PAGINGSUPPORT(String inf_IN_AvailableZone_PAGINGSUPPORT);

   /**
    * The row count is an Integer wrapper, so null is possible. Unboxing it into an int throws
    * NullPointerException.
    */
   public Integer getF_IN_AvailableZone_NUMBEROFROWS();

   public void setF_IN_AvailableZone_NUMBEROFROWS(Integer inf_IN_AvailableZone_NUMBEROFROWS);

   public Integer getF_IN_AvailableZone_PAGENUMBER();

   public void setF_IN_AvailableZone_PAGENUMBER(Integer inf_IN_AvailableZone_PAGENUMBER);

   public Integer getF_IN_AssociatedZone_PAGENUMBER();

   public void setF_IN_AssociatedZone_PAGENUMBER(Integer inf_IN_AssociatedZone_PAGENUMBER);

   public Integer getF_IN_AssociatedZone_NUMBEROFROWS();

   public void setF_IN_AssociatedZone_NUMBEROFROWS(Integer inf_IN_AssociatedZone_NUMBEROFROWS);

   /**
    * Paging support is typed String, following the Field Type of IN_AssociatedZone_PAGINGSUPPORT.
    */
   public String getF_IN_AssociatedZone_PAGINGSUPPORT();

   public void setF_IN_AssociatedZone_PAGINGSUPPORT(String inf_IN_AssociatedZone_PAGINGSUPPORT);

   /**
    * The key string is "permissionID", while IGetArtefactsAssociatedWithPermission uses "permId"
    * with the same PERMISSIONID description. The strings differ, so one map entry cannot serve
    * both.
    */
   public String getF_IN_permissionID();

   public void setF_IN_permissionID(String inf_IN_permissionID);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output accessors follow the OUT_ keys. Each zone list reports its own NOOFROWS,
    * TOTALPAGES and HASMOREPAGES.
    */
   public Integer getF_OUT_AssociatedZone_NOOFROWS();

   public void setF_OUT_AssociatedZone_NOOFROWS(Integer inf_OUT_AssociatedZone_NOOFROWS);

   public Integer getF_OUT_AssociatedZone_TOTALPAGES();

   public void setF_OUT_AssociatedZone_TOTALPAGES(Integer inf_OUT_AssociatedZone_TOTALPAGES);

   /**
    * This is a Boolean wrapper behind an is prefix, so the result can be null. Check it before
    * unboxing.
    */
   public Boolean isF_OUT_AssociatedZone_HASMOREPAGES();

   public void setF_OUT_AssociatedZone_HASMOREPAGES(Boolean inf_OUT_AssociatedZone_HASMOREPAGES);

   /**
    * The available zones come back as a VectorTable, separate from the AssociatedZone table.
    */
   public VectorTable getF_OUT_AvailableZone();

   public void setF_OUT_AvailableZone(VectorTable inf_OUT_AvailableZone);

   public Integer getF_OUT_AvailableZone_NOOFROWS();

   public void setF_OUT_AvailableZone_NOOFROWS(Integer inf_OUT_AvailableZone_NOOFROWS);

   public VectorTable getF_OUT_AssociatedZone();

   public void setF_OUT_AssociatedZone(VectorTable inf_OUT_AssociatedZone);

   public Boolean isF_OUT_AvailableZone_HASMOREPAGES();

   public void setF_OUT_AvailableZone_HASMOREPAGES(Boolean inf_OUT_AvailableZone_HASMOREPAGES);

   public Integer getF_OUT_AvailableZone_TOTALPAGES();

   public void setF_OUT_AvailableZone_TOTALPAGES(Integer inf_OUT_AvailableZone_TOTALPAGES);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

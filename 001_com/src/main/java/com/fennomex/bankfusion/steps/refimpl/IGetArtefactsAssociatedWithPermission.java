package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Class GetArtefactsAssociatedWithPermission
 *
 * 
 */

public interface IGetArtefactsAssociatedWithPermission extends IPagableActivityStep,  Processable{

   /**
    * Input Field: ApplicationName <BR>
    * Description: (APPLICATIONNAME) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_ApplicationName = "ApplicationName";

   /**
    * Input Field: GrantedArtefacts_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_GrantedArtefacts_PAGENUMBER = "GrantedArtefacts_PAGENUMBER";


   /**
    * Input Field: AvailableArtefacts_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_AvailableArtefacts_PAGINGSUPPORT = "AvailableArtefacts_PAGINGSUPPORT";


   /**
    * Input Field: GrantedArtefacts_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_GrantedArtefacts_NUMBEROFROWS = "GrantedArtefacts_NUMBEROFROWS";


   /**
    * Input Field: GrantedArtefacts_PAGINGSUPPORT <BR>
    * Description: (PAGINGSUPPORT) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_GrantedArtefacts_PAGINGSUPPORT = "GrantedArtefacts_PAGINGSUPPORT";


   /**
    * Input Field: ApplicationCategory <BR>
    * Description: (APPLICATIONCATEGORY) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_ApplicationCategory = "ApplicationCategory";


   /**
    * Input Field: ArtefactType <BR>
    * Description: (ARTEFACTTYPE) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_ArtefactType = "ArtefactType";


   /**
    * Input Field: AvailableArtefacts_NUMBEROFROWS <BR>
    * Description: (NUMBEROFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AvailableArtefacts_NUMBEROFROWS = "AvailableArtefacts_NUMBEROFROWS";


   /**
    * Input Field: permId <BR>
    * Description: (PERMISSIONID) <BR>
    * Field Type : String <BR>
    * 
    */
   public static final String IN_permId = "permId";


   /**
    * Input Field: AvailableArtefacts_PAGENUMBER <BR>
    * Description: (PAGENUMBER) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String IN_AvailableArtefacts_PAGENUMBER = "AvailableArtefacts_PAGENUMBER";



   /**
    * Output Field: AvailableArtefacts_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AvailableArtefacts_NOOFROWS = "AvailableArtefacts_NOOFROWS";


   /**
    * Output Field: GrantedArtefacts_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_GrantedArtefacts_TOTALPAGES = "GrantedArtefacts_TOTALPAGES";


   /**
    * Output Field: GrantedArtefacts <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_GrantedArtefacts = "GrantedArtefacts";


   /**
    * Output Field: AvailableArtefacts <BR>
    * Description: (LIST) <BR>
    * Field Type : VectorTable <BR>
    * 
    */
   public static final String OUT_AvailableArtefacts = "AvailableArtefacts";


   /**
    * Output Field: GrantedArtefacts_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_GrantedArtefacts_HASMOREPAGES = "GrantedArtefacts_HASMOREPAGES";


   /**
    * Output Field: AvailableArtefacts_TOTALPAGES <BR>
    * Description: (TOTALPAGES) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_AvailableArtefacts_TOTALPAGES = "AvailableArtefacts_TOTALPAGES";


   /**
    * Output Field: AvailableArtefacts_HASMOREPAGES <BR>
    * Description: (HASMOREPAGES) <BR>
    * Field Type : Boolean <BR>
    * 
    */
   public static final String OUT_AvailableArtefacts_HASMOREPAGES = "AvailableArtefacts_HASMOREPAGES";


   /**
    * Output Field: GrantedArtefacts_NOOFROWS <BR>
    * Description: (NOOFROWS) <BR>
    * Field Type : Integer <BR>
    * 
    */
   public static final String OUT_GrantedArtefacts_NOOFROWS = "GrantedArtefacts_NOOFROWS";


   
	/**
	* Method process
	*
	* @param env
	*
	* @throws BankFusionException
	*/
	public void process(BankFusionEnvironment env) throws BankFusionException;

   /**
    * Each getter and setter pair below mirrors one IN_ key above, and its suffix equals the key
    * string. For example, getF_IN_ApplicationName carries the value keyed "ApplicationName".
    */
   public String getF_IN_ApplicationName();

   public void setF_IN_ApplicationName(String inf_IN_ApplicationName);

   /**
    * The type is Integer, not int, so a page number that was never set can be null. Unboxing null
    * into an int throws NullPointerException.
    */
   public Integer getF_IN_GrantedArtefacts_PAGENUMBER();

   public void setF_IN_GrantedArtefacts_PAGENUMBER(Integer inf_IN_GrantedArtefacts_PAGENUMBER);

   /**
    * Paging support is a String here rather than a Boolean, as the Field Type of
    * IN_AvailableArtefacts_PAGINGSUPPORT declares.
    */
   public String getF_IN_AvailableArtefacts_PAGINGSUPPORT();

   public void setF_IN_AvailableArtefacts_PAGINGSUPPORT(String inf_IN_AvailableArtefacts_PAGINGSUPPORT);

   /**
    * GrantedArtefacts and AvailableArtefacts each have their own page number, row count and paging
    * support inputs. The two lists are therefore requested with separate settings.
    */
   public Integer getF_IN_GrantedArtefacts_NUMBEROFROWS();

   public void setF_IN_GrantedArtefacts_NUMBEROFROWS(Integer inf_IN_GrantedArtefacts_NUMBEROFROWS);

   public String getF_IN_GrantedArtefacts_PAGINGSUPPORT();

   public void setF_IN_GrantedArtefacts_PAGINGSUPPORT(String inf_IN_GrantedArtefacts_PAGINGSUPPORT);

   public String getF_IN_ApplicationCategory();

   public void setF_IN_ApplicationCategory(String inf_IN_ApplicationCategory);

   /**
    * ArtefactType is an Integer, while ApplicationName and ApplicationCategory are Strings. Each
    * setter's type follows the Field Type given for its IN_ key.
    */
   public Integer getF_IN_ArtefactType();

   public void setF_IN_ArtefactType(Integer inf_IN_ArtefactType);

   public Integer getF_IN_AvailableArtefacts_NUMBEROFROWS();

   public void setF_IN_AvailableArtefacts_NUMBEROFROWS(Integer inf_IN_AvailableArtefacts_NUMBEROFROWS);

   /**
    * The key string is "permId", shorter than its PERMISSIONID description. String keys are
    * case-sensitive, so lookups must use this exact spelling.
    */
   public String getF_IN_permId();

   public void setF_IN_permId(String inf_IN_permId);

   public Integer getF_IN_AvailableArtefacts_PAGENUMBER();

   public void setF_IN_AvailableArtefacts_PAGENUMBER(Integer inf_IN_AvailableArtefacts_PAGENUMBER);

   /**
    * Method getInDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getInDataMap();

   /**
    * The output accessors follow the OUT_ keys. NOOFROWS, TOTALPAGES and HASMOREPAGES appear once
    * for each list, next to the list itself.
    */
   public Integer getF_OUT_AvailableArtefacts_NOOFROWS();

   public void setF_OUT_AvailableArtefacts_NOOFROWS(Integer inf_OUT_AvailableArtefacts_NOOFROWS);

   public Integer getF_OUT_GrantedArtefacts_TOTALPAGES();

   public void setF_OUT_GrantedArtefacts_TOTALPAGES(Integer inf_OUT_GrantedArtefacts_TOTALPAGES);

   /**
    * The list comes back as a VectorTable, as the Field Type of OUT_GrantedArtefacts declares.
    */
   public VectorTable getF_OUT_GrantedArtefacts();

   public void setF_OUT_GrantedArtefacts(VectorTable inf_OUT_GrantedArtefacts);

   public VectorTable getF_OUT_AvailableArtefacts();

   public void setF_OUT_AvailableArtefacts(VectorTable inf_OUT_AvailableArtefacts);

   /**
    * This getter uses the is prefix but returns the Boolean wrapper, so the result can be null.
    * Check for null before using it in a condition.
    */
   public Boolean isF_OUT_GrantedArtefacts_HASMOREPAGES();

   public void setF_OUT_GrantedArtefacts_HASMOREPAGES(Boolean inf_OUT_GrantedArtefacts_HASMOREPAGES);

   public Integer getF_OUT_AvailableArtefacts_TOTALPAGES();

   public void setF_OUT_AvailableArtefacts_TOTALPAGES(Integer inf_OUT_AvailableArtefacts_TOTALPAGES);

   /**
    * This is also a Boolean wrapper; the same null check applies before unboxing.
    */
   public Boolean isF_OUT_AvailableArtefacts_HASMOREPAGES();

   public void setF_OUT_AvailableArtefacts_HASMOREPAGES(Boolean inf_OUT_AvailableArtefacts_HASMOREPAGES);

   public Integer getF_OUT_GrantedArtefacts_NOOFROWS();

   public void setF_OUT_GrantedArtefacts_NOOFROWS(Integer inf_OUT_GrantedArtefacts_NOOFROWS);

   /**
    * Method getOutDataMap
    *
    *
    * @return Map 
    *
    */
   public Map getOutDataMap();

}

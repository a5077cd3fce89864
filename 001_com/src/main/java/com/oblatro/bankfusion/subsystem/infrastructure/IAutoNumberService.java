package com.oblatro.bankfusion.subsystem.infrastructure;

/**
 * Supplies generated references and IDs. getNextId is keyed either by branch or by a prefix and
 * postfix placed around the number.
 */
public interface IAutoNumberService {
	
    public static final String cvsRevision = "$Revision: 1.4 $";

    
    /**
    * This is the method used to get the next FT reference Number to be used for a given Transaction Type.
    * @param txnCode The Transaction Code for which auto reference is generated
    * @param brSortCode The Branch Sort Code of the branch for which the auto reference is generated
    * @return The next Reference Number
    */
   public String getNextAutoRef(String txnCode, String brSortCode);

   /**
    * This is the method used to get the next unique Id for the specified parameters.
    * @param pkId The Primary Key ID for the Auto Number entity type
    * @param brSortCode The Branch Sort Code of the branch for which the ID is generated
    * @return The next unique ID
    */
   public String getNextId(String pkId, String brSortCode);
   
   /**
    * This is the method used to get the next unique Id for the specified parameters.
    * @param pkId The Primary Key ID for the Auto Number entity type
    * @param prefix The prefix to be added to the number
    * @param postfix The postfix to be added to the number
    * @return The next unique ID
    */
   public String getNextId(String pkId, String prefix, String postfix);
   
}

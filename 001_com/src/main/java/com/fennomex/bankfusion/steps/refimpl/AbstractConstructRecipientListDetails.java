/*
 * Holds the inputs and the single output of a step that builds recipient list details. Inputs are
 * a provider id, a supervisor VectorTable and a column name. The output is a RecipientListDetails
 * object that each constructor seeds with a provider id and one list entry. process does nothing
 * here, so the seeded output is what getOutDataMap reports until a setter replaces it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract  class AbstractConstructRecipientListDetails implements IConstructRecipientListDetails
{

    /**
     * The environment argument is unused. Field initializers run before any constructor body, so
     * f_OUT_RecipientListDetails already exists here even though it is declared below.
     */
    public AbstractConstructRecipientListDetails(BankFusionEnvironment env) { 
        // Both constructors seed the same values, so a change to one must be copied to the other
        // to keep both ways of construction alike.
        f_OUT_RecipientListDetails.setRecipientProviderId(Utils.getINTEGERValue("0")) ; 
        f_OUT_RecipientListDetails.addRecipientList(0, "") ; 
    }
    public AbstractConstructRecipientListDetails() { 
        f_OUT_RecipientListDetails.setRecipientProviderId(Utils.getINTEGERValue("0")) ; 
        f_OUT_RecipientListDetails.addRecipientList(0, "") ; 
    }


    /**
     * Input defaults are provider id zero, an empty supervisor table and an empty column name.
     */
    private Integer f_IN_RecipientProviderId = CommonConstants.INTEGER_ZERO;
    private VectorTable f_IN_SUPERVISORLIST = new VectorTable();
    private String f_IN_ColumnName = "";
    private RecipientListDetails f_OUT_RecipientListDetails = new RecipientListDetails();

     public void process(BankFusionEnvironment env) throws BankFusionException { }


     public Integer getF_IN_RecipientProviderId (){
          return f_IN_RecipientProviderId;
     }


     public void setF_IN_RecipientProviderId (Integer param) {
          this.f_IN_RecipientProviderId = param;

     }


     public VectorTable getF_IN_SUPERVISORLIST (){
          return f_IN_SUPERVISORLIST;
     }


     public void setF_IN_SUPERVISORLIST (VectorTable param) {
          this.f_IN_SUPERVISORLIST = param;

     }


     public String getF_IN_ColumnName (){

          return f_IN_ColumnName;

     }


     public void setF_IN_ColumnName (String param) {
          this.f_IN_ColumnName = param;

     }


     /**
      * Returns a new HashMap on each call with the three inputs, keyed by field name without the
      * f_IN_ prefix.
      */
     public Map getInDataMap(){

          Map dataInMap = new HashMap();

          dataInMap.put ("RecipientProviderId", f_IN_RecipientProviderId);
          dataInMap.put ("SUPERVISORLIST", f_IN_SUPERVISORLIST);
          dataInMap.put ("ColumnName", f_IN_ColumnName);

          return dataInMap;

     }



     public RecipientListDetails getF_OUT_RecipientListDetails (){
          return f_OUT_RecipientListDetails;
     }


     /**
      * Replaces the seeded object outright, so the entry added by the constructor is not carried
      * into the new value.
      */
     public void setF_OUT_RecipientListDetails (RecipientListDetails param) {
          this.f_OUT_RecipientListDetails = param;

     }


     /**
      * Builds a new single-entry map on each call with the key "RecipientListDetails" holding the
      * current output object.
      */
     public Map getOutDataMap(){

          Map dataOutMap = new HashMap();

          dataOutMap.put ("RecipientListDetails", f_OUT_RecipientListDetails);

          return dataOutMap;

     }


}

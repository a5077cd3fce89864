/*
 * Keeps the input and output data for a step that adds user-defined fields to business objects,
 * and passes it to and from its caller as key-to-value maps. An instance initializer fills the
 * UDFInformation input with a full default tree, and sets up empty output state. The caller can
 * then replace that input through its setter and read it back with getInDataMap. setUDFData builds
 * up a list of upper-cased business-object names and a map of their field sets, and getOutDataMap
 * returns these with the output name and BO name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFDataType;
import bf.com.oblatro.bankfusion.attributes.UDFField;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAddUserDefinedFields implements IAddUserDefinedFields   {
    
    
    
    /**
     * The environment argument is not used, so this constructor and the no-argument one produce
     * the same default state from the initializer block.
     */
    public AbstractAddUserDefinedFields(BankFusionEnvironment env) {
    }
    public AbstractAddUserDefinedFields() {
        super();
    }
    
    /**
     * Declared before the initializer block, so this field's initializer runs first and the block
     * can fill the object in place. If the declaration moved below the block, the block's reads of
     * it would be illegal forward references.
     */
    private UDFInformation udfInformation = new UDFInformation();
    
    public void process(BankFusionEnvironment env) throws BankFusionException {
     }
    
    public UDFInformation getF_IN_UDFInformation(){
          return udfInformation;
      }
      
    public void setF_IN_UDFInformation(UDFInformation udfInformation){
          this.udfInformation = udfInformation;
      }
    
    /**
     * Builds a new map on each call under the single key "UDFInformation". If the setter stored
     * null, the value is null, which HashMap accepts.
     */
    public Map getInDataMap(){
          HashMap dataInMap = new HashMap();
          dataInMap.put("UDFInformation", this.udfInformation);
          return dataInMap;
      }
      private String outUdfName;
      
      public String getF_OUT_udfName(){
          return outUdfName;
      } 
      public void setF_OUT_udfName(String udfName){
          this.outUdfName = udfName;
      }
    
    /**
     * Neither collection has an initializer here; the initializer block creates both, so they are
     * non-null after either constructor.
     */
    private ArrayList<String> udfBoNames;
      private HashMap udfStateData;
      
      /**
       * A null boName throws NullPointerException at the first toUpperCase call. The name is
       * compared and stored upper-cased, so "account" and "Account" count as one entry.
       */
      public void setUDFData(String boName,UserDefinedFields udfFields) {
          
          if(!udfBoNames.contains(boName.toUpperCase()))
              udfBoNames.add(boName.toUpperCase());
          
          // For boName "account" the key is "ACCOUNT:customProperties". A second call for the same
          // name replaces the earlier field set in the map rather than adding to it.
          String key=boName.toUpperCase()+":"+"customProperties";
          
        
          
          udfStateData.put(key, udfFields);
      }
    
    private String outBoName;
      public  String getF_OUT_boName(){
          return outBoName;
      }
      public  void setF_OUT_boName(String boName){
          this.outBoName = boName;
      }
     
     
      
      /**
       * The list and map are put in by reference, so later setUDFData calls also show up in a map
       * that was returned earlier. The keys "udfName" and "boName" carry the two scalar outputs.
       */
      public Map getOutDataMap(){
          HashMap dataOutMap = new HashMap();
          dataOutMap.put("udfName", this.outUdfName);
          dataOutMap.put("UDF_BONAMES", udfBoNames);
          dataOutMap.put("UDF_STATE_DATA", udfStateData);
          dataOutMap.put("boName",this.outBoName);
          return dataOutMap;
      }

   // default values for the UDF information and the output state, shared by both constructors
   {
        // All five validators follow one pattern: the active flag is set from the string "false"
        // through Utils, and the name is set to a fixed label. Range bounds and the custom service
        // fields start empty, and length bounds start from "0".
        UDFValidators udfValidators = new UDFValidators();
        RangeValidator rangeValidator = new RangeValidator();
                 rangeValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
                 rangeValidator.setNUMBERTO("");
                 rangeValidator.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
                 rangeValidator.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
                 rangeValidator.setNUMBERFROM("");
                 rangeValidator.setVALIDATORNAME(Utils.getSTRINGValue("Range"));  
        udfValidators.setRANGE(rangeValidator);
        CustomValidator customValidator = new CustomValidator();
                 customValidator.setSERVICENAME("");
                 customValidator.setSERVICEID("");
                 customValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
                 customValidator.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
        udfValidators.setCUSTOM(customValidator);
        LengthValidator lengthValidator = new LengthValidator();
                 lengthValidator.setMAXLENGTH(Utils.getINTEGERValue("0"));
                 lengthValidator.setMINLENGTH(Utils.getINTEGERValue("0"));
                 lengthValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
                 lengthValidator.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
                 lengthValidator.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
        udfValidators.setLENGTH(lengthValidator);
        MandatoryValidator mandatoryValidator = new MandatoryValidator();
                 mandatoryValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
                 mandatoryValidator.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
        udfValidators.setMANDATORY(mandatoryValidator);
        ReadOnlyValidator readOnlyValidator = new ReadOnlyValidator();
                 readOnlyValidator.setISACTIVE(Utils.getBOOLEANValue("false"));
                 readOnlyValidator.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
        udfValidators.setREADONLY(readOnlyValidator);
   
   // The validator set is attached before the scalar defaults. The empty-string and "0" values
   // give every UDFInformation property a starting value.
   udfInformation.setUDFVALIDATORS(udfValidators);
   udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
   udfInformation.setCUSTOMVALIDATORS("");
   udfInformation.setGROUP("");
   udfInformation.setASSOCIATEDBO("");
   udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
   udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
   udfInformation.setVALIDATORS("");
   // The associated field gets its own UDFField, formatter and data-type objects, separate from
   // the main field details built below. Editing one through its getters therefore leaves the
   // other unchanged.
   AssociatedFieldInformation  associatedField= new AssociatedFieldInformation();
        associatedField.setASSOCIATEDFIELDNAME("");
        UDFField associatedFieldDetails= new UDFField();
                 associatedFieldDetails.setDEFAULTVALUE("");
                 associatedFieldDetails.setUDFSERVICENAME("");
                 associatedFieldDetails.setIMPLTYPE("");
                 associatedFieldDetails.setSERVICEID("");
                 associatedFieldDetails.setARTEFACTNAME("");
                 associatedFieldDetails.setVALUE("");                
                 UDFDataFormatter associatedFieldFormatter = new UDFDataFormatter();
                          associatedFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
                          associatedFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
                          associatedFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
                          associatedFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
                 associatedFieldDetails.setDATAFORMATTER(associatedFieldFormatter);
                 associatedFieldDetails.setDISPLAYTYPE("");
                 associatedFieldDetails.setLABELNAME("");
                 associatedFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
                 UDFDataType associatedFieldDataType = new UDFDataType();
                          associatedFieldDataType.setBASEDATATYPE("");
                          associatedFieldDataType.setCUSTOMDATATYPE("");
                 associatedFieldDetails.setDATATYPE(associatedFieldDataType);
        associatedField.setASSOCIATEDFIELDDETAILS(associatedFieldDetails);
   udfInformation.setASSOCIATEDFIELD(associatedField);
   // This mirrors the associated field's defaults but uses new objects, so the two field
   // descriptions share no instances.
   UDFField udfFieldDetails= new UDFField();
            udfFieldDetails.setDEFAULTVALUE("");
            udfFieldDetails.setUDFSERVICENAME("");
            udfFieldDetails.setIMPLTYPE("");
            udfFieldDetails.setSERVICEID("");
            udfFieldDetails.setARTEFACTNAME("");
            udfFieldDetails.setVALUE("");                
            UDFDataFormatter udfFieldFormatter = new UDFDataFormatter();
                     udfFieldFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0"));
                     udfFieldFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0"));
                     udfFieldFormatter.setLENGTH(Utils.getINTEGERValue("0"));
                     udfFieldFormatter.setPRECISION(Utils.getINTEGERValue("0"));
            udfFieldDetails.setDATAFORMATTER(udfFieldFormatter);
            udfFieldDetails.setDISPLAYTYPE("");
            udfFieldDetails.setLABELNAME("");
            udfFieldDetails.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
            UDFDataType udfFieldDataType = new UDFDataType();
                     udfFieldDataType.setBASEDATATYPE("");
                     udfFieldDataType.setCUSTOMDATATYPE("");
            udfFieldDetails.setDATATYPE(udfFieldDataType);
   udfInformation.setUDFFIELDDETAILS(udfFieldDetails);
   udfInformation.setORDER(Utils.getINTEGERValue("0"));
   udfInformation.setUDFNAME("");
   // These assignments are the only initialisation for the output state. They run for both
   // constructors, so the empty outputs and "" names are what getOutDataMap returns before
   // anything is set.
   udfBoNames = new ArrayList<String>();
   udfStateData = new HashMap();
   outUdfName = "";
   outBoName = "";
    }
}

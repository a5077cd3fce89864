/*
 * Holds one UDFInformation record as the step's input and fills it with a default configuration
 * when an instance is built. The constructor assembles nested objects: a validator group, an
 * associated field and the field's own details, each with a formatter and a data type, and
 * attaches them to the record. The getter, setter and getInDataMap all read or replace that one
 * record, so a setter call swaps out everything the constructor built. process has an empty body,
 * so subclasses or callers supply any behaviour.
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

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract  class AbstractValidateUDFDetails implements IValidateUDFDetails {

    /**
     * The initializer runs before any constructor body, so the constructor fills an object that
     * already exists rather than creating it. This field is the class's only state.
     */
    private  UDFInformation f_IN_udfInformation = new UDFInformation();

    @Override
    public  void process(BankFusionEnvironment env) throws BankFusionException {
    }

   @Override
   public UDFInformation getF_IN_udfInformation() {
        return f_IN_udfInformation;
    }

    @Override
    public void setF_IN_udfInformation(UDFInformation argValue) {
        // Stores the given reference as is, dropping the defaults built by the constructor.
        // Passing null leaves the field null, and getInDataMap would then map the key to null,
        // which HashMap permits.
        f_IN_udfInformation = argValue;
    }

    @Override
    public  Map getInDataMap() {
        // A new map is built on every call, so changing the map does not affect later calls. The
        // value is the live record, though, so changes made through it show up in this object.
        Map dataInMap = new HashMap();
        	dataInMap.put("udfInformation", f_IN_udfInformation);
        return dataInMap;
    }

    public AbstractValidateUDFDetails() {
        // The environment is not used while setting the defaults
        this(null);
    }

    /**
     * Builds the default record: validators inactive, strings empty, sizes and counts zero. The
     * env argument is never read in this body.
     */
    public AbstractValidateUDFDetails(BankFusionEnvironment env) { 

        // The validator group is filled first and attached to the record only once all five
        // validators are set.
        UDFValidators f_udfvalidators = new UDFValidators();
        
        // Each validator gets an inactive flag and a name string; the range bounds are empty
        // strings rather than numbers.
        RangeValidator f_RANGE = new RangeValidator();
            f_RANGE.setISACTIVE(Utils.getBOOLEANValue("false")); 
            f_RANGE.setNUMBERTO(""); 
            f_RANGE.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false")); 
            f_RANGE.setTOEXCLUSIVE(Utils.getBOOLEANValue("false")); 
            f_RANGE.setNUMBERFROM(""); 
            f_RANGE.setVALIDATORNAME(Utils.getSTRINGValue("Range")); 
            f_udfvalidators.setRANGE(f_RANGE);
        
        CustomValidator f_CUSTOM = new CustomValidator();
            f_CUSTOM.setSERVICENAME(""); 
            f_CUSTOM.setSERVICEID(""); 
            f_CUSTOM.setISACTIVE(Utils.getBOOLEANValue("false")); 
            f_CUSTOM.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator")); 
            f_udfvalidators.setCUSTOM(f_CUSTOM);
        
        // The length limits are zero and blank values are flagged as not allowed; the validator is
        // still marked inactive.
        LengthValidator f_LENGTH = new LengthValidator();
            f_LENGTH.setMAXLENGTH(Utils.getINTEGERValue("0")); 
            f_LENGTH.setMINLENGTH(Utils.getINTEGERValue("0")); 
            f_LENGTH.setISACTIVE(Utils.getBOOLEANValue("false")); 
            f_LENGTH.setBLANKALLOWED(Utils.getBOOLEANValue("false")); 
            f_LENGTH.setVALIDATORNAME(Utils.getSTRINGValue("Length")); 
            f_udfvalidators.setLENGTH(f_LENGTH);
        
        MandatoryValidator f_MANDATORY = new MandatoryValidator();
            f_MANDATORY.setISACTIVE(Utils.getBOOLEANValue("false")); 
            f_MANDATORY.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory")); 
            f_udfvalidators.setMANDATORY(f_MANDATORY);
        
        ReadOnlyValidator f_READONLY = new ReadOnlyValidator();
            f_READONLY.setISACTIVE(Utils.getBOOLEANValue("false")); 
            f_READONLY.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly")); 
            f_udfvalidators.setREADONLY(f_READONLY);
        
        	// From here the record's own scalar defaults are set: empty strings for the text
        	// settings and zero for the sizes.
        	f_IN_udfInformation.setUDFVALIDATORS(f_udfvalidators);
        
        	f_IN_udfInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        
        	f_IN_udfInformation.setCUSTOMVALIDATORS("");
        
        	f_IN_udfInformation.setGROUP("");
        
        	f_IN_udfInformation.setASSOCIATEDBO("");
        
        	f_IN_udfInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        
        	f_IN_udfInformation.setSELECT(Utils.getBOOLEANValue("false"));
        
        	f_IN_udfInformation.setVALIDATORS("");
        

        // The associated field wraps a complete UDFField of its own, built below and attached at
        // the end of this block.
        AssociatedFieldInformation f_associatedfield = new AssociatedFieldInformation();
            f_associatedfield.setASSOCIATEDFIELDNAME(""); 
            
            	
        // This UDFField gets its own formatter and data type objects, so it shares no nested
        // instance with the field details built later.
        UDFField f_associatedfielddetails = new UDFField();
            f_associatedfielddetails.setDEFAULTVALUE(""); 
            f_associatedfielddetails.setUDFSERVICENAME(""); 
            f_associatedfielddetails.setIMPLTYPE(""); 
            f_associatedfielddetails.setSERVICEID(""); 
            f_associatedfielddetails.setARTEFACTNAME(""); 
            f_associatedfielddetails.setVALUE(""); 
            
            	
        // The length and precision values, both plain and format, all start at zero.
        UDFDataFormatter f_UDFDataFormatter = new UDFDataFormatter();
            f_UDFDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0")); 
            f_UDFDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0")); 
            f_UDFDataFormatter.setLENGTH(Utils.getINTEGERValue("0")); 
            f_UDFDataFormatter.setPRECISION(Utils.getINTEGERValue("0")); 
            f_associatedfielddetails.setDATAFORMATTER(f_UDFDataFormatter);
            f_associatedfielddetails.setDISPLAYTYPE(""); 
            f_associatedfielddetails.setLABELNAME(""); 
            f_associatedfielddetails.setISSEARCHABLE(Utils.getBOOLEANValue("false")); 
            
            	
        UDFDataType f_UDFDataType = new UDFDataType();
            f_UDFDataType.setBASEDATATYPE(""); 
            f_UDFDataType.setCUSTOMDATATYPE(""); 
            f_associatedfielddetails.setDATATYPE(f_UDFDataType);
            f_associatedfield.setASSOCIATEDFIELDDETAILS(f_associatedfielddetails);
            f_IN_udfInformation.setASSOCIATEDFIELD(f_associatedfield);
        
        
        // These are the record's own field details. They use the same defaults as the associated
        // field but are separate objects, so editing one never changes the other.
        UDFField f_udffielddetails = new UDFField();
            f_udffielddetails.setDEFAULTVALUE(""); 
            f_udffielddetails.setUDFSERVICENAME(""); 
            f_udffielddetails.setIMPLTYPE(""); 
            f_udffielddetails.setSERVICEID(""); 
            f_udffielddetails.setARTEFACTNAME(""); 
            f_udffielddetails.setVALUE(""); 
            
            	
        UDFDataFormatter f_udffieldDataFormatter = new UDFDataFormatter();
            f_udffieldDataFormatter.setFORMATLENGTH(Utils.getINTEGERValue("0")); 
            f_udffieldDataFormatter.setFORMATPRECISION(Utils.getINTEGERValue("0")); 
            f_udffieldDataFormatter.setLENGTH(Utils.getINTEGERValue("0")); 
            f_udffieldDataFormatter.setPRECISION(Utils.getINTEGERValue("0")); 
            f_udffielddetails.setDATAFORMATTER(f_udffieldDataFormatter);
            f_udffielddetails.setDISPLAYTYPE(""); 
            f_udffielddetails.setLABELNAME(""); 
            f_udffielddetails.setISSEARCHABLE(Utils.getBOOLEANValue("false")); 
            
            	
        UDFDataType f_udffieldDataType = new UDFDataType();
            f_udffieldDataType.setBASEDATATYPE(""); 
            f_udffieldDataType.setCUSTOMDATATYPE(""); 
            f_udffielddetails.setDATATYPE(f_udffieldDataType);
            f_IN_udfInformation.setUDFFIELDDETAILS(f_udffielddetails);
        
        	// Order zero and an empty name finish the defaults; nothing else is set after this.
        	f_IN_udfInformation.setORDER(Utils.getINTEGERValue("0"));
        
        	f_IN_udfInformation.setUDFNAME("");
        
    }

}

/*
 * Holds the inputs and outputs of a pageable activity step that lists eligible parent UDFs.
 * Callers set four inputs through setters: a paging flag, a page number, rows per page and a
 * selected UDFInformation. The step keeps four outputs: a VectorTable, a more-pages flag, a row
 * count and a total page count. setUDFData also records UserDefinedFields for each BO name.
 * getInDataMap and getOutDataMap hand these values on as string-keyed maps. Both constructors
 * build the same tree of default values and output defaults, while process and processPagingState
 * do no work at this level.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base activity step for eligible parent UDFs, with paging support.
 * <br>
 * <br>ID : GetEligibleParentUDFs
 */
public abstract class AbstractGetEligibleParentUDFs implements IGetEligibleParentUDFs, IPagableActivityStep {


    /**
     * Paging flag input, starting as "N" from the field initializer; no constructor changes it,
     * and getInDataMap passes it on under eligibleParentUDFs_PAGINGSUPPORT.
     */
    private String f_IN_eligibleParentUDFs_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    /**
     * Requested page input, starting at 1 from the field initializer rather than from either
     * constructor.
     */
    private Integer f_IN_eligibleParentUDFs_PAGENUMBER = new Integer(1);
    /**
     * Created by the field initializer, which runs before either constructor body, so both
     * constructors can fill its nested structures in place without a null check.
     */
    private bf.com.oblatro.bankfusion.attributes.UDFInformation f_IN_selectedUDFInformation = new bf.com.oblatro.bankfusion.attributes.UDFInformation();
    /**
     * Rows-per-page input, with no initializer here; both constructors set it to 10.
     */
    private Integer f_IN_eligibleParentUDFs_NUMBEROFROWS;
    /**
     * Upper-cased BO names in first-seen order, kept free of duplicates by setUDFData and
     * published as UDF_BONAMES.
     */
    private ArrayList<String> udfBoNames ;
    /**
     * Raw map from "<BONAME>:customProperties" to the UserDefinedFields passed to setUDFData,
     * published as UDF_STATE_DATA.
     */
    private java.util.HashMap udfStateData ;
    /**
     * Result table output, started empty so getOutDataMap has a table even when no rows are
     * produced.
     */
    private com.fennomex.bankfusion.core.VectorTable f_OUT_eligibleParentUDFs;
    /**
     * Output flags and counters start as FALSE and zero until a setter replaces them.
     */
    private Boolean f_OUT_eligibleParentUDFs_HASMOREPAGES;
    private Integer f_OUT_eligibleParentUDFs_NOOFROWS;
    private Integer f_OUT_eligibleParentUDFs_TOTALPAGES;
    /**
     * Helper tied to this step, returned unchanged by every getPagingHelper call.
     */
    private PagingHelper pagingHelper;

    /**
     * Builds the full default state, and its body matches the no-argument constructor line for
     * line, so any change to the defaults must be made in both.
     */
    public AbstractGetEligibleParentUDFs(BankFusionEnvironment env) {
//		fill every nested structure of the selected UDF input with default values
        
        bf.com.oblatro.bankfusion.attributes.UDFValidators structVar_udfValidators0 = new bf.com.oblatro.bankfusion.attributes.UDFValidators();
          // Range validator defaults: inactive, both bounds empty strings, neither end exclusive,
          // and the validator name taken from "Range" through Utils.
          bf.com.oblatro.bankfusion.attributes.RangeValidator structVar_rangeValidator0 = new bf.com.oblatro.bankfusion.attributes.RangeValidator();
          structVar_rangeValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
          structVar_rangeValidator0.setNUMBERTO("");
          structVar_rangeValidator0.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
          structVar_rangeValidator0.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
          structVar_rangeValidator0.setNUMBERFROM("");
          structVar_rangeValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
        structVar_udfValidators0.setRANGE(structVar_rangeValidator0);
      
        // Custom validator defaults: no service name or id, inactive, and named from
        // "CustomValidator".
        bf.com.oblatro.bankfusion.attributes.CustomValidator structVar_customValidator0 = new bf.com.oblatro.bankfusion.attributes.CustomValidator();
          structVar_customValidator0.setSERVICENAME("");
          structVar_customValidator0.setSERVICEID("");
          structVar_customValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
          structVar_customValidator0.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
        structVar_udfValidators0.setCUSTOM(structVar_customValidator0);
      
        // Length validator defaults: minimum and maximum both 0, inactive, and blanks not allowed.
        bf.com.oblatro.bankfusion.attributes.LengthValidator structVar_lengthValidator0 = new bf.com.oblatro.bankfusion.attributes.LengthValidator();
          structVar_lengthValidator0.setMAXLENGTH(Utils.getINTEGERValue("0"));
          structVar_lengthValidator0.setMINLENGTH(Utils.getINTEGERValue("0"));
          structVar_lengthValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
          structVar_lengthValidator0.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
          structVar_lengthValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
        structVar_udfValidators0.setLENGTH(structVar_lengthValidator0);
      
        // The mandatory and read-only validators carry only an inactive flag and a name.
        bf.com.oblatro.bankfusion.attributes.MandatoryValidator structVar_mandatoryValidator0 = new bf.com.oblatro.bankfusion.attributes.MandatoryValidator();
          structVar_mandatoryValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
          structVar_mandatoryValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
        structVar_udfValidators0.setMANDATORY(structVar_mandatoryValidator0);
      
        bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator structVar_readOnlyValidator0 = new bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator();
          structVar_readOnlyValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
          structVar_readOnlyValidator0.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
        structVar_udfValidators0.setREADONLY(structVar_readOnlyValidator0);
      
      // The validator container gets all five validators before it is attached, so the selected
      // UDF never holds a container with null entries.
      f_IN_selectedUDFInformation.setUDFVALIDATORS(structVar_udfValidators0);
        f_IN_selectedUDFInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
        f_IN_selectedUDFInformation.setCUSTOMVALIDATORS("");
        f_IN_selectedUDFInformation.setGROUP("");
        f_IN_selectedUDFInformation.setASSOCIATEDBO("");
        f_IN_selectedUDFInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
        f_IN_selectedUDFInformation.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_selectedUDFInformation.setVALIDATORS("");
      
        // The associated field gets its own new UDFField tree instead of reusing the one built
        // later for UDFFIELDDETAILS, so the two nested trees start as separate objects.
        bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation associatedField = new bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation();
          associatedField.setASSOCIATEDFIELDNAME("");
        
          bf.com.oblatro.bankfusion.attributes.UDFField structVar_udfField0 = new bf.com.oblatro.bankfusion.attributes.UDFField();
            structVar_udfField0.setDEFAULTVALUE("");
            structVar_udfField0.setDEPENDENTONSERVICEID("");
            structVar_udfField0.setUDFSERVICENAME("");
            structVar_udfField0.setIMPLTYPE("");
            structVar_udfField0.setSERVICEID("");
            structVar_udfField0.setARTEFACTNAME("");
            structVar_udfField0.setVALUE("");
        
            // Each UDFField gets a fresh formatter whose four sizes all start at 0.
            bf.com.oblatro.bankfusion.attributes.UDFDataFormatter structVar_udfDataFormatter0 = new bf.com.oblatro.bankfusion.attributes.UDFDataFormatter();
              structVar_udfDataFormatter0.setFORMATLENGTH(Utils.getINTEGERValue("0"));
              structVar_udfDataFormatter0.setFORMATPRECISION(Utils.getINTEGERValue("0"));
              structVar_udfDataFormatter0.setLENGTH(Utils.getINTEGERValue("0"));
              structVar_udfDataFormatter0.setPRECISION(Utils.getINTEGERValue("0"));
            structVar_udfField0.setDATAFORMATTER(structVar_udfDataFormatter0);
          
            structVar_udfField0.setDISPLAYTYPE("");
            structVar_udfField0.setLABELNAME("");
            structVar_udfField0.setDEPSERVICEARTEFACTNAME("");
            structVar_udfField0.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
        
            // The data type starts with empty base and custom type names.
            bf.com.oblatro.bankfusion.attributes.UDFDataType structVar_udfDataType0 = new bf.com.oblatro.bankfusion.attributes.UDFDataType();
              structVar_udfDataType0.setBASEDATATYPE("");
              structVar_udfDataType0.setCUSTOMDATATYPE("");
            structVar_udfField0.setDATATYPE(structVar_udfDataType0);
          
            structVar_udfField0.setDEPENDENTONSERVICENAME("");
            structVar_udfField0.setDEPSERVICEIMPLTYPE("");
            structVar_udfField0.setDEPENDENTON("");
          associatedField.setASSOCIATEDFIELDDETAILS(structVar_udfField0);
        
        f_IN_selectedUDFInformation.setASSOCIATEDFIELD(associatedField);
      
        // Second, separate UDFField for the selected UDF's own details, filled with the same
        // defaults as the associated field's copy.
        bf.com.oblatro.bankfusion.attributes.UDFField structVar_udfField1 = new bf.com.oblatro.bankfusion.attributes.UDFField();
          structVar_udfField1.setDEFAULTVALUE("");
          structVar_udfField1.setDEPENDENTONSERVICEID("");
          structVar_udfField1.setUDFSERVICENAME("");
          structVar_udfField1.setIMPLTYPE("");
          structVar_udfField1.setSERVICEID("");
          structVar_udfField1.setARTEFACTNAME("");
          structVar_udfField1.setVALUE("");
      
          bf.com.oblatro.bankfusion.attributes.UDFDataFormatter structVar_udfDataFormatter1 = new bf.com.oblatro.bankfusion.attributes.UDFDataFormatter();
            structVar_udfDataFormatter1.setFORMATLENGTH(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter1.setFORMATPRECISION(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter1.setLENGTH(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter1.setPRECISION(Utils.getINTEGERValue("0"));
          structVar_udfField1.setDATAFORMATTER(structVar_udfDataFormatter1);
        
          structVar_udfField1.setDISPLAYTYPE("");
          structVar_udfField1.setLABELNAME("");
          structVar_udfField1.setDEPSERVICEARTEFACTNAME("");
          structVar_udfField1.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
      
          bf.com.oblatro.bankfusion.attributes.UDFDataType structVar_udfDataType1 = new bf.com.oblatro.bankfusion.attributes.UDFDataType();
            structVar_udfDataType1.setBASEDATATYPE("");
            structVar_udfDataType1.setCUSTOMDATATYPE("");
          structVar_udfField1.setDATATYPE(structVar_udfDataType1);
        
          structVar_udfField1.setDEPENDENTONSERVICENAME("");
          structVar_udfField1.setDEPSERVICEIMPLTYPE("");
          structVar_udfField1.setDEPENDENTON("");
        f_IN_selectedUDFInformation.setUDFFIELDDETAILS(structVar_udfField1);
      
      // Order 0 and an empty name complete the default selected UDF.
      f_IN_selectedUDFInformation.setORDER(Utils.getINTEGERValue("0"));
        f_IN_selectedUDFInformation.setUDFNAME("");
      
		// Ten rows per page is the default that pairs with the page-number default of 1.
		this.f_IN_eligibleParentUDFs_NUMBEROFROWS = new Integer(10);
		// Each instance gets its own list and map, so the BO names and UDF data recorded on one
		// step never appear in another.
		this.udfBoNames = new ArrayList<>();
		this.udfStateData = new HashMap<>();
		// Output defaults ensure that getOutDataMap returns an empty table, FALSE and zeros rather
		// than nulls if nothing sets the outputs.
		this.f_OUT_eligibleParentUDFs = new VectorTable();
		this.f_OUT_eligibleParentUDFs_HASMOREPAGES = Boolean.FALSE;
		this.f_OUT_eligibleParentUDFs_NOOFROWS = CommonConstants.INTEGER_ZERO;
		this.f_OUT_eligibleParentUDFs_TOTALPAGES = CommonConstants.INTEGER_ZERO;
		// Created last, after every other field has its value.
		this.pagingHelper = new PagingHelper(this);
	}
    
    /**
     * Same defaults as the constructor that takes an environment.
     */
    public AbstractGetEligibleParentUDFs() {
//      fill every nested structure of the selected UDF input with default values
      
      bf.com.oblatro.bankfusion.attributes.UDFValidators structVar_udfValidators0 = new bf.com.oblatro.bankfusion.attributes.UDFValidators();
        bf.com.oblatro.bankfusion.attributes.RangeValidator structVar_rangeValidator0 = new bf.com.oblatro.bankfusion.attributes.RangeValidator();
        structVar_rangeValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
        structVar_rangeValidator0.setNUMBERTO("");
        structVar_rangeValidator0.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
        structVar_rangeValidator0.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
        structVar_rangeValidator0.setNUMBERFROM("");
        structVar_rangeValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
      structVar_udfValidators0.setRANGE(structVar_rangeValidator0);
    
      bf.com.oblatro.bankfusion.attributes.CustomValidator structVar_customValidator0 = new bf.com.oblatro.bankfusion.attributes.CustomValidator();
        structVar_customValidator0.setSERVICENAME("");
        structVar_customValidator0.setSERVICEID("");
        structVar_customValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
        structVar_customValidator0.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
      structVar_udfValidators0.setCUSTOM(structVar_customValidator0);
    
      bf.com.oblatro.bankfusion.attributes.LengthValidator structVar_lengthValidator0 = new bf.com.oblatro.bankfusion.attributes.LengthValidator();
        structVar_lengthValidator0.setMAXLENGTH(Utils.getINTEGERValue("0"));
        structVar_lengthValidator0.setMINLENGTH(Utils.getINTEGERValue("0"));
        structVar_lengthValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
        structVar_lengthValidator0.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
        structVar_lengthValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
      structVar_udfValidators0.setLENGTH(structVar_lengthValidator0);
    
      bf.com.oblatro.bankfusion.attributes.MandatoryValidator structVar_mandatoryValidator0 = new bf.com.oblatro.bankfusion.attributes.MandatoryValidator();
        structVar_mandatoryValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
        structVar_mandatoryValidator0.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
      structVar_udfValidators0.setMANDATORY(structVar_mandatoryValidator0);
    
      bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator structVar_readOnlyValidator0 = new bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator();
        structVar_readOnlyValidator0.setISACTIVE(Utils.getBOOLEANValue("false"));
        structVar_readOnlyValidator0.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
      structVar_udfValidators0.setREADONLY(structVar_readOnlyValidator0);
    
    f_IN_selectedUDFInformation.setUDFVALIDATORS(structVar_udfValidators0);
      f_IN_selectedUDFInformation.setDATABASECOLUMNSIZE(Utils.getINTEGERValue("0"));
      f_IN_selectedUDFInformation.setCUSTOMVALIDATORS("");
      f_IN_selectedUDFInformation.setGROUP("");
      f_IN_selectedUDFInformation.setASSOCIATEDBO("");
      f_IN_selectedUDFInformation.setCONTROLSIZE(Utils.getINTEGERValue("0"));
      f_IN_selectedUDFInformation.setSELECT(Utils.getBOOLEANValue("false"));
      f_IN_selectedUDFInformation.setVALIDATORS("");
    
      bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation associatedField = new bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation();
        associatedField.setASSOCIATEDFIELDNAME("");
      
        bf.com.oblatro.bankfusion.attributes.UDFField structVar_udfField0 = new bf.com.oblatro.bankfusion.attributes.UDFField();
          structVar_udfField0.setDEFAULTVALUE("");
          structVar_udfField0.setDEPENDENTONSERVICEID("");
          structVar_udfField0.setUDFSERVICENAME("");
          structVar_udfField0.setIMPLTYPE("");
          structVar_udfField0.setSERVICEID("");
          structVar_udfField0.setARTEFACTNAME("");
          structVar_udfField0.setVALUE("");
      
          bf.com.oblatro.bankfusion.attributes.UDFDataFormatter structVar_udfDataFormatter0 = new bf.com.oblatro.bankfusion.attributes.UDFDataFormatter();
            structVar_udfDataFormatter0.setFORMATLENGTH(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter0.setFORMATPRECISION(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter0.setLENGTH(Utils.getINTEGERValue("0"));
            structVar_udfDataFormatter0.setPRECISION(Utils.getINTEGERValue("0"));
          structVar_udfField0.setDATAFORMATTER(structVar_udfDataFormatter0);
        
          structVar_udfField0.setDISPLAYTYPE("");
          structVar_udfField0.setLABELNAME("");
          structVar_udfField0.setDEPSERVICEARTEFACTNAME("");
          structVar_udfField0.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
      
          bf.com.oblatro.bankfusion.attributes.UDFDataType structVar_udfDataType0 = new bf.com.oblatro.bankfusion.attributes.UDFDataType();
            structVar_udfDataType0.setBASEDATATYPE("");
            structVar_udfDataType0.setCUSTOMDATATYPE("");
          structVar_udfField0.setDATATYPE(structVar_udfDataType0);
        
          structVar_udfField0.setDEPENDENTONSERVICENAME("");
          structVar_udfField0.setDEPSERVICEIMPLTYPE("");
          structVar_udfField0.setDEPENDENTON("");
        associatedField.setASSOCIATEDFIELDDETAILS(structVar_udfField0);
      
      f_IN_selectedUDFInformation.setASSOCIATEDFIELD(associatedField);
    
      bf.com.oblatro.bankfusion.attributes.UDFField structVar_udfField1 = new bf.com.oblatro.bankfusion.attributes.UDFField();
        structVar_udfField1.setDEFAULTVALUE("");
        structVar_udfField1.setDEPENDENTONSERVICEID("");
        structVar_udfField1.setUDFSERVICENAME("");
        structVar_udfField1.setIMPLTYPE("");
        structVar_udfField1.setSERVICEID("");
        structVar_udfField1.setARTEFACTNAME("");
        structVar_udfField1.setVALUE("");
    
        bf.com.oblatro.bankfusion.attributes.UDFDataFormatter structVar_udfDataFormatter1 = new bf.com.oblatro.bankfusion.attributes.UDFDataFormatter();
          structVar_udfDataFormatter1.setFORMATLENGTH(Utils.getINTEGERValue("0"));
          structVar_udfDataFormatter1.setFORMATPRECISION(Utils.getINTEGERValue("0"));
          structVar_udfDataFormatter1.setLENGTH(Utils.getINTEGERValue("0"));
          structVar_udfDataFormatter1.setPRECISION(Utils.getINTEGERValue("0"));
        structVar_udfField1.setDATAFORMATTER(structVar_udfDataFormatter1);
      
        structVar_udfField1.setDISPLAYTYPE("");
        structVar_udfField1.setLABELNAME("");
        structVar_udfField1.setDEPSERVICEARTEFACTNAME("");
        structVar_udfField1.setISSEARCHABLE(Utils.getBOOLEANValue("false"));
    
        bf.com.oblatro.bankfusion.attributes.UDFDataType structVar_udfDataType1 = new bf.com.oblatro.bankfusion.attributes.UDFDataType();
          structVar_udfDataType1.setBASEDATATYPE("");
          structVar_udfDataType1.setCUSTOMDATATYPE("");
        structVar_udfField1.setDATATYPE(structVar_udfDataType1);
      
        structVar_udfField1.setDEPENDENTONSERVICENAME("");
        structVar_udfField1.setDEPSERVICEIMPLTYPE("");
        structVar_udfField1.setDEPENDENTON("");
      f_IN_selectedUDFInformation.setUDFFIELDDETAILS(structVar_udfField1);
    
      f_IN_selectedUDFInformation.setORDER(Utils.getINTEGERValue("0"));
      f_IN_selectedUDFInformation.setUDFNAME("");
    
    // Same per-instance collections and output defaults as the other constructor, with the paging
    // helper again created last.
    this.f_IN_eligibleParentUDFs_NUMBEROFROWS = new Integer(10);
    this.udfBoNames = new ArrayList<String>();
    this.udfStateData = new HashMap();
    this.f_OUT_eligibleParentUDFs = new VectorTable();
    this.f_OUT_eligibleParentUDFs_HASMOREPAGES = Boolean.FALSE;
    this.f_OUT_eligibleParentUDFs_NOOFROWS = CommonConstants.INTEGER_ZERO;
    this.f_OUT_eligibleParentUDFs_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    this.pagingHelper = new PagingHelper(this);
  }

/**
 * Empty at this level, so a step built from this class produces no rows and leaves every output at
 * its default unless process is overridden.
 */
@Override
public void process(BankFusionEnvironment env) throws BankFusionException{
}

@Override
public String getF_IN_eligibleParentUDFs_PAGINGSUPPORT() {
	return this.f_IN_eligibleParentUDFs_PAGINGSUPPORT;
}

@Override
public void setF_IN_eligibleParentUDFs_PAGINGSUPPORT(String param) {
	// Stored as given with no check, so any string, including null, reaches getInDataMap.
	this.f_IN_eligibleParentUDFs_PAGINGSUPPORT = param;
}

@Override
public Integer getF_IN_eligibleParentUDFs_PAGENUMBER() {
	return this.f_IN_eligibleParentUDFs_PAGENUMBER;
}

@Override
public void setF_IN_eligibleParentUDFs_PAGENUMBER(Integer param) {
	// No range or null check is made, so a null page number goes into the input map as a null
	// value, which HashMap accepts.
	this.f_IN_eligibleParentUDFs_PAGENUMBER = param;
}

@Override
public bf.com.oblatro.bankfusion.attributes.UDFInformation getF_IN_selectedUDFInformation() {
	return this.f_IN_selectedUDFInformation;
}

@Override
public void setF_IN_selectedUDFInformation(bf.com.oblatro.bankfusion.attributes.UDFInformation param) {
	// Replaces the whole default tree with the caller's object by reference, so later changes the
	// caller makes to that object are seen here.
	this.f_IN_selectedUDFInformation = param;
}

@Override
public Integer getF_IN_eligibleParentUDFs_NUMBEROFROWS() {
	return this.f_IN_eligibleParentUDFs_NUMBEROFROWS;
}

@Override
public void setF_IN_eligibleParentUDFs_NUMBEROFROWS(Integer param) {
	// No check is made, so zero, negative or null row counts are passed on unchanged.
	this.f_IN_eligibleParentUDFs_NUMBEROFROWS = param;
}

@Override
public Map getInDataMap() {
	// A new map is built on each call, but it holds references to the live field values, so
	// changing the returned UDFInformation changes this step's input.
	final Map dataInMap = new HashMap();
	dataInMap.put("eligibleParentUDFs_PAGINGSUPPORT", f_IN_eligibleParentUDFs_PAGINGSUPPORT);
	dataInMap.put("eligibleParentUDFs_PAGENUMBER", f_IN_eligibleParentUDFs_PAGENUMBER);
	dataInMap.put("selectedUDFInformation", f_IN_selectedUDFInformation);
	dataInMap.put("eligibleParentUDFs_NUMBEROFROWS", f_IN_eligibleParentUDFs_NUMBEROFROWS);
	return dataInMap;
}

@Override
public VectorTable getF_OUT_eligibleParentUDFs() {
	return this.f_OUT_eligibleParentUDFs;
}

@Override
public void setF_OUT_eligibleParentUDFs(VectorTable param) {
	// Replaces the default empty table by reference.
	this.f_OUT_eligibleParentUDFs = param;
}
/**
 * Sets UserDefinedFields for specific BO
 * @param boName BO name
 * @param data UDF data
 */
public void setUDFData(String boName, UserDefinedFields data) {
	// Upper-casing first makes "account" and "Account" one entry; toUpperCase uses the default
	// locale, and a null boName throws NullPointerException here before anything is stored.
	if (!udfBoNames.contains(boName.toUpperCase())) udfBoNames.add(boName.toUpperCase());
	// For example, setUDFData("account", d1) adds "ACCOUNT" to the name list and stores d1 under
	// "ACCOUNT:customProperties"; a later setUDFData("Account", d2) adds no name and replaces d1
	// with d2 under the same key.
	String udfKey = boName.toUpperCase() + ":customProperties";
	udfStateData.put(udfKey, data);
}

@Override
public Boolean isF_OUT_eligibleParentUDFs_HASMOREPAGES() {
	return this.f_OUT_eligibleParentUDFs_HASMOREPAGES;
}

@Override
public void setF_OUT_eligibleParentUDFs_HASMOREPAGES(Boolean param) {
	// Stored as given, and null is allowed.
	this.f_OUT_eligibleParentUDFs_HASMOREPAGES = param;
}

@Override
public Integer getF_OUT_eligibleParentUDFs_NOOFROWS() {
	return this.f_OUT_eligibleParentUDFs_NOOFROWS;
}

@Override
public void setF_OUT_eligibleParentUDFs_NOOFROWS(Integer param) {
	// Row-count output set without a check against the table's actual size.
	this.f_OUT_eligibleParentUDFs_NOOFROWS = param;
}

@Override
public Integer getF_OUT_eligibleParentUDFs_TOTALPAGES() {
	return this.f_OUT_eligibleParentUDFs_TOTALPAGES;
}

@Override
public void setF_OUT_eligibleParentUDFs_TOTALPAGES(Integer param) {
	// Total-pages output set without a check against the page number or row count.
	this.f_OUT_eligibleParentUDFs_TOTALPAGES = param;
}

@Override
public Map getOutDataMap() {
	// The list and map are put in by reference, so a map returned earlier still shows BO data
	// added afterward by setUDFData.
	final Map dataOutMap = new HashMap();
	dataOutMap.put("eligibleParentUDFs", f_OUT_eligibleParentUDFs);
	dataOutMap.put("UDF_BONAMES", udfBoNames);
	dataOutMap.put("UDF_STATE_DATA", udfStateData);
	dataOutMap.put("eligibleParentUDFs_HASMOREPAGES", f_OUT_eligibleParentUDFs_HASMOREPAGES);
	dataOutMap.put("eligibleParentUDFs_NOOFROWS", f_OUT_eligibleParentUDFs_NOOFROWS);
	dataOutMap.put("eligibleParentUDFs_TOTALPAGES", f_OUT_eligibleParentUDFs_TOTALPAGES);
	return dataOutMap;
}

@Override
public PagingHelper getPagingHelper() {
	// Returns the single helper made in the constructor, so paging state kept there persists
	// across calls.
	return this.pagingHelper;
}

@Override
public String getResourceID(){
    // Fixed identifier, the same "GetEligibleParentUDFs" as the ID in the class Javadoc.
    return "GetEligibleParentUDFs"; //$NON-NLS-1$
}

@Override
public ActivityStepPagingState createActivityStepPagingState() {
    // A new paging state bound to this step is made on each call, and no earlier state is reused.
    ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
    return pagingState;
}

@Override
public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState state, Map originalActivityInputs)  {
    // Ignores the environment, the state and the original inputs, and gives callers null.
    return null;
}
}

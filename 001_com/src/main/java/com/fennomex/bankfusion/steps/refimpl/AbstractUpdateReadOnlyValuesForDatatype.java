package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomValidator;
import bf.com.oblatro.bankfusion.attributes.LengthValidator;
import bf.com.oblatro.bankfusion.attributes.MandatoryValidator;
import bf.com.oblatro.bankfusion.attributes.RangeValidator;
import bf.com.oblatro.bankfusion.attributes.ReadOnlyValidator;
import bf.com.oblatro.bankfusion.attributes.UDFValidators;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Source file: com/fennomex/bankfusion/steps/refimpl/AbstractUpdateReadOnlyValuesForDatatype.java

/**
 * 
 *  The step returns the decision of making the values as readable only or not based on the parameters passed into it. 
 */
public abstract class AbstractUpdateReadOnlyValuesForDatatype implements IUpdateReadOnlyValuesForDatatype {

    /**
     * 
     *  the constructor define a parmaterized constuctor to initialize some parameter while call in the program.	
     */
    public AbstractUpdateReadOnlyValuesForDatatype(BankFusionEnvironment env) {
        // The udfValidators field initializer has already run when this body starts, so the
        // setRANGE, setCUSTOM, setLENGTH, setMANDATORY and setREADONLY calls below fill a live
        // UDFValidators instance. The other constructor repeats every default, so a change here
        // must be copied there. The env argument is not used.
        RangeValidator f_IN_udfValidators_validatorType =
                new RangeValidator();
       // Every validator built in this constructor starts with ISACTIVE false, so none of them is
       // in force until a caller replaces or reconfigures it.
       f_IN_udfValidators_validatorType.setISACTIVE(Utils.getBOOLEANValue("false"));
       // Range bounds begin as empty strings rather than numbers, and neither end is exclusive.
       f_IN_udfValidators_validatorType.setNUMBERTO("");
       f_IN_udfValidators_validatorType.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType.setNUMBERFROM("");
       f_IN_udfValidators_validatorType.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
       f_IN_udfValidators.setRANGE(f_IN_udfValidators_validatorType);

       CustomValidator f_IN_udfValidators_validatorType1 =
                new CustomValidator();
       f_IN_udfValidators_validatorType1.setSERVICENAME("");
       f_IN_udfValidators_validatorType1.setSERVICEID("");
       f_IN_udfValidators_validatorType1.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType1.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
       f_IN_udfValidators.setCUSTOM(f_IN_udfValidators_validatorType1);

       LengthValidator f_IN_udfValidators_validatorType2 =
                new LengthValidator();
       // Both length bounds start at 0 and blanks are not allowed.
       f_IN_udfValidators_validatorType2.setMAXLENGTH(Utils.getINTEGERValue("0"));
       f_IN_udfValidators_validatorType2.setMINLENGTH(Utils.getINTEGERValue("0"));
       f_IN_udfValidators_validatorType2.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType2.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType2.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
       f_IN_udfValidators.setLENGTH(f_IN_udfValidators_validatorType2);

       MandatoryValidator f_IN_udfValidators_validatorType3 =
                new MandatoryValidator();
       f_IN_udfValidators_validatorType3.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType3.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
       f_IN_udfValidators.setMANDATORY(f_IN_udfValidators_validatorType3);

       ReadOnlyValidator f_IN_udfValidators_validatorType4 =
                new ReadOnlyValidator();
       f_IN_udfValidators_validatorType4.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType4.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
       f_IN_udfValidators.setREADONLY(f_IN_udfValidators_validatorType4);
       // The field declarations leave these two collections null, and setUDFData and getOutDataMap
       // both rely on them. Each constructor must create them.
       udfBoNames = new java.util.ArrayList<String>(); 
       udfStateData = new java.util.HashMap();
       // The output flags are Boolean objects, so without these assignments getOutDataMap would
       // hand out nulls. Every flag starts as false, so nothing is reported read-only unless a
       // setter or subclass changes it, because process does nothing here.
       f_OUT_isDefaultValueReadOnly = false;

       f_OUT_isRangeValidatorReadOnly = false;

       f_OUT_isMandatoryValidatorReadOnly = false;

       f_OUT_isControlSizeReadOnly = false;

       f_OUT_isSearchButtonReadOnly = false;

       f_OUT_isDisplayTypeReadOnly = false;

       f_OUT_isColumnSizeReadOnly = false;

       f_OUT_isFormatterReadOnly = false;

       f_OUT_isCustomValidatorsParameterReadOnly = false;

       f_OUT_isCustomValidatorReadOnly = false;

       f_OUT_isRangeValidatorParametersReadOnly = false;

       f_OUT_isLengthValidatorReadOnly = false;

       f_OUT_isLengthValidatorParametersReadOnly = false;

    }

    /**
     * 
     *  Default constructor; initializes the same defaults as the environment constructor.
     */
    public AbstractUpdateReadOnlyValuesForDatatype() {
        // This is the same sequence as the environment constructor, and the two must stay in step.
        RangeValidator f_IN_udfValidators_validatorType =
                new RangeValidator();
       f_IN_udfValidators_validatorType.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType.setNUMBERTO("");
       f_IN_udfValidators_validatorType.setFROMEXCLUSIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType.setTOEXCLUSIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType.setNUMBERFROM("");
       f_IN_udfValidators_validatorType.setVALIDATORNAME(Utils.getSTRINGValue("Range"));
       f_IN_udfValidators.setRANGE(f_IN_udfValidators_validatorType);

       CustomValidator f_IN_udfValidators_validatorType1 =
                new CustomValidator();
       f_IN_udfValidators_validatorType1.setSERVICENAME("");
       f_IN_udfValidators_validatorType1.setSERVICEID("");
       f_IN_udfValidators_validatorType1.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType1.setVALIDATORNAME(Utils.getSTRINGValue("CustomValidator"));
       f_IN_udfValidators.setCUSTOM(f_IN_udfValidators_validatorType1);

       LengthValidator f_IN_udfValidators_validatorType2 =
                new LengthValidator();
       f_IN_udfValidators_validatorType2.setMAXLENGTH(Utils.getINTEGERValue("0"));
       f_IN_udfValidators_validatorType2.setMINLENGTH(Utils.getINTEGERValue("0"));
       f_IN_udfValidators_validatorType2.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType2.setBLANKALLOWED(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType2.setVALIDATORNAME(Utils.getSTRINGValue("Length"));
       f_IN_udfValidators.setLENGTH(f_IN_udfValidators_validatorType2);

       MandatoryValidator f_IN_udfValidators_validatorType3 =
                new MandatoryValidator();
       f_IN_udfValidators_validatorType3.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType3.setVALIDATORNAME(Utils.getSTRINGValue("Mandatory"));
       f_IN_udfValidators.setMANDATORY(f_IN_udfValidators_validatorType3);

       ReadOnlyValidator f_IN_udfValidators_validatorType4 =
                new ReadOnlyValidator();
       f_IN_udfValidators_validatorType4.setISACTIVE(Utils.getBOOLEANValue("false"));
       f_IN_udfValidators_validatorType4.setVALIDATORNAME(Utils.getSTRINGValue("ReadOnly"));
       f_IN_udfValidators.setREADONLY(f_IN_udfValidators_validatorType4);
       // As in the other constructor, setUDFData fails with NullPointerException if these
       // collections are not created.
       udfBoNames = new java.util.ArrayList<String>(); 
       udfStateData = new java.util.HashMap();
       f_OUT_isDefaultValueReadOnly = false;

       f_OUT_isRangeValidatorReadOnly = false;

       f_OUT_isMandatoryValidatorReadOnly = false;

       f_OUT_isControlSizeReadOnly = false;

       f_OUT_isSearchButtonReadOnly = false;

       f_OUT_isDisplayTypeReadOnly = false;

       f_OUT_isColumnSizeReadOnly = false;

       f_OUT_isFormatterReadOnly = false;

       f_OUT_isCustomValidatorsParameterReadOnly = false;

       f_OUT_isCustomValidatorReadOnly = false;

       f_OUT_isRangeValidatorParametersReadOnly = false;

       f_OUT_isLengthValidatorReadOnly = false;

       f_OUT_isLengthValidatorParametersReadOnly = false;

    }

    /**
     * 
     * The action performed when the step get initiated.
     * @param env Instance of BankFusionEnvironment
     * @throws BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    	    	  		
    }

    
    /**
     * Inputs start as empty strings, not null.
     */
    private String f_IN_displayType = "";

    /**
     *	getF_IN_displayType method will return the field displaytype
     */
    public String getF_IN_displayType() {
       return f_IN_displayType;
    }

    /**
     *	setF_IN_displayType method will set the field displaytype
     */
    public void setF_IN_displayType(String param) {
       f_IN_displayType  = param;
    }


    private String f_IN_datatype = "";

    /**
     *	getF_IN_datatype method will return the field datatype
     */
    public String getF_IN_datatype() {
       return f_IN_datatype;
    }

    /**
     *	setF_IN_datatype method will set the field datatype
     */
    public void setF_IN_datatype(String param) {
       f_IN_datatype  = param;
    }


    /**
     * This instance exists before either constructor body runs, and both constructors then fill it
     * with default validators.
     */
    private UDFValidators f_IN_udfValidators = new UDFValidators();

    /**
     *	getF_IN_udfValidators method will return the field udfValidators
     */
    public UDFValidators getF_IN_udfValidators() {
       return f_IN_udfValidators;
    }

    /**
     *	setF_IN_udfValidators method will set the field udfValidators
     */
    public void setF_IN_udfValidators(UDFValidators param) {
       // This replaces the whole validator set, including the inactive defaults built in the
       // constructors. A null is stored as is and appears as a null value in getInDataMap.
       f_IN_udfValidators  = param;
    }


	/**
	 * Returns a Map of input. The same is used to fetch the input in test case implementation.
	 *
	 */
	public Map getInDataMap() {
		// The values are the step's own objects, not copies, so changing the UDFValidators taken
		// from this map changes the step's input.
		Map dataInMap = new HashMap();
		dataInMap.put("displayType",f_IN_displayType);
		dataInMap.put("datatype",f_IN_datatype);
		dataInMap.put("udfValidators",f_IN_udfValidators);
		return dataInMap;
	}


    /**
     * Upper-cased names passed to setUDFData, each at most once, in order of their first call.
     */
    private ArrayList<String> udfBoNames;

    
    /**
     * Maps "<NAME>:customProperties" to the UserDefinedFields last set for that upper-cased name.
     */
    private java.util.HashMap udfStateData;

    
    /**
     * <p>
     * Method to add the State data into the  HashMap
     * </p>
     * @param boName
     * @param udfData
     */
    
    public void setUDFData(String boName, UserDefinedFields udfData) {
		
		// Names are stored upper-cased, so "Account" and "ACCOUNT" count as one entry, and the
		// list keeps the order of first arrival. A null boName throws NullPointerException here,
		// before anything is stored.
		if (!udfBoNames.contains(boName.toUpperCase())) {
			udfBoNames.add(boName.toUpperCase());
		}
    	
		// Key example: boName "loan" gives "LOAN:customProperties". A second call for the same
		// name replaces the earlier UserDefinedFields in the map and leaves the name list
		// unchanged.
		String key = boName.toUpperCase()+":customProperties";
		udfStateData.put(key, udfData);
		
    }
    

    /**
     * The getter is named isF_OUT_... but returns the Boolean wrapper. A null set through the
     * setter therefore reaches callers as null, and unboxing it throws NullPointerException.
     */
    private Boolean f_OUT_isDefaultValueReadOnly;

    /**
     *	getF_OUT_isDefaultValueReadOnly method will return the field isDefaultValueReadOnly
     */
    public Boolean isF_OUT_isDefaultValueReadOnly() {
       return f_OUT_isDefaultValueReadOnly;
    }

    /**
     *	setF_OUT_isDefaultValueReadOnly method will set the field isDefaultValueReadOnly
     */
    public void setF_OUT_isDefaultValueReadOnly(Boolean param) {
       f_OUT_isDefaultValueReadOnly  = param;
    }


    private Boolean f_OUT_isRangeValidatorReadOnly;

    /**
     *	getF_OUT_isRangeValidatorReadOnly method will return the field isRangeValidatorReadOnly
     */
    public Boolean isF_OUT_isRangeValidatorReadOnly() {
       return f_OUT_isRangeValidatorReadOnly;
    }

    /**
     *	setF_OUT_isRangeValidatorReadOnly method will set the field isRangeValidatorReadOnly
     */
    public void setF_OUT_isRangeValidatorReadOnly(Boolean param) {
       f_OUT_isRangeValidatorReadOnly  = param;
    }


    private Boolean f_OUT_isMandatoryValidatorReadOnly;

    /**
     *	getF_OUT_isMandatoryValidatorReadOnly method will return the field isMandatoryValidatorReadOnly
     */
    public Boolean isF_OUT_isMandatoryValidatorReadOnly() {
       return f_OUT_isMandatoryValidatorReadOnly;
    }

    /**
     *	setF_OUT_isMandatoryValidatorReadOnly method will set the field isMandatoryValidatorReadOnly
     */
    public void setF_OUT_isMandatoryValidatorReadOnly(Boolean param) {
       f_OUT_isMandatoryValidatorReadOnly  = param;
    }


    private Boolean f_OUT_isControlSizeReadOnly;

    /**
     *	getF_OUT_isControlSizeReadOnly method will return the field isControlSizeReadOnly
     */
    public Boolean isF_OUT_isControlSizeReadOnly() {
       return f_OUT_isControlSizeReadOnly;
    }

    /**
     *	setF_OUT_isControlSizeReadOnly method will set the field isControlSizeReadOnly
     */
    public void setF_OUT_isControlSizeReadOnly(Boolean param) {
       f_OUT_isControlSizeReadOnly  = param;
    }


    private Boolean f_OUT_isSearchButtonReadOnly;

    /**
     *	getF_OUT_isSearchButtonReadOnly method will return the field isSearchButtonReadOnly
     */
    public Boolean isF_OUT_isSearchButtonReadOnly() {
       return f_OUT_isSearchButtonReadOnly;
    }

    /**
     *	setF_OUT_isSearchButtonReadOnly method will set the field isSearchButtonReadOnly
     */
    public void setF_OUT_isSearchButtonReadOnly(Boolean param) {
       f_OUT_isSearchButtonReadOnly  = param;
    }


    private Boolean f_OUT_isDisplayTypeReadOnly;

    /**
     *	getF_OUT_isDisplayTypeReadOnly method will return the field isDisplayTypeReadOnly
     */
    public Boolean isF_OUT_isDisplayTypeReadOnly() {
       return f_OUT_isDisplayTypeReadOnly;
    }

    /**
     *	setF_OUT_isDisplayTypeReadOnly method will set the field isDisplayTypeReadOnly
     */
    public void setF_OUT_isDisplayTypeReadOnly(Boolean param) {
       f_OUT_isDisplayTypeReadOnly  = param;
    }


    private Boolean f_OUT_isColumnSizeReadOnly;

    /**
     *	getF_OUT_isColumnSizeReadOnly method will return the field isColumnSizeReadOnly
     */
    public Boolean isF_OUT_isColumnSizeReadOnly() {
       return f_OUT_isColumnSizeReadOnly;
    }

    /**
     *	setF_OUT_isColumnSizeReadOnly method will set the field isColumnSizeReadOnly
     */
    public void setF_OUT_isColumnSizeReadOnly(Boolean param) {
       f_OUT_isColumnSizeReadOnly  = param;
    }


    private Boolean f_OUT_isFormatterReadOnly;

    /**
     *	getF_OUT_isFormatterReadOnly method will return the field isFormatterReadOnly
     */
    public Boolean isF_OUT_isFormatterReadOnly() {
       return f_OUT_isFormatterReadOnly;
    }

    /**
     *	setF_OUT_isFormatterReadOnly method will set the field isFormatterReadOnly
     */
    public void setF_OUT_isFormatterReadOnly(Boolean param) {
       f_OUT_isFormatterReadOnly  = param;
    }


    private Boolean f_OUT_isCustomValidatorsParameterReadOnly;

    /**
     *	getF_OUT_isCustomValidatorsParameterReadOnly method will return the field isCustomValidatorsParameterReadOnly
     */
    public Boolean isF_OUT_isCustomValidatorsParameterReadOnly() {
       return f_OUT_isCustomValidatorsParameterReadOnly;
    }

    /**
     *	setF_OUT_isCustomValidatorsParameterReadOnly method will set the field isCustomValidatorsParameterReadOnly
     */
    public void setF_OUT_isCustomValidatorsParameterReadOnly(Boolean param) {
       f_OUT_isCustomValidatorsParameterReadOnly  = param;
    }


    private Boolean f_OUT_isCustomValidatorReadOnly;

    /**
     *	getF_OUT_isCustomValidatorReadOnly method will return the field isCustomValidatorReadOnly
     */
    public Boolean isF_OUT_isCustomValidatorReadOnly() {
       return f_OUT_isCustomValidatorReadOnly;
    }

    /**
     *	setF_OUT_isCustomValidatorReadOnly method will set the field isCustomValidatorReadOnly
     */
    public void setF_OUT_isCustomValidatorReadOnly(Boolean param) {
       f_OUT_isCustomValidatorReadOnly  = param;
    }


    private Boolean f_OUT_isRangeValidatorParametersReadOnly;

    /**
     *	getF_OUT_isRangeValidatorParametersReadOnly method will return the field isRangeValidatorParametersReadOnly
     */
    public Boolean isF_OUT_isRangeValidatorParametersReadOnly() {
       return f_OUT_isRangeValidatorParametersReadOnly;
    }

    /**
     *	setF_OUT_isRangeValidatorParametersReadOnly method will set the field isRangeValidatorParametersReadOnly
     */
    public void setF_OUT_isRangeValidatorParametersReadOnly(Boolean param) {
       f_OUT_isRangeValidatorParametersReadOnly  = param;
    }


    private Boolean f_OUT_isLengthValidatorReadOnly;

    /**
     *	getF_OUT_isLengthValidatorReadOnly method will return the field isLengthValidatorReadOnly
     */
    public Boolean isF_OUT_isLengthValidatorReadOnly() {
       return f_OUT_isLengthValidatorReadOnly;
    }

    /**
     *	setF_OUT_isLengthValidatorReadOnly method will set the field isLengthValidatorReadOnly
     */
    public void setF_OUT_isLengthValidatorReadOnly(Boolean param) {
       f_OUT_isLengthValidatorReadOnly  = param;
    }


    private Boolean f_OUT_isLengthValidatorParametersReadOnly;

    /**
     *	getF_OUT_isLengthValidatorParametersReadOnly method will return the field isLengthValidatorParametersReadOnly
     */
    public Boolean isF_OUT_isLengthValidatorParametersReadOnly() {
       return f_OUT_isLengthValidatorParametersReadOnly;
    }

    /**
     *	setF_OUT_isLengthValidatorParametersReadOnly method will set the field isLengthValidatorParametersReadOnly
     */
    public void setF_OUT_isLengthValidatorParametersReadOnly(Boolean param) {
       f_OUT_isLengthValidatorParametersReadOnly  = param;
    }


	/**
	 * Returns a Map of output. The same is populated in test case implementation.
	 *
	 */
	public Map getOutDataMap() {
		// Keys are the flag names without the f_OUT_ prefix, plus UDF_BONAMES and UDF_STATE_DATA.
		// A new HashMap is built on each call, so adding or removing keys does not touch the
		// step's fields.
		Map dataOutMap = new HashMap();
		dataOutMap.put("isDefaultValueReadOnly",f_OUT_isDefaultValueReadOnly);
		// The list and the map go in by reference, so UDF data added after this call still shows
		// up in a map already returned.
		dataOutMap.put("UDF_BONAMES",udfBoNames);
		dataOutMap.put("UDF_STATE_DATA",udfStateData);
		dataOutMap.put("isRangeValidatorReadOnly",f_OUT_isRangeValidatorReadOnly);
		dataOutMap.put("isMandatoryValidatorReadOnly",f_OUT_isMandatoryValidatorReadOnly);
		dataOutMap.put("isControlSizeReadOnly",f_OUT_isControlSizeReadOnly);
		dataOutMap.put("isSearchButtonReadOnly",f_OUT_isSearchButtonReadOnly);
		dataOutMap.put("isDisplayTypeReadOnly",f_OUT_isDisplayTypeReadOnly);
		dataOutMap.put("isColumnSizeReadOnly",f_OUT_isColumnSizeReadOnly);
		dataOutMap.put("isFormatterReadOnly",f_OUT_isFormatterReadOnly);
		dataOutMap.put("isCustomValidatorsParameterReadOnly",f_OUT_isCustomValidatorsParameterReadOnly);
		dataOutMap.put("isCustomValidatorReadOnly",f_OUT_isCustomValidatorReadOnly);
		dataOutMap.put("isRangeValidatorParametersReadOnly",f_OUT_isRangeValidatorParametersReadOnly);
		dataOutMap.put("isLengthValidatorReadOnly",f_OUT_isLengthValidatorReadOnly);
		dataOutMap.put("isLengthValidatorParametersReadOnly",f_OUT_isLengthValidatorParametersReadOnly);
		return dataOutMap;
	}

}

/*
 * Holds the changes found for one attribute by the diff calculator. A property field is set only
 * when that property differs, so a null field means no recorded change, and each has method simply
 * tests for null.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;

import java.util.ArrayList;

/**
 * This class stores the different modifications of an attribute.
 * TODO: How about getting around all this mess by serializing the attribute to a string 
 * 		 and checking the corresponding strings. Try to Analyze that approach later.
 */
public class AttributeDiffInfo {

	/**
	 * The attribute's name, taken from its final version.
	 */
	private String attributeName = null; 
	private DataType datatype = null;
	private String baseDatatype = null;
	private UIDisplayType displayType = null;
	private Boolean isOptional = null;
	private Object defaultValue = null;
	private ArrayList clientValidators = null;
	
	public AttributeDiffInfo(String attributeName) {
		this.attributeName = attributeName;
	}
	
	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType datatype) {
		this.datatype = datatype;
	}
	
	/**
	 * A DataType is only stored when the two versions differ, so non-null means changed.
	 */
	public boolean hasDatatypeChanged() {
		return (datatype != null);
	}

	public String getBaseDatatype() {
		return baseDatatype;
	}

	public void setBaseDatatype(String baseDatatype) {
		this.baseDatatype = baseDatatype;
	}
	
	public boolean hasBaseDatatypeChanged() {
		return (baseDatatype != null);
	}

	public UIDisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(UIDisplayType displayType) {
		this.displayType = displayType;
	}
	
	public boolean hasDisplayTypeChanged() {
		return (displayType != null);
	}

	public Boolean getIsOptional() {
		return isOptional;
	}

	public void setIsOptional(Boolean isOptional) {
		this.isOptional = isOptional;
	}
	
	/**
	 * Set only when both versions carry the flag and the values differ.
	 */
	public boolean hasOptionalPropertyChanged() {
		return (isOptional != null);
	}

	/**
	 * The calculator stores the final validator list whenever one exists, so non-null does not
	 * prove the validators differ.
	 */
	public ArrayList getClientValidators() {
		return clientValidators;
	}

	public void setClientValidators(ArrayList clientValidators) {
		this.clientValidators = clientValidators;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	/**
	 * False also when only one version had a default value, because the calculator compares
	 * defaults only when both exist.
	 */
	public boolean hasDefaultValueChanged() {
		return (defaultValue != null);
	}
}

/*
 * Holds one node of an element tree: a name, an XSD reference, an int element type, lists of UI
 * properties, custom validations and validators, and a list of child XMLElements that makes the
 * structure recursive. The class has only getters and setters. Setters store the given list
 * reference and getters return it, so callers share the same list and can change it. Every field
 * starts as null or zero until it is set.
 */
package com.fennomex.bankfusion.utils;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorHolder;

import java.util.ArrayList;

public class XMLElements {
	public static final String cvsRevision = "$Revision: 1.1 $";
	private String elementName;
	private String xsdReference;
	private ArrayList<AttrTypeUIProperty> uiProps;
	private ArrayList<AttrCustomValidatorBean> customValidations;
	private ArrayList<XMLElements> childElements;
	/**
	 * No range is enforced on elementType here; any int is stored as given.
	 */
	private int elementType;
	private ArrayList<ValidatorHolder> validatorFromAMD;

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	/**
	 * This returns null until setChildElements is called.
	 */
	public ArrayList<XMLElements> getChildElements() {
		return childElements;
	}

	public void setChildElements(ArrayList<XMLElements> childElements) {
		this.childElements = childElements;
	}

	public ArrayList<AttrTypeUIProperty> getUiProps() {
		return uiProps;
	}

	public void setUiProps(ArrayList<AttrTypeUIProperty> uiProps) {
		this.uiProps = uiProps;
	}

	public int getElementType() {
		return elementType;
	}

	public void setElementType(int elementType) {
		this.elementType = elementType;
	}

	public String getXsdReference() {
		return xsdReference;
	}

	public void setXsdReference(String xsdReference) {
		this.xsdReference = xsdReference;
	}

	public ArrayList<AttrCustomValidatorBean> getCustomValidations() {
		return customValidations;
	}

	public void setCustomValidations(ArrayList<AttrCustomValidatorBean> customValidations) {
		this.customValidations = customValidations;
	}

	public ArrayList<ValidatorHolder> getValidatorFromAMD() {
		return validatorFromAMD;
	}

	public void setValidatorFromAMD(ArrayList<ValidatorHolder> validatorFromAMD) {
		this.validatorFromAMD = validatorFromAMD;
	}
	
}

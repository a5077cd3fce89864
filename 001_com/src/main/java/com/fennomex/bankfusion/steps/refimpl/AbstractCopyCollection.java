/*
 * Holds the parameters of a step that takes a collection of custom properties of one type and
 * exposes a collection of another custom-property type. Each constructor adds one placeholder
 * CustomPropertyType, carrying a name, a value and a separator holder, to the input collection
 * that its field initializer creates. It then creates the output CustomProperties with one
 * placeholder name-value pair. The input and output property classes differ, and only the input
 * one carries a separator. Both collections are reached through the typed accessors or through the
 * maps from getInDataMap and getOutDataMap.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.CustomPropertiesType;
import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.CustomPropertyType;
import bf.com.ibm.xmlns.prod.websphere.bpc_commontypes._7._0.SeparatorType;
import bf.com.oblatro.bankfusion.workflow.attributes.CustomProperties;
import bf.com.oblatro.bankfusion.workflow.attributes.CustomProperty;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the ICopyCollection interface.
 */
public abstract class AbstractCopyCollection implements ICopyCollection {

    public AbstractCopyCollection(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        CustomPropertyType propertyType = new CustomPropertyType();
        // The separator holder gets one element at index 0, built by Utils from empty text, and is
        // attached through setEndOfV7000 before the property joins the input collection.
        SeparatorType separator = new SeparatorType();
        separator.addSeparatorTypes(0, Utils.getJAVA_OBJECTValue(""));
        propertyType.setEndOfV7000(separator);
        propertyType.setName(Utils.getSTRINGValue(""));
        propertyType.setValue(Utils.getSTRINGValue(""));
        f_IN_HTMCustomProperties.addCustomProperty(0, propertyType);
        // The output field has no initializer, so it is created here; the input field already
        // exists because field initializers run before the constructor body.
        f_OUT_customProperties = new CustomProperties();
        CustomProperty cp = new CustomProperty();
        cp.setName(Utils.getSTRINGValue(""));
        cp.setValue(Utils.getSTRINGValue(""));
        f_OUT_customProperties.addCustomProperty(0, cp);
    }

    public AbstractCopyCollection() {
        // initialize constructor specific stuff
        CustomPropertyType propertyType = new CustomPropertyType();
        SeparatorType separator = new SeparatorType();
        separator.addSeparatorTypes(0, Utils.getJAVA_OBJECTValue(""));
        propertyType.setEndOfV7000(separator);
        propertyType.setName(Utils.getSTRINGValue(""));
        propertyType.setValue(Utils.getSTRINGValue(""));
        f_IN_HTMCustomProperties.addCustomProperty(0, propertyType);
        f_OUT_customProperties = new CustomProperties();
        CustomProperty cp = new CustomProperty();
        cp.setName(Utils.getSTRINGValue(""));
        cp.setValue(Utils.getSTRINGValue(""));
        f_OUT_customProperties.addCustomProperty(0, cp);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private CustomPropertiesType f_IN_HTMCustomProperties = new CustomPropertiesType();

    public CustomPropertiesType getF_IN_HTMCustomProperties() {
        return this.f_IN_HTMCustomProperties;
    }

    public void setF_IN_HTMCustomProperties(CustomPropertiesType param) {
        this.f_IN_HTMCustomProperties = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("HTMCustomProperties", f_IN_HTMCustomProperties);
        return dataInMap;
    }

    // fields for output parms
    private CustomProperties f_OUT_customProperties;

    public CustomProperties getF_OUT_customProperties() {
        return this.f_OUT_customProperties;
    }

    public void setF_OUT_customProperties(CustomProperties param) {
        this.f_OUT_customProperties = param;
    }

    /**
     * Returns a new map on each call under the key "customProperties", holding whatever object the
     * field refers to at that moment, including null after setF_OUT_customProperties(null).
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("customProperties", f_OUT_customProperties);
        return dataOutMap;
    }

}

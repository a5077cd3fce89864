package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The UI properties (keyed by property id, e.g. "013") and the validators of one XSD element,
 * cached by the element's key path. inXML tells whether the properties were read from the
 * element's entry in the UI settings side file rather than derived from the XSD.
 */
public class XSDPropertyHolder {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String key;

    private HashMap<String, Object> properties = new HashMap<String, Object>();

    private ArrayList<ValidatorHelper> validators = new ArrayList<ValidatorHelper>();

    private boolean inXML = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getProperty(String propertyKey) {
        return properties.get(propertyKey);
    }

    public void setProperty(String propertyKey, Object value) {
        properties.put(propertyKey, value);
    }

    public HashMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(HashMap<String, Object> properties) {
        this.properties = properties;
    }

    public ArrayList<ValidatorHelper> getValidators() {
        return validators;
    }

    public void setValidators(ArrayList<ValidatorHelper> validators) {
        this.validators = validators;
    }

    public boolean isInXML() {
        return inXML;
    }

    public void setInXML(boolean inXML) {
        this.inXML = inXML;
    }
}

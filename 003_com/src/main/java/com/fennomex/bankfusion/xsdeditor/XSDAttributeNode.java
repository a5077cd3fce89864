package com.fennomex.bankfusion.xsdeditor;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * A node of the XSD editor's element tree: the attribute of one XSD element, the name shown for
 * it and its key, the slash path of element names from the root (e.g. "Customer/Address/City")
 * under which its UI properties and validators are cached. Nodes sort by name.
 */
public class XSDAttributeNode implements Comparable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String key;

    private String name;

    private Attribute data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Attribute getData() {
        return data;
    }

    public void setData(Attribute data) {
        this.data = data;
    }

    /**
     * Orders nodes by their names.
     */
    public int compareTo(Object other) {
        String otherName = ((XSDAttributeNode) other).getName();
        if (name == null) {
            return otherName == null ? 0 : -1;
        }
        return otherName == null ? 1 : name.compareTo(otherName);
    }

    public String toString() {
        return name;
    }
}

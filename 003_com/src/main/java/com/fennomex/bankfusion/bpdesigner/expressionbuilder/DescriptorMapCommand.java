package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class represents a command to add a mapping between a descriptor and a business process
 * attribute.
 */
public class DescriptorMapCommand extends MapperCommand {
    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper descriptor;
    private Attribute bpAttr;
    private String descriptorAttrName;

    /**
     * construct a DescriptorMapCommand with the specified data structure and attributes.
     * 
     * @param descriptor
     *            the data structure descriptor
     * @param bpAttr
     *            the business process attribute
     * @param descriptorAttrName
     *            the name of the descriptor attribute
     */
    public DescriptorMapCommand(Wrapper descriptor, Attribute bpAttr, String descriptorAttrName) {
        this.descriptor = descriptor;
        this.bpAttr = bpAttr;
        this.descriptorAttrName = descriptorAttrName;
    }

    /**
     * construct a DescriptorMapCommand with the specified data structure and attributes.
     * 
     * @param descriptor
     *            the data structure descriptor
     * @param bpAttr
     *            the business process attribute
     * @param descriptorAttr
     *            the descriptor attribute
     */
    public DescriptorMapCommand(Wrapper descriptor, Attribute bpAttr, Attribute descriptorAttr) {

        this(descriptor, bpAttr, descriptorAttr.getName());
    }

    /**
     * Adds the descriptor attribute name to the mappings of the business process attribute.
     */
    public void execute() {

        // get the current mappings
        Hashtable mapping = (Hashtable) descriptor.getProperty("022");

        // set up the mapping from the data structure attribute to the bp attr.
        String key = bpAttr.getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);
        if (maps == null) {
            maps = new ArrayList();
        }
        maps.add(descriptorAttrName);
        mapping.put(key, maps);

    }

    /**
     * Removes the mapping added by {@link #execute()}.
     */
    public void undo() {
        Hashtable mapping = (Hashtable) descriptor.getProperty("022");

        // remove the mapping from the data structure attribute to the bp attr.
        String key = bpAttr.getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);

        maps.remove(descriptorAttrName);
        if (maps.isEmpty()) {
            mapping.remove(key);
        }
    }

}

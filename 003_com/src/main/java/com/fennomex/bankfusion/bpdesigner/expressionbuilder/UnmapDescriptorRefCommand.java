package com.fennomex.bankfusion.bpdesigner.expressionbuilder;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.bpdesigner.mapper.tags.Reference;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A command that removes an association between a descriptor attribute and the attribute of a
 * data structure reference
 */
public class UnmapDescriptorRefCommand extends MapperCommand {
    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Reference ref;

    private String attrName;

    /**
     * constructs a new UnmapDescriptorRefCommand with the specified data structure reference and attribute names
     * @param ref the data structure reference
     * @param attrName the name of the attribute of the data structure
     */
    public UnmapDescriptorRefCommand(Reference ref, String attrName) {
        this.ref = ref;
        this.attrName = attrName;
    }

    /**
     * construct a new UnmapDescriptorRefCommand with the specified data structure reference and attribute
     * @param ref the data structure reference
     * @param attr the attribute of the data structure
     */
    public UnmapDescriptorRefCommand(Reference ref, Attribute attr) {
        this(ref, attr.getName());
    }

    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand#execute()
     */
    public void execute() {

        // get the current mappings of the referenced data structure
        Hashtable mapping = (Hashtable) ref.getFatom().getProperty("022");

        // remove the mapping from the data structure attribute to the bp attr.
        String key = ref.getAttr() == null ? ref.getAttrKey() : ref.getAttr().getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);

        maps.remove(attrName);
        if (maps.isEmpty()) {
            mapping.remove(key);
        }

    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand#undo()
     */
    public void undo() {
        // get the current mappings of the referenced data structure
        Hashtable mapping = (Hashtable) ref.getFatom().getProperty("022");

        // restore the mapping from the data structure attribute to the bp attr.
        String key = ref.getAttr() == null ? ref.getAttrKey() : ref.getAttr().getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);

        if (maps == null) {
            maps = new ArrayList();
        }
        maps.add(attrName);
        mapping.put(key, maps);
    }

}

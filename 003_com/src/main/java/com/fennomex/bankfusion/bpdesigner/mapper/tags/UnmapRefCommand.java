/*
 * Undoable command that removes attr from the mapping list of the fatom that refers to it, found
 * in that fatom's "022" table under ref's key. undo puts attr back, recreating the list and key
 * when execute removed the last entry.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class UnmapRefCommand extends MapperCommand {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    private Reference ref;
    private Attribute attr;

    public UnmapRefCommand(Reference ref, Attribute attr) {
        super();
        this.ref = ref;
        this.attr = attr;
    }

    @Override
    public void execute() {
        Hashtable mapping = (Hashtable) ref.getFatom().getProperty("022");
        // Uses the attribute's unique key when the Reference has one, else the raw key it was
        // built from.
        String key = ref.getAttr() == null ? ref.getAttrKey() : ref.getAttr().getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);
        if (null != maps) {
            maps.remove(attr);
            // An emptied list is removed so the table keeps no key without mappings.
            if (maps.isEmpty())
                mapping.remove(key);
        }
    }

    @Override
    public void undo() {
        Hashtable mapping = (Hashtable) ref.getFatom().getProperty("022");
        // put Back the reference...
        String key = ref.getAttr() == null ? ref.getAttrKey() : ref.getAttr().getUniqueKey();
        ArrayList maps = (ArrayList) mapping.get(key);
        if (maps == null) {
            maps = new ArrayList();
        }
        // Re-added at the end of the list, not at its earlier position.
        maps.add(attr);
        mapping.put(key, maps);
    }

}

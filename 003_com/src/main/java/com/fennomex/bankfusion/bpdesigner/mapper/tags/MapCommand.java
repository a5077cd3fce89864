/*
 * Records one mapping as an undoable command in the fatom's "022" table, which holds a list of
 * step attributes under each BP attribute's unique key. execute appends, creating the list when
 * the key is absent. undo removes the attribute and drops the key once its list is empty.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class MapCommand extends MapperCommand {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper fatom;
    private Attribute bpAttr, stepAttr;

    public MapCommand(Wrapper fatom, Attribute bpAttr, Attribute stepAttr) {
        this.fatom = fatom;
        this.bpAttr = bpAttr;
        this.stepAttr = stepAttr;
    }

    @Override
    public void execute() {
        Hashtable mapping = (Hashtable) fatom.getProperty("022");
        String key = bpAttr.getUniqueKey();
        ArrayList maps = (ArrayList) (mapping.get(key));
        if (null == maps) {
            maps = new ArrayList();
        }
        // Duplicates are not checked, so executing twice stores stepAttr twice.
        maps.add(stepAttr);
        mapping.put(key, maps);
    }

    @Override
    public void undo() {
        Hashtable mapping = (Hashtable) fatom.getProperty("022");
        String key = bpAttr.getUniqueKey();

        ArrayList maps = (ArrayList) (mapping.get(key));
        // Requires an earlier execute on the same table; otherwise maps is null. remove drops only
        // the first equal entry.
        maps.remove(stepAttr);
        if (maps.isEmpty()) {
            mapping.remove(key);
        }
    }

}

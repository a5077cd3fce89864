/*
 * Undoable command that removes one mapping from currentStep's "022" table. execute takes ref's
 * Attribute out of the list stored under attr's unique key and drops the key once the list is
 * empty; undo adds the Attribute back, creating a new list if execute removed it.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.tags;

import com.fennomex.bankfusion.bpdesigner.mapper.MapperCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class UnmapMapCommand extends MapperCommand {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    private Wrapper currentStep;
    private Attribute attr;
    private Reference ref;

    public UnmapMapCommand(Wrapper currentStep, Attribute attr, Reference ref) {
        super();
        this.currentStep = currentStep;
        this.attr = attr;
        this.ref = ref;
    }

    @Override
    public void execute() {
        Hashtable mapping = (Hashtable) currentStep.getProperty("022");
        // find the reference that need to be removed
        ArrayList maps = (ArrayList) mapping.get(attr.getUniqueKey());
        if (null != maps) {
            // ArrayList.remove takes out only the first equal element, so a duplicate entry stays
            // mapped.
            maps.remove(ref.getAttr());
            if (maps.isEmpty())
                mapping.remove(attr.getUniqueKey());
        }
    }

    @Override
    public void undo() {
        Hashtable mapping = (Hashtable) currentStep.getProperty("022");
        // put Back the reference...
        ArrayList maps = (ArrayList) mapping.get(attr.getUniqueKey());
        if (maps == null) {
            maps = new ArrayList();
        }
        // Appended at the end, so after undo the list order may differ from before execute.
        maps.add(ref.getAttr());
        mapping.put(attr.getUniqueKey(), maps);
    }
}

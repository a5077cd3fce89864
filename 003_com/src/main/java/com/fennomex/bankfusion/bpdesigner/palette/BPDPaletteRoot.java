package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.palette.PaletteRoot;

/**
 * @rational The class Palette Root This Contains a Root Palette containing All the entries as well as the activity step names
 */

public class BPDPaletteRoot extends PaletteRoot {

    public static final String cvsRevision = "$Revision: 1.2 $";

    /**
     * Both lists keep insertion order and accept duplicates.
     */
    private List toolEntries = new ArrayList();
    private List activityStepNames = new ArrayList();
    private BPDiagram bpDiagram = null;

    static 
    {
        Tracer.register(cvsRevision);
    }

    /**
     * Reloads the palette entries for the given diagram.
     * @param bpDiagram
     */
    public void setBpDiagram(BPDiagram bpDiagram)
    {
        // Identity comparison. Passing the same diagram again does nothing, so entries added since
        // the last change keep whatever diagram they had until a different one arrives.
        if( this.bpDiagram == bpDiagram)
        {
            // Don't do any thing : If the new diagram (as passed by the GEF) is the same as
            // old, then no reload is required.
        } else
        {
            this.bpDiagram = bpDiagram;
            // Every entry receives the new diagram, including null.
            Iterator i = toolEntries.iterator();
            while( i.hasNext() )
            {
                // Every element must be a BPDPaletteToolEntry, or this cast throws.
                BPDPaletteToolEntry entry = (BPDPaletteToolEntry)i.next();
                entry.setBpDiagram(bpDiagram);
            }
        }
    }

    public void addToolEntry(BPDPaletteToolEntry entry) {
        this.toolEntries.add(entry);
    }

    /**
     * Returns the live list. Anything added through it must still pass the cast in setBpDiagram.
     */
    public List getToolEntries() {
        return toolEntries;
    }

    public void addActivityStepName(String stepName) {
        this.activityStepNames.add(stepName);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List getActivityStepNameList() {
        return activityStepNames;
    }
}

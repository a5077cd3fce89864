/*
 * Base palette entry that keeps its label as a sortable name, along with the creation factory, an
 * optional wrapper and the diagram in use. BPDPaletteRoot pushes the current diagram into each
 * entry through setBpDiagram, and subclasses read these fields when they build their tools.
 * Entries sort by name through compareTo.
 */
package com.fennomex.bankfusion.bpdesigner.palette;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;

import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * @rational The class PaletteToolEntry Maps to a Tool Entry in the Palette
 */

public class BPDPaletteToolEntry extends CreationToolEntry implements Comparable {
    protected String name;
    protected CreationFactory factoryObj;
    protected Wrapper wrapper;
    protected BPDiagram diagram;

    public BPDPaletteToolEntry(Wrapper wrapper, String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall,
            ImageDescriptor iconLarge) {
        super(label, shortDesc, factory, iconSmall, iconLarge);
        // The name starts as the label. setName can change it later without touching the label
        // shown in the palette.
        this.name = label;
        this.factoryObj = factory;
        this.wrapper = wrapper;
    }

    /**
     * This form leaves wrapper null, so getWrapper returns null for such entries.
     */
    public BPDPaletteToolEntry(String label, String shortDesc, CreationFactory factory, ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
        super(label, shortDesc, factory, iconSmall, iconLarge);
        this.name = label;
        this.factoryObj = factory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Orders entries alphabetically by name, so "Loop" sorts before "While". A non-entry argument
     * throws ClassCastException, and a null name on either side throws NullPointerException.
     */
    public int compareTo(Object arg0) {
        BPDPaletteToolEntry tool = (BPDPaletteToolEntry) arg0;
        String toolName = tool.getName();
        return this.name.compareTo(toolName);
    }

    public void setBpDiagram(BPDiagram diagram) {
        this.diagram = diagram;
    }

    public CreationFactory getFactoryObj() {
        return factoryObj;
    }

    public BPDiagram getBpDiagram() {
        return diagram;
    }

    public Wrapper getWrapper() {
        return wrapper;
    }

}

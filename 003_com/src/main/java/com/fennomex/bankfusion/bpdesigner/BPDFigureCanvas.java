/*
 * A draw2d FigureCanvas whose single-argument constructor lays the contents out to the canvas
 * width and scrolls only vertically. The other constructors pass straight to the superclass and
 * keep its defaults. The two palette methods forward to the object returned by
 * BpdesignerPlugin.getDefault().
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.swt.widgets.Composite;

/**
 * Figure canvas that delegates palette item handling to the plugin.
 * 
 */
public class BPDFigureCanvas extends FigureCanvas {

    /** $Revision: 1.1 $ */
    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
    private static final transient Log logger;

    static {
        // Runs once when the class loads, registering the revision string with Tracer and creating
        // the logger.
        Tracer.register(cvsRevision);
        logger = LogFactory.getLog(BPDFigureCanvas.class.getName());
    }

    /**
     * @param parent
     */
    public BPDFigureCanvas(Composite parent) {
        super(parent);
        // The contents follow the viewport's width but not its height. Wide content is therefore
        // squeezed to fit, so the horizontal bar is never needed, while tall content brings up the
        // vertical bar.
        this.getViewport().setContentsTracksWidth(true);
        this.getViewport().setContentsTracksHeight(false);
        this.setHorizontalScrollBarVisibility(NEVER);
        this.setVerticalScrollBarVisibility(AUTOMATIC);
    }

    /**
     * @param parent
     * @param style
     */
    public BPDFigureCanvas(Composite parent, int style) {
        // This constructor and the two below skip the viewport and scrollbar setup done in the
        // single-argument constructor.
        super(parent, style);
    }

    /**
     * @param parent
     * @param lws
     */
    public BPDFigureCanvas(Composite parent, LightweightSystem lws) {
        super(parent, lws);
    }

    /**
     * @param parent
     * @param style
     * @param lws
     */
    public BPDFigureCanvas(Composite parent, int style, LightweightSystem lws) {
        super(parent, style, lws);
    }

	public void setItemOnPalette(String item) {
		// Passes the item name through unchanged; this class does no lookup or validation of its
		// own.
		BpdesignerPlugin.getDefault().selectItemOnPalette(item);
	}

	public List getPaletteItems() {
		return BpdesignerPlugin.getDefault().getBPDPaletteItems();
	}
}

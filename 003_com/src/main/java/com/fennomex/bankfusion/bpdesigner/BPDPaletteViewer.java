/*
 * Extends GEF's PaletteViewer. getFigureCanvas, hookControl and getLightweightSystem only call
 * their superclass versions, so the added logic is installRootFigure, which attaches the root
 * figure to the figure canvas. Loading the class registers its revision string with Tracer and
 * creates a logger.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.Viewport;
import org.eclipse.gef.ui.palette.PaletteViewer;

public class BPDPaletteViewer extends PaletteViewer {

    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger;

	static{
	  Tracer.register(cvsRevision);
	  logger = LogFactory.getLog(BPDPaletteViewer.class.getName());
	}

    public BPDPaletteViewer() {
        super();
    }

    /**
     * @see PaletteViewer#getFigureCanvas()
     */
    @Override
    protected FigureCanvas getFigureCanvas() {
        return super.getFigureCanvas();
    }

    /**
     * @see PaletteViewer#hookControl()
     */
    @Override
    protected void hookControl() {
        super.hookControl();
    }

    /**
     * Installs the root figure as the viewport or the contents of the figure canvas.
     */
    protected void installRootFigure() {
        // With no canvas yet, such as before the viewer's control is created, nothing is
        // installed.
        if (getFigureCanvas() == null)
            return;

        // A Viewport root becomes the canvas's own viewport and so drives scrolling; any other
        // figure is set as contents inside the canvas's existing viewport.
        if (getRootFigure() instanceof Viewport) {
            getFigureCanvas().setViewport((Viewport) getRootFigure());
        } else {
            getFigureCanvas().setContents(getRootFigure());
        }
    }

    /**
     * @see PaletteViewer#getLightweightSystem()
     */
    @Override
    public LightweightSystem getLightweightSystem() {
        return super.getLightweightSystem();
    }

}

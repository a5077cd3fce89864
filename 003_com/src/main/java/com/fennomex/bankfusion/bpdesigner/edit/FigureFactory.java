/*
 * Builds the draw2d figures for diagram elements: fatom nodes as FatomFigure, and wires as
 * polyline connections with triangle-shaped end decorations.
 */
package com.fennomex.bankfusion.bpdesigner.edit;

import com.fennomex.bankfusion.bpdesigner.figures.FatomFigure;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;

/** 
 * A util for producing figures, mapping from model parts to figures to be used
 * in the view.
 */
public class FigureFactory {
    public static final String cvsRevision = "$Revision: 1.5 $";
    static{
        Tracer.register(cvsRevision);
    };      
	/**
	 * Creates a new Wire Connection with an arrow at its target end.
	 */
	 public static PolylineConnection createNewBendableWire(Wire w) {
	      // Draws a single arrow, with no source decoration and a triangle tip at the target end
	      // scaled by 6 along the line and 3 across it.
	      PolylineConnection conn = new PolylineConnection();
	      conn.setSourceDecoration(null);
	
	      PolygonDecoration decoration = new PolygonDecoration();
		  decoration.setTemplate(PolygonDecoration.TRIANGLE_TIP);
		  decoration.setScale(6, 3);
		  conn.setTargetDecoration(decoration);
	      
	      return conn;
	 }

    public static PolylineConnection createNewWire(Wire w) {
        PolylineConnection conn = new PolylineConnection();
        PolygonDecoration decoration;
        // Each end gets its own decoration object, because a draw2d figure can have only one
        // parent.
        decoration = new PolygonDecoration();

        // Both ends use the inverted triangle tip at the smaller 5 by 2.5 scale, so this wire is
        // marked the same way at source and target.
        decoration.setTemplate(PolygonDecoration.INVERTED_TRIANGLE_TIP);
        decoration.setScale(5, 2.5);
        conn.setSourceDecoration(decoration);

        decoration = new PolygonDecoration();

        decoration.setTemplate(PolygonDecoration.INVERTED_TRIANGLE_TIP);
        decoration.setScale(5, 2.5);
        conn.setTargetDecoration(decoration);
        return conn;
    }

    public static IFigure createNewFatom(GraphFatom part) {
        // The node figure is built from the model object it displays.
        return new FatomFigure(part);
    }
}

/*
 * Draws one process step in the designer graph as a label holding the step's icon, one pixel wider
 * than the icon, with fixed anchors for incoming and outgoing connections placed across its width.
 * The icon is picked from the step's resource id and cached on first use. The constructor reads it
 * first, so the figure size and anchor offsets follow the icon. On each paint, break and continue
 * markers are added to or removed from the icon label, depending on a plugin preference and on the
 * step's properties. A gray outline is drawn for every step except start and end steps.
 */
package com.fennomex.bankfusion.bpdesigner.figures;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Image;

public class FatomFigure extends NodeFigure {

	/**
	 * Holds the step icon and, through a flow layout, the decoration markers laid out over it.
	 */
	private final Label backgoundFig;
	private final Label breakLabel;
	private final Label contLabel;
	private final Wrapper fatom;
	/**
	 * Markers currently added to backgoundFig, so that addDecor and removeDecor never add or
	 * remove a label twice.
	 */
	private final ArrayList decorations = new ArrayList();
	
	/**
	 * Returned by createImage when loading the step-specific icon fails.
	 */
	private final static Image FATOM_DEFAULT_BG =  BankFusionImageRegistry.createImage(
				"icons/fatom.gif", FatomFigure.class);
	
	private static final Image CONTINUE_IMAGE = BankFusionImageRegistry.createImage("icons/continue.bmp", FatomFigure.class);
	private static final Image BREAK_IMAGE = BankFusionImageRegistry.createImage("icons/break.bmp", FatomFigure.class);

	private final GraphFatom model;

	private Image normalImage;

	public FatomFigure(GraphFatom gfatom) {
		super();
		this.model = gfatom;
		final XYLayout xyLayOut = new XYLayout();
		this.setLayoutManager(xyLayOut);

		final Image icon = getBackgroundImage();
		Dimension size = new Dimension(icon);
		size = new Dimension(size.width + 1, size.height);

		backgoundFig = new Label();
		backgoundFig.setIcon(icon);
		backgoundFig.setIconAlignment(PositionConstants.CENTER);
		backgoundFig.setSize(size);
		add(backgoundFig, new Rectangle(new Point(0, 0), size));
		
		FlowLayout layout = new FlowLayout();
		layout.setMajorSpacing(0);
		// A negative minor spacing makes neighbouring markers in a row overlap by one pixel.
		layout.setMinorSpacing(-1);
		backgoundFig.setLayoutManager(layout);

		// The same wrapped step that createImage reads. paint and isOutlineRequired query its
		// properties and resource id.
		fatom = (Wrapper)model.getBpStep().getProperty("023");
		breakLabel = new Label(FatomFigure.BREAK_IMAGE);
		contLabel = new Label(FatomFigure.CONTINUE_IMAGE);
		
		
        Vector inConnVector = model.getInConnections();
        int inConnections = inConnVector.size();
        if( inConnVector != null && inConnections > 0){
            // Integer division: a 33-pixel-wide figure gives a radius of 16, so each input anchor
            // sits at offset 15.
            final double radius = size.width / 2;
            // All input anchors sit at the horizontal centre of the figure.
            for (int i = 0; i < inConnections; i++) {
                final FixedConnectionAnchor connectionAnchor = new FixedConnectionAnchor(this);
                connectionAnchor.offsetH =  (int)radius  -1;
                this.connectionAnchors.put("A", connectionAnchor);
                this.inputConnectionAnchors.addElement(connectionAnchor);
            }
        }
        Vector outConnVector = model.getOutConnections();
        int outConnections = outConnVector.size();
        if( outConnVector != null && outConnections  > 0){
            double spacing;
            // One output goes at the centre. With n outputs the width is split into n+1 equal
            // gaps: for width 33 and 2 outputs the spacing is 11, giving offsets 10 and 21.
            if (outConnections == 1) {
                spacing = size.width / 2;
            }
            else {
                spacing = 1.0 * size.width / ( outConnections + 1 );
            }
            for (int i = 0; i < outConnections; i++) {
                final FixedConnectionAnchor connectionAnchor = new FixedConnectionAnchor(this);
                connectionAnchor.offsetH = (int) ( spacing * ( i + 1 )  ) -1;
                connectionAnchor.offsetV = 1;
                connectionAnchor.topDown = false;
                // Each anchor is keyed by the terminal name at its index in
                // GraphFatom.TERMINALS_OUT, so the output count must not exceed that array's
                // length.
                this.connectionAnchors.put(GraphFatom.TERMINALS_OUT[i], connectionAnchor);
                this.outputConnectionAnchors.addElement(connectionAnchor);
            }
        }
	}

	@Override
	public void paint(Graphics graphics) {
		super.paint(graphics);
		// The preference is read on every paint, so switching it takes effect at the next repaint.
		boolean showDecor = BpdesignerPlugin.getStore().getBoolean("Show step decorations");
		if (showDecor) {
			// A present property adds the break marker and an absent one removes it. Repeated
			// paints don't duplicate markers, because addDecor skips labels already present.
			Object breakExp = fatom.getProperty("088");
			if (breakExp != null) {
				addDecor(breakLabel);
			} else {
				removeDecor(breakLabel);
			}
			
			Object continueExp = fatom.getProperty("087");
			if (continueExp != null) {
				addDecor(contLabel);
			} else {
				removeDecor(contLabel);
			}
		} else {
			// With decorations off, every child of the icon label is removed, not only the two
			// markers.
			removeAllDecor();
		}
		if (isOutlineRequired()) {
			Rectangle rectangle = getBounds();
			graphics.pushState();
			graphics.setForegroundColor(ColorConstants.gray);
			// Width and height are reduced by one so the outline stays inside the bounds.
			graphics.drawRectangle(rectangle.x, rectangle.y, rectangle.width - 1, rectangle.height - 1);
			graphics.popState();
		}
	}

	private boolean isOutlineRequired() {

		if ("StartFatom".equals(fatom.getResourceID())) {
			return false;
		}
		if ("EndFatom".equals(fatom.getResourceID())) {
			return false;
		}
		return true;
	}

	private void addDecor(Label label) {
		if (!decorations.contains(label)) {
			decorations.add(label);
			backgoundFig.add(label);
		}
	}
	
	private void removeDecor(Label label) {
		if (decorations.contains(label)) {
			decorations.remove(label);
			backgoundFig.remove(label);
		}
	}
	
	private void removeAllDecor() {
		decorations.clear();
		backgoundFig.removeAll();
	}

	public Image getBackgroundImage() {
		// Created once and then reused, so a later change in output count does not change the
		// icon.
		if (normalImage == null) {
			normalImage = createImage();
		}
		return normalImage;
	}

	private Image createImage() {
		Wrapper wrapper = (Wrapper)model.getBpStep().getProperty("023");
		String resourceID = wrapper.getResourceID();
		Image normalIcon = null;
		try {
            resourceID = resourceID.toLowerCase() ;
            // Conditional steps with several outputs use an icon named after their output count
            if( "conditionalfatom".equals( resourceID )){
                int numConnections = model.getOutConnections().size();
                if( numConnections > 1 ) {
                    StringBuffer stringBuffer = new StringBuffer();
                    resourceID = stringBuffer.append( resourceID )
                        .append( numConnections)
                        .toString() ;
                }
            }   
            String imageKey = "icons/" + resourceID +
            ".gif";
			normalIcon = BankFusionImageRegistry.getOrLoad(imageKey, FatomFigure.class);
			return normalIcon;
		} catch (Exception e) {
			return FatomFigure.FATOM_DEFAULT_BG;
		}
	}
	
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
	    // Preferred size is the current bounds, so layout keeps whatever size the figure already
	    // has.
	    return getBounds().getSize();
	}
	
	public void setValue(int val) {
	    
	}
	
	@Override
	public String toString() {
	    return "FatomFigure";
	}

}

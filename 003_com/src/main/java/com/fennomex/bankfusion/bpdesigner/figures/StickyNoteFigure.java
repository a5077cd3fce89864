package com.fennomex.bankfusion.bpdesigner.figures;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;

/**
 * A note drawn as a sheet of paper with its top right corner folded down, holding wrapped text.
 * Used for the diagram's labels and as tooltip of alternate flows.
 */
public class StickyNoteFigure extends Figure {

    public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Size of the folded corner.
     */
    private static final int CORNER = 8;

    private final TextFlow textFlow;

    /**
     * A note with the default margin of 5 pixels around the text.
     */
    public StickyNoteFigure() {
        this(5);
    }

    /**
     * @param borderSize
     *            the margin between the note's edge and its text
     */
    public StickyNoteFigure(int borderSize) {
        setBorder(new MarginBorder(borderSize));
        setBackgroundColor(ColorConstants.tooltipBackground);
        setForegroundColor(ColorConstants.tooltipForeground);
        setOpaque(false);

        FlowPage flowPage = new FlowPage();
        textFlow = new TextFlow();
        textFlow.setLayoutManager(new ParagraphTextLayout(textFlow, ParagraphTextLayout.WORD_WRAP_SOFT));
        flowPage.add(textFlow);

        setLayoutManager(new StackLayout());
        add(flowPage);
    }

    /**
     * Paints the paper: the body, the folded corner and the outline.
     */
    protected void paintFigure(Graphics graphics) {
        Rectangle r = getBounds().getCopy();
        r.width--;
        r.height--;

        PointList body = new PointList(5);
        body.addPoint(r.x, r.y);
        body.addPoint(r.right() - CORNER, r.y);
        body.addPoint(r.right(), r.y + CORNER);
        body.addPoint(r.right(), r.bottom());
        body.addPoint(r.x, r.bottom());
        graphics.fillPolygon(body);
        graphics.drawPolygon(body);

        PointList corner = new PointList(3);
        corner.addPoint(r.right() - CORNER, r.y);
        corner.addPoint(r.right() - CORNER, r.y + CORNER);
        corner.addPoint(r.right(), r.y + CORNER);
        graphics.drawPolyline(corner);
    }

    /**
     * @return the text of the note
     */
    public String getText() {
        return textFlow.getText();
    }

    /**
     * Sets the text of the note.
     */
    public void setText(String newText) {
        textFlow.setText(newText);
    }
}

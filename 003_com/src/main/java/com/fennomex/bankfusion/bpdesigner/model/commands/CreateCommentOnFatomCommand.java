/*
 * Places a comment label beside a step on the diagram. The caller sets the host step graphic, the
 * label and the diagram through the setters before execute runs. execute then puts the label at
 * the host's right edge and fills in the step id and default text from the step's wrapper. It
 * sizes the label from the current shell font and adds it to the diagram.
 */
package com.fennomex.bankfusion.bpdesigner.model.commands;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Creates a comment beside a step.
 */
public class CreateCommentOnFatomCommand extends Command {

    /**
     * CVS Revision number.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private GraphFatom hostGf;

    private BPDiagram diagram;

    private BPLabel comment;

    /**
     * Public default constructor for CreateCommentOnFatomCommand.
     */
    public CreateCommentOnFatomCommand() {
        super("Create comment");
    }

    @Override
    public void execute() {
        Point hostLocation = hostGf.getLocation();
        Dimension hostSize = hostGf.getSize();
        // The comment starts at the host's right edge on the same row, so a host at (100, 40) with
        // width 80 gives (180, 40).
        comment.setLocation(new Point((hostLocation.x + hostSize.width), hostLocation.y));

        Wrapper step = (Wrapper) hostGf.getBpStep().getProperty("023"); //$NON-NLS-1$

        comment.setStepId((String) step.getProperty("027")); //$NON-NLS-1$

        String contents = (String) step.getProperty("004") + " " + BPLabel.DEFAULT_TEXT; //$NON-NLS-1$ //$NON-NLS-2$
        comment.setLabelContents(contents);
        // Height is passed as 0; only the width is worked out from the text.
        comment.setSize(new Dimension(this.getTextLength(contents), 0));
        diagram.addChild(comment);
    }

    /**
     * Converts the text length plus ten characters into pixels using the active shell's font
     * metrics, so a 20-character text is sized as 30 average characters. It needs an active shell
     * on the current display thread, and it disposes the GC as soon as the metrics are read.
     */
    private int getTextLength(String text) {
        int size;

        Shell shell = Display.getCurrent().getActiveShell();
        GC gc = new GC(shell);
        gc.setFont(shell.getFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        gc.dispose();
        size = Dialog.convertWidthInCharsToPixels(fontMetrics, text.length() + 10);
        return size;
    }

    /**
     * @return Returns the label.
     */
    public BPLabel getComment() {
        return comment;
    }

    /**
     * @param label
     *            The label to set.
     */
    public void setComment(BPLabel label) {
        this.comment = label;
    }

    /**
     * @return Returns the diagram.
     */
    public BPDiagram getDiagram() {
        return diagram;
    }

    /**
     * @param diagram
     *            The diagram to set.
     */
    public void setDiagram(BPDiagram diagram) {
        this.diagram = diagram;
    }

    /**
     * @return Returns the hostGf.
     */
    public GraphFatom getHostGf() {
        return hostGf;
    }

    /**
     * @param hostGf
     *            The hostGf to set.
     */
    public void setHostGf(GraphFatom hostGf) {
        this.hostGf = hostGf;
    }
}

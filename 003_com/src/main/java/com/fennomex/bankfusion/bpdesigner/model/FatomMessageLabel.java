/*
 * Specialises the attribute label with the fixed text Messages and its own icon. Both constructors
 * set the text through setLabelContents, so a labelContents change event fires during
 * construction.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.fennomex.bankfusion.bpdesigner.util.ImageHolder;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.swt.graphics.Image;

public class FatomMessageLabel extends FatomAttributeLabel {

    static final long serialVersionUID = -3117966642053759005L;

    public static final String cvsRevision = "$Revision: 1.2 $";

    static {
        Tracer.register(cvsRevision);
    }

    public static final String MESSAGES = "Messages";

    /**
     * Public and static; FatomMessage reads this holder for its own icon, so both types show the
     * same image.
     */
    public static ImageHolder ICON_HOLDER;

    static {
        ICON_HOLDER  = new ImageHolder(FatomMessageLabel.class,
                "icons/fatomMessageLabel.gif"); //$NON-NLS-1$
    }

    public FatomMessageLabel() {
        super();
        setLabelContents(MESSAGES);
    }

    public FatomMessageLabel(GraphFatom gf) {
        super(gf);
        setLabelContents(MESSAGES);
    }

    /**
     * Overrides the parent so this label shows its own icon, not the holder shared by plain
     * attribute labels.
     */
    public Image getIconImage() {
        return ICON_HOLDER.getImage();
    }
}

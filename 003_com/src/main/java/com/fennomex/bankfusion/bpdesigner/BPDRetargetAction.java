/*
 * Retarget action for the designer whose label, tooltip and icon are chosen from its action id.
 * The constructor compares the id with a fixed set of strings and applies the matching message
 * texts and image, and then uses the same image as the hover image.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.FatomMessageLabel;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.actions.RetargetAction;

/**
 * Retarget action whose label, tooltip and image are chosen from its action
 * id.
 */

public class BPDRetargetAction extends RetargetAction {
    public static final String cvsRevision = "$Revision: 1.7 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * The id is passed as both action id and initial label, so an id not listed below keeps the id
     * itself as its text and gets no image from this constructor.
     */
    public BPDRetargetAction(String id) {
        super(id, id);

        if (id.equals("Fatom Action: Mapper Panel")) {
            setText(BPDMessages.FatomAction_Mapper_ActionLabelText);
            setToolTipText(BPDMessages.FatomAction_Mapper_ActionToolTipText);
            // Image files are loaded relative to the package of the class passed in, here
            // BpdesignerPlugin.
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/mapper.GIF"));
        }
        else if (id.equals("Fatom Action: Synchronise")) {
            setText(BPDMessages.FatomAction_Synchronise_ActionLabelText);
            setToolTipText(BPDMessages.FatomAction_Synchronise_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/sync.GIF"));
        }
        else if (id.equals("Fatom Action: Properties")) {
            setText(BPDMessages.FatomAction_Edit_Property_ActionLabelText);
            setToolTipText(BPDMessages.FatomAction_Edit_Property_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/properties.GIF"));
        }
        else if (id.equals("Fatom Action: Expressions Order")) {
            setText(BPDMessages.FatomAction_EpressionsOrder_ActionLabelText);
            setToolTipText(BPDMessages.FatomAction_EpressionsOrder_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/exprOrder.gif"));
        }
        else if (id.equals("Fatom Action: Add Message")) {
            setText(BPDMessages.FatomAction_MsgEditor_Text);
            setToolTipText(BPDMessages.FatomAction_MsgEditor_ToolTip);
            // This icon is resolved relative to FatomMessageLabel's package rather than the
            // plug-in class.
            setImageDescriptor(ImageDescriptor.createFromFile(FatomMessageLabel.class, "icons/fatomMessageLabel.gif"));
        }
        else if (id.equals("Fatom Action: Simple Tag")) {
            setText(BPDMessages.FatomAction_UserSimpleTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserSimpleTag_ToolTipText);
            // Built from already-loaded Image constants instead of a file path.
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_OTHER));
        }
        else if (id.equals("Fatom Action: Formula Tag")) {
            setText(BPDMessages.FatomAction_UserFormulaTag_Text);
            setToolTipText(BPDMessages.FatomAction_UserFormulaTag_ToolTipText);
            setImageDescriptor(ImageDescriptor.createFromImage(BPDConstants.ICON_EXP));
        }
        else if (id.equals("Edit")) {
            setText(BPDMessages.BusinessProcessAction_Edit_ActionLabelText);
            setToolTipText(BPDMessages.BusinessProcessAction_Edit_ActionToolTipText);
            setImageDescriptor(ImageDescriptor.createFromFile(BusinessProcessAction.class, "icons/bpd.gif"));
        }
        // The hover image is set to whatever image descriptor is current, including for ids that
        // matched none of the branches above.
        setHoverImageDescriptor(getImageDescriptor());

    }

}

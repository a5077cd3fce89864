/*
 * Palette creation tool that, when the user clicks an existing fatom or a wire, opens a
 * configuration wizard for the new fatom before creating it. handleButtonDown stores step ids of
 * the clicked element in the new object's wrapper metadata under two keys and opens the wizard
 * through CreationToolHelper. On either accepted result it removes those keys, refreshes the tag
 * labels and performs the creation. A click on anything else ends the tool without creating
 * anything.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.edit.WireEditPart;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.palette.CreationToolHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

/**
 * Had to extend this way for use of wizards, and done only for complete class
 * no usage of super.handlebuttondown().
 */
public class CreationToolWithWizard extends CreationTool {
    /**
     * The diagram handed to the wizard helper; it stays null when the no-argument constructor is
     * used.
     */
    private BPDiagram diagram;
    public final static String cvsRevision = "$Revision: 1.25 $";

    static {
        /**
         * Registers the version of the File when loaded.
         */
        Tracer.register(cvsRevision);
    }

    public CreationToolWithWizard() {
        super();
    }

    /**
     * @param aFactory
     * @param diagram
     */
    public CreationToolWithWizard(CreationFactory aFactory, BPDiagram diagram) {
        this();
        this.diagram = diagram;
        setFactory(aFactory);
    }

    /**
     * @see org.eclipse.gef.tools.CreationTool#getDebugName()
     */
    protected String getDebugName() {
        return "Creation Tool With Wizard";
    }

    /**
     * @see org.eclipse.gef.tools.CreationTool#handleButtonDown(int)
     */
    protected boolean handleButtonDown(int button) {
        EditPart target = getTargetEditPart();
        Object model = target.getModel();

        // Anything other than a wire or a fatom under the cursor ends the tool and reports the
        // click as not handled.
        if ((!(model instanceof Wire) && !(model instanceof GraphFatom))) {
            deactivate();
            handleFinished();
            return false;
        }
        GraphFatom gFatom = (GraphFatom) getCreateRequest().getNewObject();
        Wrapper wrapper = (Wrapper) gFatom.getBpStep().getProperty("023");
        wrapper.getMetaData().put("072", getNextStepId());
        wrapper.getMetaData().put("389", getStepId());
        CreationToolHelper helper = new CreationToolHelper(wrapper, diagram);
        // The two metadata entries exist only while the wizard is open. Result 3 keeps the wrapper
        // that the wizard edited in place. Result 0 stores the helper's wrapper under the step's
        // "023" property instead. Any other result creates nothing.
        int result = helper.openWizard();
        if (result == 3) {
            wrapper.getMetaData().remove("072");
            wrapper.getMetaData().remove("389");
            gFatom.setTagLabels();
            performCreation(button);
        } else if (result == 0) {
            Wrapper fatom = helper.getFatomWrapper();
            gFatom.getBpStep().getMetaData().put("023", fatom);
            fatom.getMetaData().remove("072");
            fatom.getMetaData().remove("389");
            gFatom.setTagLabels();
            performCreation(button);

        }
        // Runs on every path past the type check, so the tool ends after one click whether or not
        // anything was created.
        deactivate();
        handleFinished();
        return true;
    }

    /**
     * For a wire, the id comes from the wire's target fatom; for a fatom, from that fatom itself.
     * Clicking a fatom therefore gives the same value as getStepId.
     */
    private String getNextStepId() {
        EditPart target = getTargetEditPart();
        GraphFatom gf;
        if (target instanceof WireEditPart) {
            Wire w = (Wire) target.getModel();
            gf = w.getTarget();
        } else {
            gf = (GraphFatom) target.getModel();
        }
        return (String) ((Wrapper) gf.getBpStep().getProperty("023"))
                .getProperty("027");
    }

    /**
     * Uses the same lookup as getNextStepId but takes the wire's source instead of its target.
     */
    private String getStepId() {
        EditPart target = getTargetEditPart();
        GraphFatom gf;
        if (target instanceof WireEditPart) {
            Wire w = (Wire) target.getModel();
            gf = w.getSource();
        } else {
            gf = (GraphFatom) target.getModel();
        }
        return (String) ((Wrapper) gf.getBpStep().getProperty("023"))
                .getProperty("027");
    }
}

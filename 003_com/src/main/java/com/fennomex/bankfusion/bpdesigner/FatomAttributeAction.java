/*
 * Builds a GEF selection action that makes a selected fatom attribute an input parameter or an
 * output parameter. Passing PARAM_IN as the id gives the input action, and any other id gives the
 * output action. calculateEnabled checks each selected attribute edit part against visibility,
 * cardinality and type rules. For an input it also calls isMapped, which checks whether any step
 * in the active editor's diagram already maps that attribute. run sends the chosen request to each
 * selected edit part and executes the returned commands together.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.FatomAttribute;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action class used to toggle micro flow parameters.
 */

public class FatomAttributeAction extends SelectionAction {

    /**
     * Revision string registered with Tracer when the class loads.
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        Tracer.register(cvsRevision);
    }
    public static final String PARAM_IN = "param input";

    public static final String PARAM_OUT = "param output";

    private String action;

    private Request request;

    private boolean isEditable;

    /**
     * Only PARAM_IN is matched exactly; every other id sets up the output request, label and icon.
     */
    public FatomAttributeAction(IWorkbenchPart part, String id, boolean isEditable) {
        super(part);
        this.action = id;
        this.isEditable = isEditable;

        if (action.equals(PARAM_IN)) {
            request = new Request(PARAM_IN);
            setText(BPDMessages.FatomAttributeAction_IN_Text);
            setId(PARAM_IN);
            setToolTipText(BPDMessages.FatomAttributeAction_IN_ToolTip);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/refsFrom.gif"));
        }
        else {
            request = new Request(PARAM_OUT);
            setText(BPDMessages.FatomAttributeAction_OUT_Text);
            setId(PARAM_OUT);
            setToolTipText(BPDMessages.FatomAttributeAction_OUT_ToolTip);
            setImageDescriptor(ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/mapsTo.gif"));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#calculateEnabled()
     */
    protected boolean calculateEnabled() {

        if (getSelectedObjects().isEmpty()) {
            return false;
        }
        List parts = getSelectedObjects();
        for (Iterator i = parts.iterator(); i.hasNext();) {
            Object partObject = i.next();
            if (!(partObject instanceof EditPart)) {
                return false;
            }

            EditPart part = (EditPart) partObject;
            if (!(part.getModel() instanceof FatomAttribute)) {
                return false;
            }

            Attribute attr = ((FatomAttribute) part.getModel()).getAttribute();
            if (attr.isHidden()) {
                return false;
            }
            // The null test comes first so the Boolean is unboxed only when the property exists.
            if (null != attr.getProperty("402") 
                    && (Boolean)attr.getProperty("402")) {
                return false;
            }
            if (attr.getMaxOccurs() > 1 || attr.getMaxOccurs() == -1) {
                return false;
            }
            Object type = attr.getProperty("080");
            if (type.equals("019")) {
                if (!isEditable) {
                    return false;
                }
                else if (action.equals(PARAM_IN) && isMapped(attr)) {
                    return false;
                }
            }
            else {
                if (!isEditable) {
                    return false;
                }
                else {
                    if (action.equals(PARAM_IN)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void run() {

        execute(getCommand());
    }

    /**
     * Collects one command per selected edit part for this action's request. The casts rely on
     * calculateEnabled having accepted only attribute edit parts.
     */
    private Command getCommand() {

        List editparts = getSelectedObjects();
        CompoundCommand cc = new CompoundCommand();
        cc.setDebugLabel("make param input/output");
        for (int i = 0; i < editparts.size(); i++) {
            EditPart part = (EditPart) editparts.get(i);
            cc.add(part.getCommand(request));
        }
        return cc;
    }

    /**
     * Searches every list in each step fatom's "022" table across the active editor's diagram for
     * this exact instance. The comparison is by reference, so an equal but distinct attribute does
     * not count as mapped.
     */
    private boolean isMapped(Attribute attr) {

        BPEditor editor = (BPEditor) BpdesignerPlugin.getDefault()
                .getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActiveEditor();
        ArrayList bpSteps = new ArrayList();
        editor.getBPDiagram().getBpSteps(bpSteps);
        for (Iterator stepIter = bpSteps.iterator(); stepIter.hasNext();) {
            Wrapper fatom = (Wrapper) ((Wrapper) stepIter.next()).getProperty("023");
            Hashtable mappings = (Hashtable) fatom.getProperty("022");
            Enumeration e = mappings.elements();
            while (e.hasMoreElements()) {
                ArrayList mapList = (ArrayList) e.nextElement();
                for (Iterator i = mapList.iterator(); i.hasNext();) {
                    Attribute a = (Attribute) i.next();
                    if (a == attr) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Becomes visible once any selected attribute has type "019" or "020". An empty selection, or
     * one holding only other types, hides it, and a non-attribute part hides it if the loop
     * reaches that part first.
     */
    public boolean isVisible() {
        List parts = getSelectedObjects();
        for (Iterator i = parts.iterator(); i.hasNext();) {
            Object partObject = i.next();
            if (!(partObject instanceof EditPart)) {
                return false;
            }
            EditPart part = (EditPart) partObject;
            if (!(part.getModel() instanceof FatomAttribute)) {
                return false;
            }
            Attribute attr = ((FatomAttribute) part.getModel()).getAttribute();
            Object type = attr.getProperty("080");
            if (type.equals("019") 
                    || type.equals("020")) {
                return true;
            }
        }
        return false;
    }

}

package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

@SuppressWarnings("all")
public abstract class FatomConfigWizard extends Wizard{

    protected boolean initStatus;
    protected boolean isEditing; // whether the wizard edits an existing wrapper or creates a new one
    protected Wrapper fatom;
    protected IWizardPage currentPage;
    protected BPDiagram  diagram;
	public static final String cvsRevision = "$Revision: 1.12 $";

    static
    {
        Tracer.register(cvsRevision);
    }
    
    public void setFatomWrapper(Wrapper fatomWrapper) {
        fatom = fatomWrapper;
        // fatom is assigned before initWizard runs so the subclass can read it; the result is kept
        // for getInitStatus and replaced on every call.
        initStatus = initWizard();
    }

    protected abstract boolean initWizard();

    public boolean getInitStatus() {
        return initStatus;
    }
    
    protected IWizardPage getCurrentPage(){
        return currentPage;
    }
    /**
     * Return the Wrapper associated with this wizard.
     * @return Wrapper
     */
    public Wrapper getFatomWrapper() {
        return fatom;
    }

    /**
     * A boolean that specifies editing of the wrapper or creating a new one.
     * @param b
     */
    public void setIsEditing(boolean b) {
        isEditing = b;
    }
    
    /**
     * Sets the BPDiagram this wizard works on.
     * @param  diagram 
     */
    public void setBPDiagram(BPDiagram  diagram){
        this.diagram = diagram;
    }
    /**
     * Returns the BPDiagram this wizard works on.
     * @return  diagram
     */     
    public BPDiagram getBPDiagram() {
        return diagram;
    }    
    
    /**
     * This method will assign idType or Container Properties to Wrapper  
     */
    protected void assignIdTypeContainer(){
            BPDUtil.assignIdTypeContainer(fatom);    
    }
    
}

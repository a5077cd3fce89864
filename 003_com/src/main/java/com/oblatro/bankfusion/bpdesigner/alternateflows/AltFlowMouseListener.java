package com.oblatro.bankfusion.bpdesigner.alternateflows;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

/**
 * MouseListener for the Alternate Flow tree viewer
 */
public class AltFlowMouseListener implements MouseListener {
	
    public static final String cvsRevision = "$Revision: 1.3 $";
    static{
    	com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }
    private static final transient Log logger = LogFactory.getLog(AltFlowMouseListener.class.getName());

    private TreeViewer altFlowTreeViewer;
	/**
	 * Constructor for AltFlowMouseListener
	 */
	public AltFlowMouseListener(TreeViewer altFlowTreeViewer) {
		this.altFlowTreeViewer = altFlowTreeViewer;
	}	
	
	/** 
	 * Method called when a mouse button has been pressed and released on the same widget
	 * Used to set the Context Menu Visible or not visible
	 */ 
	
    public void mouseUp(MouseEvent e) {
        
        // SWT numbers the right mouse button 3; other buttons leave the menu alone.
        int i = e.button;
        
        if(i==3){
            ISelection selection = altFlowTreeViewer.getSelection();
        
            // An empty selection keeps the menu's current visibility.
            if (selection.isEmpty())
                return;
    
            // With several items selected, only the first decides.
            AltFlowEventData altFlowEventData = (AltFlowEventData) ((IStructuredSelection)selection).getFirstElement();
            
            // The context menu shows only for alternate flows (non-empty altFlowID) and hides for
            // event nodes. The tree must already have a menu set.
            if(!altFlowEventData.getAltFlowID().equals("")){
                altFlowTreeViewer.getTree().getMenu().setVisible(true);
            }
            else{
                altFlowTreeViewer.getTree().getMenu().setVisible(false);
            }
        }
    }
    
    /** 
     * Method Called when a mouse button has been pressed on a widget
     * Not implemented
     */ 
    public void mouseDown(MouseEvent e) {
	}
    
    /** 
     * Method Called when a mouse button has been double clicked on a widget
     * Not implemented
     */ 
	public void mouseDoubleClick(MouseEvent e) {
	}

}

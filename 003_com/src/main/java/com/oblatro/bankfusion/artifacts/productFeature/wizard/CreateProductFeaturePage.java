/*
 * Wizard page that creates a product feature file. It proposes a numbered default name, builds the
 * file's first contents by serializing a metadata wrapper, then marks the new file as editable and
 * new and opens it in an editor. The Eclipse base page calls getInitialContents during
 * createNewFile, which finish triggers after forcing the .pfd extension. With the feature flag
 * set, the contents start from a serialized base feature read from the plugin; otherwise they
 * start from a wrapper holding four empty tables. The page can complete only while
 * BpdesignerPlugin reports a connection, which is checked both at construction and in
 * validatePage.
 */
package com.oblatro.bankfusion.artifacts.productFeature.wizard;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.part.FileInPlaceEditorInput;

/**
 * This class provides the functionality for creating a new Product feature file.
 * This expands on the default implementation provided by WizardNewFileCreationPage
 * by providing, basically, any page content and then creates a new editor window
 */
public class CreateProductFeaturePage extends WizardNewFileCreationPage implements MouseListener {
	
    public static final String cvsRevision = "$Revision: 1.6 $";
    
    static{
    	com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }
    
    /**
     * Supplies the active window and page that finish uses to open the editor.
     */
    private IWorkbench workbench;
	
	/**
	 * Chooses in getInitialContents whether the contents start from the base feature file or from
	 * an empty wrapper.
	 */
	private boolean feature;

    /**
     * Shared by every instance, so successive wizards propose ProductFeature1.pfd,
     * ProductFeature2.pfd and so on; finish raises it only after a file has been created.
     */
    private static int exampleCount = 1;
   
    /**
     * @param aWorkbench
     * @param selection
     * @param feature
     */
    public CreateProductFeaturePage(IWorkbench aWorkbench, IStructuredSelection selection,boolean feature) {
        super("Product Feature Page",selection);
        setTitle(BPDMessages.CreateLogicPage1_Title);
        setDescription(BPDMessages.CreateLogicPage1_Description);
        workbench = aWorkbench;
    	this.feature = feature;
        // Starts the page incomplete when disconnected; createControl validates again once the
        // controls exist.
        setPageComplete(BpdesignerPlugin.isConnected());
    }
    
    /**
     * 
     * @see org.eclipse.ui.dialogs.WizardNewFileCreationPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        super.createControl(parent);
        // With exampleCount at 3, the proposed name is ProductFeature3.pfd.
        setFileName("ProductFeature" + exampleCount + ".pfd");
        setPageComplete(validatePage());
    }
    
    protected InputStream getInitialContents() {
        
        Wrapper fatom = null;
        if (feature)
	    {
        	// A missing or unreadable base file gives null, so a fresh wrapper with only an empty
        	// 006 table is used instead.
        	fatom = (Wrapper)this.getBaseFeature();
        	if (fatom==null){
        		fatom = new MetaDataWrapper();
        		Hashtable tags = new Hashtable();
                fatom.getMetaData().put("006",tags); 
        	}
	        
	    }
        else
	    {
	    	fatom = new MetaDataWrapper();	        

	        Hashtable tags = new Hashtable();	        
            fatom.getMetaData().put("019",tags);    

	        tags = new Hashtable();
            fatom.getMetaData().put("020",tags); 

	        tags = new Hashtable();
            fatom.getMetaData().put("021",tags);
            
            fatom.getMetaData().put("022",new Hashtable()); 
	        
	    }

        // Cuts the name at its ".pfd" extension: "ProductFeature1.pfd" gives "ProductFeature1".
        // finish() adds ".pfd" before createNewFile() asks for these contents.
        int len = super.getFileName().indexOf(".pfd");        
	    fatom.getMetaData().put("300",super.getFileName().substring(0,len));
		fatom.getMetaData().put("003",super.getFileName().substring(0,len));
		fatom.getMetaData().put("027","0");
	    fatom.getMetaData().put("004","Name");
        // This put replaces the one above under the same key, so 004 ends as an empty string.
        fatom.getMetaData().put("004","");
		

		ByteArrayInputStream bais = null;		
        try {
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos =  new ObjectOutputStream (baos);
            oos.writeObject (fatom);
            oos.flush ();
            oos.close ();
            baos.close();
            bais = new ByteArrayInputStream(baos.toByteArray());
            // Closing a ByteArrayInputStream has no effect, so the returned stream can still be
            // read in full.
            bais.close();
                    } catch (Exception e) {
            e.printStackTrace();
        } 
        // Null when serialization threw, because bais is then never assigned.
        return  bais;
    }
    
    /**
     * Create the Productfeature and open it for editing.
     */
    public boolean finish() {
        String fileName = super.getFileName();
        // Appends only when .pfd is absent anywhere in the name, so Report.pfd stays unchanged
        // while Report becomes Report.pfd.
        if(fileName.indexOf(".pfd")==-1){
            super.setFileName(fileName+".pfd");
        }
        
        // Null means the file could not be created, and returning false keeps the wizard open.
        IFile newFile = createNewFile();    
        if (newFile == null) {
            return false;
        } 
        try {
            // Both properties are set before openEditor, so they are already on the file when the
            // editor opens.
            newFile.setSessionProperty(BPDConstants.QN_FILE_MODE, BPDConstants.MODE_EDITABLE);
            newFile.setSessionProperty(BPDConstants.QN_NEW_FILE, BPDConstants.IS_NEW_FILE);
            
            IWorkbenchWindow dwindow = workbench.getActiveWorkbenchWindow();
            IWorkbenchPage page = dwindow.getActivePage();
            // With no active page, the file is still created but no editor opens.
            if (page != null) {
                page.openEditor(new FileInPlaceEditorInput(newFile), "Product Feature Editor");
            }
        } catch (PartInitException e) {
            e.printStackTrace();
        } catch (CoreException e) {
            e.printStackTrace();
        }
        // Reached even when opening the editor failed, since those exceptions are only printed;
        // the file exists either way.
        exampleCount++;
        return true;
    }
        
    public void mouseDoubleClick(MouseEvent e) {
    }
    
    public void mouseDown(MouseEvent e) {
    }
    
    public void mouseUp(MouseEvent event) {
    }
    
    /**
     * Adds the connection requirement to the base checks of container and file name.
     */
    protected boolean validatePage() {
        if (!super.validatePage()) {
            return false;
        }
        
        if (!BpdesignerPlugin.isConnected()) {
            return false;
        }
        
        return true;
    }
    
	private Object getBaseFeature(){
		String pathString = "";
		String remainingPath = "/basewrappers/BasePersistenceFeature.pfd";
		pathString = BPDUtil.getPath("com.fennomex.bankfusion.bpdesigner", "com.fennomex.bankfusion.bpdesigner", remainingPath );
		

		try
		{
			FileInputStream in2 = new FileInputStream (pathString);
			// The nested finally blocks close both streams whether readObject returns or throws.
			try
			{
				ObjectInputStream p = new ObjectInputStream (in2);
				try
				{
					return p.readObject ();
				}
				finally
				{
					p.close();
				}
			}
			finally
			{
				in2.close();
			}
		}
		catch (FileNotFoundException e2)
		{
		    e2.printStackTrace();
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
		    e.printStackTrace();
		}
		
		// Reached only after one of the caught exceptions, each of which is printed rather than
		// rethrown.
		return null;
	}
	
	
}

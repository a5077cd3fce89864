package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Factory class to return the appropriate editor page.
 */
public class BOEditorPageFactory {
	/**
	 *  $Revision: 1.4 $
	 */
	public static final String CVSREVISION = "$Revision: 1.4 $";
	/**
	 * The single shared instance, created on the first call to getInstance and reused after that.
	 */
	private static BOEditorPageFactory bOEditorPageFact = null;
	
	static
	{
	    Tracer.register(CVSREVISION);
	}
	
	/**
	 * Returns the shared factory instance, creating it on first use.
	 */
	public static BOEditorPageFactory getInstance(){
		if(bOEditorPageFact == null)
			bOEditorPageFact = new BOEditorPageFactory();
		return bOEditorPageFact;
	}
	
	/**
	 * This Factory method creates appropriate editor page based on page name.
	 */
	
	public IBOEditorPage getBOEditorPage(String pageName){
		// pageName must match one of the names below, ignoring case, because the edit mode is
		// applied to whichever page gets picked.
		IBOEditorPage boEditorPage = null;
		
		if(pageName.equalsIgnoreCase("XML Preview")){
			boEditorPage = new BOXMLPreviewPage();
		}else if(pageName.equalsIgnoreCase("Attributes")){
			boEditorPage = new BOAttributesPage();
		}else if(pageName.equalsIgnoreCase("Finder Methods")){
			boEditorPage = new BOFinderMethodsPage();
		}else if(pageName.equalsIgnoreCase("Extension Points")){
			boEditorPage = new BOExtensionPointsPage();
		}else if(pageName.equalsIgnoreCase("Binding Page")){
			boEditorPage = new BOBindingsPage();
		}else if(pageName.equalsIgnoreCase("Unique Keys")){
			boEditorPage = new BOUniqueKeysPage();
		}else if(pageName.equalsIgnoreCase("Attributes Mapping")){
			boEditorPage = new BOComplexElementsMappingPage();
		}
		
		// Every page gets the edit mode last passed to setEditMode.
		boEditorPage.setEditMode(editMode);
		
		return boEditorPage;
	}
	
	/**
	 * Setter for edit modes 
	 */
	public void setEditMode(EditMode editMode) {
		 // This affects only pages created after the call; pages already returned keep their own
		 // mode.
		 this.editMode = editMode;
	}
	protected EditMode editMode;
	
}

/*
 * Finds a workspace artifact by name and opens it in an editor. handleOpeningSubArtifact asks
 * getMatchingResources for the workspace files that pass match, turns each into a "name - folder"
 * label and keeps the paths that contain the searched name. With no hit it shows a message, with
 * exactly one it opens that file, and with several it lets the user pick from a filtered list.
 * findArtifactName builds the searched name from a step wrapper's metadata, adding a file
 * extension chosen by resource type or message type. openEditor opens the chosen file in the
 * active page.
 */
package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.core.text.StringMatcher;
import org.eclipse.ui.part.FileEditorInput;

public class ArtifactListDialogHelper {
	
    private static final Log LOG=
        LogFactory.getLog(ArtifactListDialogHelper.class.getName());
    /**
     * Not assigned anywhere in the shown code, so match accepts every name; if it is ever set to a
     * real pattern, stringMatcher must be set as well, because match then uses it.
     */
    private String patternString;
    private StringMatcher stringMatcher;
    
	public void handleOpeningSubArtifact(String searchedArtifactName) {
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		Shell parent = window.getShell();
		// A null or blank name stops here, before the workspace is scanned; findArtifactName
		// returns null for step types it does not handle.
		if (searchedArtifactName == null || searchedArtifactName.trim().length() == 0) {
			MessageDialog.openInformation(window.getShell(), "Information",
			 "There is no artefact associated with Step");
			return;
		}

		ArrayList filesList = new ArrayList();
		List resourcesList = new ArrayList();
		
		// With no pattern set, every file in the workspace is collected, not only files with a
		// matching name.
		getMatchingResources( filesList );
		Object list[] = new Object[ filesList.size( ) ];
		Iterator fileListIterator = filesList.iterator( );
		for ( int i = 0; i < filesList.size( ); i++ )
		{
			if ( fileListIterator.hasNext( ) )
			{
				// Drops the first two characters of the resource's string form to leave its path;
				// for example "proj/dir/a.bfg" becomes the label "a.bfg - proj/dir".
				String artifact = fileListIterator.next().toString().substring(2);
				list[ i ] = artifact.substring(artifact.lastIndexOf('/')+1) + " - "
						+ artifact.substring(0, artifact.lastIndexOf('/'));
				// This is a substring test, so searching for "a.bfg" also keeps "proj/dir/xa.bfg".
				if (artifact.contains(searchedArtifactName)) {
					resourcesList.add(artifact);
				}
			}
		}
		if (resourcesList == null || resourcesList.isEmpty()) {
			MessageDialog.openInformation(window.getShell(), "Information", searchedArtifactName
							+ " file not found in workspace");
		} else if(resourcesList.size() == 1){
			IPath iPath = Path.fromOSString(resourcesList.iterator().next().toString());
			IFile iFile = ResourcesPlugin.getWorkspace().getRoot().getFile(iPath);
			openEditor(iFile);
		} else if (filesList.size() > 1) {
			ElementListSelectionDialog dialog = new ElementListSelectionDialog(parent,
				new LabelProvider());
			dialog.setTitle("Artifact List");
			dialog.setMessage("Select an item to open(?= any character,*= any string):");
			dialog.setFilter(searchedArtifactName);
			dialog.setElements(list);
			int resultCode = dialog.open();
			// Cancelling or closing the dialog opens nothing.
			if (resultCode != Window.OK) {
				return;
			}
			Object[ ] result = dialog.getResult( );
			
			String selectedFileToOpen = result[0].toString();
			// Rebuilds the path from the label: "a.bfg - proj/dir" becomes "proj/dir/a.bfg", which
			// getFile then resolves against the workspace root.
			selectedFileToOpen = selectedFileToOpen.substring(selectedFileToOpen.indexOf(" - ") + 3).trim()
					+ "/" + selectedFileToOpen.substring(0, selectedFileToOpen.indexOf(" - "));
			IPath iPath = Path.fromOSString(selectedFileToOpen.trim());
			IFile iFile = ResourcesPlugin.getWorkspace().getRoot().getFile(iPath);
			openEditor(iFile);
		}
	}
	
	public String findArtifactName(Wrapper wrapper){
		String searchedArtifactName = "*";
		Wrapper fatom=(Wrapper)wrapper.getMetaData().get("023");
		if(fatom.getResourceID().equals("BusinessProcess")){
			Hashtable tags=(Hashtable)fatom.getMetaData().get("019");
			Attribute idTag=(Attribute)tags.get("MICROFLOW_ID");
			searchedArtifactName=idTag.getDefaultValue().toString();
			searchedArtifactName = searchedArtifactName.concat(".bfg");
		}else if(fatom.getResourceID().equals("ExternalInteractionStep") || fatom.getResourceID().equals("StartFatom")
				|| fatom.getResourceID().equals("EndFatom")){
			String ext=null;
			List messages=(List)fatom.getMetaData().get("101");
			if(messages!=null && !messages.isEmpty()){
				for(int i=0;i<messages.size();i++){
					MessageDescriptorWrapper msg =(MessageDescriptorWrapper) messages.get(0);
					searchedArtifactName=(String)msg.getMetaData().get("300");
					String messageType=(String)msg.getMetaData().get("114");
					if(messageType.equals("CMDHLP")) {
				    	ext=".bfm";
	                } else if(messageType.equals("DEVICE")) {
				    	ext=".bdm";
	                } else if(messageType.equals("XML")) {
				    	ext=".bxm";
	                }else if(messageType.equals("BS")) {
				    	ext=".bsm";
	                }else if(messageType.equals("WSDL")) {
	                	ext=".wsdl";
	                }
					if (ext != null) {
						searchedArtifactName=searchedArtifactName.concat(ext);
					}
				}
			}else{
				searchedArtifactName=null;
			}
		}else{
			searchedArtifactName=null;
		}
		return searchedArtifactName;
	}
	
	/**
	 * Walks the whole workspace with a proxy visitor. Files whose names pass match are added and
	 * the visitor returns true for them. Other files return false, and containers return true so
	 * the walk goes into their members. A CoreException is logged, and the list keeps whatever was
	 * collected before it.
	 */
	private void getMatchingResources(ArrayList resources) {
		final IContainer container = ResourcesPlugin.getWorkspace().getRoot();
		 int typeMask = IResource.FILE;
	        try
	        {
	            container.accept( new IResourceProxyVisitor( ) {

					public boolean visit( IResourceProxy proxy )
					{
						int type = proxy.getType( );
						if ( ( typeMask & type ) != 0 && match( proxy.getName( ) ) )
						{
							IResource res = proxy.requestResource( );
							if ( select( ) )
							{
								resources.add( res );
								return true;
							}
							return false;
						}
						if ( type == IResource.FILE )
						{
							return false;
						}
						return true;
					}
	            
} 			    	, 0);
		    }
	        catch ( CoreException coreException )
	        {
	            LOG.error(coreException.getMessage(),coreException);
	        }

	   
	}

	 private boolean match( String label )
	    {
	        // A null, empty or "*" pattern accepts every label without using stringMatcher.
	        if (patternString == null || patternString.equals("") || patternString.equals("*")) { //$NON-NLS-1$ //$NON-NLS-2$
        		return true; 
	        }

	        return stringMatcher.match( label );
	    }
	 
	 private boolean select() {
		return true;
	 }
	    
	private void openEditor(IFile artifactResource) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry()
				.getDefaultEditor(artifactResource.getName());
		try {
			// If no default editor is registered for the file name, the system external editor is
			// used; a PartInitException is only logged, so the caller gets no sign that opening
			// failed.
			String editorId = desc != null ? desc.getId() : IEditorRegistry.SYSTEM_EXTERNAL_EDITOR_ID;
			page.openEditor(new FileEditorInput(artifactResource), editorId, true);
		} catch (PartInitException partInitException) {
			LOG.error(partInitException.getMessage(), partInitException);
		}
	}

}

/*
 * Extends the element list selection dialog with a read-only text field under the list. Whenever
 * the selection changes, the field shows the description of the activity entry whose label matches
 * the first selected element. setActivityList must supply BPDPaletteToolEntry objects, because
 * setDescription casts each entry.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.palette.BPDPaletteToolEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class ActivityStepDialogBox extends ElementListSelectionDialog {   
	private Text folderNames;
	private List activityList=new ArrayList();
	

	public void setActivityList(List activityList) {
		this.activityList = activityList;
	}
    public ActivityStepDialogBox(Shell parent, ILabelProvider renderer) {
        super(parent, renderer);
    }
    
    
    /**
     * The field is not editable and only grows horizontally, so it acts as a one-line description
     * display.
     */
    protected Control createDialogArea(Composite parent) {
    	
    		Composite contents = (Composite) super.createDialogArea(parent);
    		GridData data = new GridData(GridData.FILL_HORIZONTAL);
			folderNames  = new Text(contents, SWT.BORDER);
			
	
			data.grabExcessVerticalSpace = false;
			data.grabExcessHorizontalSpace = true;
			data.horizontalAlignment = GridData.FILL;
			data.verticalAlignment = GridData.BEGINNING;

			
			folderNames.setLayoutData(data);
			
			folderNames.setEditable(false);
		
    		return contents;
    }
    
    protected void handleSelectionChanged() {

	   // Keeps the superclass's validation of the OK button, which this override would otherwise
	   // skip.
	   validateCurrentSelection();
	   Object[] elements = getSelectedElements();
	   setDescription(elements);
  }
    
    /**
     * The lookup is by label text: the first entry whose label equals elements[0].toString() wins.
     * If no entry matches, the previous text stays. With an empty activityList the loop never
     * runs, so even an empty selection does not clear the field.
     */
    private void setDescription(Object[] elements)
    {
      List filesList=activityList;
    	for(int i=0;i<filesList.size();i++)
        {
		 BPDPaletteToolEntry paletteToolEntry=(BPDPaletteToolEntry)filesList.get(i);
         if(elements == null || elements.length == 0 )
         {
          folderNames.setText("");
		  folderNames.setToolTipText("");
         }
         else if(elements[0].toString().equals(paletteToolEntry.getLabel()))
         {
	  	   folderNames.setText(paletteToolEntry.getDescription());
		   folderNames.setToolTipText(paletteToolEntry.getDescription());
		   break;
        }
  	    
	   }
    	
   }
}

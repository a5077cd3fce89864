/*
 * Prompts for a new child category under the first selected tree node, checks the name locally,
 * then asks the server to create it. run reads the selection stored by update and the viewer
 * stored by setViewer, so both must be set before it runs. The name goes through validateGroupName
 * and then a case-insensitive duplicate check against the target's existing children, and any
 * resulting message is shown in an error box. A valid name is sent as command 60 with the parent's
 * id, and the returned CategoryDT is attached to the parent and revealed in the tree.
 */
package com.fennomex.bankfusion.categorisation.actions;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AddCategoryAction extends Action {

    public static final String cvsRevision = "$Revision: 1.9 $"; //$NON-NLS-1$

    /**
     * Set through update; run casts its first element to CategoryDT, so it must hold a category
     * before run is called.
     */
    private StructuredSelection selection;

    private TreeViewer viewer;

    static {
        // Registers this class's revision string with Tracer when the class loads.
        Tracer.register(cvsRevision);
    }

    public AddCategoryAction() {
        super("Add Category");
    }

    public AddCategoryAction(String name) {
        super(name);
    }

    @Override
    public void run() {
        Shell shell = Display.getCurrent().getActiveShell();
        CategoryDT target = (CategoryDT) selection.getFirstElement();
        try {
        	String newCategoryName = null;
        	InputDialog in = new InputDialog(shell, "Add Category", "Enter Category Name (Name cannot take spaces)", "", null);
	        // A result of 1 is JFace's Window.CANCEL.
	        int result = in.open();
	        //if the dialog is cancelled, do nothing
	        if (result == 1) {
	        	return;
	        }        		
	        newCategoryName= in.getValue();
	        //Check if the entered name is valid, and error out
	        String errorMsg = validateGroupName(newCategoryName);
	        //Check for duplicates after the syntax check. 
	        if(errorMsg.equals("")) {
	            // Compares lowercased display names, so "Loans" clashes with an existing "loans";
	            // the loop keeps going after a match, but it can only set the same message again.
	            Iterator categoryIter = target.getCategoryList().iterator();
	            CategoryDT tempCategory = null;
	            while (categoryIter.hasNext()) {
	                tempCategory = (CategoryDT) categoryIter.next();
	                if (tempCategory.getDisplayName().toLowerCase().equals(newCategoryName.toLowerCase()))
	                    errorMsg = "This category name is already in use";
	            }
	        }
	        if(!errorMsg.equals("")) {
	            MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
	            mb.setMessage(errorMsg);
	            mb.setText("Add Category");
	            result = mb.open();
	            if (result == SWT.OK)
	                return;
	        }
            // Command 60 carries the name and the parent id, the id as a string, so id 42 is sent
            // as "42".
            CommandHelper cmd = new CommandHelper(60);
            HashMap publishWrapper = new HashMap();
            //Adding the category name to a map to send it to the server 
            publishWrapper.put("DISPLAYNAME", newCategoryName);
            publishWrapper.put("PARENTID", String.valueOf(target.getId()));
            cmd.setData(publishWrapper);
            CategoryDT category = (CategoryDT) MessagingManager.getInstance().executeCommandSync(cmd);
            // A null reply leaves the tree unchanged. Otherwise the child is added to the parent
            // model before the refresh so the viewer finds it, and expanding one level shows it.
            if (category != null) {
                target.addChildCategory(category);
                viewer.refresh(target);
                viewer.expandToLevel(target, 1);
            }
        } catch (BankFusionException bfe) {
            // Failures raised while sending the command are reported with the exception's own
            // message.
            MessageBox mb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            mb.setMessage(bfe.getMessage());
            mb.setText("Add Category");
            int result = mb.open();
            if (result == SWT.OK)
                return;
        }
    }

    /**
     * Returns an empty string when the name is acceptable, or else the message for the first rule
     * it breaks, checked in this order: blank, over 30 characters, non-letter start, "XML" prefix
     * in any case, then space, angle bracket or colon. For example, "xmlRates" gives: The category
     * name cannot start with " xml".
     */
    private String validateGroupName(String newGroupName) {

        // Checks to see if the name is blank
        if (newGroupName.length() == 0)
            return "The category name cannot be blank.";

        // Checks to see if the first character is a letter
        char firstletter = newGroupName.charAt(0);

        // The blank check has to come before charAt(0), which would throw on an empty name. A name
        // of 30 characters passes and one of 31 fails.
        if (newGroupName.length() > 30)
            return "The category name cannot contain more than 30 characters";
        if (!Character.isLetter(firstletter))
            return "The category name should start with a letter";
        if (newGroupName.toUpperCase().startsWith("XML"))
            return "The category name cannot start with \" " + newGroupName.substring(0, 3) + "\"";

        char[] chArray = newGroupName.toCharArray();

        // Starts at index 1 because the character at index 0 has already been required to be a
        // letter.
        for (int i = 1; i < chArray.length; i++) {
            if (chArray[i] == ' ')
                return "The category name cannot contain a space";
            if (chArray[i] == '<' || chArray[i] == '>')
                return "The category name cannot contain angle brackets (> or <).";
            if (chArray[i] == ':')
                return "The category name cannot contain a full colon (:).";

        }
        return "";
    }

    /**
     * @param selection
     */
    public void update(StructuredSelection selection) {
        this.selection = selection;
    }

    /**
     * Stores the tree that run refreshes and expands after a successful add; it must be set before
     * run.
     */
    public void setViewer(TreeViewer viewer) {
        this.viewer = viewer;
    }

}

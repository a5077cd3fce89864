/*
 * A palette entry that, when asked for a tool, shows an ActivityStepDialogBox listing the getName
 * values of the BPDPaletteToolEntry items in activityList. It then turns the chosen name back into
 * an entry by matching it against each entry's getLabel. createTool wraps that entry's factory in
 * a CreationToolWithWizard for the current BPEditor diagram, while createToolAndReturnStepName
 * returns the entry itself. The deprecated suffix is cut off before the lookup. A cancelled dialog
 * or a name with no matching label gives null from either method.
 */
package com.fennomex.bankfusion.bpdesigner.util;

import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.CreationToolWithWizard;
import com.fennomex.bankfusion.bpdesigner.FatomCreateRequest;
import com.fennomex.bankfusion.bpdesigner.palette.BPDPaletteToolEntry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Palette entry that opens a dialog for finding a step in the activity step list.
 * 
 */
public class FindActivityStepList  extends CreationToolEntry{

    private static final transient Log LOG = LogFactory.getLog(FindActivityStepList.class
            .getName());
    /**
     * Every element must be a BPDPaletteToolEntry, since both dialog methods cast each one.
     * setActivityList replaces this list object rather than copying it.
     */
    private List activityList = new ArrayList();

    /**
     * Constructor for FindActivityStepList.
     * 
     * @param label
     * @param shortDesc
     * @param factory
     * @param iconSmall
     * @param iconLarge
     */
    public FindActivityStepList(String label, String shortDesc, CreationFactory factory,
            ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
        super(label, shortDesc, factory, iconSmall, iconLarge);
    }

    /**
     * Sets ActivityList
     * 
     * @param activityList
     */
    public void setActivityList(List activityList) {
        this.activityList = activityList;
    }

    /**
     * @see org.eclipse.gef.palette.PaletteEntry#createTool()
     */
    public Tool createTool() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        Shell parent = window.getShell();     
        BPDPaletteToolEntry paletteToolEntry = null;

        List filesList = activityList;

        // One display name per entry, in list order; these are the dialog's elements.
        Object list[] = new Object[filesList.size()];

        for (int i = 0; i < filesList.size(); i++) {

            paletteToolEntry = (BPDPaletteToolEntry) filesList.get(i);

            list[i] = paletteToolEntry.getName();

        }
        ActivityStepDialogBox dialog = new ActivityStepDialogBox(parent, new LabelProvider());
        dialog.setActivityList(activityList);
        dialog.setTitle("Activity Steps List");
        dialog.setMessage("Select an item to open(?= any character,*= any string):");
        dialog.setElements(list);
        dialog.open();

        Object result[] = dialog.getResult();
        // A cancelled dialog, or one closed with nothing selected, creates no tool.
        if (result == null || result.length == 0) {
            return null;
        }
        String activityName = result[0].toString();
        // A deprecated step's name carries the suffix; it is dropped so the name matches its label.
        if (activityName.endsWith("  ( Deprecated )")) {
            // The suffix is 16 characters long, so "Transfer  ( Deprecated )" becomes "Transfer".
            activityName = activityName.substring(0, activityName.length() - "  ( Deprecated )".length());
        }


        // If no label matches, no tool is created.
        paletteToolEntry = findByLabel(activityName);
        if (paletteToolEntry == null) {
            return null;
        }
        // The entry's factory must be a FatomCreateRequest.SimpleFatomFactory. It is pointed at
        // the active editor's diagram before the tool is built on that same diagram.
        BPEditor bpEditor = BPEditor.getBPEditor();
        ((FatomCreateRequest.SimpleFatomFactory) paletteToolEntry.getFactoryObj()).setBpDiagram(bpEditor
                .getBPDiagram());
        return new CreationToolWithWizard(
                (FatomCreateRequest.SimpleFatomFactory) paletteToolEntry.getFactoryObj(), bpEditor.getBPDiagram());

    }

    /**
     * @return the palette entry of the selected step, or null if none was chosen
     * 
     * 	
     */
    public BPDPaletteToolEntry createToolAndReturnStepName() {

        // Shows the same dialog as createTool, but hands back the matching entry instead of a
        // tool.
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        Shell parent = window.getShell();

        Object sortedNormalFatoms[] = activityList.toArray();

        BPDPaletteToolEntry entry = null;
        BPDPaletteToolEntry paletteToolEntry = null;

        List filesList = activityList;

        Object list[] = new Object[filesList.size()];


        // qualified list
        Object entryList[] = new Object[filesList.size()];
        // entryList gets one getName value per entry and is what the dialog shows.
        for (int i = 0; i < sortedNormalFatoms.length; i++) {

            paletteToolEntry = (BPDPaletteToolEntry) filesList.get(i);

            entryList[i] = paletteToolEntry.getName();

            list[i] = sortedNormalFatoms[i];
        }

        ActivityStepDialogBox dialog = new ActivityStepDialogBox(parent, new LabelProvider());
        dialog.setActivityList(activityList);
        dialog.setTitle("Activity Steps List");
        dialog.setMessage("Select an item to open(?= any character,*= any string):");
        dialog.setElements(entryList);
        dialog.open();


        // Only the first element of a non-null result is used.
        if (dialog.getResult() != null) {

            Object result[] = dialog.getResult();
            String activityName = result[0].toString();

            // Unlike createTool, this tests with contains rather than endsWith and warns the user
            // first. It then cuts the last 16 characters, the suffix length, so "Transfer  (
            // Deprecated )" leaves "Transfer".
            if (activityName.contains("  ( Deprecated )")) {

                MessageDialog
                        .openWarning(Display.getCurrent().getActiveShell(), "Artefact Scoping",
                                "This artefact is Deprecated");
                int len = activityName.length() - "  ( Deprecated )".length();
                activityName = activityName.substring(0, len);
            }

            entry = findByLabel(activityName);
        }
        return entry;
    }

    /**
     * @return the first entry of the activity list whose label is name, or null if there is none
     */
    private BPDPaletteToolEntry findByLabel(String name) {
        // Linear scan in list order, so with duplicate labels the earliest entry wins; name must
        // not be null.
        for (int i = 0; i < activityList.size(); i++) {
            BPDPaletteToolEntry paletteToolEntry = (BPDPaletteToolEntry) activityList.get(i);
            if (name.equals(paletteToolEntry.getLabel())) {
                return paletteToolEntry;
            }
        }
        return null;
    }
}

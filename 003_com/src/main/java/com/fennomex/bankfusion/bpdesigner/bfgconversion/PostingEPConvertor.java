/*
 * Walks every GraphFatom child of a BPDiagram and, through the step wrapper held in property
 * "023", descends into nested BusinessProcess step lists until it reaches PostingEngineFatom
 * wrappers. For each such wrapper whose property "021" table holds one of five recognised
 * extension-point keys, a fresh step wrapper copy is built from the class name in property "300".
 * That copy and the old wrapper are handed to the PEWizard supplied by the plugin's name selector.
 * The dirty flag is cleared at the start of each convert call and raised only once such a fatom
 * has been passed on.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.INameSelector;
import com.fennomex.bankfusion.bpdesigner.PEWizard;
import com.fennomex.bankfusion.bpdesigner.ProductHelperImpl;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.util.ActivityStepFactory;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class PostingEPConvertor extends ConvertorImpl {

    /** CVS Revision Number **/
    public static final String cvsRevision = "$Revision: 1.15 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Default Contructor
     */
    public PostingEPConvertor() {
        super();
    }

    /**
     * Converts the old Posting Engine fatoms found in the steps of the diagram.
     * 
     * @param o
     * @return
     * @throws ConversionException
     */
    @SuppressWarnings("unchecked")
	public Object convert(Object o) throws ConversionException {
        // Reset on every call, so the flag reflects only this diagram; recursiveConvert sets it
        // true for each posting fatom with a recognised extension point.
        setIsDirty(false);
        try {

            BPDiagram bpDiagram = (BPDiagram) o;
            // The cast expects getChildren to return an ArrayList; a ClassCastException here is
            // caught below and reported as ConversionException.
            ArrayList chList = (ArrayList) bpDiagram.getChildren();
            Iterator itr = chList.iterator();
            while (itr.hasNext()) {
                Object obj = itr.next();
                Wrapper wrp = null;
                // Only GraphFatom children carry a BP step wrapper; other children are skipped.
                if (obj instanceof GraphFatom) {
                    GraphFatom gf0 = (GraphFatom) obj;
                    Wrapper bpStepWpr = gf0.getBpStep();
                    // Whatever property "023" holds is passed on; a null or non-Wrapper value
                    // passes through recursiveConvert without effect.
                    wrp = (Wrapper) bpStepWpr.getProperty("023");
                    recursiveConvert(wrp);
                }

            }

            // The same diagram object is returned, not a copy.
            return o;

        }
        catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a cast failure or a BankFusionException raised during
            // recursion, reaches the caller as one ConversionException carrying the cause's text.
            throw new ConversionException("Could not convert the PE Fatom " + e);
        }
    }
    /**
     * Dispatches on the wrapper's class name. A posting engine fatom is converted and not recursed
     * into. A business process has each step in its "039" list visited through that step's "023"
     * property, so processes nested at any depth are reached. Objects that are not Wrapper, and
     * wrappers of other classes, are ignored.
     */
    @SuppressWarnings("unchecked")
	public void recursiveConvert(Object obj) throws BankFusionException {
        if (obj instanceof Wrapper) {
            Wrapper wrp = (Wrapper) obj;

            if (wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.fatoms.PostingEngineFatom")) {

                // Builds a copy of the step wrapper registered for the class name in property
                // "300"; this copy, not wrp, is what the name selector and wizard are configured
                // with.
                Wrapper classWrapper = BPDUtil.getStepWrapperCopy(ActivityStepFactory.getStepWrapper((String) wrp
                    .getProperty("300"), ProductHelperImpl.INSTANCE));
                // Only fatoms whose "021" table names one of the old extension points are
                // converted; getOldExtPtName returns null otherwise.
                if (getOldExtPtName(wrp) != null) {
                    populateNewPEFatomTagsFrom25(classWrapper, wrp);
                    // Set even when populateNewPEFatomTagsFrom25 returned early after an error
                    // dialog.
                    setIsDirty(true);
                }

            }
            else if (wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.BusinessProcess")) {
                ArrayList steps = (ArrayList) wrp.getProperty("039");
                Iterator itr = steps.iterator();
                while (itr.hasNext()) {
                    // Each entry is cast to MetaDataWrapper, and its "023" property holds that
                    // step's own wrapper, which may itself be another business process.
                    MetaDataWrapper wrap = (MetaDataWrapper) itr.next();
                    recursiveConvert(wrap.getProperty("023"));
                }
            }
        }
    }

    /**
     * Looks up the name selector for classWrapper and instantiates its wizard class reflectively.
     * If the wizard reports a successful init, it copies the old fatom's settings from
     * stepWrapper. Failure paths show a dialog or print a message and return without throwing, so
     * the caller cannot tell whether conversion happened.
     */
    @SuppressWarnings("unchecked")
	private void populateNewPEFatomTagsFrom25(Wrapper classWrapper, Wrapper stepWrapper) {
        System.out.println("In pop PE new tags");
        BpdesignerPlugin plugin = BpdesignerPlugin.getDefault();

        // The table is created on first use, before getNameSelector is consulted.
        if (!plugin.isTableCreated()) {
            plugin.createFatomToPluginTable();
        }

        INameSelector nameSelector = plugin.getNameSelector(classWrapper);
        if (nameSelector == null) {
            String error = BpdesignerPlugin.getDefault().getFatomConfigErrorMessage();
            // The dialog appears only when the plugin supplies an error message; otherwise the
            // method returns silently.
            if (error != null) {
                // Display.getCurrent() is null off the SWT UI thread, so this path relies on
                // running on that thread.
                MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null,
                    "Unable to convert Posting Enigine,\n" + error, MessageDialog.ERROR, new String[] { "OK" }, 0);
                md.open();
            }
            return;
        }

        nameSelector.setWrapper(classWrapper);
        Class wizardClass = nameSelector.getWizardClass();
        // A null wizard class ends the method without any message.
        if (wizardClass != null) {
            Object wiz = null;
            try {
                // newInstance needs an accessible no-argument constructor; either reflection
                // failure leaves wiz null and leads to the dialog below.
                wiz = wizardClass.newInstance();
            }
            catch (InstantiationException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (wiz == null) {
                MessageDialog md = new MessageDialog(Display.getCurrent().getActiveShell(), "Error", null,
                    "Unable to convert Posting Engine", MessageDialog.ERROR, new String[] { "OK" }, 0);
                md.open();
                return;
            }

            // If the wizard class does not implement PEWizard, the ClassCastException propagates
            // up to convert.
            PEWizard wizard = (PEWizard) wiz;
            wizard.setFatomWrapper(classWrapper);
            // The wrapper is set before the init status is read; only a true status lets the
            // wizard copy settings from the old step wrapper.
            boolean stat = wizard.getInitStatus();
            if (stat) {
                System.out.println("valid file parse");
                wizard.populateNewPEFatomTagsFrom25(stepWrapper);

            }
            else {
                System.out.println("Cannot parse PE configuration file");

            }
        }
    }

    /**
     * Tests the "021" table of the old step for five extension-point keys in a fixed order and
     * returns the first present. For example, a table holding both BatchPostingsExpt and
     * AccountLimitChangePosting yields BatchPostingsExpt. The caller only checks the result
     * against null.
     */
    @SuppressWarnings("unchecked")
	private String getOldExtPtName(Wrapper stepWrapper) {
        Hashtable ep = (Hashtable) stepWrapper.getProperty("021");
        if (ep.get("NormalFinancialFatomExpt") != null) {
            return "NormalFinancialFatomExpt";
        }
        else if (ep.get("BatchPostingsExpt") != null) {
            return "BatchPostingsExpt";
        }
        else if (ep.get("AccountLimitChangePosting") != null) {
            return "AccountLimitChangePosting";
        }
        else if (ep.get("TieredInterestRateChangePosting") != null) {
            return "TieredInterestRateChangePosting";
        }
        else if (ep.get("InterestRateAndAdjustmentPosting") != null) {
            return "InterestRateAndAdjustmentPosting";
        }

        return null;
    }

}

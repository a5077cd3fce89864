/*
 * Base step on DynamicTagHolder that keeps an ordered list of ExtensionPointHelper objects.
 * setExtensionPoint appends to the list, getExtensionPointItr walks it, and getExtensionPoint
 * finds an entry by name with a linear scan. process only forwards env and the activity step to
 * the superclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.DynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractExternalInteractionStep extends DynamicTagHolder implements IExternalInteractionStep {

    public AbstractExternalInteractionStep() {
        super();
    }

    public AbstractExternalInteractionStep(BankFusionEnvironment env) {
        super();
    }

    public void process(BankFusionEnvironment env, ActivityStep as) throws BankFusionException {
        super.process(env, as);

    }

    public void setExtensionPoint(ExtensionPointHelper pInteractionPoint) {
        // Appends rather than replaces, so calling this twice with the same name stores both
        // entries.
        this.extensionPointsList.add(pInteractionPoint);
    }

    /**
     * The iterator runs over the live list, so adding an extension point while iterating makes the
     * next call to next() throw ConcurrentModificationException.
     */
    public Iterator getExtensionPointItr() {
        return extensionPointsList.iterator();
    }

    public ExtensionPointHelper getExtensionPoint(String pName) {
        Iterator lExtensionPointItr = extensionPointsList.iterator();
        ExtensionPointHelper lExtensionPointHelper;
        // The scan runs in insertion order, so with duplicate names the first one added wins. For
        // example, after adding A then a second A, the first A is returned.
        while (lExtensionPointItr.hasNext()) {
            lExtensionPointHelper = (ExtensionPointHelper) lExtensionPointItr.next();
            if (lExtensionPointHelper.getName().equals(pName)) {
                return lExtensionPointHelper;
            }
        }
        // Reached when the list is empty or no name matches, so callers must handle null.
        return null;
    }

    /**
     * Each instance gets its own list, so extension points are not shared between steps.
     */
    private List<ExtensionPointHelper> extensionPointsList = new ArrayList<ExtensionPointHelper>();

}

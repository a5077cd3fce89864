/*
 * Two callbacks, each given the affected BOConfig, for selection and attribute grid edits.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;

public interface IComplexTypesSelectionListener {

    void onComplexTypeSelection(BOConfig boConfig);
    
    void onAttributeGridModification(BOConfig boConfig);
}

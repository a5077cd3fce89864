package com.oblatro.bankfusion.bpdesigner.boeditor;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;

/**
 * Listener for mapping changes
 */
public interface IComplexTypesMappingSelectionListener {

	/**
	 * Responds to changes in mappings for the given BOConfig 
	 * @param selectedComplexType
	 */
	void onComplexTypeMappingChangedSelection(BOConfig selectedComplexType);
}

package com.oblatro.bankfusion.bpdesigner.boeditor.editors;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Implements a selection
 *
 */
public class BOScopeSelection implements ISelection, IAdaptable {

	private BOConfig bankfusionArtefact;

	private Integer editMode;
	
	private IBOPropertyListener bfpListener;
	
	/**
	 * Create new BO scope selection for a complex type
	 * @param bankfusionArtefact data selected
	 * @param editMode controls if the property details are editable 
	 * @param bfpListener listener interested in property changes
	 */ 
	public BOScopeSelection(BOConfig bankfusionArtefact, Integer editMode, IBOPropertyListener bfpListener) {
		this.bankfusionArtefact = bankfusionArtefact;
		this.editMode = editMode;
		this.bfpListener = bfpListener;
	}

	/**
	 * Returns false always
	 *
	 * @return false
	 */
	public boolean isEmpty() {
		// Always reports non-empty, even when the artefact is null.
		return false;
	}

    /**
     * Adapt this object to the given class
     * @param key
     * @return Property source for a BO artefact or null
     */
	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
        // A new property source is built on every request, so it reads the current BO state. Edits
        // go into the BOConfig instance passed to this selection.
        if (key.equals(IPropertySource.class)) {
            return new BOArtefactScopePropertySource(bankfusionArtefact,editMode,bfpListener);
        }
        return null;
	}
	
	
}

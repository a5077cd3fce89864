package com.oblatro.bankfusion.bpdesigner.boeditor.editors;

import com.oblatro.bankfusion.common.constant.CommonConstants;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider for the BO artefact scope editor
 */
@SuppressWarnings("PMD.LawOfDemeter")
public class BOArtefactScopeLabelProvider {

	/**
	 * Create a new access modifier label provider
	 * @return Label provider for the access modifier column
	 */
	public LabelProvider getAccessModifierLabelRovider() {
		return new AccessModifierLabelRovider();
	}
	
	/**
	 * Label provider implementation for the access modifier column   
	 */
	private class AccessModifierLabelRovider extends LabelProvider {
		@Override
		public String getText(Object element) {
			// Combo index 0 is private, 1 protected and 2 public, matching the values array in
			// BOArtefactScopePropertySource. Any other value falls back to the default text.
			if (element instanceof Integer) {
				Integer tmp = (Integer) element;
				if (CommonConstants.INTEGER_ZERO.intValue() == tmp.intValue())
					return CommonConstants.ACCESS_MODIFIER_PRIVATE;
				else {
					if (1 == tmp.intValue())
						return CommonConstants.ACCESS_MODIFIER_PROTECTED;
					else if (2 == tmp.intValue())
						return CommonConstants.ACCESS_MODIFIER_PUBLIC;
				}
			}
			return super.getText(element);
		}
	}
	
	/**
	 * Create a new label provider for the deprecation column
	 * @return Label provider for the deprecation column
	 */
	public ILabelProvider getDeprecationLabelRovider() {
		return new DeprecationLabelRovider();
	}

	private class DeprecationLabelRovider extends LabelProvider {
		@Override
		public String getText(Object element) {
			if (element instanceof Integer) {
				Integer tmp = (Integer) element;
				// Index 0 is "true" and 1 is "false", matching the depvalues array in
				// BOArtefactScopePropertySource.
				if (CommonConstants.INTEGER_ZERO.intValue() == tmp.intValue())
					return "true";
				else if (1 == tmp.intValue())
					return "false";

			}
			return super.getText(element);
		}
	}
}

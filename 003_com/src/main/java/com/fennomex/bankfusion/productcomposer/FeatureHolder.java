/*
 * Wraps one feature Wrapper as a sortable, adaptable node whose label is the feature description
 * plus a " (Mandatory)" suffix when the wrapper reports it as mandatory. getAdapter passes the
 * wrapper and the editor delegate to a new property source or outline page on each request.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.productcomposer.edit.FeatureProperties;
import com.fennomex.bankfusion.productcomposer.ui.ProductOutlinePage;
import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySource;

public class FeatureHolder implements IAdaptable, Comparable {

	private Wrapper feature;

	public static final String cvsRevision = "$Revision: 1.6 $";
	private AbstractEditorDelegate delegate;
	/**
	 * Label suffix, fixed at construction; setFeature does not recompute it.
	 */
	private String mandatory;
	static {
		Tracer.register(cvsRevision);
	}

	public FeatureHolder(Wrapper feature, AbstractEditorDelegate delegate) {
		this.feature = feature;
		this.delegate = delegate;
		if (feature.isMandatory()) {
			mandatory = " (Mandatory)";
		} else {
			mandatory = "";
		}
	}

	public String toString() {
		// For example, a mandatory feature described as Fees renders as "Fees (Mandatory)".
		return feature.getDescription() + mandatory;
	}

	public Wrapper getFeature() {
		return feature;
	}

	public void setFeature(Wrapper feature) {
		this.feature = feature;
	}

	public Object getAdapter(Class key) {
		if (key == IPropertySource.class)
			return new FeatureProperties(feature, delegate);
		if (key.equals(IContentOutlinePage.class))
			return new ProductOutlinePage(feature, delegate);

		// Any other adapter key yields null.
		return null;
	}

	public int compareTo(Object o) {

		// Both sides are compared by toString, so each FeatureHolder includes its "
		// (Mandatory)" suffix.
		return toString().compareTo(o.toString());
	}
}

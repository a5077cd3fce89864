package com.fennomex.bankfusion.outlinepage;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;

import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The interface is required to introduce the editor object to outline contentprovider .  
 * 
 */
public interface IObjectEditor {

	public static final String cvsRevision = "$Revision: 1.3 $";

	public void setDirty(boolean value);

	/**
	 * Implemented by the outline's editor. It supplies property sources for the root Wrapper and
	 * for individual Attributes.
	 */
	public IPropertySource getRootObjectProperties(Wrapper obj);
	
	public boolean removeTag(Attribute attr);
	
	IPropertySource getAttributeProperties(Attribute obj);

}

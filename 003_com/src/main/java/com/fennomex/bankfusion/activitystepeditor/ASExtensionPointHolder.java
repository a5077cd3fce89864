/*
 * Shows one extension point, held through an ExtensionPointHelper, as a tree item under a
 * CollectionHolder, along with the Hashtable it came from and the key it is stored under.
 * getAdapter hands that table, the helper, this holder and the editor delegate to a new
 * ASExtensionPointProperties for the properties view. Identity is split across three values:
 * equals compares helpers, toString shows a display name, and remove asks the parent to drop the
 * child stored under the key.
 */
package com.fennomex.bankfusion.activitystepeditor;

import com.fennomex.bankfusion.activitystepeditor.edit.ASExtensionPointProperties;
import com.fennomex.bankfusion.composer.CollectionHolder;
import com.fennomex.bankfusion.composer.ItemHolder;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.eclipse.ui.views.properties.IPropertySource;

public class ASExtensionPointHolder extends ItemHolder {

	/**
	 * revision tag
	 */
	public static final String cvsRevision = "$Revision: 1.8 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	private ExtensionPointHelper extensionPointHelper;
	private Hashtable data;
	private String key;
	private String extensionPointName;
	private AbstractEditorDelegate delegate;
	
	/**
	 * Constructor ASExtensionPointHolder
	 */
	
	public ASExtensionPointHolder(Hashtable data, String key, ExtensionPointHelper ep) {
		// With this constructor the delegate stays null, and getAdapter passes that null on to the
		// properties.
		super();
		this.extensionPointHelper = ep;
		this.data = data;
		this.key = key;			
	}
	
	/**
	 * Constructor ASExtensionPointHolder
	 */
	public ASExtensionPointHolder(Hashtable data, String key, ExtensionPointHelper ep, AbstractEditorDelegate delegate) {
		this(data, key, ep);
		this.delegate = delegate;
		
	}
	
	public Object getAdapter(Class key) {
		if (key.equals(IPropertySource.class)) {
			return new ASExtensionPointProperties(this.data,
												  this.extensionPointHelper,
												  this, delegate);
		}
		return null;
	}
	
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof ASExtensionPointHolder) {
			ASExtensionPointHolder compareHolder = (ASExtensionPointHolder) obj;
				if (compareHolder.getExtensionPoint().equals(this.extensionPointHelper)) {
					return true;
				}

		}
		return false;
	}

	public String toString() {
		// The display name is recomputed on each call: the metadata description for the helper's
		// name, or the raw name when the lookup answers UNKNOWN in any letter case.
		this.extensionPointName = MetaDataEnum.getMetaDataDesc(extensionPointHelper.getName());
		if (this.extensionPointName.equalsIgnoreCase("UNKNOWN")) {
			this.extensionPointName = extensionPointHelper.getName();
		}
		return this.extensionPointName;
	}

	/**
	 * @return Returns the key.
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @param key
	 *            The key to set.
	 */
	public void setKey(String key) {
		this.key = key;
	}
	
	public ExtensionPointHelper getExtensionPoint() {
		return this.extensionPointHelper;
	}

	public void setExtensionPoint(ExtensionPointHelper extensionPointHelper) {
		this.extensionPointHelper = extensionPointHelper;
	}
	public void remove() {
		((CollectionHolder) parent).removeChild(getKey());
	}
	
}

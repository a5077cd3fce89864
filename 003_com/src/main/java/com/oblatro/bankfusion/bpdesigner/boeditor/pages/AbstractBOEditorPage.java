/*
 * Base class for the business-object editor pages. Each concrete page builds its widgets in
 * createPage from a BOConfig and shares the edit-mode setting and content-change listener list
 * defined here. Pages call notifyContentChangeListeners after altering data, so every listener
 * added through addListener receives contentChanged.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.boeditor.IBOEditorContentChangeListener;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.editor.EditMode;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractBOEditorPage implements IBOEditorPage {

    public static final String cvsRevision = "$Revision: 1.4 $";

	static {
		Tracer.register(cvsRevision);
	}
	
	private static final	transient Log logger =
		LogFactory.getLog(AbstractBOEditorPage.class.getName());

	public abstract boolean createPage(Composite parent, BOConfig boConfig);
	
	/**
	 * Pages start in full-edit mode until setEditMode is called.
	 */
	public EditMode editMode = EditMode.FULL_EDIT;
	
	/**
	 * Raw list of IBOEditorContentChangeListener instances in the order they were added;
	 * duplicates are kept, so a listener added twice is notified twice.
	 */
	List listeners=new ArrayList();
	
	public void addListener(IBOEditorContentChangeListener listener) {
		this.listeners.add(listener);					
		if (logger.isDebugEnabled()) logger.debug("IBOEditorContentChangeListener Listener added to listener list");
	}	
	
	/**
	 * This will be used to notify all registered content change listeners
	 * that data has changed.
	 *
	 */
	protected void notifyContentChangeListeners()																					    																			      {
		// The size is read once before the loop, so a listener added during notification is not
		// called in this pass.
		int size=this.listeners.size();
		for(int i=0;i<size;i++) {
			IBOEditorContentChangeListener contentChangeListener=(IBOEditorContentChangeListener)this.listeners.get(i);
			contentChangeListener.contentChanged();
		}		
	}	
	
	/* 
	 * Default implementation. To be overridden
	 */
	public void refreshContents() {}
	
	public EditMode getEditMode()
	{
		return this.editMode;
	}
	
	public void setEditMode(EditMode editMode)
	{
		this.editMode = editMode;
	}
	
	/**
	 * Checks whether the key exists in the hashtable with case insensitive 
	 */
	
	protected boolean containsKeyWithCaseInsensitive(Hashtable entries, String value) {
		// Linear scan over every key, with each key cast to String; a null value never matches
		// because equalsIgnoreCase returns false for null. Example: keys {"Name"} with value
		// "NAME" returns true.
		Iterator iter = entries.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			if (key.equalsIgnoreCase(value)) {
				return true;
			}
		}
		return false;
	} 

}

/*
 * Adds one column entry to the map the parent supplies as context, keyed by the entry's attribute
 * id. assessConflict reports AttributeAlreadyExists through handleConflict when that id is already
 * a key. apply puts the entry, replacing any existing value for the id. The same id serves as the
 * description.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOAddedColumnEntryNode extends CustomisationImpl
{

	 public static final String CVS_REVISION = "$Revision: 1.2 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	
	/**
	 * Logger for this class
	 */
	private static final transient Log logger = LogFactory
			.getLog(BOAddedColumnEntryNode.class.getName());
	private ColumnEntry addedColumnEntry;

	public BOAddedColumnEntryNode(ColumnEntry addedColumnEntry)
	{
		// The argument is dereferenced here, so a null entry throws NullPointerException in the
		// constructor.
		setDescription(addedColumnEntry.getAttributeID());
		this.addedColumnEntry = addedColumnEntry;
	}

	public ColumnEntry getAddedColumnEntry()
	{
		return addedColumnEntry;
	}

	public void assessConflict() throws ConflictException
	{
		Map<String, ColumnEntry> map = (Map<String, ColumnEntry>) getContext();
		if (map.containsKey(addedColumnEntry.getAttributeID()))
		{
			handleConflict(new AttributeAlreadyExists());
		}
	}

	public void apply() throws ConflictException
	{
		Map<String, ColumnEntry> map = (Map<String, ColumnEntry>) getContext();
		map.put(addedColumnEntry.getAttributeID(), addedColumnEntry);
	}

	/**
	 * Passes the parent's context through unchanged; assessConflict and apply cast it to a map
	 * keyed by attribute id.
	 */
	public Object getContext() throws ConflictException
	{
		return getParent().getContext();
	}

}

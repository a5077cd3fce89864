/*
 * Replaces a column entry in the parent's context map with a customised version, keyed by the
 * customised entry's attribute id. The description takes the base entry's id, while lookup and
 * apply use the customised entry's id, so the two entries are expected to carry the same id.
 * assessConflict reports AttributeDoesNotExist through handleConflict when the map has no value
 * for that id. apply puts the customised entry whether or not one already exists.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOModifiedColumnEntryNode extends CustomisationImpl
{

	/**
	 * Kept for getBaseColumnEntry; the constructor takes the description from this entry's id.
	 */
	private ColumnEntry baseColumnEntry;

	private ColumnEntry customisedColumnEntry;

	 public static final String CVS_REVISION = "$Revision: 1.2 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	/**
	 * Logger for this class
	 */
	private static final transient Log logger = LogFactory
			.getLog(BOModifiedColumnEntryNode.class.getName());

	public BOModifiedColumnEntryNode(ColumnEntry customisedColumnEntry,
			ColumnEntry baseColumnEntry)
	{
		setDescription(baseColumnEntry.getAttributeID());
		this.baseColumnEntry = baseColumnEntry;
		this.customisedColumnEntry = customisedColumnEntry;
	}

	public ColumnEntry getBaseColumnEntry()
	{
		return baseColumnEntry;
	}

	public ColumnEntry getCustomisedColumnEntry()
	{
		return customisedColumnEntry;
	}

	public void apply() throws ConflictException
	{
		Map<String, ColumnEntry> map = (Map<String, ColumnEntry>) getContext();
		map.put(customisedColumnEntry.getAttributeID(), customisedColumnEntry);
	}

	public void assessConflict() throws ConflictException
	{
		Map<String, ColumnEntry> map = (Map<String, ColumnEntry>) getContext();
		ColumnEntry columnEntry = map
				.get(customisedColumnEntry.getAttributeID());
		// A key that is mapped to null also counts as missing, because get returns null in both
		// cases.
		if (columnEntry == null)
		{
			handleConflict(new AttributeDoesNotExist());
		}
		else
		{
			ConflictImpl c;
			c = new AttributeAlreadyExists();
			c.setResolvable(true);
		}
	}

	public Object getContext() throws ConflictException
	{
		return getParent().getContext();
	}

}

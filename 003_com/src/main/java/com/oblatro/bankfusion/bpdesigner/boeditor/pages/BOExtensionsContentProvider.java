/*
 * Converts the extension point hashtable given as the viewer input into an array of its
 * ExtensionPointEntry values for the table viewer. Values of any other type are skipped, and the
 * array follows the hashtable's key enumeration order. The provider keeps no state, so dispose and
 * inputChanged have nothing to do.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ExtensionPointEntry;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides content to the Extension points table.
 */
public class BOExtensionsContentProvider implements IStructuredContentProvider {

	/** $Revision: 1.3 $ */
	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Logger for this class.
	 */
	@SuppressWarnings("unused")
	private static final transient Log logger = LogFactory
			.getLog(BOExtensionsContentProvider.class.getName());

	/**
	 * Gets the extension points stored in a temporary List.
	 */
	public Object[] getElements(Object extensionPoints) {
		ArrayList extensionPointsList = new ArrayList();
		// The input must be a Hashtable; any other input type fails with a ClassCastException
		// here.
		Hashtable extnPointHash = (Hashtable) extensionPoints;
		Enumeration enumeration = extnPointHash.keys();
		Object key = null;
		Object colEntry = null;
		while (enumeration.hasMoreElements()) {
			key = enumeration.nextElement();
			colEntry = extnPointHash.get(key);
			if (colEntry instanceof ExtensionPointEntry) {
				ExtensionPointEntry columnEntry = (ExtensionPointEntry) colEntry;
				extensionPointsList.add(columnEntry);
			}
		}
		// An empty hashtable gives an empty array, which leaves the table with no rows.
		return extensionPointsList.toArray();
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}



}

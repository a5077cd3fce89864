package com.oblatro.bankfusion.artefactdependency.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Helpers shared by the artefact dependency tracking.
 */
public final class ArtefactDependencyUtil {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Artefact type number of a micro-flow.
	 */
	public static final int TYPE_MICROFLOW = 1;

	/**
	 * Artefact type number of an activity step.
	 */
	public static final int TYPE_ACTIVITY_STEP = 2;

	/**
	 * Artefact type number of an expression.
	 */
	public static final int TYPE_EXPRESSION = 9;

	/**
	 * Artefact type number of a BFTC message.
	 */
	public static final int TYPE_BFTC_MESSAGE = 13;

	/**
	 * The file extensions by artefact type number, as the server numbers the artefact types.
	 */
	private static final String[][] EXTENSIONS = { { "1", "bfg" }, { "2", "asd" }, { "3", "bod" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "4", "pfd" }, { "5", "bof" }, { "6", "atd" }, { "7", "bor" }, { "8", "cbo" }, { "9", "exd" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			{ "13", "bfm" }, { "99", "bpc" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private ArtefactDependencyUtil() {
	}

	/**
	 * The artefact type number of a file extension (without the dot), e.g. 1 for "bfg"; -1 for an
	 * extension of no known artefact type.
	 */
	public static int getFileType(String extension) {
		for (int i = 0; i < EXTENSIONS.length; i++) {
			if (EXTENSIONS[i][1].equalsIgnoreCase(extension)) {
				return Integer.parseInt(EXTENSIONS[i][0]);
			}
		}
		return -1;
	}

	/**
	 * The file extension of an artefact type number, e.g. "bfg" for 1; null for an unknown type.
	 */
	public static String getFileExtension(int type) {
		String typeString = Integer.toString(type);
		for (int i = 0; i < EXTENSIONS.length; i++) {
			if (EXTENSIONS[i][0].equals(typeString)) {
				return EXTENSIONS[i][1];
			}
		}
		return null;
	}
}

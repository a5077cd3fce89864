package com.oblatro.bankfusion.artefactdependency.violation.ui.util;

import com.oblatro.bankfusion.artefactdependency.common.ArtefactDependencyUtil;
import com.oblatro.bankfusion.artefactdependency.violation.ui.views.DependencyViolationView;
import com.oblatro.bankfusion.artefactdependency.violation.vos.DependencyViolations;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;

/**
 * Keeps track of which artefact uses which, and of the violations found when a used artefact
 * changes. Both are kept in the plug-in's state location: the dependencies as, for each artefact
 * ("type:id"), the set of artefacts it uses; the violations as a list of DependencyViolations.
 * The artefacts a micro-flow uses are read from its file: its activity steps, the micro-flows it
 * calls, its BFTC messages and its expressions.
 */
public final class DependencyViolationUtil {

	public static final String cvsRevision = "$Revision: 1.1 $";

	private static final transient Log LOG = LogFactory.getLog(DependencyViolationUtil.class.getName());

	static {
		Tracer.register(cvsRevision);
	}

	private static final String DEPENDENCIES_FILE = "artefactDependencies.ser"; //$NON-NLS-1$

	private static final String VIOLATIONS_FILE = "dependencyViolations.ser"; //$NON-NLS-1$

	private DependencyViolationUtil() {
	}

	/**
	 * Records the artefacts that the artefact in the file uses, replacing what was recorded for it
	 * before.
	 */
	public static synchronized void generateDependencies(IFile file) {
		String extension = file.getFileExtension();
		int type = ArtefactDependencyUtil.getFileType(extension);
		if (type < 0) {
			return;
		}
		Set<String> inclusions;
		try {
			inclusions = lookupInclusions(file, type);
		} catch (Exception e) {
			LOG.error("Dependencies of " + file.getFullPath() + " cannot be read", e); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		Map<String, Set<String>> dependencies = loadDependencies();
		dependencies.put(key(type, getResourceId(file)), inclusions);
		save(DEPENDENCIES_FILE, dependencies);
	}

	/**
	 * One violation record, without changes yet, for every artefact recorded as using the given
	 * one.
	 */
	public static synchronized ArrayList<DependencyViolations> getIncluderArtefacts(String resourceId, int type) {
		ArrayList<DependencyViolations> includers = new ArrayList<DependencyViolations>();
		String included = key(type, resourceId);
		for (Iterator<Map.Entry<String, Set<String>>> i = loadDependencies().entrySet().iterator(); i.hasNext();) {
			Map.Entry<String, Set<String>> entry = i.next();
			if (entry.getValue().contains(included)) {
				String includer = entry.getKey();
				int separator = includer.indexOf(':');
				includers.add(new DependencyViolations(includer.substring(separator + 1),
						Integer.parseInt(includer.substring(0, separator)), resourceId, type));
			}
		}
		return includers;
	}

	/**
	 * Fills the records with the changes found (category code to tag names), the changed
	 * artefact's path and the time.
	 */
	public static ArrayList<DependencyViolations> updateViolationRecords(ArrayList<DependencyViolations> violations,
			Hashtable<String, String> tagsByCategory, String filePath) {
		Date now = new Date();
		for (DependencyViolations violation : violations) {
			violation.setViolationsByCategory(new Hashtable<String, String>(tagsByCategory));
			violation.setArtefactPath(filePath);
			violation.setDetectedOn(now);
		}
		return violations;
	}

	/**
	 * Adds the records to the stored violations.
	 */
	public static synchronized void persistVioalationRecords(ArrayList<DependencyViolations> violations)
			throws IOException {
		if (violations.isEmpty()) {
			return;
		}
		List<DependencyViolations> stored = getViolations();
		stored.addAll(violations);
		write(VIOLATIONS_FILE, stored);
	}

	/**
	 * Records the changes found in the artefact of the file (category code to tag names) as
	 * violations of every artefact that uses it, and shows them. Nothing is recorded when there
	 * are no changes.
	 */
	public static void persistViolations(Hashtable<String, String> descriptionByCategory, IFile file) {
		if (descriptionByCategory == null || descriptionByCategory.isEmpty()) {
			return;
		}
		int type = ArtefactDependencyUtil.getFileType(file.getFileExtension());
		ArrayList<DependencyViolations> violations = updateViolationRecords(getIncluderArtefacts(
				getResourceId(file), type), descriptionByCategory, file.getFullPath().toString());
		try {
			persistVioalationRecords(violations);
			DependencyViolationView.refreshView();
		} catch (IOException e) {
			LOG.error("Violations of " + file.getFullPath() + " cannot be stored", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The stored violations, oldest first.
	 */
	public static synchronized List<DependencyViolations> getViolations() {
		Object stored = load(VIOLATIONS_FILE);
		return stored == null ? new ArrayList<DependencyViolations>() : (List<DependencyViolations>) stored;
	}

	/**
	 * The meaning of a change category: the first digit is the kind of tag (1 input, 2 output, 3 BO
	 * attribute), the second the change; "44" is a changed return type.
	 */
	public static String describeCategory(String category) {
		if ("44".equals(category)) { //$NON-NLS-1$
			return "Return type changed";
		}
		if (category.length() != 2) {
			return category;
		}
		char kind = category.charAt(0);
		char change = category.charAt(1);
		String tag = kind == '1' ? "Input tag" : kind == '2' ? "Output tag" : kind == '3' ? "BO attribute" : "Tag";
		if (kind == '3') {
			switch (change) {
			case '1':
				return tag + " added (not nullable)";
			case '2':
				return tag + " added (nullable)";
			case '3':
				return tag + " removed";
			case '4':
				return tag + " type changed";
			case '5':
				return tag + " made nullable";
			case '6':
				return tag + " made not nullable";
			default:
				return category;
			}
		}
		switch (change) {
		case '1':
			return tag + " added (validated)";
		case '2':
			return tag + " added";
		case '3':
			return tag + " removed";
		case '4':
			return tag + " type changed";
		case '5':
			return tag + " no longer validated";
		case '6':
			return tag + " now validated";
		default:
			return category;
		}
	}

	private static String getResourceId(IFile file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	private static String key(int type, String id) {
		return type + ":" + id; //$NON-NLS-1$
	}

	/**
	 * The artefacts ("type:id") the artefact in the file uses. Only micro-flows are read; other
	 * kinds of artefact use none.
	 */
	private static Set<String> lookupInclusions(IFile file, int type) throws Exception {
		Set<String> inclusions = new HashSet<String>();
		if (type != ArtefactDependencyUtil.TYPE_MICROFLOW) {
			return inclusions;
		}
		BPDiagram diagram;
		InputStream is = file.getContents(true);
		try {
			diagram = (BPDiagram) new ObjectInputStream(is).readObject();
		} finally {
			is.close();
		}
		ArrayList steps = new ArrayList();
		diagram.getBpSteps(steps);
		for (Iterator i = steps.iterator(); i.hasNext();) {
			Wrapper fatom = (Wrapper) ((Wrapper) i.next()).getProperty("023"); //$NON-NLS-1$
			String resourceID = fatom.getResourceID();
			inclusions.add(key(ArtefactDependencyUtil.TYPE_ACTIVITY_STEP, resourceID));
			Hashtable inTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
			if (inTags != null) {
				if ("BusinessProcess".equals(resourceID)) { //$NON-NLS-1$
					Attribute idTag = (Attribute) inTags.get("MICROFLOW_ID"); //$NON-NLS-1$
					if (idTag != null && idTag.getDefaultValue() != null) {
						inclusions.add(key(ArtefactDependencyUtil.TYPE_MICROFLOW, idTag.getDefaultValue().toString()));
					}
				}
				for (Enumeration tags = inTags.elements(); tags.hasMoreElements();) {
					Object expressionId = ((Attribute) tags.nextElement()).getProperty("344"); //$NON-NLS-1$
					if (expressionId != null) {
						inclusions.add(key(ArtefactDependencyUtil.TYPE_EXPRESSION, expressionId.toString()));
					}
				}
			}
			List messages = (List) fatom.getProperty("101"); //$NON-NLS-1$
			if (messages != null) {
				for (Iterator m = messages.iterator(); m.hasNext();) {
					Wrapper message = (Wrapper) m.next();
					if ("CMDHLP".equals(message.getProperty("114")) && message.getProperty("300") != null) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						inclusions.add(key(ArtefactDependencyUtil.TYPE_BFTC_MESSAGE, message.getProperty("300").toString())); //$NON-NLS-1$
					}
				}
			}
		}
		return inclusions;
	}

	private static Map<String, Set<String>> loadDependencies() {
		Object stored = load(DEPENDENCIES_FILE);
		return stored == null ? new HashMap<String, Set<String>>() : (Map<String, Set<String>>) stored;
	}

	private static File getStoreFile(String name) {
		return BpdesignerPlugin.getDefault().getStateLocation().append(name).toFile();
	}

	private static Object load(String name) {
		File file = getStoreFile(name);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream fileIn = new FileInputStream(file);
			try {
				return new ObjectInputStream(fileIn).readObject();
			} finally {
				fileIn.close();
			}
		} catch (Exception e) {
			LOG.error(file + " cannot be read", e); //$NON-NLS-1$
			return null;
		}
	}

	private static void save(String name, Object content) {
		try {
			write(name, content);
		} catch (IOException e) {
			LOG.error(getStoreFile(name) + " cannot be written", e); //$NON-NLS-1$
		}
	}

	private static void write(String name, Object content) throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getStoreFile(name)));
		try {
			out.writeObject(content);
		} finally {
			out.close();
		}
	}
}

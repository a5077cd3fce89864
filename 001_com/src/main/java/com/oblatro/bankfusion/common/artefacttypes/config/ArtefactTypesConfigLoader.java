package com.oblatro.bankfusion.common.artefacttypes.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The configured artefact types, read once from "conf/artefacts_types.properties" (type number =
 * type name; under the configuration root, else on the classpath), in order of type number. Keys
 * that are not numbers are left out; without the file no type is configured.
 */
public class ArtefactTypesConfigLoader {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(ArtefactTypesConfigLoader.class.getName());

	private static final String ARTEFACT_TYPES = "conf/artefacts_types.properties";

	private static ArtefactTypesConfigLoader instance;

	private final Vector<ArtefactTypeConfig> artefactTypes = new Vector<ArtefactTypeConfig>();

	private ArtefactTypesConfigLoader() {
		Properties properties = BankFusionResourceSupport.getResourceLoader().load(ARTEFACT_TYPES);
		if (properties == null) {
			LOG.warn(ARTEFACT_TYPES + " not found; no artefact type is configured");
			return;
		}
		List<Integer> types = new ArrayList<Integer>();
		Map<Integer, String> keys = new HashMap<Integer, String>();
		for (String key : properties.stringPropertyNames()) {
			try {
				Integer type = Integer.valueOf(key.trim());
				if (keys.put(type, key) == null) {
					types.add(type);
				}
			}
			catch (NumberFormatException e) {
				LOG.warn("Artefact type " + key + " in " + ARTEFACT_TYPES + " is not a number; left out");
			}
		}
		Collections.sort(types);
		for (Integer type : types) {
			artefactTypes.add(new ArtefactTypeConfig(type.intValue(), properties.getProperty(keys.get(type))));
		}
	}

	/**
	 * @return the shared loader, reading the configuration on first use
	 */
	public static synchronized ArtefactTypesConfigLoader getInstance() {
		if (instance == null) {
			instance = new ArtefactTypesConfigLoader();
		}
		return instance;
	}

	/**
	 * @return the configured artefact types
	 */
	public Vector<ArtefactTypeConfig> getArtefactTypes() {
		return artefactTypes;
	}
}

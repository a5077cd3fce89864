package com.oblatro.bankfusion.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Reads XML files of the settings tree as text.
 */
public class BankFusionXMLSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionXMLSupport.class.getName());

	/**
	 * Reads an XML file (UTF-8) of the settings tree: the file under the configuration root when it
	 * exists, else the resource of that name on the classpath.
	 * 
	 * @param path
	 *            path of the file relative to the configuration root, e.g.
	 *            "conf/persistence/Resource.bod"
	 * @return the text of the file, or null when it does not exist or cannot be read
	 */
	public static String getStringFromXML(String path) {
		InputStream stream = BankFusionResourceSupport.getResourceLoader().getInputStreamResource(path);
		if (stream == null) {
			LOG.error(path + " not found");
			return null;
		}
		try {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch (IOException e) {
			LOG.error("Cannot read " + path, e);
			return null;
		}
		finally {
			try {
				stream.close();
			}
			catch (IOException e) {
				LOG.debug("Cannot close " + path, e);
			}
		}
	}
}

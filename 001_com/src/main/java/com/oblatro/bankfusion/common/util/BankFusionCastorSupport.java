package com.oblatro.bankfusion.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Reads and writes configuration profiles with Castor XML: an XML document is turned into objects
 * (and back) as a Castor mapping file describes.
 * <p>
 * Mapping and XML files named by a path are resources of the settings tree, e.g.
 * "conf/servercommon/services/serviceMapping.xml": the file under the configuration root is read
 * when it exists, else the resource of that name on the classpath. A profile that cannot be read
 * is logged and given back as null.
 */
public class BankFusionCastorSupport {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log LOG = LogFactory.getLog(BankFusionCastorSupport.class.getName());

	/**
	 * Loads a profile.
	 * 
	 * @param mappingFile
	 *            path of the mapping file, e.g. "conf/servercommon/commands/commandMapping.xml"
	 * @param xmlFile
	 *            path of the XML file, e.g. "conf/servercommon/commands/command.xml"
	 * @return the root object of the profile, or null when it cannot be read
	 */
	public static Object loadProfile(String mappingFile, String xmlFile) {
		InputStream xml = openResource(xmlFile);
		if (xml == null) {
			LOG.error("Cannot load profile: " + xmlFile + " not found");
			return null;
		}
		return unmarshal(mappingFile, new InputSource(xml), xmlFile);
	}

	/**
	 * Loads a profile whose files are named by folder and file name.
	 * 
	 * @param mappingDir
	 *            folder of the mapping file, ending with "/", e.g. "conf/servercommon/"
	 * @param mappingFile
	 *            name of the mapping file
	 * @param xmlDir
	 *            folder of the XML file, ending with "/"
	 * @param xmlFile
	 *            name of the XML file
	 * @return the root object of the profile, or null when it cannot be read
	 */
	public static Object loadProfile(String mappingDir, String mappingFile, String xmlDir, String xmlFile) {
		return loadProfile(mappingDir + mappingFile, xmlDir + xmlFile);
	}

	/**
	 * Loads the profile found under one given configuration root. The mapping file is read from
	 * that root when it holds one, else as any other mapping file.
	 * 
	 * @param mappingFile
	 *            path of the mapping file relative to a configuration root
	 * @param xmlFile
	 *            path of the XML file relative to a configuration root
	 * @param configLocation
	 *            the configuration root, ending with a separator
	 * @return the root object of the profile, or null when the root holds no such XML file or it
	 *         cannot be read
	 */
	public static Object loadProfile(String mappingFile, String xmlFile, String configLocation) {
		File xml = new File(configLocation + xmlFile);
		if (!xml.isFile()) {
			return null;
		}
		InputStream mappingStream = null;
		InputStream xmlStream = null;
		try {
			File mapping = new File(configLocation + mappingFile);
			mappingStream = mapping.isFile() ? new FileInputStream(mapping) : openResource(mappingFile);
			if (mappingStream == null) {
				LOG.error("Cannot load profile " + xml.getPath() + ": " + mappingFile + " not found");
				return null;
			}
			xmlStream = new FileInputStream(xml);
			return unmarshal(loadMapping(mappingStream), new InputSource(xmlStream));
		}
		catch (Exception e) {
			LOG.error("Cannot load profile " + xml.getPath() + " with mapping " + mappingFile, e);
			return null;
		}
		finally {
			close(mappingStream);
			close(xmlStream);
		}
	}

	/**
	 * Loads a profile from a reader.
	 * 
	 * @param xml
	 *            the XML document
	 * @param mappingFile
	 *            path of the mapping file
	 * @return the root object of the profile, or null when it cannot be read
	 */
	public static Object loadProfile(Reader xml, String mappingFile) {
		return unmarshal(mappingFile, new InputSource(xml), "XML document");
	}

	/**
	 * Loads a profile from an input source.
	 * 
	 * @param mappingFile
	 *            path of the mapping file
	 * @param xml
	 *            the XML document
	 * @return the root object of the profile, or null when it cannot be read
	 */
	public static Object loadProfile(String mappingFile, InputSource xml) {
		return unmarshal(mappingFile, xml, "XML document");
	}

	/**
	 * Loads a profile from streams.
	 * 
	 * @param mapping
	 *            the mapping document
	 * @param xml
	 *            the XML document
	 * @return the root object of the profile, or null when it cannot be read
	 */
	public static Object loadProfile(InputStream mapping, InputStream xml) {
		try {
			return unmarshal(loadMapping(mapping), new InputSource(xml));
		}
		catch (Exception e) {
			LOG.error("Cannot load profile from streams", e);
			return null;
		}
	}

	/**
	 * Writes an object as XML.
	 * 
	 * @param object
	 *            the object
	 * @param mappingFile
	 *            path of the mapping file
	 * @param writer
	 *            where the XML goes
	 */
	public static void marshall(Object object, String mappingFile, Writer writer) {
		Marshaller marshaller = initializeMarshaller(mappingFile);
		if (marshaller == null) {
			return;
		}
		try {
			marshaller.setWriter(writer);
			marshaller.marshal(object);
		}
		catch (Exception e) {
			LOG.error("Cannot write " + object + " with mapping " + mappingFile, e);
		}
	}

	/**
	 * Writes an object as XML.
	 * 
	 * @param object
	 *            the object
	 * @param mappingFile
	 *            path of the mapping file
	 * @return the XML text (empty when the object cannot be written)
	 */
	public static String marshall(Object object, String mappingFile) {
		StringWriter writer = new StringWriter();
		marshall(object, mappingFile, writer);
		return writer.toString();
	}

	/**
	 * Creates an unmarshaller for a mapping, to read several documents of that mapping.
	 * 
	 * @param mappingFile
	 *            path of the mapping file
	 * @return the unmarshaller, or null when the mapping cannot be read
	 */
	public static Unmarshaller initializeUnMarshaller(String mappingFile) {
		try {
			Mapping mapping = loadMapping(mappingFile);
			if (mapping == null) {
				return null;
			}
			Unmarshaller unmarshaller = new Unmarshaller(mapping);
			unmarshaller.setClassLoader(getClassLoader());
			return unmarshaller;
		}
		catch (Exception e) {
			LOG.error("Cannot read mapping " + mappingFile, e);
			return null;
		}
	}

	/**
	 * Creates a marshaller for a mapping; its writer is set before each use.
	 * 
	 * @param mappingFile
	 *            path of the mapping file
	 * @return the marshaller, or null when the mapping cannot be read
	 */
	public static Marshaller initializeMarshaller(String mappingFile) {
		try {
			Mapping mapping = loadMapping(mappingFile);
			if (mapping == null) {
				return null;
			}
			Marshaller marshaller = new Marshaller();
			marshaller.setMapping(mapping);
			return marshaller;
		}
		catch (Exception e) {
			LOG.error("Cannot read mapping " + mappingFile, e);
			return null;
		}
	}

	private static Object unmarshal(String mappingFile, InputSource xml, String xmlName) {
		try {
			Mapping mapping = loadMapping(mappingFile);
			if (mapping == null) {
				return null;
			}
			return unmarshal(mapping, xml);
		}
		catch (Exception e) {
			LOG.error("Cannot load profile " + xmlName + " with mapping " + mappingFile, e);
			return null;
		}
		finally {
			close(xml.getByteStream());
		}
	}

	private static Object unmarshal(Mapping mapping, InputSource xml) throws Exception {
		Unmarshaller unmarshaller = new Unmarshaller(mapping);
		unmarshaller.setClassLoader(getClassLoader());
		return unmarshaller.unmarshal(xml);
	}

	/**
	 * @return the mapping read from the settings tree, or null when the file is not found
	 */
	private static Mapping loadMapping(String mappingFile) throws Exception {
		InputStream stream = openResource(mappingFile);
		if (stream == null) {
			LOG.error("Mapping file " + mappingFile + " not found");
			return null;
		}
		return loadMapping(stream);
	}

	/**
	 * Castor reads a mapping only when it is first used, so the document is taken into memory here
	 * and the stream closed.
	 */
	private static Mapping loadMapping(InputStream stream) throws IOException {
		byte[] document;
		try {
			document = stream.readAllBytes();
		}
		finally {
			close(stream);
		}
		Mapping mapping = new Mapping(getClassLoader());
		mapping.loadMapping(new InputSource(new ByteArrayInputStream(document)));
		return mapping;
	}

	private static InputStream openResource(String path) {
		return BankFusionResourceSupport.getResourceLoader().getInputStreamResource(path);
	}

	private static ClassLoader getClassLoader() {
		return BankFusionCastorSupport.class.getClassLoader();
	}

	private static void close(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			}
			catch (IOException e) {
				LOG.debug("Cannot close stream", e);
			}
		}
	}
}

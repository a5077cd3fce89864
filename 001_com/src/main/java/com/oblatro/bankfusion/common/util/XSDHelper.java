package com.oblatro.bankfusion.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Helpers for XML schemas of attribute types.
 */
public class XSDHelper {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final Set<String> JAVA_KEYWORDS = new HashSet<String>(Arrays.asList("abstract", "assert",
			"boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue", "default", "do",
			"double", "else", "enum", "extends", "false", "final", "finally", "float", "for", "goto", "if",
			"implements", "import", "instanceof", "int", "interface", "long", "native", "new", "null", "package",
			"private", "protected", "public", "return", "short", "static", "strictfp", "super", "switch",
			"synchronized", "this", "throw", "throws", "transient", "true", "try", "void", "volatile", "while"));

	/**
	 * Gives the Java package of the classes generated for the types of a target namespace: the
	 * package prefix of the generated attribute classes followed by the namespace turned into a
	 * package name. The scheme ("http://", "urn:") is dropped; for an address the host name is
	 * reversed without a leading "www"; the remaining parts are split at '/', ':' and '.';
	 * characters that cannot stand in a Java name become '_', and a part that starts with a digit
	 * or is a Java keyword gets a leading '_'. Example with prefix "bf":
	 * "http://www.example.com/bank/types/7.0" gives "bf.com.example.bank.types._7._0".
	 * 
	 * @param namespace
	 *            the target namespace
	 * @param errorMsg
	 *            error text of the caller so far (not used in the mapping)
	 * @param defaultName
	 *            package given for an absent or empty namespace
	 * @return the package name
	 */
	public static String getQualifiedName(String namespace, String errorMsg, String defaultName) {
		if (namespace == null || namespace.trim().length() == 0) {
			return defaultName;
		}
		String rest = namespace.trim();
		List<String> parts = new ArrayList<String>();
		int scheme = rest.indexOf("://");
		if (scheme >= 0) {
			rest = rest.substring(scheme + 3);
			int slash = rest.indexOf('/');
			String host = slash >= 0 ? rest.substring(0, slash) : rest;
			rest = slash >= 0 ? rest.substring(slash + 1) : "";
			int port = host.indexOf(':');
			if (port >= 0) {
				host = host.substring(0, port);
			}
			List<String> hostParts = new ArrayList<String>(Arrays.asList(host.split("\\.")));
			if (!hostParts.isEmpty() && hostParts.get(0).equalsIgnoreCase("www")) {
				hostParts.remove(0);
			}
			for (int i = hostParts.size() - 1; i >= 0; i--) {
				parts.add(hostParts.get(i));
			}
		}
		else if (rest.toLowerCase(Locale.ENGLISH).startsWith("urn:")) {
			rest = rest.substring(4);
		}
		parts.addAll(Arrays.asList(rest.split("[/:.]")));
		StringBuilder packageName = new StringBuilder(BankFusionPropertySupport.getAttributePackagePrefixProperty());
		for (String part : parts) {
			if (part.length() > 0) {
				packageName.append('.').append(toIdentifier(part.toLowerCase(Locale.ENGLISH)));
			}
		}
		return packageName.toString();
	}

	private static String toIdentifier(String part) {
		StringBuilder identifier = new StringBuilder(part.length() + 1);
		for (int i = 0; i < part.length(); i++) {
			char c = part.charAt(i);
			identifier.append(Character.isJavaIdentifierPart(c) ? c : '_');
		}
		if (!Character.isJavaIdentifierStart(identifier.charAt(0)) || JAVA_KEYWORDS.contains(identifier.toString())) {
			identifier.insert(0, '_');
		}
		return identifier.toString();
	}
}

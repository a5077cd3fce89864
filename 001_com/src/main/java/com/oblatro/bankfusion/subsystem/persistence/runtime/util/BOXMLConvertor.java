/*
 * Writes one business object's metadata as tfsBusinessObject XML to a PrintWriter, in a fixed
 * order: column entries, a default SQL data source naming the table, any non-default finder
 * methods, any extension points, then the allowed query modes. The attribute, finder and extension
 * point tables come from the wrapper's properties, and the query modes come from the OldParser
 * descriptor. setDefaultFinderMethods must be called before convert, because convert reads that
 * map's size and keys.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.util;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOMethod;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Writes a business object definition as tfsBusinessObject XML.
 */
public class BOXMLConvertor {
	
	public static final String cvsRevision = "$Revision: 1.3 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Finder methods, keyed by name, that convert leaves out of the output; supplied through the
	 * setter.
	 */
	private Map defaultFinderMethods;
	
	
	public BOXMLConvertor() {
	}
	
	
	public void convert(Wrapper boWrapper, OldParser bizObjectDescriptor, PrintWriter pw) {
		
		pw.println("<tfsBusinessObject>");
		
		pw.println("\t<attributes>");
		
		Hashtable wrpAttributes = (Hashtable) boWrapper.getProperty("006");
        // BOTYPEID is not written as a column; its value becomes the TABLE key of the data source
        // entry below.
        Attribute boTypeID = (Attribute) wrpAttributes.get("BOTYPEID");
		
		Enumeration enumeration = wrpAttributes.keys();
		// BOID is written first and is the only entry with primaryKeyInd, so the loop skips it
		// along with BOTYPEID. The other columns follow in the Hashtable's enumeration order,
		// which is unsorted.
		Attribute attr = (Attribute) wrpAttributes.get("BOID");
		String currAttrId = null;
		pw.println("\t\t<columnEntry attributeID=\"" + attr.getName() + "\" attributeType=\"" + (String) attr.getProperty("TEMP_ATTRTYPE") + "\" columnDescription=\"" + escapeXml(attr.getDescription()) + 
		        "\">");
		pw.println("\t\t\t<primaryKeyInd>true</primaryKeyInd>");
		pw.println("\t\t</columnEntry>");
		while (enumeration.hasMoreElements()) {
			Object key = enumeration.nextElement();
			attr = (Attribute) wrpAttributes.get(key);
			if ((!key.equals("BOID")) && !key.equals("BOTYPEID")) {
				// A non-null value adds a currencyAttributeID attribute to the entry; otherwise
				// that attribute is left out.
				currAttrId = (String) attr.getProperty("117");
				pw.println("\t\t<columnEntry attributeID=\"" + attr.getName() + "\" attributeType=\"" + (String) attr.getProperty("TEMP_ATTRTYPE") + 
				        (currAttrId != null ? "\" currencyAttributeID=\"" + currAttrId + "\"" : "\"") + " columnDescription=\"" + escapeXml(attr.getDescription()) + "\"/>");
			}
		}
		pw.println("\t</attributes>");
		
		pw.println("\t<tfsDSN>");
		pw.println("\t\t<tfsDSNEntry dsnReference=\"default\" primary=\"true\">");
		pw.println("\t\t\t<operationProvider id=\"default\" operations=\"*\" type=\"sql\">");
		pw.println("\t\t\t\t<keyValue key=\"TABLE\" value=\"" + ((String) boTypeID.getValue()) + "\"/>");
		pw.println("\t\t\t</operationProvider>");
		pw.println("\t\t</tfsDSNEntry>");
		pw.println("\t</tfsDSN>");
		
		String key = "";
		
		Hashtable wrpFinderMethods = (Hashtable) boWrapper.getProperty("033");
		// The block is written only when the wrapper holds more finder methods than the default
		// map. For example, 3 wrapper methods against 2 defaults writes the block, and the loop
		// skips the default names so only the remaining one is emitted.
		if (wrpFinderMethods.size() > defaultFinderMethods.size()) {
			pw.println("\t<tfsFinderMethods>");
			enumeration = wrpFinderMethods.keys();
			
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				
				if (defaultFinderMethods.containsKey(key)) {
					continue;
				}
				
				BOMethod boMethod = (BOMethod) wrpFinderMethods.get(key);
				
				Attribute[] params = boMethod.getParams();
				
 				pw.println("\t\t<tfsFinderEntry methodName=\"" + key + "\" className=\"" + (String) boMethod.getProperty("188") + "\">");
				for (int i = 0; i < params.length; i++) {
					attr = params[i];
					pw.println("\t\t\t<param attributeName=\"" + attr.getName() + "\"></param>");
				}
				pw.println("\t\t</tfsFinderEntry>");
				
			}
		
			pw.println("\t</tfsFinderMethods>");
		}
		
		Hashtable wrpExtensionPoints = (Hashtable) boWrapper.getProperty("021");
		if (wrpExtensionPoints.size() > 0) {
			pw.println("\t<tfsExtensionPoints>");
			enumeration = wrpExtensionPoints.keys();
			
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				ExtensionPointHelper epHelper = (ExtensionPointHelper) wrpExtensionPoints.get(key);
				
				// The key is written through MetaDataEnum.getMetaDataDesc rather than as stored.
				pw.println("\t\t<tfsExtPointEntry name=\"" + MetaDataEnum.getMetaDataDesc(key) + "\" className=\"" + epHelper.getClassName() + "\" description=\"" + epHelper.getDescription() +
				        "\"/>");
			}

			pw.println("\t</tfsExtensionPoints>");
		}
		
		String qmodes[] = bizObjectDescriptor.getBOQueryModes();
		
		boolean update = false, create = false, find = false, delete = false, join = false;
		
		// Matching ignores case and unrecognised modes are ignored, so {"find", "UPDATE"} gives
		// update="true" create="false" find="true" delete="false" join="false".
		for (int i = 0; i < qmodes.length; i++) {
			if (qmodes[i].equalsIgnoreCase("Create")) {
				create = true;
			}
			else if (qmodes[i].equalsIgnoreCase("Find")) {
				find = true;
			}
			else if (qmodes[i].equalsIgnoreCase("Delete")) {
				delete = true;
			}
			else if (qmodes[i].equalsIgnoreCase("Update")) {
				update = true;
			}
			else if (qmodes[i].equalsIgnoreCase("Join")) {
				join = true;
			}
		}
		
		pw.println("\t<tfsQueryModes update=\"" + (update ? "true" : "false") + "\" " + "create=\"" + (create ? "true" : "false") + "\" " + "find=\"" + (find ? "true" : "false") + "\" " +
		        "delete=\"" + (delete ? "true" : "false") + "\" " + "join=\"" + (join ? "true" : "false") + "\" " + "/>");
		
		pw.println("</tfsBusinessObject>");	
	}

	/**
	 * Escapes the five XML special characters for use inside double-quoted attributes. The
	 * ampersand is replaced first so the entities added later are not escaped again; "a<b & c"
	 * becomes "a&lt;b &amp; c". Null input returns null.
	 */
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	public Map getDefaultFinderMethods() {
		return defaultFinderMethods;
	}

	public void setDefaultFinderMethods(Map map) {
		defaultFinderMethods = map;
	}

}

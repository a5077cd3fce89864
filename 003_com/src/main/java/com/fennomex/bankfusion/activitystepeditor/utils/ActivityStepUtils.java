package com.fennomex.bankfusion.activitystepeditor.utils;

import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeLibrary;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.Hashtable;

/**
 * Holds static helpers for activity step metadata and keeps no state.
 */
public class ActivityStepUtils {
	/**
	 * This method adds PAGINGSUPPORT, NUMBEROFROWS, PAGENUMBER as input attributes;
	 * and HASMOREPAGES, NOOFROWS, TOTALPAGES as output attributes.
	 * These are added in the metadata information passed on
	 * @param wrapper - the metadata class.
	 * @param vectorName - the vector name used as prefix of the attribute names and stored on each attribute
	 */
	public static void addPagingParameters(MetaData wrapper, String vectorName) {
		// Input attributes go into the table under "019" and output attributes into the one under
		// "020"; each attribute's "080" property repeats the key of its own table.
		Hashtable outputTags = (Hashtable) wrapper.getMetaData().get("020");
		Hashtable inputTags = (Hashtable) wrapper.getMetaData().get("019");
		Attribute ptr = null;
		// Names are the vector name, an underscore and a fixed suffix, so vector "ACCOUNTS" gives
		// "ACCOUNTS_PAGINGSUPPORT". Entries are keyed by name, so a second call with the same
		// vector name replaces the earlier six attributes.
		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_STRING, vectorName + "_" + "PAGINGSUPPORT", "");
		ptr.setProperty("010", "N");
		ptr.setProperty("011", "N");
		ptr.setProperty("080", "019");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		inputTags.put(ptr.getName(), ptr);

		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_NUMBER, vectorName + "_" + "NUMBEROFROWS", "");
		ptr.setProperty("010", new Integer(10));
		ptr.setProperty("011", new Integer(10));
		ptr.setProperty("080", "019");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		inputTags.put(ptr.getName(), ptr);

		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_NUMBER, vectorName + "_" + "PAGENUMBER", "");
		ptr.setProperty("010", new Integer(1));
		ptr.setProperty("011", new Integer(1));
		ptr.setProperty("080", "019");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		inputTags.put(ptr.getName(), ptr);

		//attributes for outputtags
		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_BOOLEAN, vectorName + "_" + "HASMOREPAGES", "");
		// Unlike the inputs, the three output attributes get no "010" or "011" values.
		ptr.setProperty("080", "020");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		outputTags.put(ptr.getName(), ptr);

		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_NUMBER, vectorName + "_" + "NOOFROWS", "");
		ptr.setProperty("080", "020");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		outputTags.put(ptr.getName(), ptr);

		ptr = AttributeTypeFactory.getAttribute(AttributeLibrary.ATTR_NUMBER, vectorName + "_" + "TOTALPAGES", "");
		ptr.setProperty("080", "020");

		//this property is for indentification, when the mapped attributes are being read....
		ptr.setProperty("381", Boolean.TRUE);
		ptr.setProperty("336", vectorName);
		outputTags.put(ptr.getName(), ptr);
	}
}

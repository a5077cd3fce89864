package com.oblatro.bankfusion.common.util;

import java.util.Map;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Replaces several strings in a text in one pass.
 */
public class MultipleStringSearch {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private final Map<String, String> replacements;

	/**
	 * @param replacements
	 *            each string to find, with the string that replaces it
	 */
	public MultipleStringSearch(Map<String, String> replacements) {
		this.replacements = replacements;
	}

	/**
	 * Replaces every occurrence of the strings to find, scanning the text from the start. Where
	 * several strings to find start at the same place the longest is replaced; replaced text is
	 * not searched again.
	 * 
	 * @param text
	 *            the text
	 * @return the text with the replacements made
	 */
	public String replaceAll(String text) {
		StringBuilder result = new StringBuilder(text.length());
		int position = 0;
		while (position < text.length()) {
			String found = null;
			for (String search : replacements.keySet()) {
				if (search.length() > 0 && text.startsWith(search, position)
						&& (found == null || search.length() > found.length())) {
					found = search;
				}
			}
			if (found == null) {
				result.append(text.charAt(position));
				position++;
			}
			else {
				result.append(replacements.get(found));
				position += found.length();
			}
		}
		return result.toString();
	}
}

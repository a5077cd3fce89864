/*
 * Collects top-level XMLElements in a list that is created on the first add. Null elements are
 * ignored, and getXmlTree returns null until an add or set happens.
 */
package com.fennomex.bankfusion.utils;

import java.util.ArrayList;
import java.util.List;

public class XMLTree {

	private List<XMLElements> xmlTree = null;
	
	public List<XMLElements> getXmlTree() {
		return xmlTree;
	}
	public void setXmlTree(List<XMLElements> xmlTree) {
		this.xmlTree = xmlTree;
	}
	public void addTreeElement(XMLElements elem) {
		if (xmlTree == null) {
			xmlTree = new ArrayList<XMLElements>();
		}
		if (elem != null) {
			xmlTree.add(elem);
		}
	}
	
}

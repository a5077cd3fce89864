/*
 * Plain bean for one product type entry of the type list, holding its name, type key, class name,
 * features and primary feature settings. ProductComposerHelper matches entries on getProductType
 * and returns their primaryFeature and primaryFeatureLink.
 */
package com.fennomex.bankfusion.productcomposer;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

public class ProductType {

	String name = null;
	String productType;
	String className;
	/**
	 * Null until setFeatures is called; the list given is stored as is.
	 */
	ArrayList features = null;

	public static final String cvsRevision = "$Revision: 1.6 $";
	/**
	 * Both stay null unless set, and the helper then returns null for a matching type.
	 */
	String primaryFeatureLink = null;
	String primaryFeature = null;

	static {
		Tracer.register(cvsRevision);
	}

	public String getName() {

		return name;
	}

	public ArrayList getFeatures() {
		return features;
	}

	public void setName(String string) {
		name = string;
	}

	public void setFeatures(ArrayList arrayList) {
		features = arrayList;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	   public String getPrimaryFeatureLink() {
	        return primaryFeatureLink;
	    }

	public void setPrimaryFeatureLink(String primaryFeatureReference) {
		this.primaryFeatureLink = primaryFeatureReference;
	}
	public String getPrimaryFeature() {
		return primaryFeature;
	}
	public void setPrimaryFeature(String primaryFeature) {
		this.primaryFeature = primaryFeature;
	}
}

/*
 * Base for product business objects that keep their features in a list stored as property "066",
 * and that can list a product's whole subtree of descendants. getFeature searches that list by
 * class name. getChildren reads every product row from the repository once through getAllProducts,
 * then walks the rows breadth first with findChildren, comparing IDs without regard to case.
 */
package com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOClassMap;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BusinessObjectImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.features.SimpleFeatureImpl;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SimpleCoreProductImpl extends BusinessObjectImpl {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static
	{
		Tracer.register(cvsRevision);
	}

	public static final long serialVersionUID = 341234578L;

	public final static transient Log logger = LogFactory
			.getLog(SimpleCoreProductImpl.class.getName());

	public abstract void init(BankFusionEnvironment env);

	public abstract Map getAttributes();

	/**
	 * Seeds the feature list with an empty ArrayList so getAllFeatures starts out non-null.
	 */
	public SimpleCoreProductImpl() {
		super();
		setProperty("066", new ArrayList());
	}

	public ArrayList getAllFeatures() {
		return (ArrayList) getProperty("066");
	}

	/**
	 * Turns the BO name into a class name through BOClassMap and returns the first listed feature
	 * whose class name equals it, or null when none matches or the list is unset.
	 */
	public SimpleFeatureImpl getFeature(String boName) {
		String className = BOClassMap.getFQCN(boName);
		ArrayList allFtrs = getAllFeatures();
		SimpleFeatureImpl ftr = null;
		if (allFtrs != null) {
			Iterator iter = allFtrs.iterator();
			while (iter.hasNext()) {
				ftr = (SimpleFeatureImpl) iter.next();
				if (className.equals(ftr.getClassName())) {
					return ftr;
				}
			}
		}
		return null;
	}

	public static Vector getChildren(String parentId, BankFusionEnvironment env) {

		return getChildren(parentId);
	}

	/**
	 * The parent itself is always the first element of the result, followed by its descendants in
	 * breadth-first order.
	 */
	public static Vector getChildren(String parentId) {
		int noOfChild = 0;
		int count = 0;
		Vector childrenVec = new Vector();
		childrenVec.add(parentId);
		Vector vecResultSet = getAllProducts();
		Vector vec = null;

		// Breadth-first walk: children found are appended and visited in turn
		for (; count <= noOfChild; count++) {

			String parent = (String) childrenVec.elementAt(count);
			if (logger.isDebugEnabled())
				logger.debug("Finding Children for : " + parent);
			vec = findChildren(parent, vecResultSet);
			// noOfChild counts every ID appended after the parent, so the loop stops once the last
			// appended ID has been visited. Example: rows (B,A), (C,A) and (D,B) with parent A
			// start from [A]. Visiting A adds B and C (noOfChild 2), B adds D (3), and C and D add
			// nothing. count then reaches 4 and the result is [A,B,C,D].
			noOfChild += vec.size();
			childrenVec.addAll(vec);
		}

		return childrenVec;
	}


	/**
	 * Builds one (id, parent) pair for each artefact row the repository service returns for the
	 * arguments shown. A row that names itself as its own parent is skipped, so a product is never
	 * listed as its own child.
	 */
	private static Vector getAllProducts() {
		Vector vecResultSet = new Vector();

		IServiceManager sm = ServiceManagerFactory.getInstance()
				.getServiceManager();
		IRepositoryService repositoryService = (IRepositoryService) sm
				.getServiceForName("RepositoryService");
		Iterator productItems = repositoryService
				.getArtefactsFromResourceTable(null, 99, null, 50, null, false);
		ProductTree r = null;
		IBOResource productItem = null;
		String productId = null;
		String parentId = null;
		while (productItems.hasNext()) {
			productItem = (IBOResource) productItems.next();
			productId = productItem.getF_ARTEFACTID();
			parentId = productItem.getF_PARENTID();

			if (!productId.equalsIgnoreCase(parentId)) {
				r = new ProductTree(productId, parentId);
				vecResultSet.add(r);
			}
		}

		return vecResultSet;
	}

	/**
	 * Linear scan over all pairs that returns, in row order, the IDs whose parent equals the given
	 * one ignoring case.
	 */
	private static Vector findChildren(String parent, Vector vecResultSet) {
		Vector res_vec = new Vector();
		ProductTree r = null;

		for (int i = 0; i < vecResultSet.size(); i++) {
			r = (ProductTree) vecResultSet.elementAt(i);

			if (r.getParentId().equalsIgnoreCase(parent)) {
				if (logger.isDebugEnabled())
					logger.debug(r);
				res_vec.add(r.getId());
			}
		}
		return res_vec;
	}

	/**
	 * Plain (id, parentId) pair; toString gives "parent : id" for the debug log.
	 */
	private static class ProductTree {
		private String id;
		private String parentId;

		protected String getId() {
			return id;
		}

		protected String getParentId() {
			return parentId;
		}

		public ProductTree(String id, String parentId) {
			super();
			this.id = id;
			this.parentId = parentId;
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return parentId + " : " + id;
		}

	}

}

/*
 * Flags BO ID columns used in the conditions of join queries. It selects BOSConnector steps with
 * method findbyquery() and mode Join, ignoring case, and builds BONAME_IDTAGNAME names from the
 * query's BO list. Each condition line's left-hand attribute and every right-hand attribute whose
 * "018" property matches one of those names gets BOID set to TRUE. Each match marks the converter
 * dirty.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.syncutils.BOSWrapperFactory;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.querybuilder.QueryLine;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class BOS28ConvertorPatchA extends ConvertorImpl {

	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}

	public BOS28ConvertorPatchA() {
		super();
	}

	public Object convert(Object o) throws ConversionException {
		try {
			BPDiagram bpDiagram = (BPDiagram) o;

			ArrayList chList = (ArrayList) bpDiagram.getChildren();
			Iterator itr = chList.iterator();
			while (itr.hasNext()) {
				Object obj = itr.next();
				GraphFatom gf0 = null;
				Wrapper bpStepWpr = null;
				Wrapper wrp =null;

				if (obj instanceof GraphFatom) {
					gf0 = (GraphFatom) obj;
					bpStepWpr = gf0.getBpStep();
					wrp = (Wrapper) bpStepWpr.getProperty("023");
					if 	(wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.fatoms.BOSConnector")){
						Hashtable inputTags = (Hashtable) wrp.getProperty("019");
						String methodName = (String)((Attribute)inputTags.get("method")).getValue();
						String modeName = (String)((Attribute)inputTags.get("mode")).getValue();
						// "findByQuery()" passes. A method name without the parentheses, or any
						// mode other than Join, skips the step.
						if (methodName.equalsIgnoreCase("findbyquery()") && modeName.equalsIgnoreCase("Join")){
							Attribute qObj = (Attribute) ((Hashtable) wrp.getProperty("019")).get("QueryObject");
							Query query = (Query) qObj.getProperty("111");
							Iterator itrBOList = query.getBOList().iterator();
							String boName ="";
							String idTagName="";
							ArrayList idColumns  = new ArrayList(query.getBOList().size());
							while (itrBOList.hasNext()) {
								String[] boarr = (String[])itrBOList.next();
								boName = boarr[1];
								idTagName=((Attribute)((Hashtable) BOSWrapperFactory.getBOWrapper(boName).getProperty("006")).get("BOID")).getName();
								// For example, BO "Customer" with ID tag "CustId" gives
								// "CUSTOMER_CUSTID". It is compared with the upper-cased "018"
								// property of each condition attribute.
								idColumns.add((boName+"_"+idTagName).toUpperCase());
							}
							// The condition list holds QueryLine objects, not attributes, so each
							// entry is unpacked into its sides.
							ArrayList tagList = query.getCondition();
							Iterator tagIterator = tagList.iterator();
							QueryLine ql = null;
							Attribute tag = null;
							while (tagIterator.hasNext()){
								ql =(QueryLine)tagIterator.next();
								tag = ql.getLHS();
								// An attribute that already has BOID is set again and still marks
								// the converter dirty.
								if (idColumns.contains(tag.getProperty("018").toString().toUpperCase())){
									tag.setProperty("BOID",Boolean.TRUE);
									setIsDirty(true);
								}
								// Each right-hand entry is cast to Attribute, and a different
								// element type throws into the catch below.
								Iterator rhsTagsIterator = ql.getRHS().iterator();
								while (rhsTagsIterator.hasNext()){
									tag =(Attribute)rhsTagsIterator.next();
									if (idColumns.contains(tag.getProperty("018").toString().toUpperCase())){
										tag.setProperty("BOID",Boolean.TRUE);
										setIsDirty(true);
									}
								}
							}
						}
					}
				}
			}
			return o;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ConversionException("Could not change ," + e.getMessage());
		}

	}

}

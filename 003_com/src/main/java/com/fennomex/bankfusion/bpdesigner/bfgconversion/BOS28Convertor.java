/*
 * Flags BO ID columns in the select list of join queries. The targets are BOSConnector steps whose
 * method is findbyquery() and whose mode is Join. For each joined BO it builds an ID column name
 * from the BO name and that BO's ID tag. Each query attribute whose "018" property matches one of
 * those names gets a BOID property of TRUE, and the converter is marked dirty.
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
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class BOS28Convertor extends ConvertorImpl {
	
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}

	public BOS28Convertor() {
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
						// The method and mode input tags must exist. A missing one throws and is
						// reported as a ConversionException.
						String methodName = (String)((Attribute)inputTags.get("method")).getValue();
						String modeName = (String)((Attribute)inputTags.get("mode")).getValue();
						// Both checks ignore case. "findByQuery()" matches, but "findByQuery"
						// without parentheses does not.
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
								// The BO's ID tag name is the name of the "BOID" entry in property
								// "006" of the wrapper from BOSWrapperFactory. The second slot of
								// each BO list entry gives the BO name.
								idTagName=((Attribute)((Hashtable) BOSWrapperFactory.getBOWrapper(boName).getProperty("006")).get("BOID")).getName();
								// For example, BO "Account" with ID tag "AccountId" gives
								// "ACCOUNT_ACCOUNTID".
								idColumns.add((boName+"_"+idTagName).toUpperCase());
							}
							ArrayList tagList = query.getAttrList();
							Iterator tagIterator = tagList.iterator();
							Attribute tag = null;
							while (tagIterator.hasNext()){
								tag =(Attribute)tagIterator.next();
								// Both sides are upper-cased, so the match ignores case. An
								// attribute already flagged is set again and still marks the
								// converter dirty.
								if (idColumns.contains(tag.getProperty("018").toString().toUpperCase())){
									tag.setProperty("BOID",Boolean.TRUE);
									setIsDirty(true);
								}	
							}
						}	
					}				
				}
		    }
		    return o;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ConversionException("Could not change BOName," + e.getMessage());			
		}
		
	}	

}

/*
 * Renames business-object type references held in a process diagram's steps, stripping package
 * prefixes and the BOImpl suffix. For each GraphFatom, the wrapper under property "023" is checked
 * by class name. A BOSConnector has its BOTYPEID value renamed, or else the BO names in its query.
 * A BusinessProcess has every input tag ending in _IN_BOTYPEID renamed. Values are changed in
 * place, and convertName sets the dirty flag whenever a name actually changes.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class BONameConvertor extends ConvertorImpl {
	
	public static final String cvsRevision = "$Revision: 1.10 $";
	static {
		Tracer.register(cvsRevision);
	}

	public BONameConvertor() {
		super();
	}

	/**
	 * Mutates the attributes and query reachable from the diagram and returns the same object. Any
	 * exception, such as a missing property, is printed and rethrown as a ConversionException.
	 */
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
					// A GraphFatom with no wrapper under "023" makes the class-name check throw.
					// The catch below then turns that into a ConversionException.
					wrp = (Wrapper) bpStepWpr.getProperty("023");
					if 	(wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.fatoms.BOSConnector")){
						Attribute boTypeID = null;
						Hashtable ipTags=null;
						String org="";
						ipTags = (Hashtable) wrp.getProperty("019");	
						boTypeID = (Attribute) ipTags.get("BOTYPEID");
						org  = (String) boTypeID.getValue();
						// A non-blank BOTYPEID is a simple connection, so the value itself is
						// renamed. A blank one means the names live in the query held by
						// "QueryObject".
						if (org.trim().length() > 0) {
							System.out.println("Replacing bo in a simple connection "+wrp.getName()+"."+boTypeID.getName());
							boTypeID.setValue(convertName(org));
						}
						else{
							Attribute qObj = (Attribute) ((Hashtable) wrp.getProperty("019")).get("QueryObject");
							Query query = (Query) qObj.getProperty("111");
							Iterator itrBOList = query.getBOList().iterator();
							while (itrBOList.hasNext()) {
								String[] boarr = (String[])itrBOList.next();
								System.out.println("Replacing bo in a join "+wrp.getName()+"."+boTypeID.getName());
								// boarr is the array stored in the query's BO list, so writing its
								// second slot changes the query without setting anything back.
								boarr[1] = convertName(boarr[1]);
							}
						}
	
					}	
					if 	(wrp.getClassName().equals("com.fennomex.bankfusion.servercommon.BusinessProcess")){						
						Hashtable ipTags = (Hashtable) wrp.getProperty("019");				
						Enumeration enumeration = ipTags.keys();
						String key =null;
						while(enumeration.hasMoreElements()){
							key = (String)enumeration.nextElement();
							// Case-insensitive suffix match, so a key such as "Acct_in_BoTypeId"
							// is renamed as well.
							if (key.toUpperCase().endsWith("_IN_BOTYPEID")){
								Attribute boTypeID = (Attribute) ((Hashtable) wrp.getProperty("019")).get(key);
								System.out.println("Replacing bo in a fat fatom "+wrp.getName()+"."+boTypeID.getName());
								boTypeID.setValue(convertName((String)boTypeID.getValue()));																	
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
	
	/**
	 * Strips a known package prefix and any BOImpl suffix. For example,
	 * "com.fennomex.bankfusion.bo.AccountBOImpl" gives "Account", and
	 * "com.fennomex.bankfusion.features.X" gives "X".
	 */
	private String convertName(String original){
		StringBuffer sb = new StringBuffer();
		String boStr = "com.fennomex.bankfusion.bo.";		
		String ftrStr = "com.fennomex.bankfusion.servercommon.features.";
		String ftrStrApp = "com.fennomex.bankfusion.features.";
		
		// The server features prefix is checked before the app prefix. When one is found, its
		// length is cut off the front and the rest is kept whole.
		int indx = original.indexOf(ftrStr);
		int indxApp = original.indexOf(ftrStrApp);
		
		if (indx >-1) {//contains the feature server prefix			
			sb.append(original.substring(ftrStr.length(),original.length()));
		}		
		else if (indxApp >-1){//contains the feature app prefix
			sb.append(original.substring(ftrStrApp.length(),original.length()));
		}
		else{//bo
			indx = original.indexOf(boStr);
			// BO case with examples. "com.fennomex.bankfusion.bo.Account" gives "Account", since
			// with no BOImpl it runs to the end. "AccountBOImpl" gives "Account". A name with
			// neither part gives an empty result.
			int indx2 = original.indexOf("BOImpl");
			if (indx >-1)
				sb.append(original.substring(boStr.length(),indx2>-1?indx2:original.length()));	
			else{
				if (indx2>-1)
					sb.append(original.substring(0,indx2));
			}
		}
		
		String convertedStr = sb.toString();
		// An empty result keeps the original. Any non-empty result is shorter than the original,
		// so it always counts as a change.
		if (convertedStr.length() ==0)
			convertedStr = original;
		else
			setIsDirty(true);
		if (convertedStr.equals("LendigFeature"))
			convertedStr = "LendingFeature";
		System.out.println("Original "+original+" New "+convertedStr);
		// This check matters for an original of exactly "LendigFeature". Stripping gave nothing,
		// so only the rename above makes it differ, and only this comparison marks it dirty.
		if (!original.equals(convertedStr))
			setIsDirty(true);
		return convertedStr;
		
	}
}

/*
 * Repairs BOSConnector steps whose "method" input tag starts with "findByQuery" and whose "mode"
 * is not "Join". For each such step it fixes the Query held in the step's "QueryObject" input tag.
 * If that query's BO list is missing, empty or has a blank entry, the list is rebuilt from the
 * BOTYPEID tag. Then every order-by tag whose name matches the ID attribute name of a listed BO is
 * flagged with BOID=TRUE. Each change calls setIsDirty(true), and the diagram is changed in place
 * and returned.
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
import java.util.List;

public class BOS29ConvertorPatchB extends ConvertorImpl {

    public static final String cvsRevision = "$Revision: 1.1 $";
    
    static {
        Tracer.register("$Revision: 1.1 $"); // $NON-NLS-1$
    }

    /**
     * Any exception, including a ClassCastException when o is not a BPDiagram or a
     * NullPointerException from a missing property, is printed and rethrown as a
     * ConversionException.
     */
    public Object convert(Object o) throws ConversionException {
        try {
            BPDiagram bpDiagram = (BPDiagram) o;
            
            ArrayList chList = (ArrayList) bpDiagram.getChildren();   
            Iterator itr = chList.iterator();
            while(itr.hasNext()){
                final Object obj = itr.next();
                
                Wrapper wrp = null;
                if (obj instanceof GraphFatom) {
                    final GraphFatom gf0 = (GraphFatom) obj;
                    final Wrapper bpStepWpr = gf0.getBpStep(); 
                    wrp = (Wrapper)bpStepWpr.getProperty("023");        
                    
                    if("BOSConnector".equals(wrp.getResourceID())){
                    	Hashtable inputTags = (Hashtable) wrp.getProperty("019");
                    	String methodName = (String) ((Attribute)inputTags.get("method")).getValue();		
					    String modeName = (String)((Attribute)inputTags.get("mode")).getValue();
					    
                    	// The mode test ignores case, so "join" and "JOIN" are also skipped, while
                    	// any method name that merely begins with "findByQuery" qualifies.
                    	if(methodName.startsWith("findByQuery") && !modeName.equalsIgnoreCase("Join")){
                    		Attribute qObj= (Attribute)((Hashtable)wrp.getProperty("019")).get("QueryObject");                    		
                    		Query query = (Query)qObj.getProperty("111");
                    		String boName ="";
                    		String idTagName="";
                			// One blank slot in any entry discards the whole list:
                			// [{"A","A","A"},{"","B","B"}] becomes a single entry built from
                			// BOTYPEID.
                			if (isEmptyList(query.getBOList())) {
                				boName =((Attribute)inputTags.get("BOTYPEID")).getValue().toString();
                				ArrayList boList= new ArrayList(1);
                				// All three slots get the same name; only slot 1 is read below.
                				boList.add(new String[]{boName,boName,boName}) ;
                				query.setBOList(boList);
                				setIsDirty(true);
                            }
                			
                			Iterator itrBOList = query.getBOList().iterator();
                			
                			// Holds one upper-cased ID tag name per BO entry, in list order, with
                			// duplicates kept.
                			ArrayList idColumns = new ArrayList(query.getBOList().size());                			
                			while(itrBOList.hasNext()){
                				String[] boarr = (String[])itrBOList.next();
                				boName =boarr[1];
                				// The BO wrapper is looked up by the name in slot 1, and the name
                				// of the "BOID" entry in its "006" table is taken.
                				idTagName = ((Attribute)((Hashtable)BOSWrapperFactory.getBOWrapper(boName).getProperty("006")).get("BOID")).getName();
                				idColumns.add(idTagName.toUpperCase());
                			}
                			
                			ArrayList tagList = query.getOrder();                			
                			Iterator tagIterator = tagList.iterator();
                			
                			Object[] order = null;
                			Attribute tag = null;
                			while(tagIterator.hasNext()){
                				order = (Object[])tagIterator.next();
                				tag = (Attribute)order[0];
                				// Tags that already carry any BOID property are left alone, and
                				// the match ignores case, so an order tag "customerId" matches the
                				// ID column "CUSTOMERID".
                				if(tag.getProperty("BOID")==null){                					
                					if(idColumns.contains(tag.getName().toUpperCase())){
                						tag.setProperty("BOID", Boolean.TRUE);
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
    
    /**
     * Returns true for a null or empty list, or as soon as any entry has a blank slot.
     */
    private boolean isEmptyList(List boList){
        
        if(boList==null || boList.isEmpty()){
            return true;
        }
        
        Iterator i = boList.iterator();
        String[] boNames = null;
        while(i.hasNext()){
            boNames = (String[])i.next();
            if(isEmptyArray(boNames)){
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Each entry needs at least three slots or this throws. A null slot is not equal to "", so it
     * counts as filled.
     */
    private boolean isEmptyArray(String[] boNames){
        if(!"".equals(boNames[0])
                && !"".equals(boNames[1])
                && !"".equals(boNames[2])){
            return false;
        }
        return true;
    }
}

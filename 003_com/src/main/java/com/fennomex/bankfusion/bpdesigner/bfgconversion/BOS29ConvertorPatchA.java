/*
 * Flags BO ID attributes in the conditions of single-BO findByQuery connectors. The connector is
 * recognised by resource ID rather than class name. Before matching, a BO list that is missing or
 * has a blank entry is replaced by one entry built from the BOTYPEID input tag. Each BO's ID tag
 * name is then matched, without a BO prefix, against condition attribute names. Attributes that
 * already carry a BOID property are left alone.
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
import java.util.List;

public class BOS29ConvertorPatchA extends ConvertorImpl {

    public static final String cvsRevision = "$Revision: 1.1 $";
	
    static {
        Tracer.register(cvsRevision);
    }
    
    /*
     * Marks BO ID columns in the conditions of non-join findByQuery BOS connectors as BO ID fields.
     */
    
    public BOS29ConvertorPatchA() {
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
                Wrapper wrp = null;

                if (obj instanceof GraphFatom) {
                    gf0 = (GraphFatom) obj;
                    bpStepWpr = gf0.getBpStep();
                    wrp = (Wrapper) bpStepWpr.getProperty("023");
                    // The literal is on the left, so a null resource ID gives false rather than
                    // throwing.
                    if ("BOSConnector".equals(wrp.getResourceID())) { 
                        Hashtable inputTags = (Hashtable) wrp.getProperty("019");
                        String methodName = (String) ((Attribute) inputTags.get("method")).getValue();
                        String modeName = (String) ((Attribute) inputTags.get("mode")).getValue();
                        // The method test is a case-sensitive prefix match, so "findByQuery()"
                        // passes and "findbyquery()" does not. Any mode except Join, in any case,
                        // is accepted.
                        if (methodName.startsWith("findByQuery") && !(modeName.equalsIgnoreCase("Join"))) {
                            Attribute qObj = (Attribute) ((Hashtable) wrp.getProperty("019"))
                                    .get("QueryObject");
                            Query query = (Query) qObj.getProperty("111");
                            
                            String boName = ""; 
                            String idTagName = "";
                           
                            
                            //Rebuild the BO list from BOTYPEID when it is missing or has empty entries
                            if( isEmptyList(query.getBOList())){
                                boName = ((Attribute)inputTags.get("BOTYPEID")).getValue().toString();
                                ArrayList boList = new ArrayList(1);
                                // The BO name fills all three slots, so the boarr[1] read below
                                // finds it. A list with one blank entry among good ones is
                                // replaced whole. For example, [{"A","","A"}, {"B","B","B"}]
                                // becomes [{T,T,T}], where T is the BOTYPEID value.
                                boList.add( new String[] {boName, boName, boName});
                                query.setBOList( boList);
                                setIsDirty( true);
                            }
                            
                            Iterator itrBOList = query.getBOList().iterator();
                            
                            ArrayList idColumns = new ArrayList(query.getBOList().size());
                            while (itrBOList.hasNext()) { 
                                String[] boarr = (String[]) itrBOList.next();
                                boName = boarr[1];
                                idTagName = ((Attribute) ((Hashtable) BOSWrapperFactory.getBOWrapper(boName)
                                        .getProperty("006")).get("BOID")).getName();
                                // Only the bare ID tag name is used here, for example "ACCOUNTID",
                                // because condition attributes are matched by their own name.
                                idColumns.add(idTagName.toUpperCase());
                            }
                            
                            ArrayList tagList = query.getCondition();
                            Iterator tagIterator = tagList.iterator();
                            QueryLine ql = null; 
                            Attribute tag = null;
                            while (tagIterator.hasNext()) {
                                ql = (QueryLine) tagIterator.next();
                                tag = ql.getLHS();
                                // The null check means an attribute with any existing BOID value
                                // is skipped. A second run over the same diagram then finds
                                // nothing to change and does not set the dirty flag again.
                                if ((tag.getProperty("BOID") == null) && (idColumns.contains(tag.getName().toUpperCase()))) {
                                    
                                    tag.setProperty("BOID", Boolean.TRUE);
                                    setIsDirty(true);
                                }
                                Iterator rhsTagsIterator = ql.getRHS().iterator();
                                while (rhsTagsIterator.hasNext()){
                                    tag =(Attribute)rhsTagsIterator.next();
                                    // The right-hand side gets the same test, and each element
                                    // must be an Attribute.
                                    if ((tag.getProperty("BOID") == null) && (idColumns.contains(tag.getName().toUpperCase()))) {
                                        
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
     * True for a null or empty list, or when any entry fails isEmptyArray. The list must hold
     * String arrays.
     */
    private boolean isEmptyList(List boList){
        
        if(boList == null || boList.isEmpty()){
            return true;
        }
        
        Iterator i = boList.iterator();
        String boNames[]=null;
        while (i.hasNext()){
            boNames = (String[]) i.next();
            if (isEmptyArray(boNames)){
                return true;
            }
        }
        
        return false;
    }
    
    private boolean isEmptyArray(String[] boNames){
        // Each of the first three slots must differ from "". For example, {"A","","A"} counts as
        // empty. A null slot is not equal to "", so it counts as filled. An array shorter than
        // three throws.
        if(!"".equals(boNames[0]) && !"".equals(boNames[1]) && !"".equals(boNames[2])){
            return false;
        }
            return true;
    }
}

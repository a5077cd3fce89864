/*
 * Category visitor that collects, in visiting order, every non-mandatory category whose artefact
 * list contains a given artefact id. getResult puts the collected CategoryDT objects into a map
 * under CATEGORY_NAME_LIST, so the entries are category objects rather than names.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

public class FindLinkedCategoriesVisitor extends CategoryVisitor {
    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    public static String CATEGORY_NAME_LIST = "CategoryNameList";
    
    private String artefactId;
    
    /**
     * getResult fills and returns this same map on every call.
     */
    private HashMap result = new HashMap();
    
    private ArrayList categoryList;
    
    public FindLinkedCategoriesVisitor(String artefactId){
        super();
        categoryList = new ArrayList();
        this.artefactId = artefactId;
    }

    public void visit(CategoryDT categoryDetails) {
        // Mandatory categories are skipped even when they hold the id.
        if(!categoryDetails.isMandatory()){
            if(categoryDetails.getArtefactList().contains(String.valueOf(artefactId))){
                categoryList.add(categoryDetails);

            }
        }
        
    }

    public HashMap getResult() {
        result.put(CATEGORY_NAME_LIST,categoryList);
        return result;
    }

}

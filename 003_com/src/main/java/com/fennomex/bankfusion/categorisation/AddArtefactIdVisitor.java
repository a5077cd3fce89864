/*
 * Category visitor that keeps one artefact id in step with a chosen set of categories: on each
 * visit it adds the id when the category's id is in the list and removes it when the category's id
 * is not. It reports no result.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

public class AddArtefactIdVisitor extends CategoryVisitor {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
    Tracer.register(cvsRevision);
    }

    /**
     * Ids of the categories that should hold the artefact, compared with the string form of each
     * category's id.
     */
    private ArrayList categoryIdList;
    private String artefactId;
    public AddArtefactIdVisitor(ArrayList categoryIdList, String artefactId) {
        super();
        this.categoryIdList = categoryIdList;
        this.artefactId = artefactId;
    }
    public HashMap getResult() {
        return null;
    }
    public void visit(CategoryDT categoryDetails) {
        // A category already in the wanted state is left alone, so repeated visits never add the
        // id twice.
        if(categoryIdList.contains(String.valueOf(categoryDetails.getId())) 
                && !categoryDetails.getArtefactList().contains(artefactId)){
            categoryDetails.getArtefactList().add(artefactId);
        } else if(!categoryIdList.contains(String.valueOf(categoryDetails.getId())) 
                && categoryDetails.getArtefactList().contains(artefactId)) {
            categoryDetails.getArtefactList().remove(artefactId);
        }
    }
}

/*
 * Category visitor that strips one artefact id from the artefact list of each category it visits;
 * categories without the id are left unchanged, and it reports no result. CategoryManager runs it
 * over the whole tree when an artefact is deleted.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

public class DeleteArtefactsVisitor extends CategoryVisitor {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
    Tracer.register(cvsRevision);
    }

    private String artefactId;
    public DeleteArtefactsVisitor(String artefactId) {
        super();
        this.artefactId = artefactId;
    }
    public HashMap getResult() {
        return null;
    }
    public void visit(CategoryDT categoryDetails) {
       if(categoryDetails.getArtefactList().contains(artefactId)){
           categoryDetails.getArtefactList().remove(artefactId);
       }
        
    }

}

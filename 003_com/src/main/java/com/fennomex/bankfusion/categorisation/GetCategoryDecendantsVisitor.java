/*
 * Category visitor that gathers the ids of every category below a given one. It relies on
 * depth-first pre-order traversal, where a subtree's nodes follow its root with no gaps. Once the
 * root has been found, each later node whose parent id is in the list is a descendant and is
 * added.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;

public class GetCategoryDecendantsVisitor extends CategoryVisitor {
    public static final String cvsRevision = "$Revision: 1.5 $";
    static {
        Tracer.register(cvsRevision);
    }

    public static String CATEGORY_ID_LIST = "CategoryIdList";
    
    private String categoryId;
    
    private ArrayList idList = null;

    /**
     * Set at the first node after the root whose parent is not in the list; from then on visits do
     * nothing.
     */
    private boolean complete;
    
    public GetCategoryDecendantsVisitor(String categoryId){
        super();
        this.categoryId = categoryId;
    }

    public void visit(CategoryDT categoryDetails) {
         // Example: root 10 has children 11 and 12, 11 has child 13, and top-level 20 follows. The
         // visits give [10], [10,11], [10,11,13] and [10,11,13,12]; at 20 the run ends and 10 is
         // removed, leaving [11,13,12].
         if(idList != null && !idList.contains(String.valueOf(categoryDetails.getParentId()))
                 && categoryDetails.getId() != categoryId){
             complete = true;
             idList.remove(String.valueOf(categoryId));
         }

         if(complete){
             return;
         }
         
         if(categoryDetails.getId().equals(categoryId)){
            idList = new ArrayList();
            idList.add(String.valueOf(categoryId));

        } else if(idList != null) {
            idList.add(String.valueOf(categoryDetails.getId()));
        }
    }

    /**
     * Holds null under CATEGORY_ID_LIST when the root id was never visited.
     */
    public HashMap getResult() {
        HashMap hm = new HashMap();
        hm.put(CATEGORY_ID_LIST,idList);
        return hm;
    }

}

/*
 * Category visitor that finds two categories by id in a single traversal: the one whose id equals
 * categoryId and the one whose id equals parentCategoryId. A later match overwrites an earlier
 * one. getResult builds a new map holding both under CHILD_CATEGORY and PARENT_CATEGORY, with null
 * for any id that was not seen.
 */
package com.fennomex.bankfusion.categorisation;

import com.oblatro.bankfusion.common.runtimeworkbench.CategoryDT;
import com.oblatro.bankfusion.common.runtimeworkbench.CategoryVisitor;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

public class GetCategoriesVisitor extends CategoryVisitor {

    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }
    static public String PARENT_CATEGORY = "parentCategory";
    static public String CHILD_CATEGORY = "childCategory";
    private String categoryId;
    private String parentCategoryId;
    private CategoryDT parentCategory;
    private CategoryDT childCategory;
    
    

    public GetCategoriesVisitor(String categoryId, String parentCategoryId) {
        super();
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
    }

    public void visit(CategoryDT categoryDetails) {
        if(categoryDetails.getId().equals(categoryId)){
            childCategory = categoryDetails;
        }
        // Checked separately from the child test, so one category fills both slots when the two
        // ids are equal.
        if(categoryDetails.getId().equals(parentCategoryId)){
            parentCategory = categoryDetails;
        }
       
    }

    public HashMap getResult() {
        HashMap hm = new HashMap();
        hm.put(CHILD_CATEGORY,childCategory);
        hm.put(PARENT_CATEGORY,parentCategory);
        return hm;
    }

}

/*
 * Loads product classes by physical id through the universal dynamic class loader and instantiates
 * them by reflection, defining a class from its artefact class data only when the loader does not
 * already hold it. It also queries resource rows whose f_TYPE is 99 and which pass the rule where
 * clause, returning them either as a paged iterator or as value objects with one entry per
 * artefact id. Both queries sort by artefact id and then by last published time in descending
 * order, and the list variant depends on that order to keep the newest row per artefact.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductHandler extends ArtefactHandler {

    public static final String CVS_REVISION = "$Revision: 1.4 $";
    /**
     * Invokes the no-argument constructor of each loaded product class; one instance serves every
     * call on this handler.
     */
    private final BankFusionReflectionSupport reflector = new BankFusionReflectionSupport();

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * Constructor for ProductHandler. Sets the Global Factory responsible for persistence.
     */
    public ProductHandler(IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }

    /**
     * Get the SimpleRuntimeProduct product defined by the physicalID. If the product class is already loaded it is
     * reused, otherwise its class data is fetched and the class is defined.
     * 
     * @param physicalID The physical id of the product, used as the class name of the product
     * @return SimpleRuntimeProduct A new instance of the product class
     */
    public SimpleRuntimeProduct loadProduct(String physicalID) {
        IDynamicClassLoader dcl = com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
        byte[] classData = null;
        Class productClass = null;
        // The loader is asked first, so class data is fetched and a class defined only when no
        // class with this name is loaded yet.
        productClass = dcl.getLoadedClass(physicalID);
        // If the class is not loaded yet, try to create it.
        if (productClass == null) {
            classData = getArtefactClassData(physicalID);
            productClass = loadClass(physicalID, classData, dcl);
        }
        // A new product instance is created on every call, even when the class was reused; the
        // cast throws ClassCastException if the class is not a SimpleRuntimeProduct.
        SimpleRuntimeProduct productImplementation = (SimpleRuntimeProduct) reflector.getConstructorNewInstance(
                productClass, new Class[0], new Object[0]);
        return productImplementation;
    }

    /**
     * Works like loadProduct(String), except that missing class data is read through the
     * two-argument getArtefactClassData with classFileLoc.
     */
    public SimpleRuntimeProduct loadProduct(String physicalID, String classFileLoc) {
        IDynamicClassLoader dcl = com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
        byte[] classData = null;
        Class productClass = null;
        productClass = dcl.getLoadedClass(physicalID);
        if (productClass == null) {
            classData = getArtefactClassData(physicalID, classFileLoc);
            productClass = loadClass(physicalID, classData, dcl);
        }
        SimpleRuntimeProduct productImplementation = (SimpleRuntimeProduct) reflector.getConstructorNewInstance(
                productClass, new Class[0], new Object[0]);
       
        return productImplementation;
    }

    public java.util.Iterator getAllProducts(String boName, int pageSize, boolean ignoreFinderException) {
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        ArrayList params = BFRuleReader.getParamsList();
        // The f_TYPE placeholder comes before any rule placeholders in the clause, so its value
        // must be inserted at index 0 of the rule parameters to bind in order.
        params.add(0, Integer.valueOf(99));
        // Paging is controlled by pageSize, and finder exceptions are suppressed when
        // ignoreFinderException is true.
        return getFactory().findAll(boName, whereClause.toString(), params, pageSize, null, ignoreFinderException);
    }
    
    public List <SimpleProductVO> getAllProducts() {
        List<SimpleProductVO> productList = new ArrayList<SimpleProductVO>();
        StringBuffer whereClause = new StringBuffer();
        whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(
                " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        ArrayList params = BFRuleReader.getParamsList();
        params.add(0, Integer.valueOf(99));
        // This query passes no paging data and always ignores finder exceptions.
        List resourceList = getFactory().findAll("Resource", whereClause.toString(), params, null,
                null, true);
        List<String> artefactIDList = new ArrayList<String>();
        Iterator resourceItr = null;
        IBOResource resource = null;
        SimpleProductVO product = null;
        // A null or empty query result returns an empty list rather than null.
        if( null !=resourceList && !resourceList.isEmpty()){
            resourceItr = resourceList.iterator();
        }else{
            return productList;
        }
        while(resourceItr.hasNext()){
            resource = (IBOResource)resourceItr.next();
            // Because rows arrive sorted by artefact id and newest publication first, the first
            // row seen for each id is kept and later ones are skipped. For example, rows A(newer),
            // A(older), B produce two objects, and A is taken from its newer row; the list lookup
            // is linear, so cost grows with the square of distinct ids.
            if(!artefactIDList.contains(resource.getF_ARTEFACTID())){
                artefactIDList.add(resource.getF_ARTEFACTID()); 
                product = populateProductFromResource(resource);
                productList.add(product);
            }
        }
        return productList;
    } 
    
    /**
     * Copies resource columns into the value object field for field, and the package name is taken
     * from f_DATA.
     */
    private SimpleProductVO  populateProductFromResource(IBOResource resource){
        SimpleProductVO product = new SimpleProductVO();
        product.setProductID(resource.getF_ARTEFACTID());
        product.setProductName(resource.getF_DISPLAYNAME());
        product.setProductDescription(resource.getF_DESCRIPTION());
        product.setDateCreated(resource.getF_DATECREATED());
        product.setDateModified(resource.getF_DATEMODIFIED());
        product.setLastPublishedDateTime(resource.getF_LASTPUBLISHED());
        product.setExpiryDateTime(resource.getF_EXPIRYDATETIME());
        product.setPackageName(resource.getF_DATA());
        product.setParentID(resource.getF_PARENTID());
        product.setEnabled(resource.getF_ENABLED());
        product.setIsActive(resource.getF_ISACTIVE());
        product.setProductData(resource.getF_RESOURCEDATA());
        product.setRuntimeProductData(resource.getF_RESOURCEDATARUNTIME());
        product.setScmLocation(resource.getF_SCMLOCATION());
        product.setScmVersion(resource.getF_SCMVERSION());
        product.setVersionNum(resource.getVersionNum());
        return product;
    }    
}

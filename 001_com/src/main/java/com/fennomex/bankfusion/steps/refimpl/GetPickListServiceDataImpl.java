/*
 * Runs a Java service named by its fully qualified class name and routes its result to one of two
 * outputs. The class is loaded through the dynamic class loader, instantiated, and its
 * process(Map) method called with the associated control name. A HashMap result becomes a
 * pick-list collection, any other non-null result is passed out as the user-exit result, and a
 * null result sets neither output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PickList;
import bf.com.oblatro.bankfusion.attributes.PickListCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GetPickListServiceDataImpl extends AbstractGetPickListServiceData {

    public GetPickListServiceDataImpl(BankFusionEnvironment env) {
    }

    public GetPickListServiceDataImpl() {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String serviceName = getF_IN_ServiceName();
        String associatedControlName = getF_IN_associatedControlName();
        Object returnValue = callJavaService(serviceName, associatedControlName);
        if(returnValue != null && returnValue instanceof HashMap) {
            setF_OUT_PickListData(convertResultToPickListOutput((HashMap)returnValue));
        }else if(returnValue != null){
            setF_OUT_UserExitResult(returnValue);
        }
    }
    
    private static Object callJavaService(String serviceFullPath, String associatedControlName) {
        Object returnValue = null;
        try {
            String namespacefullPath = serviceFullPath;
            // newInstance needs an accessible no-argument constructor, and getDeclaredMethod only
            // finds a process(Map) declared on that class itself, not one inherited from a
            // superclass.
            Object validationClass = ClassLoaderFactory.getDynamicClassLoader().loadClass(namespacefullPath).newInstance();
            Method method = validationClass.getClass().getDeclaredMethod("process", new Class[] { Map.class });
            Map param = new HashMap();
            // The service receives a single entry, keyed associatedControlName.
            param.put("associatedControlName", associatedControlName);
            returnValue = method.invoke(validationClass, new Object[] { param });

        } catch (Exception e) {
            // Wraps the cause when there is one, so an exception thrown inside the service's process
            // surfaces rather than the reflection wrapper; otherwise wraps the exception itself.
            throw new BankFusionException(e.getCause() != null ? e.getCause() : e);
        }
        return returnValue;
    }
    
    /**
     * Each map key becomes a pick list's description and its value that pick list's values, so a
     * map with one key Colour yields one PickList described as Colour. Entries follow the map's
     * iteration order, which a HashMap does not fix.
     */
    private PickListCollection convertResultToPickListOutput(Map<String, Object> returnValue){
        PickListCollection pickListColl = new PickListCollection();
        PickList pickList ;
        for(String key: returnValue.keySet()){
            pickList = new PickList();
            pickList.setDescription(key);
            pickList.setValues(returnValue.get(key));
            pickListColl.addPickListCollValues(pickList);
        }
        return pickListColl;
    }
}

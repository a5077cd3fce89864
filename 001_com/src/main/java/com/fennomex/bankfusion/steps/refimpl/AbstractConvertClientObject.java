/*
 * Holds a client object, a mapping class name and the converted result of a conversion step. Both
 * object fields are typed Object and start as new empty String instances, not null. process does
 * nothing here, so the converted object stays at its default until setF_OUT_ConvertedObject is
 * called. The map methods expose the fields by name without their prefixes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract  class AbstractConvertClientObject implements IConvertClientObject
{

    public AbstractConvertClientObject(BankFusionEnvironment env) { }
    public AbstractConvertClientObject() { }


    private String f_IN_MappingClassName = "";
    /**
     * Accepts any Object through its setter, so readers of the input map must not assume the value
     * is a String.
     */
    private Object f_IN_ClientObject = new String();
    private Object f_OUT_ConvertedObject = new String();

     public void process(BankFusionEnvironment env) throws BankFusionException { }


     public String getF_IN_MappingClassName (){

          return f_IN_MappingClassName;

     }


     public void setF_IN_MappingClassName (String param) {
          this.f_IN_MappingClassName = param;

     }


     public Object getF_IN_ClientObject (){
          return f_IN_ClientObject;
     }


     public void setF_IN_ClientObject (Object param) {
          this.f_IN_ClientObject = param;

     }


     /**
      * Builds a new HashMap on each call with the two inputs.
      */
     public Map getInDataMap(){

          Map dataInMap = new HashMap();

          dataInMap.put ("MappingClassName", f_IN_MappingClassName);
          dataInMap.put ("ClientObject", f_IN_ClientObject);

          return dataInMap;

     }



     public Object getF_OUT_ConvertedObject (){
          return f_OUT_ConvertedObject;
     }


     public void setF_OUT_ConvertedObject (Object param) {
          this.f_OUT_ConvertedObject = param;

     }


     /**
      * Builds a new single-entry map on each call with the key "ConvertedObject".
      */
     public Map getOutDataMap(){

          Map dataOutMap = new HashMap();

          dataOutMap.put ("ConvertedObject", f_OUT_ConvertedObject);

          return dataOutMap;

     }


}

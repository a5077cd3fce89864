/*
 * Abstract business-date step base holding three inputs: a required timestamp, a mode string and a
 * pause string. process does nothing here. Subclasses read the inputs through the getters or
 * through getInDataMap, which copies the current values into a new map keyed REQUIREDDATETIME,
 * MODE and PAUSE. Both constructors ignore the environment, so fields begin at their declared
 * defaults.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

public abstract class AbstractBusinessDateFatom implements IBusinessDateFatom {
////////////////////////Constructors///////////////////////
    /**
    * Abstract Event Class to be used by CAB Compiler.
    **/

    public AbstractBusinessDateFatom(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
    }

    public AbstractBusinessDateFatom() {
    }

////////////////////////////Fields/////////////////////////

    private java.sql.Timestamp f_IN_REQUIREDDATETIME = new java.sql.Timestamp(0L);

    private String f_IN_MODE = "";

    private String f_IN_PAUSE = "";



////////////////////////////Logic//////////////////////////
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env)
      throws com.fennomex.bankfusion.core.BankFusionException {
    }

////////////////////////////Accessor Methods/////////////////////////
       public java.sql.Timestamp getF_IN_REQUIREDDATETIME() {
           return f_IN_REQUIREDDATETIME;
       }

       /**
        * The REQUIREDDATETIME.
        **/
       public void setF_IN_REQUIREDDATETIME(java.sql.Timestamp param) {
           this.f_IN_REQUIREDDATETIME = param;
       }

       public String getF_IN_MODE() {
           return f_IN_MODE;
       }

       /**
        * The MODE.
        **/
       public void setF_IN_MODE(String param) {
           this.f_IN_MODE = param;
       }

       public String getF_IN_PAUSE() {
           return f_IN_PAUSE;
       }

       /**
        * The Pause.
        **/
       public void setF_IN_PAUSE(String param) {
           this.f_IN_PAUSE = param;
       }

       /**
        * The map holds the same Timestamp object as the field. Because Timestamp is mutable,
        * altering that value through the map also alters what getF_IN_REQUIREDDATETIME returns.
        */
       public java.util.Map getInDataMap() {
           java.util.Map dataInMap = new java.util.HashMap();
           dataInMap.put("REQUIREDDATETIME", f_IN_REQUIREDDATETIME);
           dataInMap.put("MODE", f_IN_MODE);
           dataInMap.put("PAUSE", f_IN_PAUSE);
           return dataInMap;
       }
}

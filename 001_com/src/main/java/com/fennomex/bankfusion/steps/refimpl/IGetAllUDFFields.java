/*
 * Defines a processable step that takes a String BOName and yields a UDFDataCollection named
 * udfFields: set BOName, call process with a BankFusionEnvironment, then read udfFields.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetAllUDFFields extends Processable {

    public static final String IN_BOName="BOName";

    public static final String OUT_udfFields="udfFields";

    public String getF_IN_BOName();

    public void setF_IN_BOName(String field);

    public Map getInDataMap();

    public UDFDataCollection getF_OUT_udfFields();

    public void setF_OUT_udfFields(UDFDataCollection field);

  /**
   * Raw Map view of the outputs; the typed getter avoids a cast.
   */
  public Map getOutDataMap();
  
    public void process(BankFusionEnvironment env) throws BankFusionException;

}

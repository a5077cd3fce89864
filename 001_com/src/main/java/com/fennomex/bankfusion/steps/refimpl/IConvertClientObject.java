/*
 * Declares a step contract that takes a mapping class name and a client object and returns a
 * converted object.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IConvertClientObject extends Processable {
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;
    public static final String IN_MappingClassName = "MappingClassName";
    String getF_IN_MappingClassName();
    void setF_IN_MappingClassName( String MappingClassName);
    public static final String IN_ClientObject = "ClientObject";
    Object getF_IN_ClientObject();
    void setF_IN_ClientObject( Object ClientObject);

    Map getInDataMap();

    public static final String OUT_ConvertedObject = "ConvertedObject";
    /**
     * Both the client object and the converted object are typed as Object, so nothing here ties
     * their types together and callers must cast the result.
     */
    Object getF_OUT_ConvertedObject();
    void setF_OUT_ConvertedObject( Object ConvertedObject);

    Map getOutDataMap();

}

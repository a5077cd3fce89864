/*
 * Holds the inputs of a step, which are three strings (a validator name, an associated business
 * object name and a UDF name) plus one UDFValidatorInformation object, and hands them out singly
 * through getters and setters or all at once through getInDataMap. Both constructors preset the
 * same nine properties of the validator information object, and process does nothing in this
 * class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAddValidatorInfoForUDF implements IAddValidatorInfoForUDF {

    /**
     * The input strings default to empty strings rather than null, so getInDataMap carries null
     * for them only if a setter passes one.
     */
    private String                 f_IN_validatorName          = "";

    private String                 f_IN_associatedBOName       = "";

    private String                 f_IN_udfName                = "";

    /**
     * Created once per instance, after which the constructors fill its properties;
     * setF_IN_UDFValidatorInformation swaps in the caller's object without applying those presets.
     */
    private UDFValidatorInformation f_IN_UDFValidatorInformation = new UDFValidatorInformation(  );

    /**
     * Ignores env and presets seven text properties to empty strings, and ISCUSTOMVALIDATOR and
     * SELECT to whatever Utils.getBOOLEANValue returns for "false".
     */
    public AbstractAddValidatorInfoForUDF(BankFusionEnvironment env) {
    	f_IN_UDFValidatorInformation.setVALIDATORNAME(""); 
    	f_IN_UDFValidatorInformation.setISCUSTOMVALIDATOR( com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false") );
    	f_IN_UDFValidatorInformation.setIMPLTYPE("");
    	f_IN_UDFValidatorInformation.setSERVICEID( "" ) ;
    	f_IN_UDFValidatorInformation.setARTEFACTNAME("");
    	f_IN_UDFValidatorInformation.setASSOCIATEDBO("");
    	f_IN_UDFValidatorInformation.setSELECT( com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false") ); 
    	f_IN_UDFValidatorInformation.setSERVICENAME( "" ) ;
    	f_IN_UDFValidatorInformation.setUDFNAME("");
    }

    /**
     * Applies the same nine presets as the environment constructor, but as a separate list, so
     * editing one constructor leaves the other unchanged.
     */
    public AbstractAddValidatorInfoForUDF() {
    	f_IN_UDFValidatorInformation.setVALIDATORNAME(""); 
    	f_IN_UDFValidatorInformation.setISCUSTOMVALIDATOR( com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false") );
    	f_IN_UDFValidatorInformation.setIMPLTYPE("");
    	f_IN_UDFValidatorInformation.setSERVICEID( "" ) ;
    	f_IN_UDFValidatorInformation.setARTEFACTNAME("");
    	f_IN_UDFValidatorInformation.setASSOCIATEDBO("");
    	f_IN_UDFValidatorInformation.setSELECT( com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false") ); 
    	f_IN_UDFValidatorInformation.setSERVICENAME( "" ) ;
    	f_IN_UDFValidatorInformation.setUDFNAME("");
    }

    public void process( BankFusionEnvironment env ) throws BankFusionException {
    }

    public String getF_IN_validatorName(  ) {
        return f_IN_validatorName;
    }

    public void setF_IN_validatorName( String param ) {
        f_IN_validatorName = param;
    }

    public String getF_IN_associatedBOName(  ) {
        return f_IN_associatedBOName;
    }

    public void setF_IN_associatedBOName( String param ) {
        f_IN_associatedBOName = param;
    }

    public String getF_IN_udfName(  ) {
        return f_IN_udfName;
    }

    public void setF_IN_udfName( String param ) {
        f_IN_udfName = param;
    }

    public UDFValidatorInformation getF_IN_UDFValidatorInformation(  ) {
        return f_IN_UDFValidatorInformation;
    }

    public void setF_IN_UDFValidatorInformation( UDFValidatorInformation param ) {
        f_IN_UDFValidatorInformation = param;
    }

    /**
     * Returns a new four-entry map keyed by field names without the f_IN_ prefix. The validator
     * information is the held object itself, so edits to it through the map change this step's
     * input.
     */
    public Map getInDataMap(  ) {
        Map dataInMap = new HashMap(  );
        dataInMap.put( "validatorName", f_IN_validatorName );
        dataInMap.put( "associatedBOName", f_IN_associatedBOName );
        dataInMap.put( "udfName", f_IN_udfName );
        dataInMap.put( "UDFValidatorInformation", f_IN_UDFValidatorInformation );
        return dataInMap;
    }



}

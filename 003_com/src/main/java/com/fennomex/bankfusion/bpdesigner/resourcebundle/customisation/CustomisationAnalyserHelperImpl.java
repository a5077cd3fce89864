/*
 * Default helper shared as a singleton. loadCastorProfile hands the reader and mapping straight to
 * BankFusionCastorSupport.loadProfile. isCustomizationAllowed decides whether a difference between
 * two column entries counts as a customisation to report.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Reader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomisationAnalyserHelperImpl implements CustomisationAnalyserHelper {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    /**
     * Created eagerly in a static initialiser, so getInstance always returns this same object.
     */
    private static CustomisationAnalyserHelper instance = new CustomisationAnalyserHelperImpl();  
      
    private static final transient Log logger = LogFactory.getLog(CustomisationAnalyserHelperImpl.class.getName());
    
    /**
     * @return The CustomisationAnalyserHelper instance.
     */
    public static CustomisationAnalyserHelper getInstance() {
        return instance;
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationAnalyserHelper#loadCastorProfile(java.io.Reader, java.lang.String)
     */
    @Override
    public Object loadCastorProfile(Reader xmlReader, String onlineFile) {
        return BankFusionCastorSupport.loadProfile(xmlReader, onlineFile);
    }

    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationAnalyserHelper#isCustomizationAllowed(com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry, com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry)
     */
    @Override
    public boolean isCustomizationAllowed(ColumnEntry bc, ColumnEntry cc) {

        // Allowed when the attribute type differs but the data type of each side's base attribute
        // matches. For example, a type change between two types that share one data type passes
        // here. A type change that also changes the data type does not.
        if (!bc.getAttributeType().equals(cc.getAttributeType()) && bc.getBaseAttribute(bc.getAttributeType()).getDataType().equals(cc.getBaseAttribute(cc.getAttributeType()).getDataType())) {
            return true;
        }

        // A changed description is allowed whatever the types are. If both checks fail, false is
        // returned, so entries that differ only in other fields are not reported.
        if (!bc.getAttributeDesc().equals(cc.getAttributeDesc())) {
            return true;
        }

        return false;
    }
    
}

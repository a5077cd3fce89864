package com.oblatro.bankfusion.subsystem.job;

import com.oblatro.bankfusion.subsystem.job.runtime.util.JEEClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The BFJobKeyGeneratorFactory is responsible for fetching an IBFJobKeyGenerator implementation that will define the key and 
 * sort order applicable for fetching jobs from the DB.
 */
public class BFJobKeyGeneratorFactory {
	
	/**
	 * Revision tag that the static block below registers with Tracer when the class is first
	 * loaded.
	 */
	public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
	
    static
    {
        Tracer.register(CVS_REVISION);
    }
    
    private static final transient Log logger = LogFactory.getLog(BFJobKeyGeneratorFactory.class.getName());
    
    private IBFJobKeyGenerator jobKeyGenerator = null;
    private String jobOrganiserClassName = null;
    
    private static BFJobKeyGeneratorFactory jobKeyFactory = null;
    
    /**
     * Private constructor
     */
    private BFJobKeyGeneratorFactory(){
    	super();
    }
    
    /**
     * singleton pattern method
     * @return the single factory instance
     */
    public static synchronized BFJobKeyGeneratorFactory getInstance() {
    	
    	// Lazy creation is safe here only because the method is synchronized, so concurrent first
    	// calls still build a single instance.
    	if (jobKeyFactory == null) {
			logger.debug("Instantiating  BFJobKeyGeneratorFactory");//$NON-NLS-1$
    		jobKeyFactory = new BFJobKeyGeneratorFactory(); 
    	}
    	return jobKeyFactory;
	}

    /**
     * Loads an instance of an implementation of IBFJobKeyGenerator based on the class indicated
     * thru the property "jobKeyGenerator" in the conf/jee.properties file. The class name is read once.
     */
    public IBFJobKeyGenerator getJobKeyGenerator() {
        
        // Passed as the fallback class name when conf/jee.properties gives no jobKeyGenerator
        // value.
        String defaultJobOrganiser = "com.oblatro.bankfusion.subsystem.job.runtime.impl.BFJobKeyGenerator";        
        // The property is read only on the first call, so later edits to the file do not affect
        // this instance.
        if (this.jobOrganiserClassName == null ){
            this.jobOrganiserClassName = BankFusionPropertySupport.getProperty("conf/jee.properties", 
                    "jobKeyGenerator", defaultJobOrganiser);
        }

        // Runs on every call with the cached name, replacing any generator given to
        // setJobKeyGenerator.
        jobKeyGenerator = (IBFJobKeyGenerator) JEEClassLoader.loadClass(this.jobOrganiserClassName);
    	
        return jobKeyGenerator;
    }

	/**
	 * Set the jobKeyGenerator
	 * @param jobKeyGenerator
	 */
	void setJobKeyGenerator(IBFJobKeyGenerator jobKeyGenerator) {
		this.jobKeyGenerator = jobKeyGenerator;
	}
    
}

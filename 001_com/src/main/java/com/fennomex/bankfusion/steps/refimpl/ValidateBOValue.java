/*
 * Checks a value entered for a BO attribute against the attribute's data type. The BO's XML
 * descriptor is read from the cache, and on a miss it is loaded through the repository service and
 * cached first. The descriptor is parsed into column entries to find the attribute's type. With no
 * value set, only a prompt message is produced; otherwise dates are parsed strictly and numbers or
 * flags as Integer, with IsDateValid set true when parsing fails. The IN and NOT IN comparators
 * return before either step.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.ColumnEntry;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValidateBOValue extends AbstractValidateBOValue {
	/**
	 * Per instance. A DATE column sets it to 0 and a DATETIME column sets it to 1, both in a prompt
	 * call and in a value check, which picks its date pattern from it. Other column types leave it
	 * unchanged.
	 */
	int type=0;
	
	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$
	/**
	 * Looked up lazily on first use and then reused for the life of the instance.
	 */
	IRepositoryService repositoryService;

	static {
        //	to track our code's version using Tracer.
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(ValidateBOValue.class.getName()); //$NON-NLS-1$

	public ValidateBOValue(BankFusionEnvironment env) {
		super(env);
	}
	// bmClass Impl Method Defination
	@Override
	public void process(BankFusionEnvironment env) {
		new VectorTable();
		String resourceID = getF_IN_BOName();
		String boColumnName = getF_IN_BOAttribute();
		Boolean IsBoValueSet = isF_IN_IsBOValueSet();
		String BoColumnValue = getF_IN_BOValue();
		String comparator =getF_IN_comparator();
		IBOResource resource=null;
		byte[] resourceData = null;
		SimpleDateFormat formatter = null;
		new HashMap<>();

		
		// On a cache miss the descriptor bytes are stored under the resource id with type "BO", so
		// later calls skip the repository.
		if (getCache().cacheGet(resourceID,"BO") == null) { //$NON-NLS-1$
			resource = (IBOResource) getRepositoryService().getResource(resourceID,
					Integer.valueOf(3), true);
			resourceData = resource.getF_RESOURCEDATA();
			getCache().cachePut(resourceID,"BO", resourceData); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
			// The returned instance is not used. A BankFusionException from here or from later
			// steps reaches the final catch, which only logs a warning and leaves the outputs
			// unset.
			BankFusionThreadLocal.getPersistanceFactory()
					.getStatelessNewInstance(resourceID);
			resourceData = (byte[]) getCache().cacheGet(resourceID,"BO"); //$NON-NLS-1$
			Hashtable<String, ColumnEntry> attributes = getBOConfigAttributes(resourceData);
			Object boColumnDataType = null;
			Iterator iter = attributes.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				// Primary key and version columns never match. If several columns match, the last
				// one wins; if none match, the type stays null and no branch below applies.
				if (!((ColumnEntry) entry.getValue()).isPrimaryKey() && !((ColumnEntry) entry.getValue()).isVersionNum()) {
					if (CommonConstants.getFieldName((String) (entry.getKey()))
							.equalsIgnoreCase(boColumnName)) {
						ColumnEntry columnEntry = (ColumnEntry) entry.getValue();
						boColumnDataType = columnEntry.getAttributeType();
					}
				}
			}
			// List comparators are not type-checked at all.
			if( comparator.equalsIgnoreCase("IN") || comparator.equalsIgnoreCase("NOT IN")){
				return;
			}
			if(!IsBoValueSet){
				if ("ATTR_DATE".equalsIgnoreCase((String) boColumnDataType)) {
					setF_OUT_Message("Date/DateTime Format : yyyy-MM-dd");
					type = 0;
					
				} else if ("ATTR_DATETIME".equalsIgnoreCase((String) boColumnDataType)) {
					setF_OUT_Message("Date/DateTime Format : yyyy-MM-dd HH:mm:ss");
					type = 1;
				}
				if (("ATTR_NUMBER".equalsIgnoreCase((String) boColumnDataType))
						|| ("ATTR_FLAG".equalsIgnoreCase((String) boColumnDataType))) {
					setF_OUT_Message("Enter a valid integer");
				} 
				return;
			}
			if ("ATTR_DATE".equalsIgnoreCase((String) boColumnDataType)
					|| "ATTR_DATETIME".equalsIgnoreCase((String) boColumnDataType)) {
				try {
					type = "ATTR_DATE".equalsIgnoreCase((String) boColumnDataType) ? 0 : 1;
					if( type == 0 ){
						formatter = new SimpleDateFormat("yyyy-MM-dd");
					}else if( type == 1 ){
						formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					}
					try{
					// Non-lenient parsing rejects a month of 13 instead of rolling it into the
					// next year. parse still accepts extra text after a valid prefix.
					formatter.setLenient(false);
					formatter.parse(BoColumnValue);
					}
					catch(ParseException pe){
						// Here true marks a value that failed to parse.
						setF_OUT_IsDateValid(true);
					}
				} catch (Exception e) {					
					// A null value fails in parse with an exception other than ParseException; it
					// lands here and leaves the flag unchanged.
					e.printStackTrace();
				}
			} else if (("ATTR_NUMBER").equalsIgnoreCase((String) boColumnDataType)
					|| ("ATTR_FLAG").equalsIgnoreCase((String) boColumnDataType)) {
				try{
					// Values that are non-numeric, outside the int range or null all throw here,
					// which sets the flag.
					Integer intValue = new Integer(BoColumnValue);
				}
				catch(Exception e){
					setF_OUT_IsDateValid(true);	
				}
			}
		} catch (BankFusionException e) {

			logger.warn("No object found for BO " + resourceID, e); //$NON-NLS-1$
		}
	}

	private IRepositoryService getRepositoryService() {
		if (repositoryService == null) {
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			repositoryService = (IRepositoryService) serviceManager.getServiceForName("RepositoryService");
		}
		return repositoryService;
	}

	/**
	 * If the descriptor yields no BOConfig, an empty table is returned, so no column matches and
	 * the type stays null.
	 */
	private Hashtable<String, ColumnEntry> getBOConfigAttributes(byte[] resourceData) {
		Hashtable<String, ColumnEntry> attributes = new Hashtable<String, ColumnEntry>();
		String xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes(resourceData);
		BOConfig boConfig = BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));
		if (boConfig != null) {
			attributes = boConfig.getAttributes();
		}
		return attributes;
	}
	
	/**
	 * Return the cache service
	 * @return ICacheService cacheService
	 */
	private ICacheService getCache() {
		 // The service is fetched afresh on each call, whereas the repository service is kept in a
		 // field.
		 IServiceManager sm = ServiceManagerFactory.getInstance()
	        .getServiceManager();
		return (ICacheService) sm.getServiceForName("CacheService");
	}
}

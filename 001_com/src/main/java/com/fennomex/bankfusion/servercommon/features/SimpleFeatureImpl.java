package com.fennomex.bankfusion.servercommon.features;

import com.oblatro.bankfusion.common.runtime.Fatom;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.SimpleFatomImpl;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOClassMap;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BusinessObjectImpl;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class for all the SimpleFatoms..These are the Fatoms which need no PartyAAttachment. For Simple Fatoms we don't require party Attachment
 */
public abstract class SimpleFeatureImpl extends BusinessObjectImpl implements Fatom
{

	/**
	 * cvsRevision is a compile-time constant, so using it before its declaration below is valid.
	 */
	static
	{
        Tracer.register(SimpleFeatureImpl.cvsRevision);
    }


	public static final long serialVersionUID = 361234678L;
	public static final String INPUT = "INPUT"; //$NON-NLS-1$
	public static final String OUTPUT = "OUTPUT"; //$NON-NLS-1$
	public static final String INPUTLIST = "INPUTLIST"; //$NON-NLS-1$

	/**
	 * Constructor ...Sets the Input and Output Tags for a default Fatom
	 */
	public SimpleFeatureImpl()
	{
		setProperty("004", "Simple Feature"); //$NON-NLS-1$ //$NON-NLS-2$
		String className=getClass().getName();
		setProperty("001",className);//$NON-NLS-1$
		setProperty("003", "Simple Feature Description"); //$NON-NLS-1$ //$NON-NLS-2$
		setProperty("191", "FTR"); //The type of this Fatom is set as "FTR" 
		// Each instance gets its own input and output tag tables, which getInputTags and
		// getOutputTags read back.
		setProperty("019", new Hashtable()); 								//$NON-NLS-1$
		setProperty("020", new Hashtable());								 //$NON-NLS-1$
		setMandatory(false);
		setModifiable(true);
		setPostingEngineFeature(true);

		// The later unboxing in getNoOfInstances, isModifiable and isPostingEngineFeature depends
		// on these three properties being set here.
		setNoOfInstances(1); //Max number of instances to 1 by default.
		setProperty("022", new Hashtable()); //User Tags. //$NON-NLS-1$
		// The base class must already supply a BOTYPEID attribute. Its name comes from the runtime
		// class, so each subclass records its own business object.
		Attribute boType = getAttribute("BOTYPEID");
		boType.setProperty("189", BOClassMap.getBOName(getClass().getName()));

	}

	/**
	 * A missing or non-Boolean property reads as false.
	 */
	public boolean isMandatory()
	{
		Object obj = this.getProperty("016");
		if (obj == null)
		{
			return false;
		}
		if (obj instanceof Boolean)
		{

			return ((Boolean) obj).booleanValue();
		}
		else
			return false;

	}

	/**
	 * False removes the entry rather than storing FALSE. isMandatory reads a missing entry as
	 * false.
	 */
	public void setMandatory(boolean mandatory)
	{
		if (mandatory)
		{
			this.setProperty("016", Boolean.TRUE);
		}
		else
		{
			this.getMetaData().remove("016");
		}
	}

	/**
	 * Set in the constructor, so this is not null unless the property is later removed or
	 * replaced.
	 */
	public int getNoOfInstances()
	{
		return ((Integer) this.getProperty("082")).intValue();
	}

	public void setNoOfInstances(int no)
	{
		this.setProperty("082", new Integer(no)); //$NON-NLS-1$
	}

	public boolean isModifiable()
	{
		return ((Boolean) this.getProperty("083")).booleanValue(); //$NON-NLS-1$
	}

	public void setModifiable(boolean mod)
	{
		this.setProperty("083", new Boolean(mod)); //$NON-NLS-1$
	}

	public boolean isPostingEngineFeature()
	{
		return ((Boolean) this.getProperty("084")).booleanValue(); //$NON-NLS-1$
	}

	public void setPostingEngineFeature(boolean posting)
	{
		this.setProperty("084", new Boolean(posting)); //$NON-NLS-1$
	}

	/**
	 * It returns the Attribute Name of the Fatom from the InputTag
	 * 
	 * @param where
	 *            String to check if to pick from INPUT Or Output
	 * @param key
	 *            String to pick the required Attribute
	 * @return the Attribute
	 */
	public Attribute getAttribute(String where, String key)
	{
		Hashtable tags = null;
		if (where.equals(INPUT))
			tags = getInputTags();
		else if (where.equals(OUTPUT))
			tags = getOutputTags();
		return (Attribute) tags.get(key);
	}

	/**
	 * Returns the input tags of the Fatom
	 */
	public Hashtable getInputTags()
	{
		return (Hashtable) getProperty("019");
	}

	/**
	 * Returns the output tags of the Fatom
	 */
	public Hashtable getOutputTags()
	{
		return (Hashtable) getProperty("020");
	}

	/**
	 * Returns the Fatom Name
	 * 
	 * @return the Name of the feature
	 */
	public String getFeatureName()
	{
		return (String) this.getProperty("004");//$NON-NLS-1$
	}

	/**
	 * At present this method does nothing and would be implemented in future if required
	 * 
	 * @param env
	 *            the BankFusionEnvironment to pick the PartyAAttachment,Connection etc
	 */

	@Override
    public void process(BankFusionEnvironment env)
	{
	}

	/**
	 * Abstract Method which must be implemented for updating the Posting Engine Messgae objects
	 * 
	 * @param pstMessage
	 *            The Posting Message object to be updated
	 */
	public abstract void postingEngineUpdate(IPostingMessage pstMessage);

	/**
	 * @return whether an id has to be generated for this feature
	 */
	public abstract boolean isIdToBeGenerated();

	/**
	 * @return a Hashtable of <code>ExtensionPointHelper</code>. The key is the name of the ExtensionPoint and the value is the
	 *         <code>ExtensionPointHelper</code>.
	 */

	@Override
    public Map getExtensionPoints()
	{
		return (Map) this.getProperty("021");
	}

	/**
	 * Add an <code>ExtensionPointHelper</code> to this feature
	 * 
	 * @param extensionPointHelper
	 *            ExtensionPointHelper
	 */

	@Override
    public void addExtensionPoint(ExtensionPointHelper extensionPointHelper)
	{
		// The property must already hold a Hashtable. A helper with a name already present
		// replaces the earlier one.
		Hashtable extensionPoints = (Hashtable) this.getProperty("021");
		extensionPoints.put(extensionPointHelper.getName(), extensionPointHelper);
	}

	/**
	 * Set all the attributes of the feature
	 * 
	 * @param attributes
	 *            Hashtable of attributes
	 */

	@Override
    public void setAttributes(Map attributes)
	{
		// Replaces the input tag table, since getInputTags reads the same property. The map must
		// be a Hashtable or that getter's cast fails.
		setProperty("019", attributes);

	}

	/**
	 * Sets the currency attributes
	 * 
	 * @param tags
	 *            HashMap of attributes
	 */
	public static void setCurrencyAttributes(Hashtable tags)
	{
		SimpleFatomImpl.setCurrencyAttributes(tags);
	}

	/**
	 * Set the currency attribute which is in the tags
	 * 
	 * @param tags
	 *            Hastable of attributes
	 * @param attr
	 *            attr string name
	 */
	public static void setCurrencyAttribute(Hashtable tags, String attr)
	{
		SimpleFatomImpl.setCurrencyAttribute(tags, attr);
	}

	/**
	 * Sets the currency
	 * 
	 * @param tags
	 *            Hashtable of attributes
	 * @param currencyAmt
	 *            Attribute
	 */
	public static void setCurrencytag(Hashtable tags, Attribute currencyAmt)
	{
		SimpleFatomImpl.setCurrencytag(tags, currencyAmt);
	}

	/**
	 * Method createAttrModify
	 * 
	 * creates an map which is used as a value for the AttrModify field of the ResourcesResult bo
	 * 
	 * @param mapWithBasicValues
	 * @param isCreate
	 * 
	 * @return a map
	 */
	public static Map createAttrModify(BusinessObject bo, Map mapWithBasicValues, boolean isCreate)
	{
		// A null map gives null. On create, the business object's own attribute map is changed in
		// place and returned. Otherwise a new table holds only the given keys. In both cases each
		// key must name an existing attribute.
		if (mapWithBasicValues == null)
			return null;
		Map attrModify = null;
		if (isCreate)
			attrModify = bo.getAttributes();
		else
			attrModify = new Hashtable();
		String key = null;
		Attribute attr = null;

		for (Iterator enumeration = mapWithBasicValues.keySet().iterator(); enumeration.hasNext();)
		{
			key = (String) enumeration.next();
			if (isCreate)
			{
				((Attribute) attrModify.get(key)).setValue(mapWithBasicValues.get(key));
			}
			else
			{
				// The attribute comes from the business object and is changed there too, not only
				// in the returned table.
				attr = bo.getAttribute(key);
				attr.setValue(mapWithBasicValues.get(key));
				attrModify.put(key, attr);
			}
		}

		return attrModify;
	}

	/**
	 * Returns Boolean true. For our POJO FatomImpl class check we have to override this method and set it
	 */
	@Override
    public boolean isComplete()
	{
		// Always reports completion, so callers never wait on continueProcess.
		return true;
	}

	/*
	 * This is an empty method. This is just a implementation. All the subclasses can override this method
	 */
	@Override
    public void continueProcess()
	{

	}
	
	   /**
	    * 
	    * Store the CVS revision number.
	    * 
	    */
	 public static final String cvsRevision = "$Revision: 1.3 $";

	/**
	 * This method is to register the state changes of the fatom with TxnUpdateLogManager.
	 * 
	 * @param txnMan
	 */
	@Override
    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager txnMan)
	{
		// When transaction logging is off, neither the base registration nor this class's holder
		// is added.
		if (!txnMan.isTransactionLoggingEnabled())
			return;
		super.registerWithUpdateLoggerManager(txnMan);
		// Records this class's name and revision, not the subclass's, for every feature.
		txnMan.addNewUpdateHolder(new UpdateAuditLoggerHolder(SimpleFeatureImpl.class.getName(), cvsRevision));

	}

}

/*
 * Publishes the artefact types configured in conf/artefacts_types.properties as a table with one
 * row per property. process loads the file through the resource loader. For every key it adds a
 * row holding the key under artefactTypeKey and its value under artefactTypeValue, then sets the
 * table as the step output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * this fatom outputs the artefact types 
 * read from conf/artefacts_types.properties.
 */
public class VersionLoadArtefactTypesImpl extends
		AbstractVersionLoadArtefactTypes {
	
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(VersionLoadArtefactTypesImpl.class.getName());

	public VersionLoadArtefactTypesImpl(
			BankFusionEnvironment env) {
		super(env);
	}

	/**
	 * This is the method that will be invoked at run time.
	 * 
	 * @param env
	 *            The BankFusionEnvironment.
	 * @throws BankFusionException
	 *             for all errors.
	 */

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException 
	{
		// Row order follows the Properties key enumeration, which is hash order rather than file
		// order, so callers cannot rely on the order of lines in the file.
		Properties prop = BankFusionResourceSupport.getResourceLoader().load("conf/artefacts_types.properties");
		HashMap<Object,Object>valueMap = null;
		
		VectorTable artefactTypeVector = new VectorTable();
		Enumeration keyObjects = prop.keys();
		while(keyObjects.hasMoreElements())
		{
			valueMap = new HashMap<Object,Object> ();
			String key = (String)keyObjects.nextElement();
			valueMap.put("artefactTypeKey",key);
			valueMap.put("artefactTypeValue",prop.get(key));
			artefactTypeVector.addAll(new VectorTable(valueMap));
			
		}
		
		// A file with no entries gives an empty table rather than an error.
		setF_OUT_artefactTypeVector(artefactTypeVector);
	}
}

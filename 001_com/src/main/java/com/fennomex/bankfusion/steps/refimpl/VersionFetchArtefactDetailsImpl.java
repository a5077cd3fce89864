/*
 * Turns a table of artefacts chosen in a dual list box into a table of their stored details.
 * process reads the type and name column arrays from the input table's column property and hands
 * them to updateResourceCollection4Resource. That method builds a quoted IN list from the names
 * and queries Resource entities through the persistence factory. getHashMap then shapes each
 * entity found into one output row. The static maps translate between type display names and type
 * codes, and the code-to-name map labels each output row. The output is set only when the input
 * carries its column property.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Function 
 * 
 * process -> fetches the full details of the artefacts added in the 
 *  dual list box. The output is a Vector table with one row per artefact.
 *    
 */
public class VersionFetchArtefactDetailsImpl extends
		 AbstractVersionFetchArtefactDetails 
{

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(VersionFetchArtefactDetailsImpl.class.getName());

	/**
	 * The factory is read from the thread local when the instance is constructed, so process
	 * queries with the factory of the constructing thread, not necessarily the calling one.
	 */
	IPersistenceObjectsFactory iFactory = BankFusionThreadLocal.getPersistanceFactory();

	/**
	 * Maps type display name to type code and mirrors artefactTypeNameList, so a new artefact type
	 * belongs in both maps.
	 */
	private static HashMap<String, String> artefactTypeList = null;
	
	/**
	 * Maps type code to display name and fills the artefactType column of each output row; a code
	 * missing here gives a null type name.
	 */
	private static HashMap<String, String> artefactTypeNameList = null;

	static {
		artefactTypeList = new HashMap<String, String>();
		artefactTypeList.put("Microflow", "1");
		artefactTypeList.put("Activity Step", "2");
		artefactTypeList.put("BO", "3");
		artefactTypeList.put("Feature", "4");
		artefactTypeList.put("Attribute", "6");
		artefactTypeList.put("Expression", "9");
		artefactTypeList.put("Product", "99");
		artefactTypeList.put("BFTC Message", "13");
		artefactTypeList.put("XML Message", "14");
		artefactTypeList.put("Bytestream Message", "16");

		artefactTypeNameList = new HashMap<String, String>();
		artefactTypeNameList.put("1", "Microflow");
		artefactTypeNameList.put("2", "Activity Step");
		artefactTypeNameList.put("3", "BO");
		artefactTypeNameList.put("4", "Feature");
		artefactTypeNameList.put("6", "Attribute");
		artefactTypeNameList.put("9", "Expression");
		artefactTypeNameList.put("99", "Product");
		artefactTypeNameList.put("13", "BFTC Message");
		artefactTypeNameList.put("14", "XML Message");
		artefactTypeNameList.put("16", "Bytestream Message");
	}


	public VersionFetchArtefactDetailsImpl(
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
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// An absent or empty input table is rejected before any lookup, so this case raises an
		// error rather than producing an empty output.
		if(getF_IN_activityInputVector() == null || getF_IN_activityInputVector().size() == 0){
			throw new BankFusionException(
					10300083,
					"No artefacts are selected");
		}
		
		VectorTable inputTable = getF_IN_activityInputVector();

		// The columns map holds one array per column, keyed by column name; without it the step
		// returns early and leaves the output unset.
		HashMap columns = (HashMap) inputTable.getProperty("222");

		if (columns == null) {
			return;
		}

		Object artefactTypes[] = null;
		
		Object artefactNames[] = null;

		String key = "artefactAddedType";
		
		String nameKey = "artefactAddedName";

		// The two arrays are parallel: the name at index j belongs to the type at index j. Either
		// is null if its column is missing.
		artefactTypes = (Object[]) columns.get(key);
		
		artefactNames = (Object[]) columns.get(nameKey);


		VectorTable outputVector = new VectorTable();
		
		Collection resourceCollection = new ArrayList();


		// The helper fills outputVector in place; resourceCollection only gathers the artefact ids
		// between the loop and the query.
		updateResourceCollection4Resource(resourceCollection, outputVector,
				artefactTypes, artefactNames);
		
		resourceCollection.clear();
		

		logger.info("Value got from output Vector : " + outputVector.toString());
		
		setF_OUT_activityOutputVector(outputVector);

	}

	/**
	 * Builds the attribute map of one artefact row for the output Vector
	 * 
	 * @param boid
	 * @param artefactType
	 * @param artefactVersion
	 * @param lastPublished
	 * @param scmLocation
	 * @param scmVersion
	 */
	private Map<String, Object> getHashMap(String boid, String artefactType, Integer artefactVersion, Timestamp lastPublished, String scmLocation, String scmVersion) {
		Map<String, Object> attribute = new HashMap<String, Object>();
	
		
		attribute.put("artefactName", boid);
		attribute.put("artefactType", artefactType);
		attribute.put("artefactVersion", artefactVersion);
		attribute.put("artefactLastPublished", lastPublished);
		attribute.put("artefactScmPath", scmLocation);
		attribute.put("artefactScmVersion", scmVersion);
		return attribute;
	}

	/**
	 * Constructs a list of Resource entities and passes it into Resource
	 * outputVector
	 * 
	 * @param resourceCollection
	 * @param outputVector
	 * @param resourceValue
	 * @param resourceDescription
	 */
	private void updateResourceCollection4Resource(Collection resourceCollection,
			VectorTable outputVector, Object resourceValue[], Object resourceDescription[]) {
		String resourceKey = null;
		String resourceBoid = null;
		List resourceList = null;

		// A null or empty type array leaves the collection empty, so no query runs and the output
		// stays empty. The loop length comes from the type array, so the name array must have at
		// least as many entries.
		if (resourceValue != null && resourceValue.length > 0) {
			for (int j = 0; j < resourceValue.length; j++) {
				resourceKey = (String) resourceValue[j];
				resourceBoid = (String) resourceDescription[j];
				resourceCollection.add(resourceBoid);
			}
		}

		if (resourceCollection.size() > 0) {

			StringBuffer resourceBuffer = new StringBuffer();

			if (resourceCollection != null && resourceCollection.size() > 0) {

				Iterator resourceIterator = resourceCollection.iterator();
				int resourceSize = resourceCollection.size();
				for (int k = 0; k < resourceSize; k++) {
					resourceBuffer.append("'");
					// quotes inside the artefact id are doubled so they stay within the literal
					resourceBuffer.append(resourceIterator.next().toString().replace("'", "''"));
					resourceBuffer.append("'");
					resourceBuffer.append(",");
				}
				// Drops the trailing comma: names A and B build 'A','B', which becomes 'A','B'
				// before it is placed inside the IN clause.
				String tempQuery = resourceBuffer.toString().substring(0,
						resourceBuffer.toString().length() - 1);
				// One query fetches every Resource whose artefact id is in the list, rather than
				// one query per artefact.
				resourceList = iFactory.findByQuery("Resource",
						"WHERE f_ARTEFACTID IN (" + tempQuery + ")", null, true);
				logger.info("Value got from ResourceList : " + resourceList);
				
				
				
			}

			// Rows are added in query-result order, one per Resource found; a selected name with
			// no stored Resource yields no row, so the output can be shorter than the input.
			if (resourceList != null && resourceList.size() > 0) {

				int resourceListSize = resourceList.size();

				IBOResource tempBO = null;

				for (int m = 0; m < resourceListSize; m++) {
					tempBO = (IBOResource) resourceList.get(m);
					// The numeric type is turned into its string key: type 3 becomes "3" and maps
					// to BO, while an unmapped code gives null.
					String artefactTypeName = artefactTypeNameList.get(String.valueOf(tempBO.getF_TYPE()));
					outputVector.addAll(new VectorTable(getHashMap(tempBO.getF_ARTEFACTID(), artefactTypeName,new Integer(tempBO.getVersionNum()), tempBO.getF_LASTPUBLISHED(), tempBO.getF_SCMLOCATION(), tempBO.getF_SCMVERSION())));
				}
			}
		}

	}
	
	
}

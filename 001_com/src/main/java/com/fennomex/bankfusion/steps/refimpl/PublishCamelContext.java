/*
 * Publishes a Camel context XML document as a Resource row of type 26. The artefact id is resolved
 * first. "default" becomes "camel-context"; otherwise the text after a four-character "Node"
 * prefix must name an existing Cluster, giving "camel-context_<node>". The contents are then
 * written to a temporary file and parsed with a validating SAX parser that has external entities
 * turned off. Next, the matching Resource row is updated or a new one is inserted, success is set,
 * and two cache entries are removed. Failures raise business error events, and the final path sets
 * success to false.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOCluster;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class PublishCamelContext extends AbstractPublishCamelContext implements IPublishCamelContext{

	private static final long serialVersionUID = 1L;

	public static final String cvsRevision = "$Revision: 1.1 $";
	private final static transient Log logger = LogFactory.getLog(PublishCamelContext.class.getName());
	
	public PublishCamelContext() {
		super();
	}
	public PublishCamelContext(BankFusionEnvironment env) {
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {	
		String artefactId =getF_IN_artefactId();	
		// A blank or whitespace-only id raises event 11400101.
		if(artefactId.trim().equalsIgnoreCase("")){
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400101, new Object[] {}, logger, env);  
		}
		// The match is case-insensitive, so "DEFAULT" also maps to "camel-context".
		if(artefactId.equalsIgnoreCase("default"))
			artefactId = "camel-context";
		else{
			
		  String nodeId=null;
		  // Example: "Node01" gives nodeId "01". Ids of four characters or fewer, such as "ab",
		  // are used whole as the node id.
		  if(artefactId.length() > 4)
			  nodeId = artefactId.substring(4,artefactId.length());
		  else 
			  nodeId = artefactId;
		  
		  // artefact id must start with the "Node" prefix
		  if(artefactId.length() > 4 && artefactId.substring(0,4).equalsIgnoreCase("Node")==false ) 
		  {
			  	// The prefix is compared case-insensitively, so "node01" passes. Ids of four
			  	// characters or fewer skip this check.
			  	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400184, new Object[] {artefactId}, logger, env);  
		  }
		  
		  IBOCluster cluster = null;
		  // The Cluster lookup runs only when the node id has at most two characters; longer ids
		  // leave cluster null and lead to event 11400184.
		  if(nodeId.length() <=2)
			  cluster = (IBOCluster) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("Cluster", nodeId, true);
		  
		  if(cluster==null){
			  BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400184, new Object[] {artefactId}, logger, env);  
		  }
		  
		  // Example: "Node01" becomes "camel-context_01".
		  artefactId="camel-context_"+nodeId.trim();
		}
		
		String fileContents =getF_IN_fileContents();
		if(artefactId==null||fileContents==null){
			// Missing contents raise event 11400104 and report failure before any file is written.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400104, new Object[] {}, logger, env);  
			setF_OUT_success(false);
			return ;
		}
		try {
			
			//XML Validation before save to DB
			SAXParserFactory spf = SAXParserFactory.newInstance();
		    // DefaultHandler ignores recoverable validation errors, so only fatal parse errors,
		    // such as malformed XML, throw here.
		    spf.setValidating(true);
		    spf.setNamespaceAware(false);
		    // External general and parameter entities are disabled for this parser.
		    spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    SAXParser saxParser = spf.newSAXParser();
		    
		    //To validate xml content, xml context is needed to consider as a xml file.
		    File file = File.createTempFile("tmp_", "camel-context.xml", new File("."));
	    	// The content is written to a uniquely named "tmp_*camel-context.xml" file in the working
	    	// directory so the parser can read it as a file.
	    	try {
	    	FileOutputStream fos = new FileOutputStream(file);
			try {
				// getBytes uses the platform default charset. The same bytes are also stored in
				// the database below.
				fos.write(fileContents.getBytes());
			} finally {
				// The stream is closed before parsing so that the file holds all of the content.
				fos.close();
			}
			
		    // External DTDs and entities are resolved to empty content rather than fetched.
		    saxParser.parse(file, new DefaultHandler() {
		    	@Override
		    	public InputSource resolveEntity(String publicId, String systemId) {
		    		return new InputSource(new StringReader(""));
		    	}
		    });
	    	} finally {
		    // The temporary file is deleted whether parsing succeeds or throws.
		    file.delete();
	    	}
		} catch (Exception e) {
			logger.error(e);
			// Any exception from creating the file, writing it or parsing it is logged and
			// reported as event 11400102.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400102, new Object[] {}, logger, env);  
		}	
		try {
			ArrayList<String> params = new ArrayList<String>();
			params.add(artefactId);
			// The query reads as "WHERE f_ARTEFACTID= ? and f_TYPE=26", and only the first
			// matching row is used.
			List resources = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Resource", "WHERE f_ARTEFACTID= ? and "+ "f_TYPE"+ "="
					+ 26, params, null, false);
			IBOResource resrc = (resources != null && !resources.isEmpty()) ? (IBOResource) resources.get(0) : null;
		
			byte[] resourceData = fileContents.getBytes(); 
			
			if (resrc != null) {
				//Updates data in existing row
				resrc.setF_RESOURCEDATA(resourceData);
				// For an existing row only the data and the last-published time change; the
				// display name and type are kept.
				resrc.setF_LASTPUBLISHED(new Timestamp(System.currentTimeMillis()));
			}else {
				resrc = (IBOResource)BankFusionThreadLocal.getPersistanceFactory().getStatelessNewInstance("Resource"); 
				resrc.setF_ARTEFACTID(artefactId);
				resrc.setF_RESOURCEDATA(resourceData);
				// A new row uses the artefact id as its display name as well.
				resrc.setF_DISPLAYNAME(artefactId);
				resrc.setF_LASTPUBLISHED(new Timestamp(System.currentTimeMillis()));
				resrc.setF_TYPE(26);
				//Inserts data in new row
				BankFusionThreadLocal.getPersistanceFactory().create("Resource", resrc);
			}
			
			// Success is set before the cache is cleared. If the cache step throws, the catch
			// raises 11400103, then 11400104, and sets success back to false.
			setF_OUT_success(true);
			//Invalidate previous cache
			IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
			ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
			cache.removeCacheObject("bfNonReplicationCache", "camelProfileKey", "camelProfileType");
			// The key is built by string concatenation; for example, "camel-context" + 26 gives
			// "camel-context26".
			cache.removeCacheObject("bfNonReplicationCache", artefactId + 26, "CachedResourceRetrivalKey");
			// Returning here skips the trailing failure event.
			return;
		} catch (Exception e) {
			logger.error(e);
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400103, new Object[] {}, logger, env);  
		}
		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400104, new Object[] {}, logger, env);  
		setF_OUT_success(false);
	}
}

/*
 * Shows the edited business object as read-only XML, produced by marshalling the BOConfig with a
 * Castor Marshaller configured from the BO mapping file. createPage builds an editor delegate with
 * one text area under key "305". Reading that key marshals the current config again, and writing
 * it parses the XML back into a new BOConfig that replaces the page's reference. refreshContents
 * asks the delegate to refresh with the current edit mode.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor.pages;

import com.oblatro.bankfusion.bpdesigner.helper.BOEditorHelper;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.editor.ComponentPolicy;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.exolab.castor.xml.Marshaller;

public class BOXMLPreviewPage extends AbstractBOEditorPage {
    public static final String cvsRevision = "$Revision: 1.4 $";
    /**
     * One marshaller is shared by all instances; marshall points it at a fresh writer before each
     * use and checks it for null.
     */
    private static  Marshaller mar = BankFusionCastorSupport
            .initializeMarshaller("conf/commonsupport/bo/boMapping.xml");
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(BOXMLPreviewPage.class.getName());
	private BOConfig boConfig;
	private AbstractEditorDelegate editorDelegate;
	private boolean pageCreated = false;
	/**
	 * setDirty notifies listeners only while this is true.
	 */
	private boolean canBeDirty = false;

	
	/**
	 * Logs at info level and returns false when initialisation fails; otherwise it records success
	 * and returns true.
	 */
	public boolean createPage(Composite composite, BOConfig boConfig) {
		boolean pageinitliazed = initBOEditor(composite, boConfig);
		if (!pageinitliazed){
			logger.info("could not initialize the BO XML Editor");
			return false;
		}
		this.pageCreated = true;
		return this.pageCreated;
	}
	
	 /**
	  * Exceptions during layout or delegate setup are logged and turned into a false result.
	  */
	 private boolean initBOEditor(final Composite composite, BOConfig boConfig) {
	    	boolean pageInitialized = false;
	    	try{
	    	this.boConfig = boConfig;
	    		GridLayout layout = new GridLayout();
		        composite.setLayout(layout);
		        final Composite parent = BOEditorHelper.createComposite(composite, 1, -1, -1, -1, 4, 4, true, true);
		        editorDelegate = new AbstractEditorDelegate() {
			        	protected void initLayout() {
				        	createTextArea("305","XML Descriptor",ComponentPolicy.READ_ONLY).doFillIntoGrid(parent, 3);
			        	}
			        	public void setDirty(boolean isDirty) {
							if(canBeDirty)
							 notifyContentChangeListeners();
			            }
			        	public void setToModel(String key, Object value) {
			        		if(key.equals("305")) {
			        			setBOText((String)value);
			        		}
			        	}
			
			        	// Each read of key 305 marshals boConfig again, so the text reflects the
			        	// config at the moment it is read.
			        	public Object getFromModel(String key) {
			        		if(key.equals("305")) {
			        			return getBOText();
			        		}
			        		return null;
			        	}
		        };
		        editorDelegate.init(editMode);
		        pageInitialized = true;
	    	}
	        catch(Exception ex){
	        	logger.error("BO XML editor page initialization failed");
	        }
	        return pageInitialized;
	    }
	   
	 	public String getBOText() {
	        return getBOText(boConfig);
	    }
	    
	    private String getBOText(BOConfig boConfig){
	        String boXMLText = makeBOText(boConfig);
	        return boXMLText;
	    }
	    /**
	     * The CharArrayWriter collects what the marshaller writes through the buffered wrapper,
	     * and its contents are returned as the XML string.
	     */
	    private static String makeBOText(Object object) {
	        CharArrayWriter out = new CharArrayWriter();
	        
	        BufferedWriter out1 = new BufferedWriter(out);
	        
	        marshall(object, out1);
	        return out.toString();
	    }
	    
	    /**
	     * Failures are not thrown: a missing marshaller is logged and other exceptions are
	     * printed, so callers still get a string back.
	     */
	    private static void marshall(Object object, Writer xmlWriter) {
	        try {
	            if(BOXMLPreviewPage.mar != null){
	                BOXMLPreviewPage.mar.setWriter(xmlWriter);
	                BOXMLPreviewPage.mar.marshal(object);
	            }
	            else{
	                logger.error("Marshaller not intialized properly");
	            }
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
 	
	
	/**
	 * Replaces boConfig with a new object parsed using the same mapping file the marshaller was
	 * built from.
	 */
	private void setBOText(String xmlDescriptor) {
		//parse xmlDescriptor and populate the BOConfigData.
		Reader isr = new StringReader(xmlDescriptor);
		this.boConfig = (BOConfig) BankFusionCastorSupport.loadProfile(isr,
										"conf/commonsupport/bo/boMapping.xml");
	}

	public void refreshContents() {
		editorDelegate.refresh(editMode);
		if(logger.isDebugEnabled())
		logger.debug("Refreshing the XML Preview contents");
	}

    public void addListenersTOAttributePage(BOAttributesPage attributepage) {
        
    }

    public void addListenersToComplexTypeMappingPage(
            BOComplexTagsMappingPage boComplexTagsMappingPage) {
        
    }
	
}

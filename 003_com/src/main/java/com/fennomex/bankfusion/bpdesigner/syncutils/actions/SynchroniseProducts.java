/*
 * Synchronises the product files picked in the workspace with the server's current feature
 * definitions, converting their metadata where needed. selectionChanged stores the chosen files;
 * run(IAction) then either shows a cancellable progress dialog that calls back into
 * run(IProgressMonitor), or in silent mode calls it directly with a logging monitor. For each file
 * the product wrapper is loaded, property names and resource IDs are corrected, each feature is
 * compared through StepSynchroniser, and a BPDelta describing the outcome is appended to the
 * shared log list. In non-interactive mode changed products are saved at once, and the log then
 * feeds ProductSyncView and the debug and info reports. Static helpers also answer product lookups
 * from a class-wide table of ProductElement entries keyed by BOID.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.actions;

import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.ProductHelper;
import com.fennomex.bankfusion.bpdesigner.bfgconversion.ASDConvertor;
import com.fennomex.bankfusion.bpdesigner.bfgconversion.PropertyNameConvertor;
import com.fennomex.bankfusion.bpdesigner.syncutils.BPDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomTagDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.FeatureWrapperFactory;
import com.fennomex.bankfusion.bpdesigner.syncutils.ProductElement;
import com.fennomex.bankfusion.bpdesigner.syncutils.StepSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.ui.ProductSyncView;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.LoggerProgressMonitor;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.productcomposer.ProductComposerHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Description : This is the Action class which gets invoked on clicking the option in the popup menu.
 * It allows users to synchronise the products in the selected files
 */
public class SynchroniseProducts implements IObjectActionDelegate, IRunnableWithProgress{

	private static final transient Log logger = LogFactory.getLog(SynchroniseProducts.class.getName());
	/**
	 * Filled by selectionChanged; run(IProgressMonitor) reads its length, so a selection must have
	 * arrived before the action runs.
	 */
	private IFile[] files;
	private ProductSyncView psyncView;
	private IWorkbenchPart targetPart;
	private Shell shell = null;	
	/**
	 * Holds one BPDelta per product whose wrapper loaded, in processing order; the view and both
	 * reports read it after the loop.
	 */
	private ArrayList log = new ArrayList();
	/**
	 * Static, so it is shared by every instance and by the static helpers; keys are BOID strings
	 * and values are ProductElement objects.
	 */
	private static Hashtable productElements = new Hashtable();


	public SynchroniseProducts(){
		// SWT's Display.getCurrent returns a display only on the UI thread, so the action has to
		// be constructed there.
		shell = Display.getCurrent().getActiveShell();	
		// Emptying the shared table here makes the next getAllProducts call fetch the product list
		// from the server again.
		productElements.clear();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;		
	}

	public void run(IAction action) {
		// Cleared first so the view and reports cover only this run.
		log.clear();
		
		try {
			if (!BpdesignerPlugin.getDefault().isSilent()) {
				IRunnableWithProgress op = this;
				ProgressMonitorDialog pmd = new ProgressMonitorDialog(
						this.shell);
				pmd.setCancelable(true);
				// With fork set to false the operation runs on the UI thread, which lets
				// run(IProgressMonitor) open MessageDialogs directly; the second argument makes it
				// cancellable.
				pmd.run(false, true, op);

				// The view is opened only after the whole operation has returned, and is refreshed
				// with the deltas gathered in log.
				psyncView = ((ProductSyncView) targetPart.getSite().getPage()
						.showView(
								"com.fennomex.bankfusion.bpdesigner.syncutils.ui.ProductSyncView"));
				psyncView.refresh(log);
			} else {
				// Silent mode skips every dialog; the LoggerProgressMonitor routes progress
				// messages to the logger.
				this.run(new LoggerProgressMonitor(logger));
			}
		} catch (InterruptedException e) {
			logger.error(e.getMessage());

		} catch (Exception e) {

			BPDUtil.logAndThrowEclipseError("Error synchronising products", e, logger);						
		}
	}
	
	/**
	 * Run the synchronisation according to the progress monitor provided
	 * @param pm The progress monitor
	 */
	public void run(IProgressMonitor pm) {
		// A failed connection marks the monitor cancelled and returns before any file is touched.
		pm.beginTask("Getting Server Connection ", 1);
		if(! BpdesignerPlugin.connectToServer(false)){
			pm.setCanceled(true);
			return;
		}
		pm.done();
        pm.beginTask("Clearing cache contents", 1);
        // Entries cached under the FeatureCacheKey type are evicted before any feature is
        // compared.
        BPDCacheFactoryImpl.getInstance().evictItemsByType("FeatureCacheKey");
        pm.done();
						
		// Decides whether steps are updated and products saved in this pass: silent mode is always
		// non-interactive, a single file is interactive, and for several files answering No to the
		// question makes it non-interactive.
		boolean noninteractive = false;		
		if(BpdesignerPlugin.getDefault().isSilent()){		
			noninteractive = true;			
		}else{
			if(files.length > 1){
				noninteractive = !(MessageDialog.openQuestion(shell, "Synchronise Product", "Interactive conversion ? "));							
			}
		}					
				
		pm.beginTask("Synchronising Selected Products", files.length);							
		logger.info("Synchronising Selected Products. Count:" + files.length);
		// Cancelling stops the loop before the next file; the current product still finishes its
		// iteration.
		for(int productCount = 0; productCount < files.length && !pm.isCanceled(); productCount++){											
			IFile file = files[productCount];
			// productCount is zero-based, so with three files the first one shows as (0/3).
			pm.setTaskName("Synchronising product " + file.getName() + " (" +productCount + "/" + files.length+")");			
			if(logger.isDebugEnabled()) logger.debug("Synchronising product " +file.getName());			
			pm.subTask("Getting Product ");
			Wrapper productWrapper = ProductComposerHelper.getProductWrapper(file);			
			if(productWrapper != null){					
				pm.subTask("Getting Product ");
				boolean propConverted = false;
				// Property name conversion runs only when either of these older feature properties
				// is present on the product.
				if(productWrapper.getProperty("PROP_MANDATORY_FTRS") != null || 
						productWrapper.getProperty("PROP_OPTIONAL_FTRS") != null){
					pm.subTask("Running Property Name conversion ");
					try {
						PropertyNameConvertor.traverseMetaData(new Hashtable(),productWrapper);
						propConverted = true;						
					}catch (Exception e) {
						String message = "Error while doing property name conversion "+file.getName() + ":"+ e.getMessage();
						if(!BpdesignerPlugin.getDefault().isSilent()){
							MessageDialog.openError(shell, "Synchronise Products", message);							
							e.printStackTrace();
						}else{
							BPDUtil.logAndThrowEclipseError(message, e);
						}
						// Returning here ends the whole run, so later files, the reports and the
						// final pm.done are skipped.
						return;
					}
				}
				try{	
					pm.subTask("Synchronising ");
									
					// set the resource ID
					String resourceID = (String)productWrapper.getProperty("300");
					String idFromFile = createResourceID(file.getName());
					if( resourceID == null || !resourceID.equals(idFromFile) ){
						// resource ID has to be corrected
						propConverted = true;
						resourceID = idFromFile;
						productWrapper.getMetaData().put("300", resourceID );
						productWrapper.getMetaData().put("306", "AccountBasedProduct" );						
					}
					
			
					ArrayList featureList = this.getAllFeatures(productWrapper);
					Hashtable deltaHash = new Hashtable();
					boolean updateFlag = false;
					// Only elements that are Wrappers are converted and compared; anything else in
					// the feature list is skipped.
					for(int i = 0; i < featureList.size(); i++){
						// get all the StepMetadata
						Object obj = featureList.get(i);						
						if(obj instanceof Wrapper){
							// Check if any conversion required
							Wrapper featureWrapper = (Wrapper) featureList.get(i);
							// doConversion changes the feature in place; its result only marks the
							// product as needing a save.
							if(doConversion(featureWrapper)){
								propConverted = true;
							}							
							StepSynchroniser ss = new StepSynchroniser(featureWrapper);						
							FatomDelta fd = null;						
							// A true result means differences were found; the delta is keyed by
							// the step ID from "004", so a later feature with the same step ID
							// replaces the earlier entry.
							if(ss.synchroniseFeature()){
								fd = new FatomDelta();								
								fd.setBPID(file.getName());
								fd.setResourceID((String) featureWrapper.getProperty("300"));
								fd.setStepID((String) featureWrapper.getProperty("004"));
								fd.setTagDelta(ss.getDelta());
								deltaHash.put(fd.getStepID(), fd);							
								updateFlag = true;
								// In interactive mode the step is left unchanged here and only its
								// delta is recorded.
								if(noninteractive){									
									ss.updateStep();
								}
							}
						}
					}

					// A BPDelta is logged for every loaded product, even one with no changes, so
					// the summary lists those as No/No.
					BPDelta bpdelta = new BPDelta(file.getName(), deltaHash, null);
					bpdelta.setBPResource(file);
					bpdelta.setDisplayName(productWrapper.getName());
					// Flags are set only if the run was not cancelled, which in turn stops the
					// save below from happening for this product.
					if((updateFlag || propConverted) && !pm.isCanceled()){
							bpdelta.setPublishBPID(file.getName());
							bpdelta.setDescription("Batch converted " +  new java.sql.Date(System.currentTimeMillis()));
							if(updateFlag) bpdelta.setSynchRequired(true);
							if(propConverted) bpdelta.setConvRequired(true);
					}

					log.add(bpdelta);
					
					// Saving happens only in non-interactive mode and only for products flagged
					// above; a successful save marks the delta as updated, which the summary shows
					// as "Updated".
					if(!pm.isCanceled() && noninteractive){
					if(bpdelta.isSynchRequired() || bpdelta.isConvRequired()){
						pm.subTask("Saving ");
						if(!ProductComposerHelper.saveProduct(file, productWrapper)){										
							if(!BpdesignerPlugin.getDefault().isSilent()){
								MessageDialog.openError(shell, "Synchronise Products", "Failed to save synchronised product "+ file.getName());											
							}else{
								// In silent mode the failure goes to BPDUtil's error logging
								// instead of a dialog.
								BPDUtil.logAndThrowEclipseError("Failed to save synchronised product "+ file.getName(),null, logger);
							}
						}else{
								bpdelta.setUpdated(true);
						}
					}
					}					
					System.gc();
					Thread.yield();
				}catch (Exception e) {
					String message = "Error while synchronising product "+file.getName() + ":"+ e.getMessage();
					if(BpdesignerPlugin.getDefault().isSilent()){
						BPDUtil.logAndThrowEclipseError(message, e,  logger);
											
					}else{
						MessageDialog.openError(shell, "Synchronise Products", "Error while synchronising product "+file.getName() + ":"+ e.getMessage());
						logger.error(message, e);
					}
				}
				// Progress advances only for files whose wrapper loaded; a null wrapper adds no
				// work unit.
				pm.worked(1);
			}
		}	
		// Both reports read the same log list built above.
		if(logger.isDebugEnabled()) printdetails();		
		if(logger.isInfoEnabled()) printSummary();
		pm.done();
	}
	
	
	/**
	 * Derive the resourceID from the file name by stripping the extension
	 * @param fileName the name of the product file
	 * @return the file name up to its first dot
	 */
	private String createResourceID(String fileName){		
		// The check is for a dot after the first character, so ".bpc" is returned whole, while
		// "a.b.bpc" gives "a".
		if(fileName.indexOf(".") > 0)
			return fileName.substring(0,fileName.indexOf("."));
		return fileName;
	}

	/**
	 * This method gets invoked when selection in the Eclipse workspace changes
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Selections that are not structured leave the previous file list in place; BPDUtil
		// filters the structured selection with "bpc".
		if(selection instanceof IStructuredSelection)
			files = BPDUtil.getListStructuredSelection(((IStructuredSelection) selection), "bpc");
	}

	/**
	 * Return the wrapped object represented by boid from the server
	 * Uses the cached ProductElements Hashtable
	 * @param boid 
	 * @return The wrapped Product object
	 */
	public static Wrapper getProduct(String boid) {
		// On a cache miss a fresh element is built, but it is not added to productElements.
		ProductElement pe = (ProductElement) productElements.get(boid);
		Wrapper composedProduct = null;
		if(pe == null) {
			pe = new ProductElement();
			pe.setId(boid);
		}
		if(!pe.hasWrapper())
		{
			// With no cached wrapper the product is fetched through ProductHelper by BOID; its
			// name and description are copied into the element, a null description becoming an
			// empty string, and the wrapper itself is returned.
			Object obj = ProductHelper.getWrappedObject(14, "BOID", boid);
			if (null != obj && obj instanceof Wrapper) {
				composedProduct = (Wrapper)obj;
				pe.setName(composedProduct.getName());
				String desc = composedProduct.getDescription();				
				pe.setDescription(desc==null?"":desc);				
			}

		} else {
			// A cached product is read from the element's wrapper table under the "PRODUCTWRAPPER"
			// key.
			composedProduct = (Wrapper)pe.getWrapper().get("PRODUCTWRAPPER");
		}
		return composedProduct;
	}
	/**
	 * Returns all features for the product passed in
	 * @param product 	The product whose features are required
	 * @return an ArrayList of all Wrappers for the features
	 */
	public static ArrayList getAllFeatures(Wrapper product) {
		ArrayList featuresList = new ArrayList();
		// addAll copies the entries into a fresh list, so adding to or removing from the result
		// leaves the product's own "066" list unchanged; a product without "066" makes addAll
		// throw NullPointerException.
		featuresList.addAll((ArrayList)product.getProperty("066"));
		return featuresList;
	}

	/**
	 * Retrieves all the products from the repository
	 * Returns a hashtable of Product Element objects
	 * @param forceRefresh If this flag is true, then access properties from the database rather than the cached values
	 * @return Hashtable of ProductElement objects from the repository
	 */
	public static Hashtable getAllProducts(boolean forceRefresh) {
		ArrayList productsFromServer = null;
		if(forceRefresh)
			productElements.clear();
		// The server is queried only when the table is empty, either at first use or after a
		// forced refresh.
		if(productElements.size() == 0)
		{
			Object obj = ProductHelper.getWrappedObject(12, null, null);
			try {
				// The result is treated as a list of Hashtables mapping BOID to product name; each
				// pair becomes a ProductElement, and a repeated BOID overwrites the earlier entry.
				productsFromServer = (ArrayList)obj;
				Iterator iter = productsFromServer.iterator();	
				while(iter.hasNext()) {
					Hashtable table = (Hashtable) iter.next();
					Enumeration enumeration = table.keys();
					while(enumeration.hasMoreElements()) {
						ProductElement pe = new ProductElement();
						String boIDKey = (String) enumeration.nextElement();
						String productName= (String)table.get(boIDKey);
						pe.setId(boIDKey);
						pe.setName(productName);
						productElements.put(boIDKey, pe);	
					}
				}

			} catch (Exception e) {				
				// Any failure, such as an unexpected result type, is only printed, and the table
				// is returned with whatever entries were added.
				e.printStackTrace();
			}
		}		
		return productElements;
	}

    /**
     * Log the details of the synchronisation
     */
    private void printdetails() {
    	if(logger.isDebugEnabled())logger.debug("----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- ");
        // Column start positions come from where each heading sits in this header; every row
        // starts as a copy of blankline and values are written over it at those offsets.
        String header =    "FEATUREID                              Type       TagName                           Action Description                    \t\t\t\t                      ";
        String blankline = "                                                                                                                                                              ";
        if(logger.isDebugEnabled())logger.debug(header);
        for (int i = 0; i < log.size(); i++) {
			BPDelta bpdelta = (BPDelta) log.get(i);
			// Only products that needed synchronisation are detailed.
			if(bpdelta.isSynchRequired()){										
	            if(logger.isDebugEnabled())			
	            		logger.debug("ProductID : " + bpdelta.getBPID());
	            if(logger.isDebugEnabled())
	            	logger.debug("=========================================");
				
				Hashtable stepDeltaHash = bpdelta.getStepDelta();
	            Enumeration enumeration = stepDeltaHash.keys();
	            while (enumeration.hasMoreElements()) {
	                String stepID = (String) enumeration.nextElement();
	                FatomDelta fd = (FatomDelta) stepDeltaHash.get(stepID);
	                ArrayList al = fd.getTagDelta();
	                Iterator itr = al.iterator();
	                String col;
	                boolean printStepID = true;
	                while (itr.hasNext()) {
	                    FatomTagDelta ftd = (FatomTagDelta) itr.next();
	                    StringBuffer sb = new StringBuffer(blankline);
	                    col = "";
	
	                    if (printStepID) {
	                        printStepID = false;
	                        // The step ID is printed only on the first tag row of each step, cut
	                        // to 40 characters; tag names are cut to 34 and descriptions to 60.
	                        col = stepID.substring(0, stepID.length() > 40 ? 40 : stepID.length());
	                        sb.replace(0, col.length(), col);
	                    }
	                    // TYPE_DESC and ACTION_DESC are indexed directly by the tag's type and
	                    // action codes.
	                    col = FatomTagDelta.TYPE_DESC[ftd.getTagType()];
	                    int startingIndex = header.indexOf("Type");
	                    sb.replace(startingIndex, startingIndex + col.length(), col);
	
	                    col = ftd.getTagName().substring(0, ftd.getTagName().length() > 34 ? 34 : ftd.getTagName().length());
	                    startingIndex = header.indexOf("TagName");
	                    sb.replace(startingIndex, startingIndex + col.length(), col);
	
	                    col = FatomTagDelta.ACTION_DESC[ftd.getTagAction()];
	                    startingIndex = header.indexOf("Action");
	                    sb.replace(startingIndex, startingIndex + col.length(), col);
	                    
	                    // Action code 0 shows the tag's default value in the description column
	                    // instead of the delta description.
	                    if(ftd.getTagAction() == 0){
	                    	col = " Default Value " + ftd.getTagDefualtValue();
	                    }else{
	                    	col = ftd.getDetlaDesc().substring(0, ftd.getDetlaDesc().length() > 60 ? 60 : ftd.getDetlaDesc().length());
	                    }
	                    startingIndex = header.indexOf("Description");
	                    sb.replace(startingIndex, startingIndex + col.length(), col);
	                    if(logger.isDebugEnabled())logger.debug(sb.toString());
	                    
	                }
	            }
			}
		}
        if(logger.isDebugEnabled())logger.debug("----------------------------------------------------------------- Details of synchronisation ---------------------------------------------------------------- ");
    }

    /**
     * Apply the conversions a feature needs: resource ID, ID type container and BO name
     * @param featureWrapper the feature to convert
     * @return true if the feature was changed
     * @throws ConversionException
     */
    public static boolean doConversion(Wrapper featureWrapper) throws ConversionException {
    	// Check if the BOTYPEID exists        	
    	Attribute boTypeID = (Attribute)((Hashtable)(featureWrapper.getProperty("006"))).get("BOTYPEID");        	
    	// Resource ID conversion runs first because the BO name lookup below uses the feature's
    	// "300" value, which addResourceID may have just supplied.
    	boolean converted = false;
    	
    	// Check if resource ID exists
    	if(addResourceID(featureWrapper)){
    		converted = true;
    	}    
    	
    	// Check if ID type and container is set
    	if(addIdTypeContainer(featureWrapper)){
    		converted = true;
    	}    	
    	
    	// Check if BOTypeID exists
    	if(boTypeID != null){
    		// check if BOName doesn't exist
    		Object boName = boTypeID.getProperty("189");
    		if(boName == null){
    			// The BO name is copied from the class feature found by this feature's "300"
    			// value, and only when it is missing here but present there.
    			Wrapper classFtr = FeatureWrapperFactory.getFeatureWrapper((String) featureWrapper.getProperty("300"));
    			Attribute boTypeIDNew = (Attribute)((Hashtable)(classFtr.getProperty("006"))).get("BOTYPEID");
    			if(boTypeIDNew != null && boTypeIDNew.getProperty("189") != null){
    				boTypeID.setProperty("189", boTypeIDNew.getProperty("189"));
    				if(logger.isDebugEnabled()) logger.debug("Convrting BO Name for product " + featureWrapper.getName() +" " +  boTypeIDNew.getProperty("189"));        	    		
    				converted = true;
                }    				    					
    		}
    	}        	       	 
    	return converted;
    }
    
	private static boolean addIdTypeContainer(Wrapper ftr) {
		// Runs only when "027" is absent: it stores "0" and then lets BPDUtil assign the ID type
		// container.
		if(ftr.getProperty("027") == null){
			ftr.getMetaData().put("027","0");
			BPDUtil.assignIdTypeContainer(ftr );
			return true;
		}        	    	
		return false;
	}
    
    /**
     * Check if resource ID is set, if not set it
     * @param ftr
     * @return true if resource ID had to be changed
     * @throws ConversionException
     */
    private static boolean addResourceID(Wrapper ftr) throws ConversionException {
    	// setting resource ID
    	if(!ftr.getMetaData().containsKey("300")){
    		// Whole-wrapper ASD conversion runs only when the metadata lacks the "300" key.
    		ASDConvertor.convertWrapper(ftr, null);	    		
    		return true;
    	}
    	return false;
    }
    
    /**
     * Print a summary of the synchronisation
     */
    private void printSummary(){    	
    	logger.info("---------------- Summary of synchronisation ---------------- ");
    	// Uses the same column-overlay layout as printdetails, and every logged product gets a row
    	// whether or not it changed.
    	String header =    "ProductID                              Converted  Synchronised Status     ";
        String blankline = "                                                                          ";
        logger.info(header);
    	for (int i = 0; i < log.size(); i++) {
    		StringBuffer sb = new StringBuffer(blankline);
			BPDelta bpdelta = (BPDelta) log.get(i);
			String col = bpdelta.getBPID().substring(0, bpdelta.getBPID().length() > 40 ? 40 : bpdelta.getBPID().length());
            sb.replace(0, col.length(), col);
			col = bpdelta.isConvRequired()?"Yes     ":"No       ";
			int startingIndex = header.indexOf("Converted");
            sb.replace(startingIndex, startingIndex + col.length(), col);						
			
			col = bpdelta.isSynchRequired()?"Yes        ":"No          ";
			startingIndex = header.indexOf("Synchronised");
            sb.replace(startingIndex, startingIndex + col.length(), col);
            
            col = bpdelta.isUpdated()?"Updated":"";
            // Published takes precedence over Updated; for example, "Loan.bpc" converted and saved
            // but not synchronised prints Yes, No and Updated.
            col = bpdelta.isPublished()?"Published":col;
            startingIndex = header.indexOf("Status");
            sb.replace(startingIndex, startingIndex + col.length(), col);
            logger.info(sb.toString());
		}
    	logger.info("---------------- Summary of synchronisation ends ----------- ");
    }
    
}

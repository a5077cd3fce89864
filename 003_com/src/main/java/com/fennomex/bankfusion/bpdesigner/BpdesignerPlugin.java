/*
 * Hosts the Eclipse UI plugin singleton that connects the designer client to its server and turns
 * the activity steps the server returns into GEF palette entries. A static initializer registers
 * message lookup handlers and loads the icon-name mapping, the constructor installs client-side
 * services, and start reads the plugin preferences. connectToServer logs in, either silently from
 * system properties or through a LoginDialog, fetches and version-checks a conversion
 * configuration, then fills the static lists frameworkFatoms, normalFatoms, normalFatomsDisplay
 * and stepList that createPalette later arranges into categories, so a palette built before a
 * successful login has no steps. genericLogOffUser clears those lists again. Separately,
 * createFatomToPluginTable parses an XML map into tableExtensions, which getNameSelector uses to
 * load and cache name selector classes from contributing bundles.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.oblatro.bankfusion.artefactscope.namespace.ArtefactScopeNSComboControl;
import com.oblatro.bankfusion.cache.impl.BPDCacheFactoryImpl;
import com.oblatro.bankfusion.common.SchemaConfigFactory;
import com.oblatro.bankfusion.common.eventcode.SharedServerEventCodes;
import com.oblatro.bankfusion.subsystem.infrastructure.common.impl.SystemInformationManagerClient;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPLabel;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.palette.BPDPalettePairedToolEntry;
import com.fennomex.bankfusion.bpdesigner.palette.BPDPaletteRoot;
import com.fennomex.bankfusion.bpdesigner.palette.BPDPaletteToolEntry;
import com.fennomex.bankfusion.bpdesigner.palette.BPDPaletteWizardToolEntry;
import com.fennomex.bankfusion.bpdesigner.util.ActivityStepFactory;
import com.fennomex.bankfusion.bpdesigner.util.BPDLoadMonitor;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.FindActivityStepList;
import com.fennomex.bankfusion.bpdesigner.util.LoginDialog;
import com.fennomex.bankfusion.categorisation.CategoryManager;
import com.fennomex.bankfusion.conversion.core.ConversionConfiguration;
import com.fennomex.bankfusion.conversion.core.Version;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.factory.ClientTypeLoader;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.InvocationMode;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.messaging.utils.MessagingEventCodes;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.CommonEventCodes;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.requests.SimpleFactory;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class BpdesignerPlugin extends AbstractUIPlugin
{

    /**
     * Set to true only at the end of read, after every entry of the configuration file has been
     * stored, and reported by isTableCreated.
     */
    private boolean   tableCreated;

    /** Supply class-specific logging support. */
    private static final transient Log LOG                                       = LogFactory.getLog(BpdesignerPlugin.class.getName());

    /**
     * Loaded from the "Silent Login" preference in start; when true, isSilentLogin writes
     * supressedUserName into the system properties that the silent branch of connectToServer
     * reads.
     */
    private static boolean   isLoginSupressed                        = false;

    /**
     * Assigned in start from the preference store and only consulted by isSilentLogin when
     * isLoginSupressed is true.
     */
    private String           supressedUserName                       = null;

    /**
     * Filled once by the static initializer; getIcons uses only its keys, accepting an icon only
     * if a key equal to "<lowercased resource id>_s.gif" exists.
     */
    private static Properties  imageResources = new Properties();

    /**
     * Fallback icon that connectToServer uses for both palette sizes when getIcons returns null
     * for an ordinary activity step.
     */
    private static final String COMMON_AS_FATOM_ICON = "icons/fatom_s.gif"; 
    /** The name of a File containing mapped Image resource names. */
    private static final String IMAGE_ICONS_PROPERTY_FILE = "icons/iconFigure.properties";

    /**
     *  Identifies the Micro-flow Designer plugin.
     *  It's value matches the <code>name</code> element in plugin.xml.
     */
    public  static final String BPD_ID = "com.fennomex.bankfusion.bpdesigner"; //$NON-NLS-1$

    /**
     * Shared instance set by the constructor; static methods such as connectToServer,
     * getSyncProfile and genericLogOffUser dereference it, so they need the plugin to have been
     * constructed first.
     */
    private static BpdesignerPlugin plugin;

    private ResourceBundle resourceBundle;

    /**
     * Filled at login with entries for loop starters and other structural steps;
     * createComponentsCategory sorts it in place and genericLogOffUser clears it.
     */
    public static List      frameworkFatoms;

    /**
     * Entries for ordinary activity steps; createComplexPartsCategory rewrites it in sorted order
     * with "Placeholder" moved to the front, and createFindActivitySteps falls back to it.
     */
    private static  List   normalFatoms;

    /**
     * Holds the same entry objects as normalFatoms but stays in the order the server returned
     * them, since no code in this class re-sorts it; it feeds the find list of the palette.
     */
    private static List     normalFatomsDisplay;

    /**
     * A non-null value is the only thing isConnected tests, and connectToServer skips the whole
     * login when it is set and no login is forced.
     */
    private static String                                                                                          userName = null;

    /**
     * Plugin preferences, assigned in start; getStore returns null before activation.
     */
    private static Preferences                                                                                     store                            = null;

    /**
     * Configuration from the last getSyncProfile call made by connectToServer; stampVersions reads
     * it, so it must be set by a successful login first.
     */
    private static ConversionConfiguration                                                                         convConfig                       = null;
    
    /**
     * Extension point whose extensions getNameSelector scans for the extension ids stored in
     * tableExtensions.
     */
    private static final String FATOM_CONFIG_ID = "com.fennomex.bankfusion.bpdesigner.fatomconfig"; //$NON-NLS-1$ 

    /**
     * Looked up below "fatomconfig" first in the plugin state location and then under the path
     * BPDUtil resolves for this plugin id.
     */
    private static final String EXTENSION_CONFIG = "ActivityStepToPluginMap.xml"; //$NON-NLS-1$
    
    /**
     * Stays null until read has parsed a file, and each successful read replaces the whole table;
     * getNameSelector returns null while it is null.
     */
    private Hashtable tableExtensions; // Maps resource id to extension id.

    /**
     * Only selectors loaded from a contributing plugin are stored here; the default selector
     * returned for steps without an extension is created anew on every call.
     */
    private final Hashtable tableNameSelectors = new Hashtable();   // Maps resource id to name selector object.

    /**
     * Non-null only after both file lookups in createFatomToPluginTable fail; opening a file or
     * completing read resets it to null.
     */
    private String            fatomConfigErrorMessage;
    
    /**
     * Last root built by createPalette; selectItemOnPalette searches this root even when it
     * applies the tool to the current editor's viewer.
     */
    private static BPDPaletteRoot            palette = null;
    
    /**
     * True when the plugin is constructed without a running workbench; in this mode, and in
     * non-Eclipse mode, errors are logged or thrown through BPDUtil instead of being shown in
     * dialogs.
     */
    private boolean silent = false;

    /**
     * Set by genericLogOffUser when the server reports the session as not found; nothing in this
     * class resets it.
     */
    public static boolean                   isUserSessionNotFound = false;

    /**
     * Created at login only when the server returned at least one wrapper; createFindASCategory
     * and createFindActivitySteps call methods on it and so need a prior login with steps.
     */
    public static FindActivityStepList      stepList = null; 

    /**
     * Namespace data taken from the LoginDialog when artefact scope is enabled, and used to fill
     * the namespace combo.
     */
    private static HashMap namespaceMap = null;

    /**
     * start sets this to true, which switches on the namespace part of the login dialog, namespace
     * saving in stop and access-modifier filtering in getAllFeatures.
     */
    private static boolean artefactScopeEnabled = false;

    private static boolean backgroundProcessDisabled = false;

    private static String currentNameSpace = null;

    /**
     * Overwritten during login with a factory for each ordinary step in turn, so after login it
     * belongs to the last such step processed.
     */
    private static CreationFactory factory = null;
    
    /**
     * Runs once when the class loads, before the constructor, so the three event lookup handlers
     * are registered before any message is resolved; the image mapping is loaded before the log
     * line that announces it.
     */
    static
    {
        LOG.info("Initializing CommonMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                CommonEventCodes.getInstance());
        LOG.info("Initializing MessagingMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                MessagingEventCodes.getInstance());
        LOG.info("Initializing SharedServerMessages...");
        BankFusionMessages.getInstance().registerEventMessageLookupHandler(
                SharedServerEventCodes.getInstance());
        initializeImageResources();
        LOG.info("Initializing image resources...");
        frameworkFatoms = new ArrayList();
        normalFatoms = new ArrayList();
        normalFatomsDisplay = new ArrayList();
        userName = null;
        store = null;
        convConfig = null;
        isUserSessionNotFound = false;
        stepList = null;
        artefactScopeEnabled = false;
        backgroundProcessDisabled = false;
        currentNameSpace = null;
        factory = null;

        // Redirect System.out/System.err to the file given by bpd.logfile, if set.
        if (System.getProperty("bpd.logfile") != null) { //$NON-NLS-1$
            try {
                // The file is opened with append false, so each class load truncates it, and both
                // standard streams share this one stream; if opening fails the error is logged and
                // the original streams stay in place.
                PrintStream pstream = new PrintStream(new FileOutputStream(System
                        .getProperty("bpd.logfile"), false)); //$NON-NLS-1$
                System.setOut(pstream);
                System.setErr(pstream);
                LOG.info("BankFusion Workbench Logging: " + new Date()); //$NON-NLS-1$
                LOG.info("System.out and System.err redirected to " + System.getProperty("bpd.logfile")); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (Exception e) {
                LOG.error("Error redirecting the system.out", e);
            }
        }
    }

    public BpdesignerPlugin() {

    	// Silent mode is decided once here: with no running workbench, later errors go to the log
    	// or to BPDUtil instead of dialogs.
    	silent = !(PlatformUI.isWorkbenchRunning());
        LOG.info("Running in silent mode");

        // The client-side system information manager and the cache load monitor are installed
        // process-wide before any server call is made.
        SystemInformationManagerClient sim = new SystemInformationManagerClient();
        SystemInformationManager.setInstance(sim);
        BPDCacheFactoryImpl.setLoadMonitor(new BPDLoadMonitor());
        // The shared instance is published before the resource bundle is loaded, so getDefault
        // already returns this object during the rest of construction.
        initialiseBPDesignerPlugin(this);
        try {
            resourceBundle = ResourceBundle
                    .getBundle("com.fennomex.bankfusion.bpdesigner.BpdesignerPluginResources"); //$NON-NLS-1$
        }
        catch (MissingResourceException x) {
            // With no bundle on the classpath the field stays null rather than failing
            // construction.
            resourceBundle = null;
        }

        // Register the type factory used to instantiate DCI attribute types within the serialized 
        // workflow XML, i.e. updated "server" side types with a UI adapter outlined in the client (via JAR). 
        AttributeTypeFactory.setTypeFactoryLoader(new ClientTypeLoader());
    }

    private void initialiseBPDesignerPlugin(BpdesignerPlugin bpdesignerPlugin) {

      // Stores the given instance as the one getDefault returns; constructing another plugin
      // object would replace it.
      plugin = bpdesignerPlugin;


    }

    /**
     * Constructs a hashtable to maps from resource id (action name) to the name of the plugin
     * that contains the the extension points for that fatom.
     */
    public void createFatomToPluginTable() {

        // The operation returned by doReadFile only wraps the parse; the file is read when the
        // ProgressMonitorDialog runs it below, on the calling thread, which must be the UI thread
        // because Display.getCurrent is used.
        WorkspaceModifyOperation operation = null;
        IPath path = getStateLocation();
 
        try {     	
        	
        	// Primary location is "<state location>/fatomconfig/ActivityStepToPluginMap.xml"; the
        	// error message is cleared as soon as the file opens, before it has been parsed.
        	FileReader reader = new FileReader(path + "/fatomconfig/"+EXTENSION_CONFIG); //$NON-NLS-1$
            operation = doReadFile(reader);
            fatomConfigErrorMessage = null;
        }
        catch (FileNotFoundException e1) {
    	    try {
	            String pathString = ""; //$NON-NLS-1$
	            String remainingPath = "/fatomconfig/"+EXTENSION_CONFIG; //$NON-NLS-1$

	            // Second location, resolved by BPDUtil from the plugin id and the same relative
	            // path, used only when the state-location copy does not exist.
	            pathString = BPDUtil.getPath(com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin.BPD_ID, 
				com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin.BPD_ID, 
				remainingPath);
				
	            FileReader reader2 = new FileReader(pathString);
	            operation = doReadFile(reader2);
	            fatomConfigErrorMessage = null;

	              
            }catch(FileNotFoundException e2) {
            	//RUNTIME ERROR 
            	LOG.error(e2.getMessage());
            	String message = "Deployment of Micro-flow Designer is incomplete! \nRequired activity step config file "; //$NON-NLS-1$
	        	// The stored message ends with the file name followed by " is missing.", and
	        	// getFatomConfigErrorMessage returns it to callers.
	        	fatomConfigErrorMessage = message.concat(EXTENSION_CONFIG + " is missing."); //$NON-NLS-1$
	        	
	        	//RUNTIME ERROR MESSAGE 
	            String[] buttons = { "OK" }; //$NON-NLS-1$
	            MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(),
	            		"ERROR", //$NON-NLS-1$
	                    null, message,
	                    MessageDialog.ERROR, buttons, 0);
	            error.open();
	            // Returning here skips the progress dialog, so tableExtensions and tableCreated
	            // keep whatever values an earlier read left.
	            return;
            }
        }
        try {
            // Runs with fork false and cancelable true; any exception from the dialog or the
            // operation is logged only, so callers learn of failure through isTableCreated.
            new ProgressMonitorDialog(Display.getCurrent().getActiveShell()).run(false, true, operation);
        }
        catch (Exception e) {
        	LOG.error("Erorr while running createFatomToPluginTable",e); //$NON-NLS-1$
        }
    }
    
    /**
     * Wraps reading of the activity step config in a workspace operation.
     * @return the operation, or null if there is no reader
     */
    private WorkspaceModifyOperation doReadFile(final Reader reader) {
        // The operation takes ownership of the reader and closes it in its finally block; parse
        // errors are only logged, and null is returned only for a null reader.
        WorkspaceModifyOperation operation = null;
        if (reader != null) {

            operation = new WorkspaceModifyOperation() {
                public void execute(IProgressMonitor monitor) {
                    try {
                        read(reader);
                    }
                    catch (Exception x) {
            	        LOG.error(x.getMessage());
                    }
                    finally {
                        try {
                            reader.close();
                        }
                        catch (IOException e) {
                            LOG.error(e.getMessage());
                        }
                    }
                }
            };
        }
        return operation;
    }

    /**
     * Loads the map from activity step resource ids to extension ids.
     */
    protected void read(Reader reader) throws ValidationException, MarshalException {

        // If Castor fails here, the exception propagates before the table is touched, so the
        // previous table and flags survive.
        ArrayListMarshal listMarshal = (ArrayListMarshal)Unmarshaller.unmarshal(ArrayListMarshal.class, reader);

        // Duplicate resource ids keep the last extension id listed; a null id or value makes
        // Hashtable.put throw, aborting the loop with a partly filled table and tableCreated
        // unchanged.
        tableExtensions = new Hashtable();
        ArrayList fatomConfigs = listMarshal.getList();
        Iterator iter = fatomConfigs.iterator();
        while (iter.hasNext()) {
            FatomConfigExtension extn = (FatomConfigExtension) iter.next();
            tableExtensions.put(extn.getResourceId(), extn.getExtensionId());
        }
        // Both flags are set only after every entry has been stored.
        tableCreated = true;
        fatomConfigErrorMessage = null;
    }

    /**
     * Returns the shared instance.
     */
    public static BpdesignerPlugin getDefault() {
        // Returns null until the constructor has run.
        return plugin;
    }

    /**
     * Returns the workspace instance.
     */
    public static IWorkspace getWorkspace() {
        return ResourcesPlugin.getWorkspace();
    }

    /**
     * Returns the string from the plugin's resource bundle, or 'key' if not
     * found.
     */
    public static String getResourceString(String key) {
        // A missing key returns the key itself, so getResourceString("a.b") yields "a.b" when the
        // bundle lacks that entry.
        ResourceBundle bundle = BpdesignerPlugin.getDefault().getResourceBundle();
        try {
            return bundle.getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the plugin's resource bundle,
     */
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Creates the palette categories.
     * @param palette The root
     * @return The list of categories
     */
    private static List createCategories(BPDPaletteRoot palette, boolean editable, boolean customizable) {
        // The control group is always added, with its label tool enabled when editable or
        // customizable; the other three categories follow only when editable. For example,
        // editable false and customizable true give one group holding selection, marquee and label
        // tools.
        List categories = new ArrayList();

        categories.add(createControlGroup(palette, editable || customizable));

        if (editable) {
            categories.add(createComponentsCategory(palette));
            categories.add(createFindASCategory());
            categories.add(createComplexPartsCategory(palette));       
        }
        return categories;
    }

    private static PaletteContainer createFindASCategory() {
        // This group reuses the control group label and holds only the shared stepList, whose
        // contents are set to normalFatomsDisplay, the unsorted login order.
        PaletteGroup controlGroup = new PaletteGroup(BPDMessages.LogicPlugin_Category_ControlGroup_Label);
        List entries = new ArrayList();
        entries.add(stepList);
        controlGroup.setChildren(entries);
        stepList.setActivityList(normalFatomsDisplay);
        return controlGroup;
    }

    private static PaletteContainer createComplexPartsCategory(BPDPaletteRoot palette) {    
        PaletteDrawer category = new PaletteDrawer(
                BPDMessages.LogicPlugin_Category_ComplexParts_Label,
                ImageDescriptor.createFromFile(BPLabel.class, "icons/can.gif")); //$NON-NLS-1$
        List groups = new ArrayList();
        PaletteGroup group = new PaletteGroup(
                BPDMessages.LogicPlugin_Category_ComplexParts_Label);

        groups.add(group);
        category.setChildren(groups);  

        // Arrays.sort uses the entries' natural ordering; the list is then rebuilt in that order
        // except that "Placeholder" goes to index 0, so a sorted A, Placeholder, Z becomes
        // Placeholder, A, Z.
        Object[] sortedNormalFatoms = normalFatoms.toArray();
        Arrays.sort(sortedNormalFatoms);
        normalFatoms.clear();
        for (int i = 0; i < sortedNormalFatoms.length; i++) {
            BPDPaletteWizardToolEntry entry = (BPDPaletteWizardToolEntry)sortedNormalFatoms[i];
            // Every ordinary entry is also registered with the root, which is what
            // getBPDPaletteItems and selectItemOnPalette later search.
            palette.addToolEntry(entry);
            palette.addActivityStepName(entry.getName());
            
            if (entry.getName().equals("Placeholder")){ //$NON-NLS-1$
                normalFatoms.add(0, entry);
            }
            else {
                normalFatoms.add(entry);
            }            
        }
        group.setChildren(normalFatoms);    
        return category;
    }

    private static PaletteContainer createComponentsCategory(BPDPaletteRoot palette) {
        PaletteDrawer category = new PaletteDrawer(
                BPDMessages.LogicPlugin_Category_Components_Label,
                ImageDescriptor.createFromFile(BPLabel.class, "icons/comp.gif")); //$NON-NLS-1$
        List groups = new ArrayList();
        PaletteGroup group = new PaletteGroup("Components Group"); //$NON-NLS-1$

        groups.add(group);
        category.setChildren(groups);      
            
        // Sorted and rebuilt the same way as the ordinary steps but with no special first entry;
        // clearing and refilling keeps repeated calls from duplicating entries.
        Object[] sortedSpecialFatoms = frameworkFatoms.toArray();
        Arrays.sort(sortedSpecialFatoms);
        frameworkFatoms.clear();
        for (int i = 0; i < sortedSpecialFatoms.length; i++) {
            BPDPaletteToolEntry entry = (BPDPaletteToolEntry)sortedSpecialFatoms[i];
            palette.addToolEntry(entry);
            palette.addActivityStepName(entry.getName());
            frameworkFatoms.add(entry);
        }
        group.setChildren(frameworkFatoms);    
        return category;
    }

    private static PaletteContainer createControlGroup(PaletteRoot root, boolean enabled) {
        PaletteGroup controlGroup = new PaletteGroup(BPDMessages.LogicPlugin_Category_ControlGroup_Label);
        List entries = new ArrayList();

        // The selection tool becomes the root's default entry, so it is active whenever no other
        // tool is chosen.
        ToolEntry tool = new SelectionToolEntry();
        entries.add(tool);
        root.setDefaultEntry(tool);

        entries.add(new MarqueeToolEntry());

        // The label tool creates BPLabel objects through a SimpleFactory and uses the same icon
        // for both sizes.
        if (enabled) {
            CombinedTemplateCreationEntry combined = new CombinedTemplateCreationEntry(
                    BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel,
                    BPDMessages.LogicPlugin_Tool_CreationTool_LogicLabel,
                    "label template", //$NON-NLS-1$
                    new SimpleFactory(BPLabel.class),
                    ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/label.gif"), 
                    ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/label.gif")); 
            entries.add(combined);
        }
        controlGroup.setChildren(entries);
        return controlGroup;
    }


    /**
     * Create the palette root.
     * @param dgm The business process view model
     * @param customizable - is the palette customizable
     * @return The palette root
     */
    protected static BPDPaletteRoot createPalette(BPDiagram dgm, boolean editable, boolean customizable) {
        // Each call replaces the shared palette; categories are built and their tool entries
        // registered before the diagram is attached.
        palette = null;
        palette = new BPDPaletteRoot();

        palette.addAll(BpdesignerPlugin.createCategories(palette,editable,customizable));
        palette.setBpDiagram(dgm);

        return palette;

    }

    /**
     * Each getter below hands the resource id to getWrp and so returns a fresh copy, or null if
     * the factory or the copy fails.
     */
    public static Wrapper getBpWrapper() {
        return getWrp("BusinessProcess"); //$NON-NLS-1$
    }

    public static Wrapper getBpStepWrapper() {
        return getWrp("BPStep"); //$NON-NLS-1$
    }

    public static Wrapper getStartFatomWrapper() {
        return getWrp("StartFatom"); //$NON-NLS-1$
    }
    
    public static Wrapper getSelectAllEntityFatomWrapper(){
        return getWrp("SelectAllEntityFatom"); //$NON-NLS-1$
    }

    public static Wrapper getEndFatomWrapper() {
        return getWrp("EndFatom"); //$NON-NLS-1$
    }

    public static Wrapper getEISFatomWrapper() {
        return getWrp("ExternalInteractionStep"); //$NON-NLS-1$
    }

    public static Wrapper getEndTableLoopWrp() {
        return getWrp("EndComplexIterator"); //$NON-NLS-1$
    }

    public static Wrapper getEndForLoopWrp() {
        return getWrp("EndSimpleIterator"); //$NON-NLS-1$
    }

    public static Wrapper getWhileWrp() {
        return getWrp("WhileFatom"); //$NON-NLS-1$
    }

    public static Wrapper getDoWrp() {
        return getWrp("DoFatom"); //$NON-NLS-1$
    }

    private static Wrapper getWrp(String resourceID) {
        try {
            // The copy made below needs the whole wrapper graph to be serializable; any failure,
            // including one from the factory, is logged and turned into null, so every caller must
            // handle null.
            Wrapper wrp = ActivityStepFactory.getStepWrapper(resourceID, ProductHelperImpl.INSTANCE);

            // Serialize and deserialize to hand out an independent copy
            MarshalledObject mObj = new MarshalledObject(wrp);
            
            return (Wrapper)mObj.get();

        }
        catch (Exception x) {
            LOG.error(x.getMessage());

            return null;
        }
    }

    /**
     * Links each Attribute in the wrapper's "019" and "020" tables back to that wrapper via
     * property "017" and records the table's key in property "080"; missing tables and
     * non-Attribute values are skipped, and each array element must be a Wrapper.
     */
    public static void setAllAttributesWithWrapperReference(Object[] fatomList) {
        for (int i = 0; i < fatomList.length; i++) {
            Wrapper tempWrapper = (Wrapper) fatomList[i];

            Hashtable inputTags = (Hashtable) tempWrapper
                    .getProperty("019");

            if (inputTags != null) {
                Enumeration enumeration = inputTags.keys();

                while (enumeration.hasMoreElements()) {
                    String inputKey = (String) enumeration.nextElement();
                    Object wouldBeAttrIn = inputTags.get(inputKey);

                    if (wouldBeAttrIn instanceof Attribute) {
                        Attribute inAttribute = (Attribute) wouldBeAttrIn;
                        inAttribute.setProperty("017", tempWrapper);
                        inAttribute.setProperty("080",
                                "019");
                    }
                }
            }

            Hashtable outputTags = (Hashtable) tempWrapper
                    .getProperty("020");

            if (outputTags != null) {
                Enumeration outputKeyEnum = outputTags.keys();

                while (outputKeyEnum.hasMoreElements()) {
                    String outputKey = (String) outputKeyEnum.nextElement();
                    Object wouldBeAttrOut = outputTags.get(outputKey);

                    if (wouldBeAttrOut instanceof Attribute) {
                        Attribute outAttribute = (Attribute) wouldBeAttrOut;
                        outAttribute.setProperty("017", tempWrapper);
                        outAttribute.setProperty("080",
                                "020");
                    }
                }
            }
        }

    }

    /**
     * Ensure that the current client is logged on to the initiator and that
     * the initiator is of the correct version
     * @param forcedLogin force a login even if already logged on
     * @return true if the client is connected
     */
    public static boolean connectToServer(boolean forcedLogin) {

    	// Returns false on a cancelled or failed login or a missing configuration; only after
    	// credentials, configuration and version checks succeed are the palette lists filled.
    	if (LOG.isDebugEnabled()) {
    		LOG.debug("Connecting to the server");
    	}
        
        // With forcedLogin false and a user already set, the whole block is skipped and true is
        // returned.
        if (forcedLogin || userName == null) {
            // Prompt for the user name and password
        	String password = null;
        	String silentUser = null;
            Object[] wrapperList = null;
            
            // isSilentLogin is evaluated here and may first copy the suppressed user into the
            // system properties read next; if either property is missing the call fails without
            // touching userName.
            if (isNonEclipse() || plugin.isSilentLogin()) {
                silentUser = System.getProperty("BF.USER"); //$NON-NLS-1$
                password = System.getProperty("BF.PASSWORD"); //$NON-NLS-1$
                if ( silentUser != null && password != null ) {
                    LOG.info("Found silent user and password " + silentUser); //$NON-NLS-1$
                    wrapperList = BPDUtil.silentLogin(silentUser, password);
                    if ( wrapperList != null ) {
                        LOG.info("Silent logging successful " + silentUser);  //$NON-NLS-1$
                        userName = silentUser;
                        // In non-Eclipse mode a successful silent login returns at once, so no
                        // configuration is fetched and no palette entries are built.
                        if (isNonEclipse()) return true;
                    }else{
                        userName=null;
                        return false;   
                    }               
                }
                else {
                    return false;
                }
            }
            else {
                // The interactive path passes artefactScopeEnabled to the dialog so it can collect
                // namespace data, and a cancelled dialog ends the attempt.
                LoginDialog loginDialog = new LoginDialog(Display.getCurrent().getActiveShell(), true, artefactScopeEnabled);
	            if (loginDialog.open() == Window.CANCEL) {
	                return false;
	            }
	            LOG.info("Logging successful "+ silentUser);
	            userName = loginDialog.getUserName();
	            wrapperList = loginDialog.getWrapperList();
	            if (wrapperList == null) return false;
	            
	            // Namespace data is read from the dialog and the combo updated only when artefact
	            // scope is enabled.
	            if (artefactScopeEnabled) {  //from user selection artefactScope data collected.
	            	namespaceMap = loginDialog.getNamespaceMap();	                
	            	setNamespaceCombo();
	            }
            }
            
            // A shell is created only in interactive mode; in silent modes null is passed to
            // getSyncProfile, which then never opens dialogs.
            Display disp = null;
            Shell shell = null;
            if(!(isNonEclipse() || plugin.isSilentLogin())) {
                disp = Display.getCurrent();
                shell = new Shell(disp);
            }
            
            // Without a configuration the user is logged off again, so a half-completed login does
            // not leave userName set with empty palette lists.
            convConfig = getSyncProfile(shell);
            if (convConfig==null)
                {
                plugin.logOffUser();
                return false;
                }
            else
                {
                Version serverVerision = new Version(convConfig.getBpdVersionRequired());
                // If the server's required version is not compatible with 4.300, silent modes log
                // off and report through BPDUtil, while interactive mode only informs the user and
                // carries on.
                if (!new Version("4.300").isCompatible(serverVerision)) {
                    String message = "Server does not support this Micro-flow Designer version(4.300). Requires version (" + serverVerision + ")"; //$NON-NLS-1$ //$NON-NLS-2$
                    if (isNonEclipse() || plugin.isSilentLogin()) {
                        plugin.logOffUser();
                        BPDUtil.logAndThrowEclipseError(message, null);
                        return false;
                    }  
                    MessageDialog.openInformation(shell, "Conversion Configuration", message); //$NON-NLS-1$
                }
                // compareTo returning -1 means 4.300 ranks below the server's designer version,
                // for example when the server offers a higher one; silent modes then log off and
                // return false, and interactive mode only shows a notice.
                if((new Version("4.300")).compareTo(new Version(convConfig.getBpdVersion()))==-1)
                {
                    String message = "The Micro-flow Designer update is available"; //$NON-NLS-1$
                    if(isNonEclipse() || plugin.isSilentLogin())
                    {
                        plugin.logOffUser();
                        BPDUtil.logEclipseWarning(message, null);
                        return false;
                    }
                    else
                        MessageDialog.openInformation(shell,"Conversion Configuration",message); //$NON-NLS-1$ 
                }
                if(!(isNonEclipse() || plugin.isSilentLogin())) {
                // Disposed only in interactive mode, matching the condition under which it was
                // created above.
                shell.dispose();
                }
            }

            ImageDescriptor commonIcon = ImageDescriptor.createFromFile(BPLabel.class, COMMON_AS_FATOM_ICON);
            // Create the wrappers for the activity steps
            for (int i = 0; i < wrapperList.length; i++)
            {
                Wrapper wrapperObj = (Wrapper) wrapperList[i];
                ImageDescriptor[] icons;
 
                // Steps are sorted by the value under key "300": loop starters become paired
                // entries and other structural or transaction steps become wizard entries in
                // frameworkFatoms, while the remaining visible steps become ordinary entries.
                Object resourceID = wrapperObj.getProperty("300");
               
                if ( "StartComplexIterator".equals(resourceID)
                     || "StartSimpleIterator".equals(resourceID)
                     || "DoFatom".equals(resourceID)
                     || "WhileFatom".equals(resourceID) ) {
                	icons = getIcons(wrapperObj);
                	BPDPalettePairedToolEntry entry = new BPDPalettePairedToolEntry(
                            wrapperObj, 
                            wrapperObj.getName(),
                            wrapperObj.getDescription(),
                            new FatomCreateRequest.SimpleFatomFactory(
                                    GraphFatom.class, 
                                    wrapperObj), 
                            icons[0],
                            icons[1]);
                	// The wrapper is also set explicitly on the paired entry after construction.
                	entry.setWrapper(wrapperObj);
                	frameworkFatoms.add(entry);              
                    continue;
                }
                
                if ( "BeginTransactionFatom".equals(resourceID)
                        || "CommitTransactionFatom".equals(resourceID)
                        || "RollbackTransactionFatom".equals(resourceID)
                        || "ScreenPresenceFatom".equals(resourceID)
                        || "ExternalInteractionStep".equals(resourceID)
                        || "BOSConnector".equals(resourceID)
                        || "ConditionalFatom".equals(resourceID) ) {
                	icons = getIcons(wrapperObj);
                
	                frameworkFatoms.add(new BPDPaletteWizardToolEntry(wrapperObj,wrapperObj.getName(),
	        		        wrapperObj.getDescription(),new FatomCreateRequest.SimpleFatomFactory(
	        		                GraphFatom.class, 
	        		                wrapperObj), 
	        		                icons[0],icons[1]));
	                
	                continue;
                }
                
                if ( "BusinessProcess".equals(resourceID)
                        || "QueryActivityStep".equals(resourceID) ) {
                	icons = getIcons(wrapperObj);             
	                frameworkFatoms.add(new BPDPaletteWizardToolEntry(wrapperObj,
	                       wrapperObj.getName(),
	                       wrapperObj.getDescription(),
	                       new FatomCreateRequest.SimpleFatomFactory(
	                               GraphFatom.class, 
	                               wrapperObj), 
	                               icons[0],icons[1]));
	                continue;
                }
                // These steps get no palette entry; code that needs them obtains copies through
                // getters such as getStartFatomWrapper.
                if ( "StartFatom".equals(resourceID)
                        || "EndFatom".equals(resourceID)
                        || "EndSimpleIterator".equals(resourceID)
                        || "EndComplexIterator".equals(resourceID)
                        || "BPStep".equals(resourceID) ) {
                	//Not showing to user to add
                	continue;
                }
                    //RELATED TO IMAGES     
                icons = getIcons(wrapperObj);
                
                // Only ordinary steps fall back to the common icon; the earlier groups use
                // getIcons' result as it is.
                if(icons == null) {
                	icons = new ImageDescriptor[] {commonIcon, commonIcon};
                }
                
        		factory = new FatomCreateRequest.SimpleFatomFactory(
                                GraphFatom.class, 
                                wrapperObj);
                
              BPDPaletteWizardToolEntry bpdPalette= new BPDPaletteWizardToolEntry(wrapperObj,
                    wrapperObj.getName(),
                    wrapperObj.getDescription(),
                    new FatomCreateRequest.SimpleFatomFactory(
                            GraphFatom.class, 
                            wrapperObj), 
                    icons[0],icons[1]);                                                            
                                                
              // The same entry object goes into both ordinary lists, so later sorting of
              // normalFatoms leaves normalFatomsDisplay in login order.
              normalFatoms.add(bpdPalette);          
             
                normalFatomsDisplay.add(bpdPalette);   

            }
            
            	// The find list's factory is built from the first wrapper returned, whatever its
            	// group; with an empty result stepList keeps its previous value.
            	if(wrapperList.length > 0) {
            		stepList = new FindActivityStepList("Find Activity Steps","Find Activity Steps",  //$NON-NLS-1$ //$NON-NLS-2$
        				new FatomCreateRequest.SimpleFatomFactory(
        		                GraphFatom.class, 
        		                (Wrapper)wrapperList[0]) 
        		                , ImageDescriptor.createFromFile(BPLabel.class, "icons/can.gif"), null); //$NON-NLS-1$
            	}
                
                // Runs over every returned wrapper, including the hidden ones, after all palette
                // entries exist.
                setAllAttributesWithWrapperReference(wrapperList);
                LOG.info("Post log-in activities completed.");
        }
        else
        {
            if ( LOG.isDebugEnabled() )
                LOG.debug( "Already connected!" );
            return true;
        }
        return true;
    }
    
    
    /**
     * Does nothing without namespace data; otherwise BPDUtil supplies the index of the previous
     * session's namespace, which becomes the combo's initial selection.
     */
    private static void setNamespaceCombo(){
    	if (namespaceMap != null) {
		    int prevSessionNSIndex = BPDUtil.setNamespaceState();
		    ArtefactScopeNSComboControl.enableNamespaceCombo(namespaceMap, prevSessionNSIndex);
		}
    }
    
    /**
     * When the suppressed-login preference is on, each call rewrites the BF.USER and BF.PASSWORD
     * system properties before reporting true.
     */
    private boolean isSilentLogin() {
        if ( isLoginSupressed ) {
            System.setProperty("BF.USER", supressedUserName);
            System.setProperty("BF.PASSWORD", supressedUserName);
        }
        return isSilent() || isLoginSupressed;
    }

    public static boolean isConnected() {
        // Reflects only the locally stored user name; whether the server session is still alive is
        // not checked.
        if (userName != null) {
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * Fetches the conversion configuration from the server.
     */    
    public static ConversionConfiguration getSyncProfile(Shell shell) {
    	// Sends the command synchronously with an empty data map; only a ConversionConfiguration
    	// reply is returned, while a null reply, an error reply or an exception leads to a dialog
    	// or a thrown error, and any other reply type yields null quietly.
    	HashMap data = new HashMap();
    	CommandHelper cmdHpr = new CommandHelper(28);
    	cmdHpr.setData(data);
		Object retObj = null;
		ConversionConfiguration conf = null;
		
		String confMessage = "Conversion Configuration";  //$NON-NLS-1$
		
		try {
			retObj = MessagingManager.getInstance().executeCommandSync(cmdHpr);
		    if (retObj!=null)
		        {
		        if (retObj instanceof ConversionConfiguration)
		            {
		            try{
		                conf=(ConversionConfiguration) retObj;  
		                }
		            catch(ClassCastException cce)
		                {
				        String message = "This Micro-flow Designer may be out of date ! "; //$NON-NLS-1$
				        if (isNonEclipse() || plugin.isSilent())
				            {
				            BPDUtil.logEclipseWarning(message, cce, LOG);
				            }
				        else
				            {    
				            MessageDialog.openInformation(shell,confMessage,message); //$NON-NLS-1$
				            }
		                }
		            }
                // An error object sent back as the reply is reported the same way as an exception
                // thrown by the messaging call.
                if (retObj instanceof BankFusionException)
                    {
                    BankFusionException bfee = (BankFusionException) retObj;
                    String message = "Error getting configuration :";                          //$NON-NLS-1$
                    if (isNonEclipse() || plugin.isSilent())
                        {
                        BPDUtil.logAndThrowEclipseError(message, bfee,LOG);
                        }
                    else
                        {    
                        MessageDialog.openError(shell, confMessage,  message + bfee.getLocalisedMessage());  //$NON-NLS-1$
                        }
                    }

		        }
		    else
                {
                String message = "Conversion configuration is not returned by the server";       //$NON-NLS-1$
                if (isNonEclipse() || plugin.isSilent())
                    {
                    BPDUtil.logAndThrowEclipseError(message, null, LOG);
                    }
                else
                    {    
                    MessageDialog.openError(shell,confMessage,message); //$NON-NLS-1$
                    }                
                }    
		} catch (BankFusionException bfee) 
	      {
            String message = "Error getting configuration :";                          //$NON-NLS-1$
            if (isNonEclipse() || plugin.isSilent())
                {
                BPDUtil.logAndThrowEclipseError(message, bfee,LOG);
                }
            else
                {    
                MessageDialog.openError(shell, confMessage,  message + bfee.getLocalisedMessage());  //$NON-NLS-1$
                }
          }
		return conf;
    }
    
    /**
     * @return Returns the convConfig.
     */
    public ConversionConfiguration getConvConfig() {
        return convConfig;
    }
    
    public void stampVersions(BPDiagram bpDiagram) {
    	// Requires a configuration from a successful connectToServer, since the current version is
    	// read from it; the designer version is written as the fixed string "4.300".
    	bpDiagram.setPropertyValue("bpdversion", "4.300");    
        bpDiagram.setPropertyValue("syncversion", getDefault().getConvConfig().getCurrentVersion());
    }
    
    /**
     * This method is called upon plug-in activation
     */
    public void start(BundleContext context) throws Exception {
        // Preferences are read only after super.start, and the invocation mode is set before any
        // MessagingManager instance is requested.
        super.start(context);
        // Retrieve the plugin preferences
        store = plugin.getPluginPreferences();
        
        // Set the invocation mode prior to retrieving messaging manager instance.
        MessagingManager.setInvocationMode(InvocationMode.WORKBENCH_START);
        // A BFconfigLocation system property takes precedence over the "Configuration Location"
        // preference.
        BankFusionSystem.setConfigLocation(System.getProperty("BFconfigLocation", store.getString("Configuration Location")));
        SchemaConfigFactory.clearSchemaConfig();
        try{
        	// Artefact scope is switched on before the preference reads, so it stays on even if a
        	// number below fails to parse.
        	artefactScopeEnabled = true;           
        	backgroundProcessDisabled = store.getBoolean("Disable Background Processing");
        	isLoginSupressed = store.getBoolean("Silent Login");
        	supressedUserName = store.getString("");
        	// A non-numeric or empty cacheRefresh value throws before cacheTimeout is read, so
        	// both cache settings keep their earlier values and only the error is logged.
        	BPDCacheFactoryImpl.setRefreshCycle(Long.parseLong(store.getString("cacheRefresh")));
        	BPDCacheFactoryImpl.setTimeoutPeriod(Long.parseLong(store.getString("cacheTimeout")));	
        }catch(NumberFormatException e){
        	LOG.error(e.getMessage());
        }
    }

    /**
     * Invoked upon plug-in deactivate.
     */
    public void stop(BundleContext context) throws Exception {
        // Namespace state is saved before the bundle stops, and the user is logged off afterwards
        // only if a user name is still held.
        if (artefactScopeEnabled) {
        	BPDUtil.saveNamespaceState();
        }
        super.stop(context);
        if(isConnected()) {
        	logOffUser();
        }        
    }

	public boolean logOffUser() {
		// Delegates to the static logoff so that static code paths can log off without an
		// instance.
		return genericLogOffUser();
	}

	public static boolean genericLogOffUser() {
		// Returns true only when the server replies with Boolean true; an error reply is rethrown
		// so it is handled by the same catch block as an exception.
		boolean logoutSuccess = false;
		LOG.info("Logging off user " + userName);
		CommandHelper commandHelper = new CommandHelper(19);
		Object object = null;
		try {
		    object = MessagingManager.getInstance().executeCommandSync(commandHelper);
		    if (object instanceof BankFusionException) {
		        throw (BankFusionException)object;
		    }
		    if (object instanceof Boolean) {
		        logoutSuccess = ((Boolean) object).booleanValue();
		    }
		} catch (Exception e) {

		    String message = "Error while logging off ";   //$NON-NLS-1$

		    // A missing server session clears the local user and lists as a success would, but the
		    // result stays false, isUserSessionNotFound is set and CategoryManager is not cleaned.
		    if ("E_CMD_USER_SESSION_NOT_FOUND".equals(e.getLocalizedMessage())) {
		        userName = null;
		        frameworkFatoms.clear();
		        normalFatoms.clear();
		        normalFatomsDisplay.clear();
		        isUserSessionNotFound = true;
		    }
		    else if(isNonEclipse() || plugin.isSilent())
		    {
		        BPDUtil.logAndThrowEclipseError(message, e,LOG);
		    }
		    else
		    {    
		        MessageDialog.openError(Display.getDefault().getActiveShell(), "Micro-flow Designer Plugin",
		                "Error while logging off "  //$NON-NLS-1$
		                + e.getLocalizedMessage());
		    }
		}
		// On success the user, all three palette lists and the category manager are cleared, so
		// the next connectToServer starts from empty lists.
		if (logoutSuccess) {
		    userName = null;
		    frameworkFatoms.clear();
		    normalFatoms.clear();
		    normalFatomsDisplay.clear();
		    CategoryManager.cleanCategoryManager();
		}
		LOG.info("User logged off.");
		return logoutSuccess;
	}

    /**
     * Retrieves the BankFusion features from the server.
     * 
     * @return List of BankFusion features.
     */
    public ArrayList getAllFeatures() {
        
    	if ( LOG.isDebugEnabled() )
    		LOG.debug( "Getting all features" );


        // A forced login is attempted when disconnected, but its result is ignored; if it fails
        // the fetch below still runs.
        if (!isConnected()) {
            connectToServer(true);
        }

        Object obj = null;

        obj = ProductHelper.getWrappedObject(16,null,null);
        ArrayList allFtrs = new ArrayList();
        // Any reply that is not a Map yields an empty list; otherwise each map value is cast to
        // Wrapper and collected in key iteration order.
        if (null != obj && obj instanceof Map) {            
            Iterator iter = ((Map)obj).keySet().iterator();
            
            while (iter.hasNext()) {
                Wrapper feature = (Wrapper) ((Map)obj).get(iter.next());
                allFtrs.add(feature);
            }
        }
        return allFtrs;
    }
    
    /**
     * Retrieves the BankFusion features from the server that are visible
     * from the given parent access modifier and namespace.
     * 
     * @return List of BankFusion features.
     */
    public ArrayList getAllFeatures(String parentAccMod,String parentNS) {
        
    	if ( LOG.isDebugEnabled() )
    		LOG.debug( "Getting all features" );


        // Same connection handling and fetch as the overload without arguments.
        if (!isConnected()) {
            connectToServer(true);
        }

        Object obj = null;

        obj = ProductHelper.getWrappedObject(16,null,null);
        ArrayList allFtrs = new ArrayList();
        if (null != obj && obj instanceof Map) {            
            Iterator iter = ((Map)obj).keySet().iterator();
            
            while (iter.hasNext()) {
                Wrapper feature = (Wrapper) ((Map)obj).get(iter.next());
                String childNS = (String)feature.getMetaData().get("473");
                String childAccMod = (String) feature.getMetaData().get("474");
                // With artefact scope on and both modifiers known, non-private children are always
                // kept, and a private child only when the parent is protected or private in the
                // same namespace. For example, a private parent in namespace A keeps a private
                // child in A and drops one in B.
                if(isArtefactScopeEnabled() && childAccMod != null && parentAccMod != null){
                	if(!childAccMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                		allFtrs.add(feature);
                	}
                	
                	if((parentAccMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PROTECTED) 
                		|| parentAccMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE))
                		&& parentNS.equals(childNS) && childAccMod.equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)){
                		allFtrs.add(feature);
                	}
                	
                }else{
                	// Without artefact scope, or when either modifier is missing, every feature is
                	// returned.
                	allFtrs.add(feature);
                }
            }
        }

        return allFtrs;
    }

    /**
     * @return Returns the store.
     */
    public static Preferences getStore() {
        return store;
    }

    /**
     * Gets the name selector for the given resource id; plugin-provided ones are cached.
     * @param wrapper The current wrapper
     * @return The fully instantiated name selector
     */
    public INameSelector getNameSelector(Wrapper wrapper) {
        INameSelector nameSelector = null;
        // Cached selectors are keyed by the wrapper's "300" value, so every step sharing that
        // value shares one selector instance.
        INameSelector selector = (INameSelector)tableNameSelectors.get(wrapper.getProperty("300"));
        if (selector != null)
            {
            return selector;
            }

        // Before createFatomToPluginTable has read a file there is no mapping, and null is
        // returned.
        if (tableExtensions == null)
            {
            return null;
            }
        
        // Get the extension Id.
        String extensionId = (String)tableExtensions.get(wrapper.getProperty("300"));
        if (extensionId != null && !extensionId.equals("")) { //$NON-NLS-1$
            IExtension extension = null;

            IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(
                    FATOM_CONFIG_ID);
            IExtension[] extensions = point.getExtensions(); 
            // Extensions are matched on their unique identifier; the first match wins.
            for (int i = 0; i < extensions.length; i++) { 
                IExtension ext = extensions[i];
                String extid  = ext.getUniqueIdentifier();
                if (extid.equals(extensionId)) {
                	extension = ext;
                	break;
                }
            }
            // An id in the file with no installed extension shows an error dialog and returns
            // null, and nothing is cached, so the dialog appears again on the next lookup.
            if (extension == null) {
                String message = "Activity step configuration file points to a missing plugin:\n"; //$NON-NLS-1$
                message = message.concat(extensionId);
                MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                        "Error", null,  //$NON-NLS-1$
                        message, MessageDialog.ERROR, new String[] { "OK" }, 0); //$NON-NLS-1$
                msgDialog.open();
                return null;
            }
            
            try {  
                // The class named by the first configuration element's "nameSelectorClass"
                // attribute is loaded through the contributing bundle's class loader and needs an
                // accessible no-argument constructor.
                IConfigurationElement configElement = extension .getConfigurationElements()[0];
                String nameSelectorClassName = configElement.getAttribute("nameSelectorClass"); //$NON-NLS-1$
                Bundle bundle = Platform.getBundle(extension .getContributor().getName());
                nameSelector = (INameSelector) bundle.loadClass(nameSelectorClassName).newInstance();
            }
            catch (ClassNotFoundException e1 ) {
                LOG.error("Error while loading name selector class", e1); //$NON-NLS-1$
            }
            catch (InstantiationException e2) {
                LOG.error("Error while loading name selector class", e2); //$NON-NLS-1$
            }
            catch (IllegalAccessException e3) {
                LOG.error("Error while loading name selector class", e3); //$NON-NLS-1$
            }
            
            if (nameSelector == null) {
                String message = "Cannot start activity step configuration plugin:\n"; //$NON-NLS-1$
                message = message.concat(extensionId);   
                message = message.concat("\nCould not load INameSelector class."); //$NON-NLS-1$
                MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                        "Error", null,  //$NON-NLS-1$
                        message, MessageDialog.ERROR, new String[] { "OK" }, 0); //$NON-NLS-1$
                msgDialog.open();
                return null;
            }
            
            // Only successfully loaded selectors are cached.
            tableNameSelectors.put(wrapper.getProperty("300"), nameSelector);
            return nameSelector;
        }
        else { // no name selector available in plugin, so create default (dummy) name selector.
            // Steps with no extension id, or an empty one, get a selector whose wizard classes are
            // null and which ignores the wrapper it is given.
            return new INameSelector() {
                public Class getWizardClass() {
                    return null;
                }
                public Class getWizardDialogClass() {
                    return null;
                }
                public void setWrapper(Wrapper _wrapper) {
                }
            };
        }
    }

    /**
     * @return Returns the fatomConfigErrorMessage.
     */
    public String getFatomConfigErrorMessage() {
        return fatomConfigErrorMessage;
    }
    
    /**
     * @return Boolean true if the table has been created
     */
    public boolean isTableCreated() {
        return tableCreated;
    }

    public IExtension[] getMessageEditorExtensions() {
        // Returns every extension contributed to the message editor extension point, as the
        // registry lists them.
        IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(
                "com.fennomex.bankfusion.bpdesigner.messageEditors"); //$NON-NLS-1$
        return point.getExtensions();
    }
    
    /**
     * Initialize the mapping of Images used to mark items on the diagram.
     */
    private static void initializeImageResources() {
        try {
            // Keys of the properties file are icon file names; getIcons checks only whether a key
            // exists.
            imageResources.load(BpdesignerPlugin.class.getResourceAsStream(IMAGE_ICONS_PROPERTY_FILE));
        }
        catch (IOException e) {
            LOG.error("icons/iconFigure.properties" + "not available in the classpath.");
        }
    }

    /**
     * The resource id is lowercased and "_s.gif" appended, so "WhileFatom" becomes
     * "icons/whilefatom_s.gif" beside BPLabel; the result is null unless "whilefatom_s.gif" is a
     * key in imageResources.
     */
    private static ImageDescriptor[] getIcons(Wrapper wpr) {
        ImageDescriptor icon16 = null;
        ImageDescriptor icon32 = null;
        String resourceID = wpr.getResourceID();

        String imageFileName = null;
       try {
            resourceID = resourceID.toLowerCase();
            imageFileName = resourceID + "_s.gif"; //$NON-NLS-1$

            icon16 = ImageDescriptor.createFromFile(BPLabel.class, "icons/"
                    + resourceID + "_s.gif"); //$NON-NLS-1$ //$NON-NLS-2$   
            // The same descriptor serves as both the small and the large icon.
            icon32 = icon16;
        }
        catch(Exception e) {
        	LOG.error(e.getMessage());	        		
        }   
        //if the icon missing from properties hash return null
        if(icon16 == null || imageResources.getProperty(imageFileName) == null) return null; 
		return new ImageDescriptor[] { icon16,icon32 };
    }

    /**
     * @return Returns the silent mode.
     */
    public boolean isSilent() {
        return silent;
    }

	/**
	 * @param silent The silent to set.
	 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}
	
	/**
	 * Selects the named activity on the palette of the current editor so it
	 * is ready to be dropped.
	 * @param itemName
	 */
	public void selectItemOnPalette(String itemName) { 
	    
		// Looks up the named entry in the palette last built by createPalette and activates it in
		// the current editor's palette viewer; an unknown name changes nothing.
		List items = palette.getToolEntries();
		ToolEntry tool = BPDUtil.getToolFromPalette(items, itemName);
		if (tool != null) {
		    BPEditor.getBPEditor().getPaletteViewer().setActiveTool(tool);
		}
	}
	
	/**
	 * @return the activity step names on the current editor's palette
	 */
	public List getBPDPaletteItems() {
		// Relies on the current editor's palette root being a BPDPaletteRoot.
		return ((BPDPaletteRoot)BPEditor.getBPEditor().getPaletteRoot()).getActivityStepNameList();
	}

	public BPEditor getBPEditor() {
		return BPEditor.getBPEditor();
	}
	
	/**
	 * @return list of normal fatoms that are currently in use on the palette
	 */
	public static List getNormalFatoms() {
	    return normalFatoms;
	}

	public static boolean isNonEclipse() {    	
    	// Only the exact lowercase string "true" enables non-Eclipse mode, so "TRUE" leaves it
    	// off.
    	return (System.getProperty("isNonEclipse") != null &&   //$NON-NLS-1$
    	        System.getProperty("isNonEclipse").equals("true")); //$NON-NLS-1$ //$NON-NLS-2$
     }

	public static FindActivityStepList createFindActivitySteps() {
        // Passing null makes the shared list show normalFatoms.
        return createFindActivitySteps(null);
    }

	/**
	 * @return the find activity steps list, filled with the given steps or,
	 *         if none are given, with the normal fatoms
	 */
	public static FindActivityStepList createFindActivitySteps(List filteredNormalFatoms) {
		// The given list takes precedence; with null the list shows normalFatoms, whose order
		// depends on whether createComplexPartsCategory has already sorted it. The shared stepList
		// must exist, and the same instance is returned.
		List entries = new ArrayList();
		entries.add(stepList);
		if (filteredNormalFatoms != null) {
			stepList.setActivityList(filteredNormalFatoms);
		}
		else {
			stepList.setActivityList(normalFatoms);	
		}
		
		return stepList;
	}
	
	/**
	 * Get the current namespace
	 * @return the current namespace name
	 */
	public static String getCurrentNameSpace() {
		return currentNameSpace;
	}
	
	/**
	 * Sets the current namespace name.
	 * @param currentNameSpace name to set the value to.
	 */
	public static void setCurrentNameSpace(String currentNameSpace) {
		BpdesignerPlugin.currentNameSpace = currentNameSpace;
	}

	/**
	 * @return HashMap for Namespace and AccessMod data
	 */
	public static HashMap getNamespaceMap() {
		return namespaceMap;
	}

	/**
	 * @param namespaceMap values to be set
	 */
	public static void setNamespaceMap(HashMap namespaceMap) {
		BpdesignerPlugin.namespaceMap = namespaceMap;
	}

	/**
	 * Returns if Artefact Scope feature is enabled or not.
	 * @return TRUE if enabled 
	 */
	public static boolean isArtefactScopeEnabled() {
		return artefactScopeEnabled;
	}

	/**
	 * Enables the Artefact Scope feature in Designer
	 * @param isArtefactScopeEnabled
	 */
	public static void setArtefactScopeEnabled(boolean isArtefactScopeEnabled) {
		// start sets this flag to true, so a value set before activation is overwritten.
		BpdesignerPlugin.artefactScopeEnabled = isArtefactScopeEnabled;
	}

	/**
	 * @param backgroundProcessDisabled the backgroundProcessDisabled to set
	 */
	public static void setBackgroundProcessDisabled(boolean backgroundProcessDisabled) {
		// start overwrites this from the "Disable Background Processing" preference.
		BpdesignerPlugin.backgroundProcessDisabled = backgroundProcessDisabled;
	}

	/**
	 * @return the backgroundProcessDisabled
	 */
	public static boolean isBackgroundProcessDisabled() {
		return backgroundProcessDisabled;
	}

	public static CreationFactory getFactory() {
		// Null until a login has processed an ordinary step, then the factory of the last such
		// step unless setFactory replaced it.
		return factory;
	}

	public static void setFactory(CreationFactory factory) {
		BpdesignerPlugin.factory = factory;
	}	 	
}

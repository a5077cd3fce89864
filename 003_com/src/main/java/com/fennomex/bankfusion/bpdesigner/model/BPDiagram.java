/*
 * Models a process diagram: an ordered list of child elements, some of them GraphFatom steps, plus
 * diagram-level properties that the Eclipse properties view reads and writes through descriptors
 * and getPropertyValue/setPropertyValue. Most property setters store the new value and fire a
 * change event carrying the old and new values, and addChild/removeChild fire a "Children"
 * structure change. Before a step is deleted or reconnected, the code gathers every step's wrapper
 * via getBpSteps and walks the step's attribute tables recursively through property "006". It
 * collects references into a Hashtable keyed by attribute, and an empty table means the action may
 * go ahead. getPropertyDescriptors reads the editor's editable state, so setBPEditor must have
 * been called first, while resetTagLabels accepts a missing editor.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BPEditor;
import com.fennomex.bankfusion.bpdesigner.mapper.IMapperReference;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReference;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferenceHelper;
import com.fennomex.bankfusion.bpdesigner.util.tagreferences.TagReferencesDialog;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.PropertyDescriptorHelper;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * BPDiagram: all logic steps and connections in the model reside here
 */
public class BPDiagram extends BPSubpart {

    public static final String CVSREVISION = "$Revision: 1.33 $"; //$NON-NLS-1$

    private static final long serialVersionUID = 1L;

    /**
     * Static, so one counter is shared by every diagram in the running program. getNewID
     * post-increments it, and because static fields are not serialized it starts again at zero on
     * each run.
     */
    private static int count;

    /**
     * Icon cache shared by all diagrams and filled lazily by getIconImage; if creating it throws,
     * it stays null and the next call tries again.
     */
    private static Image logicIcon = null;

    private static final transient Log LOG = LogFactory.getLog(BPDiagram.class.getName());

    /**
     * Ordered child elements. Callers may add any BPElement, so every reader here filters with
     * instanceof GraphFatom and skips the rest.
     */
    protected List children = new ArrayList(10);

    // property identifiers
    public static final String ID_ROUTER = "router"; //$NON-NLS-1$

    public static final String ID_BPDVERSION = "bpdversion"; //$NON-NLS-1$

    public static final String ID_SYNCVERSION = "syncversion"; //$NON-NLS-1$

    public static final String ID_PUBLISH_ID = "publishid"; //$NON-NLS-1$

    public static final String ID_PUBLISH_DNAME = "publishdname"; //$NON-NLS-1$

    public static final String ID_PUBLISH_DESC = "publishdesc"; //$NON-NLS-1$

    public static final String ID_VERSION = "version"; //$NON-NLS-1$

    public static final String ID_DOCUMENTATION = "documentation"; //$NON-NLS-1$

    /**
     * These three router values are 0, 1 and 2, the indexes of the labels Manual, Manhattan and
     * ShortestPath in the combo descriptor, because a ComboBoxPropertyDescriptor exchanges its
     * value as an Integer index.
     */
    public static final Integer ROUTER_MANUAL = CommonConstants.INTEGER_ZERO;

    public static final Integer ROUTER_MANHATTAN = Integer.valueOf(1);

    public static final Integer ROUTER_SHORTESTPATH = Integer.valueOf(2);

    public static final String ID_OPTIMISED_MODE = "optimisedmode"; //$NON-NLS-1$

    public static final String ID_DEFAULT_OPTION = "defaultOption"; //$NON-NLS-1$

    // property strings
    public static String[] strBooleanMode = new String[] { "FALSE", "TRUE" }; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Holds index 0 or 1 into strBooleanMode; it stays null until getOptimisedMode first runs and
     * stores 0 (FALSE).
     */
    protected Integer optimisedMode = null;

    /**
     * Also an index into strBooleanMode, but getDefaultOption stores 1 (TRUE) when it is still
     * null.
     */
    protected Integer defaultOptionalDataTypeMode = null;
    
    
    
    protected java.lang.String accessModifier = ""; //$NON-NLS-1$

    public java.lang.String getAccessModifier() {
		return accessModifier;
	}

	/**
	 * Unlike the property setters further down, this setter and the three below only assign the
	 * field and fire no property change event.
	 */
	public void setAccessModifier(java.lang.String accessModifier) {
		this.accessModifier = accessModifier;
	}

	public java.lang.String getDeprecationComments() {
		return deprecationComments;
	}

	public void setDeprecationComments(java.lang.String deprecationComments) {
		this.deprecationComments = deprecationComments;
	}

	public java.lang.String getNamespace() {
		return namespace;
	}

	public void setNamespace(java.lang.String namespace) {
		this.namespace = namespace;
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean deprecated) {
		this.deprecated = deprecated;
	}

	protected java.lang.String deprecationComments = ""; //$NON-NLS-1$
    
	protected java.lang.String namespace = ""; //$NON-NLS-1$
	
	protected boolean deprecated = false;
	
    /**
     * Stays null until getConnectionRouter stores ROUTER_MANHATTAN; getPropertyValue reads this
     * field directly, so it can report null before that getter has run.
     */
    protected Integer connectionRouter = null;

    /**
     * Both version strings are stored and shown as text, and nothing in this class parses them.
     */
    protected String bpdVersion = "0.000"; //$NON-NLS-1$

    protected String syncVersion = "0.000"; //$NON-NLS-1$

    protected String publishID = ""; //$NON-NLS-1$

    protected String publishName = ""; //$NON-NLS-1$

    protected String publishDesc = ""; //$NON-NLS-1$

    /**
     * Internal version counter; setInternalVersion(null) adds one to it, and any other value
     * replaces it.
     */
    protected long version = 0;

    protected String documentation = ""; //$NON-NLS-1$

    /**
     * Per-diagram counter, separate from the static count. It is changed only through
     * incrementNextStepId and setNextStepId.
     */
    protected int nextStepId = 0;

    private double zoom = 1.0;

    /**
     * Changing this through setShowingHidden relabels every step's tags.
     */
    private boolean showingHidden;

    // the current editor
    private transient BPEditor bpEditor;

    // boolean flag to keep information about the state of the editor
    private boolean isReadOnly = true;

    /**
     * Workflow reference
     */
    public static final String WORKFLOW = "Workflow"; //$NON-NLS-1$

    /**
     * This determine whether it's a workflow or not.
     */
    protected boolean isAWorkFlow;

    static {
        // Runs once when the class loads, registering the revision string with Tracer.
        Tracer.register(CVSREVISION);
    }

    /**
     * Default constructor
     */
    public BPDiagram() {
        super();
        // Default bounds for a new diagram are 100 by 100 at (20, 20), written into the size and
        // location fields of the superclass.
        size.width = 100;
        size.height = 100;
        location.x = 20;
        location.y = 20;
    }

    /**
     * Loads an image resource relative to the given class. The default display is always used, whatever display is
     * passed in.
     * 
     * @return Image, or null if it cannot be loaded
     */
    public static Image loadImage(Display display, Class clazz, String resourceName) {
        try {
            // The argument is overwritten, so the image is always created on the default display
            // whatever the caller passed.
            display = Display.getDefault();
            InputStream stream = clazz.getResourceAsStream(resourceName);
            // A resource that cannot be found returns null without logging anything.
            if (stream == null) {
                return null;
            }
            Image image = null;
            try {
                // An SWTException, such as unreadable image data, is logged and leaves image null;
                // the finally block closes the stream in either case.
                image = new Image(display, stream);
            } catch (SWTException ex) {
                LOG.error(ex.getMessage());
            } finally {
                try {
                    stream.close();
                } catch (IOException ex) {
                    LOG.error(ex.getMessage());
                }
            }
            return image;
        } catch (Exception exp) {
            // Catches any other exception, for example one from Display.getDefault, so this method
            // never throws and reports failure only by returning null.
            LOG.error(exp.getMessage());
            return null;
        }
    }

    /**
     * add this step to the model
     */
    public void addChild(BPElement child) {
        // An index of -1 makes the other overload append at the end of the list.
        addChild(child, -1);
    }

    /**
     * add this step to the model
     */
    public void addChild(BPElement child, int index) {
        // A negative index appends. A non-negative index inserts at that position, and ArrayList
        // throws IndexOutOfBoundsException if it is larger than the list size. The event fires
        // only after the list has changed.
        if (index >= 0) {
            children.add(index, child);
        } else {
            children.add(child);
        }
        fireStructureChange("Children", child); //$NON-NLS-1$
    }

    /**
     * @return the children of this model, they will be BPSteps
     */
    public List getChildren() {
        // Returns the live list, not a copy, so a caller that changes it directly fires no
        // structure event.
        return children;
    }

    /**
     * @param children
     *            the children of this model, they will be BPSteps
     */
    public void setChildren(List children) {
        // Replaces the list without firing a structure change, so listeners are not told about the
        // new children.
        this.children = children;
    }

    /**
     * @return Integer
     */
    public Integer getOptimisedMode() {
        // Stores the default rather than just returning it, so later reads of the field also see
        // 0.
        if (optimisedMode == null) {
            optimisedMode = Integer.valueOf(0);
        }
        return optimisedMode;
    }

    /**
     * @return the flag specifying whether the optional datat-type elements are allowed or not
     */
    public Integer getDefaultOption() {
        if (defaultOptionalDataTypeMode == null) {
            defaultOptionalDataTypeMode = Integer.valueOf(1);
        }
        return defaultOptionalDataTypeMode;
    }

    /**
     * The method returns whether it's a workflow or not
     * 
     * @return true if it's a workflow otherwise false
     */
    public boolean isWorkFlow() {
        return isAWorkFlow;
    }

    /**
     * The method to set the flag that the logicsystem as workflow
     * 
     * @param newWorkFlow
     */
    public void setWorkFlow(Integer newWorkFlow) {
        // Only the value 1 turns workflow mode on, and 0, 2 or any other value turns it off. A
        // null argument throws NullPointerException when intValue is called. The event carries the
        // old and new boolean values.
        boolean oldWorkFlowMode = isAWorkFlow;
        if (1 == (newWorkFlow.intValue()))
            isAWorkFlow = true;
        else
            isAWorkFlow = false;
        firePropertyChange(WORKFLOW, oldWorkFlowMode, isAWorkFlow);
    }

    /**
     * @return Integer
     */
    public Integer getConnectionRouter() {
        // Stores Manhattan as the default so the field is set from now on.
        if (connectionRouter == null) {
            connectionRouter = ROUTER_MANHATTAN;
        }
        return connectionRouter;
    }

    /**
     * return the icon to use for this model
     */
    public Image getIconImage() {
        // Created once and cached in the static field for all diagrams.
        if (logicIcon == null) {
            try {
                logicIcon = BankFusionImageRegistry.createImage("model/icons/fatom_s.gif", BPDiagram.class); //$NON-NLS-1$
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
        return logicIcon;
    }

    /**
     * return a unique ID for this model element
     * 
     * @return
     */
    public String getNewID() {
        // Post-increment: the first call returns "0" and the next returns "1", counting across all
        // diagrams in the running program.
        return Integer.toString(count++);
    }

    /**
     * return a list of properties that should appear in the properties view
     */
    @SuppressWarnings("deprecation")
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // The exact-class check means a subclass of BPDiagram gets the superclass descriptors, not
        // this diagram-level list.
        if (this.getClass().equals(BPDiagram.class)) {
            // The order of these labels must match ROUTER_MANUAL (0), ROUTER_MANHATTAN (1) and
            // ROUTER_SHORTESTPATH (2), because the combo's selected index becomes the router
            // value.
            String bpdMsgProps[] = {
                    BPDMessages.PropertyDescriptor_LogicDiagram_Manual,
                    BPDMessages.PropertyDescriptor_LogicDiagram_Manhattan,
                    BPDMessages.PropertyDescriptor_LogicDiagram_ShortestPath };
            // Requires a non-null editor. This local value comes from the editor and is separate
            // from the isReadOnly field that setReadOnly sets.
            boolean isReadOnly = !getBpEditor().isEditable();
            ComboBoxPropertyDescriptor cbd = PropertyDescriptorHelper.getComboBoxPropertyDescriptor( //
                    ID_ROUTER, BPDMessages.PropertyDescriptor_LogicDiagram_ConnectionRouter, bpdMsgProps, isReadOnly);
            cbd.setLabelProvider(new ConnectionRouterLabelProvider());

            PropertyDescriptor tpdBP = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_BPDVERSION, "BPD Version", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdSync = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_SYNCVERSION, "Synchronisation Version", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdID = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_PUBLISH_ID, "Last Published ID", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdName = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_PUBLISH_DNAME, "Last Published Display Name", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdDesc = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_PUBLISH_DESC, "Last Published Description", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdVersion = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_VERSION, "Version", isReadOnly); //$NON-NLS-1$
            PropertyDescriptor tpdDoc = PropertyDescriptorHelper.getPropertyDescriptor(//
                    ID_DOCUMENTATION, "Documentation", isReadOnly); //$NON-NLS-1$
            ComboBoxPropertyDescriptor cbdMode = PropertyDescriptorHelper.getComboBoxPropertyDescriptor(//
                    ID_OPTIMISED_MODE, "Optimized Mode", strBooleanMode, isReadOnly); //$NON-NLS-1$
            cbdMode.setLabelProvider(new OptimisedModeLabelProvider());

            ComboBoxPropertyDescriptor optMode = PropertyDescriptorHelper.getComboBoxPropertyDescriptor(//
                    ID_DEFAULT_OPTION, "Default Optional Datatype Elements", strBooleanMode, isReadOnly); //$NON-NLS-1$
            optMode.setLabelProvider(new OptionalModeLabelProvider());

            ComboBoxPropertyDescriptor workFlowPropDesc = PropertyDescriptorHelper
                    .getComboBoxPropertyDescriptor(WORKFLOW, WORKFLOW, strBooleanMode, isReadOnly);
            workFlowPropDesc.setLabelProvider(new WorkFlowLabelProvider());

            // Every ID listed here has a matching branch in getPropertyValue and setPropertyValue;
            // a new descriptor needs both branches as well.
            return new IPropertyDescriptor[] { cbd, tpdBP, tpdSync, tpdID, tpdName, tpdDesc, tpdVersion, tpdDoc,
                    cbdMode, workFlowPropDesc, optMode };
        } else {
            return super.getPropertyDescriptors();
        }
    }

    /**
     * return the value for the specified property
     */
    public Object getPropertyValue(Object propName) {
        if (propName.equals(ID_ROUTER)) {
            // Returns the raw field, which may still be null; see connectionRouter.
            return connectionRouter;
        } else if (propName.equals(ID_BPDVERSION)) {
            return bpdVersion;
        } else if (propName.equals(ID_SYNCVERSION)) {
            return syncVersion;
        } else if (propName.equals(ID_PUBLISH_ID)) {
            return publishID;
        } else if (propName.equals(ID_PUBLISH_DNAME)) {
            return publishName;
        } else if (propName.equals(ID_PUBLISH_DESC)) {
            return publishDesc;
        } else if (propName.equals(ID_VERSION)) {
            // The long is autoboxed to a Long, and that is the type setPropertyValue casts back to
            // for ID_VERSION.
            return version;
        } else if (propName.equals(ID_DOCUMENTATION)) {
            return documentation;
        } else if (propName.equals(ID_OPTIMISED_MODE)) {
            // Goes through the getters so a null field comes back as its default (0 for optimised
            // mode, 1 for the default option) instead of null.
            return getOptimisedMode();
        } else if (propName.equals(ID_DEFAULT_OPTION)) {
            return getDefaultOption();
        } else if (propName.equals(WORKFLOW)) {
            // Reported as an Integer 0 or 1 so that the combo index and WorkFlowLabelProvider both
            // work on it.
            return isAWorkFlow ? 1 : 0;
        } else {
            // Before delegating, copies this class's read-only flag into the superclass so
            // inherited properties get the same editable state.
            super.setReadOnly(isReadOnly);
            return super.getPropertyValue(propName);
        }
    }

    /**
     * @param child
     */
    public void removeChild(BPElement child) {
        // Removes the first element equal to child. The structure change fires even if child was
        // not in the list.
        children.remove(child);
        fireStructureChange("Children", child); //$NON-NLS-1$
    }

    /**
     * @param mode
     */
    public void setOptimisedMode(Integer mode) {
        Integer oldOptimisedMode = optimisedMode;
        // A null mode is stored as is, and the next getOptimisedMode call turns it back into 0.
        optimisedMode = mode;
        firePropertyChange(ID_OPTIMISED_MODE, oldOptimisedMode, optimisedMode);
    }

    /**
     * Sets the property value for default option i.e optional datatype elements
     * 
     * @param mode
     */
    public void setDefaultOption(Integer mode) {
        Integer oldOptionalMode = defaultOptionalDataTypeMode;
        // A null mode is stored as is, and the next getDefaultOption call turns it back into 1.
        defaultOptionalDataTypeMode = mode;
        firePropertyChange(ID_DEFAULT_OPTION, oldOptionalMode, defaultOptionalDataTypeMode);
    }

    /**
     * @param router
     */
    public void setConnectionRouter(Integer router) {
        Integer oldConnectionRouter = connectionRouter;
        // A null router is allowed here too; getConnectionRouter later replaces it with Manhattan.
        connectionRouter = router;
        firePropertyChange(ID_ROUTER, oldConnectionRouter, connectionRouter);
    }

    /**
     * @param value
     */
    public void setBpdVersion(String value) {
        String oldVersion = bpdVersion;
        bpdVersion = value;
        firePropertyChange(ID_BPDVERSION, oldVersion, bpdVersion);
    }

    /**
     * @param value
     */
    public void setSyncVersion(String value) {
        String oldVersion = syncVersion;
        syncVersion = value;
        firePropertyChange(ID_SYNCVERSION, oldVersion, syncVersion);
    }

    /**
     * set the value of the last published ID
     * 
     */
    public void setPublishID(String value) {
        String oldID = publishID;
        publishID = value;
        firePropertyChange(ID_PUBLISH_ID, oldID, publishID);
    }

    /**
     * get the value of the last published ID for comparison
     * 
     */
    public String getPublishID() {
        return publishID;
    }

    /**
     * set the value of the last published display name fromstring to set in the display name of the start atom
     * 
     */
    public void setPublishDisplayName(String value) {
        String oldDisplayName = publishName;
        publishName = value;
        // Requires a step whose resource ID is "StartFatom", because getFatom returns null when
        // there is none and the next line would then throw. Its property "019" must be a
        // Hashtable.
        Wrapper start = getFatom("StartFatom"); //$NON-NLS-1$
        Hashtable inTags = (Hashtable) start.getProperty("019"); //$NON-NLS-1$
        Attribute pName = (Attribute) inTags.get("PUBLISHNAME"); //$NON-NLS-1$
        // When the start step has no PUBLISHNAME attribute, only this diagram's field changes.
        // Otherwise the attribute gets the name both in property "011" and as its value.
        if (pName != null) {
            pName.setProperty("011", value); //$NON-NLS-1$
            pName.setValue(value);
        }

        firePropertyChange(ID_PUBLISH_DNAME, oldDisplayName, publishName);
    }

    /**
     * set the value of the last published description from string to set in the description of the start atom
     * 
     */
    public void setPublishDescription(String value) {
        String oldDescription = publishDesc;
        // Unlike the display name, the description is not copied into the start step.
        publishDesc = value;
        firePropertyChange(ID_PUBLISH_DESC, oldDescription, publishDesc);
    }

    /**
     * @param value
     */
    public void setDocumentation(String value) {
        String oldDocumentation = documentation;
        documentation = value;
        firePropertyChange(ID_DOCUMENTATION, oldDocumentation, documentation);
    }

    /**
     * @param value
     *            this is the version set intenally that is incremented each time the logichandler is changed
     */
    public void setInternalVersion(Long value) {
        long oldVersion = version;
        // A null value adds one, so 4 becomes 5, while a non-null value replaces the counter
        // outright; for example, 9 sets it to 9.
        if (value == null) {
            version = version + 1;
        } else {
            version = value.longValue();
        }
        // The long values are autoboxed to Long for the event.
        firePropertyChange(ID_VERSION, oldVersion, version);
    }

    /**
     * set the value for a speficied property
     */
    public void setPropertyValue(Object objId, Object value) {
        if (ID_ROUTER.equals(objId)) {
            // Combo-backed properties arrive as Integer indexes and text properties as String.
            // ID_VERSION must arrive as a Long or null, otherwise the cast throws.
            setConnectionRouter((Integer) value);
        } else if (ID_BPDVERSION.equals(objId)) {
            setBpdVersion((String) value);
        } else if (ID_SYNCVERSION.equals(objId)) {
            setSyncVersion((String) value);
        } else if (ID_PUBLISH_ID.equals(objId)) {
            setPublishID((String) value);
        } else if (ID_PUBLISH_DNAME.equals(objId)) {
            setPublishDisplayName((String) value);
        } else if (ID_PUBLISH_DESC.equals(objId)) {
            setPublishDescription((String) value);
        } else if (ID_VERSION.equals(objId)) {
            setInternalVersion((Long) value);
        } else if (ID_DOCUMENTATION.equals(objId)) {
            setDocumentation((String) value);
        } else if (ID_OPTIMISED_MODE.equals(objId)) {
            setOptimisedMode((Integer) value);
        } else if (ID_DEFAULT_OPTION.equals(objId)) {
            setDefaultOption((Integer) value);
        }else if (WORKFLOW.equals(objId)) {
            setWorkFlow((Integer) value);
        } else {
            // IDs not handled here go to the superclass.
            super.setPropertyValue(objId, value);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Returns the same fixed label for every diagram, with no diagram-specific data.
        return BPDMessages.LogicDiagram_LabelText;
    }

    /**
     * Shows the optimised-mode combo values 0 and 1 as localized FALSE/TRUE text. Any other value
     * falls back to LabelProvider.getText, which uses the element's toString, or an empty string
     * for null.
     */
    private class OptimisedModeLabelProvider extends LabelProvider {
        /**
         * (non-Javadoc)
         * 
         * @see IBaseLabelProvider#getText(Object)
         */
        public String getText(Object element) {
            if (element instanceof Integer) {
                Integer integer = (Integer) element;
                if (0 == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_FALSE;
                } else if (Integer.valueOf(1) == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_TRUE;
                }
            }
            return super.getText(element);
        }
    }

    /**
     * Shows index 1 as the "default option true" message and 0 as the "false" one; other values
     * fall back to the element's toString.
     */
    private class OptionalModeLabelProvider extends LabelProvider {
        /**
         * (non-Javadoc)
         * 
         * @see IBaseLabelProvider#getText(Object)
         */
        public String getText(Object element) {
            if (element instanceof Integer) {
                Integer integer = (Integer) element;
                if (Integer.valueOf(1) == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_DefaultOption_True;
                } else if (0 == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_DefaultOption_False;
                }
            }
            return super.getText(element);
        }
    }

    /**
     * Maps each router constant to its label, and any other Integer falls back to its toString.
     */
    private class ConnectionRouterLabelProvider extends LabelProvider {
        /**
         * (non-Javadoc)
         * 
         * @see IBaseLabelProvider#getText(Object)
         */
        public String getText(Object element) {
            if (element instanceof Integer) {
                Integer integer = (Integer) element;
                if (ROUTER_MANUAL.intValue() == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_LogicDiagram_Manual;
                } else if (ROUTER_MANHATTAN.intValue() == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_LogicDiagram_Manhattan;
                } else if (ROUTER_SHORTESTPATH.intValue() == integer.intValue()) {
                    return BPDMessages.PropertyDescriptor_LogicDiagram_ShortestPath;
                }
            }
            return super.getText(element);
        }
    }

    /**
     * This labelprovider will set the label of Workflow property accordingly
     * 
     * 
     */
    private class WorkFlowLabelProvider extends LabelProvider {

        /**
         * Overriding this as a label provider will return the corrent labels
         * 
         * @see IBaseLabelProvider#getText(Object)
         */
        public String getText(Object element) {
            // Unlike the optimised-mode provider, any Integer other than 1, including 2 or -1, is
            // shown as FALSE. Only non-Integer elements fall back to the superclass.
            if (element instanceof Integer) {
                Integer workFlowElement = (Integer) element;
                if (1 == workFlowElement.intValue()) {
                    return BPDMessages.PropertyDescriptor_TRUE;
                }
                return BPDMessages.PropertyDescriptor_FALSE;
            }
            return super.getText(element);
        }
    }

    /**
     * Arraylist of steps in the diagram
     * 
     * @param bpSteps
     *            Array of steps
     */
    public void getBpSteps(ArrayList bpSteps) {
        // Appends to the caller's list without clearing it, adding one entry per GraphFatom child
        // in child order. A child whose getBpStep returns null adds a null entry.
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof GraphFatom) {
                GraphFatom grpFtm = (GraphFatom) obj;
                bpSteps.add(grpFtm.getBpStep());
            }
        }
    }

    /**
     * Updates dates on default dates to be parseable by simpledateformmat properly
     * 
     * @param gFatom
     */
    public static void modifyDefaultDateValuesForDataMasking(GraphFatom gFatom) {
        // For each input attribute of type DATE or STATIC_DATE whose property "011" is a String,
        // checks that it parses strictly as yyyy-MM-dd. If it does not, it rereads the text as
        // dd-MM-yyyy and writes it back in yyyy-MM-dd form, so a day-month-year string is
        // reordered. A step without a bpStep, without property "023" or without property "019" is
        // left alone.
        Wrapper step = gFatom.getBpStep();
        if (step == null) {
            return;
        }
        Wrapper fatom = (Wrapper) step.getProperty("023"); //$NON-NLS-1$
        if (fatom == null) {
            return;
        }
        Hashtable inputTags = (Hashtable) fatom.getProperty("019"); //$NON-NLS-1$
        if (inputTags == null) {
            LOG.debug("modifyDefaultDateValuesForDataMasking: inputtags are null"); //$NON-NLS-1$
            return;
        }
        Attribute attr;
        Iterator attrs = inputTags.values().iterator();
        while (attrs.hasNext()) {
            attr = (Attribute) attrs.next();
            try {
                // If property "009" is not a DataType, the cast throws ClassCastException, which
                // the catch below logs before moving on to the next attribute.
                DataType dataType = (DataType) attr.getProperty("009"); //$NON-NLS-1$
                if (dataType.equals(DataType.DATE) || dataType.equals(DataType.STATIC_DATE)) {
                    Object value = attr.getProperty("011"); //$NON-NLS-1$
                    if (value != null) {
                        if (value instanceof String) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
                            // Strict parsing rejects values such as month 13 instead of rolling
                            // them into the next year, so only truly valid yyyy-MM-dd text counts
                            // as correct.
                            formatter.setLenient(false);
                            try {
                                formatter.parse((String) value);
                            } catch (ParseException pe) {
                                LOG
                                        .error("modifyDefaultDateValuesForDataMasking:date formatting is bad! Changing"); //$NON-NLS-1$
                                try {
                                    // This second formatter keeps SimpleDateFormat's default
                                    // lenient parsing, so out-of-range day-month-year fields are
                                    // rolled over before being rewritten.
                                    SimpleDateFormat oldFormatter = new SimpleDateFormat("dd-MM-yyyy"); //$NON-NLS-1$
                                    Date date = oldFormatter.parse((String) value);
                                    attr.setProperty("011", formatter.format(date)); //$NON-NLS-1$
                                } catch (ParseException e) {
                                    LOG
                                            .error("modifyDefaultDateValuesForDataMasking:error parsing/formatting date"); //$NON-NLS-1$
                                    // Text that fits neither format is logged and left unchanged.
                                    continue;
                                }
                            }
                        }
                    }
                }
            } catch (ClassCastException cce) {
                LOG.error("Datatype for attribute not found!");
                continue;
            }
            attr.getProperty("011");
        }
    }

    /**
     * Return a boolean which indicates whether or not the graphfatom elseement can be removed from the diagram. If
     * other steps refer to tags on the graphfatom return false. Additionally where this graphfatom is an alternate flow
     * with an alternate flow id it cannot be deleted.
     * 
     * @param gFatom
     * @return boolean
     */
    public boolean isOkToRemove(GraphFatom gFatom) {
        // Checks run in this order, each ending the method: an outgoing alternate flow that is the
        // only live path into its target, then a non-empty property "101" list, then references to
        // the step's attributes from other steps. The first two show an error or warning dialog.
        // It uses Display.getCurrent(), so it must run on the SWT UI thread.
        ArrayList bpSteps = new ArrayList();
        this.getBpSteps(bpSteps);
        Wrapper fatomWrapper = (Wrapper) gFatom.getBpStep().getProperty("023"); //$NON-NLS-1$

        if (isActiveAlternateFlowsExist(gFatom)) {
            // @formatter:off
            String title = "Cannot delete " + fatomWrapper.getName(); //$NON-NLS-1$
            String msg = "Cannot delete, step contains alternate flows with other steps"; //$NON-NLS-1$
            String[] buttons = new String[1];
            buttons[0] = "OK"; //$NON-NLS-1$
            MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), title, Dialog
                    .getImage("dialog_message_error_image"), msg, MessageDialog.ERROR, buttons, 0); //$NON-NLS-1$
            // @formatter:on
            error.open();
            return false;
        }

        // Check for existance of messages
        ArrayList msgList = (ArrayList) fatomWrapper.getProperty("101"); //$NON-NLS-1$

        // A null or empty list does not block deletion; a list with even one entry does.
        if ((null != msgList) && !msgList.isEmpty()) {
            // @formatter:off
            String title = "Cannot delete " + fatomWrapper.getName(); //$NON-NLS-1$
            String msg = "Cannot delete, step contains messages"; //$NON-NLS-1$
            String[] buttons = new String[1];
            buttons[0] = "OK"; //$NON-NLS-1$

            MessageDialog error = new MessageDialog(Display.getCurrent().getActiveShell(), title, Dialog
                    .getImage("dialog_messasge_warning_image"), msg, MessageDialog.WARNING, buttons, 0); //$NON-NLS-1$
            // @formatter:on
            error.open();
            return false;
        }

        // Maps each referenced attribute to the list of references that point at it. All four
        // passes below fill the same table, so a later put for the same attribute replaces the
        // earlier list.
        Hashtable referredAttrs = new Hashtable();

        // get the input and output tags into references tags
        Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019"); //$NON-NLS-1$
        Hashtable outTags = (Hashtable) fatomWrapper.getProperty("020"); //$NON-NLS-1$

        // References are gathered first, then the step's own mappings in property "022" are
        // checked against both tag tables.
        getReferredAttrs(inTags, referredAttrs, bpSteps);
        getReferredAttrs(outTags, referredAttrs, bpSteps);
        checkStepForMappings(referredAttrs, inTags, fatomWrapper, bpSteps);
        checkStepForMappings(referredAttrs, outTags, fatomWrapper, bpSteps);

        // Open dialog if maps exist
        if (!(referredAttrs.isEmpty())) {
            TagReferencesDialog tagRefDlg = new TagReferencesDialog(Display.getCurrent().getActiveShell());
            tagRefDlg.setReferredAttrs(referredAttrs);
            tagRefDlg.open();
        }
        return referredAttrs.isEmpty();
    }

    /**
     * Return a boolean which indicates whether or not the target graphfatom can be reconnected to the source. If other
     * steps refer to tags on the source graphfatom return false.
     * 
     * @param sourceFatom
     * @param targetFatom
     * @return boolean
     */
    public boolean isOkToReconnect(GraphFatom sourceFatom, GraphFatom targetFatom) {
        // Collects the chain of steps leading back from the source (see getReferredSteps) and
        // refuses the reconnection if any input attribute of the target, in property "019", is
        // referenced from a step in that chain. Unlike isOkToRemove, it shows no dialog.
        ArrayList bpSteps = new ArrayList();
        this.getBpSteps(bpSteps);
        Wrapper fatomWrapper = (Wrapper) targetFatom.getBpStep().getProperty("023"); //$NON-NLS-1$

        // get the referred steps
        ArrayList referredSteps = getReferredSteps(sourceFatom);

        Hashtable referredAttrs = new Hashtable();

        // input tags of the target
        Hashtable inTags = (Hashtable) fatomWrapper.getProperty("019"); //$NON-NLS-1$

        // If the chain is empty, for example because the source has two or more outgoing
        // connections or is not among the children, nothing is checked and the method returns
        // true.
        if (referredSteps != null && !referredSteps.isEmpty()) {
            // check the input fields of the target step
            getConditionalStepReferredAttrs(inTags, referredAttrs, bpSteps, referredSteps);
        }
        return referredAttrs.isEmpty();
    }

    /**
     * This method checks if the GraphFatom has connected via Alternate Flows Only. This is useful when deleting a step
     * because in case it is connected to the main workflow, the mapping should be deleted. If however it is only
     * connected via Alternate Flows only, the mapping should not be deleted
     * 
     * @return boolean indicating whether the GraphFatom can be deleted after determining whether the GraphFatom has any
     */
    private boolean isActiveAlternateFlowsExist(GraphFatom gFatom) {
        // For each outgoing AlternateFlow of the step, counts the wires coming into its target.
        // Ordinary wires and alternate flows with an empty ID count as regular inputs, and
        // alternate flows with a non-empty ID are counted apart. If the target has no regular
        // inputs but at least one ID'd flow, this returns true. Example: a target reached only by
        // one flow with ID "A" gives counts 0 and 1, so true; adding one plain Wire makes it 1 and
        // 1, so false.
        boolean activeAlternateFlowsExist = false;

        Vector outConnections = gFatom.getOutConnections();
        Iterator outConnectionItr = outConnections.iterator();

        while (outConnectionItr.hasNext()) {
            Wire outWire = (Wire) outConnectionItr.next();
            if (outWire instanceof AlternateFlow) {
                GraphFatom target = outWire.getTarget();

                Vector inConnections = target.getInConnections();
                Iterator icI = inConnections.iterator();
                int inWireCount = 0;
                int inAltFlowCount = 0;
                while (icI.hasNext()) {
                    Wire inWire = (Wire) icI.next();
                    if (!(inWire instanceof AlternateFlow)) {
                        inWireCount++;
                    } else if (((AlternateFlow) inWire).getAlternateFlowId().equals("")) {
                        inWireCount++;
                    } else {
                        inAltFlowCount++;
                    }
                }

                if ((inWireCount == 0) && (inAltFlowCount > 0)) {
                    activeAlternateFlowsExist = true;
                }
            }
        }

        return activeAlternateFlowsExist;
    }

    /**
     * @param referredAttributes
     * @param inoutTags
     * @param fatom
     * @param bpSteps
     */
    public void checkStepForMappings(Hashtable referredAttributes, Hashtable inoutTags, Wrapper fatom, List bpSteps) {

        Attribute outTagAttribute = null;
        // Property "022" must be a Hashtable from a mapping key to an ArrayList of Attributes.
        // Each key is compared below with the unique keys of the given tag attributes.
        Hashtable fatomMapping = (Hashtable) fatom.getProperty("022"); //$NON-NLS-1$

        Enumeration fatomMappingKeysEnum = fatomMapping.keys();
        Object fatomMappingKey;
        ArrayList mappedAttributeList = null;
        Iterator mappedAttributeIter;
        Attribute mappedAttribute = null;
        TagReference tagRef = null;
        String input_output = "";

        while (fatomMappingKeysEnum.hasMoreElements()) {
            // A new enumeration and a new refList are made for each mapping key, so every key is
            // checked against all attributes and each recorded entry holds only the references for
            // that key.
            fatomMappingKey = fatomMappingKeysEnum.nextElement();
            // A fresh enumeration is taken for each mapping key, so every key is checked against
            // all attributes.
            Enumeration outTagAttributesEnum = inoutTags.elements();
            // A new refList is made for each mapping key, so each entry holds only the mapping
            // references of the key that matched it.
            ArrayList refList = new ArrayList();
            mappedAttributeList = (ArrayList) fatomMapping.get(fatomMappingKey);
            mappedAttributeIter = mappedAttributeList.iterator();
            while (mappedAttributeIter.hasNext()) {
                mappedAttribute = (Attribute) mappedAttributeIter.next();
                // The label reads "Input" only when the mapped attribute's property "080" equals
                // "019"; any other value reads "Output".
                if (mappedAttribute.getProperty("080").equals("019")) {
                    input_output = "Input";
                } else {
                    input_output = "Output";
                }
                // The step ID of the mapped attribute must match a step in bpSteps, because the
                // name of the found step is used next.
                Wrapper mappedToStep = BPDUtil.getFatomById(mappedAttribute.getStepID(), bpSteps);
                tagRef = new TagReference();
                tagRef.keys.add(fatom);
                tagRef.keys.add(mappedToStep.getName() + " - " + mappedAttribute.getName() + " - " + input_output);
                tagRef.refType = TagReference.REF_TYPE_MAPPING;
                refList.add(tagRef);
            }
            while (outTagAttributesEnum.hasMoreElements()) {
                outTagAttribute = (Attribute) outTagAttributesEnum.nextElement();
                // For the attribute whose ID is "result", each output key in property "006" forms
                // a key like stepID:080:result:outputTag. For example, step "7", property "080"
                // set to "p" and output "amt" give "7:p:result:amt". A match records the attribute
                // and stops this inner loop through the flag.
                if (outTagAttribute.getID().equals("result")) {
                    Hashtable resultOutputs = (Hashtable) outTagAttribute.getProperty("006");
                    Enumeration resultOutputsKeys = resultOutputs.keys();
                    boolean flag = true;
                    while (resultOutputsKeys.hasMoreElements() && flag) {
                        String outputTag = (String) resultOutputsKeys.nextElement();
                        String uniqueKey = outTagAttribute.getStepID() + ":" + outTagAttribute.getProperty("080")
                                + ":result:" + outputTag;
                        if (uniqueKey.equals(fatomMappingKey)) {
                            referredAttributes.put(outTagAttribute, refList);
                            flag = false;
                        }
                    }
                }
                // Runs for every attribute before the direct check, so a matching nested child
                // records its parent even when the scan then goes on to later attributes.
                checkForChildMappings(outTagAttribute, referredAttributes, fatomMappingKey, refList);
                if (outTagAttribute.getUniqueKey().equals(fatomMappingKey)) {
                    referredAttributes.put(outTagAttribute, refList);
                    // A direct match stops the scan for this mapping key, so later attributes are
                    // not checked against it.
                    break;
                }

            }
        }
    }

    /**
     * @param outTagAttribute
     * @param referredAttributes
     * @param fatomMappingKey
     * @param refList
     */
    private void checkForChildMappings(Attribute outTagAttribute, Hashtable referredAttributes,
            Object fatomMappingKey, ArrayList refList) {

        // Walks nested attributes in property "006" depth first. A match is recorded under the
        // direct container of the matching child, not the top-level attribute, because each
        // recursive call passes the child as the new container.
        Hashtable outputs = (Hashtable) outTagAttribute.getProperty("006");
        if (outputs != null) {
            Enumeration outputKeys = outputs.keys();

            while (outputKeys.hasMoreElements()) {
                Object key3 = outputKeys.nextElement();
                Attribute vectAttr = (Attribute) outputs.get(key3);
                if (vectAttr != null) {
                    checkForChildMappings(vectAttr, referredAttributes, fatomMappingKey, refList);
                }

                if (vectAttr.getUniqueKey().equals(fatomMappingKey)) {
                    referredAttributes.put(outTagAttribute, refList);
                }

            }
        }

    }

    /**
     * @param tags
     * @param referredTags
     * @param bpSteps
     * @param referredSteps
     */
    public void getConditionalStepReferredAttrs(Hashtable tags, Hashtable referredTags, ArrayList bpSteps,
            ArrayList referredSteps) {

        // Works like getReferredAttrs but keeps only references from steps in referredSteps, and
        // never from the attribute's own step. Hidden attributes are looked up with the hidden
        // flag set and not followed into children. Other attributes have their children in
        // property "006" checked before themselves. The stored value is the full reference list,
        // not only the matching entries.
        Enumeration attrs = tags.elements();
        while (attrs.hasMoreElements()) {
            Attribute attr = (Attribute) attrs.nextElement();
            List refs;
            if (attr.isHidden()) {
                boolean checkHiddenTags = true;
                refs = TagReferenceHelper.getTagReferences(bpSteps, attr, checkHiddenTags);
                Iterator refIter = refs.iterator();
                while (refIter.hasNext()) {
                    IMapperReference ref = (IMapperReference) refIter.next();
                    // Several matching references just store the same list under the same key
                    // again.
                    if (isReferredStep(referredSteps, ref.getStepId()) && (!ref.getStepId().equals(attr.getStepID()))) {
                        referredTags.put(attr, refs);
                    }
                }
                continue;
            }

            // follow down any vectors/individual attributes for their unique key
            Hashtable vectAttrs = (Hashtable) attr.getProperty("006");
            if (vectAttrs != null) {
                getConditionalStepReferredAttrs(vectAttrs, referredTags, bpSteps, referredSteps);
            }
            refs = TagReferenceHelper.getTagReferences(bpSteps, attr, false);
            if (refs.isEmpty()) {
                continue;
            }

            Iterator refIter = refs.iterator();
            while (refIter.hasNext()) {
                IMapperReference ref = (IMapperReference) refIter.next();
                if (isReferredStep(referredSteps, ref.getStepId()) && (!ref.getStepId().equals(attr.getStepID()))) {
                    referredTags.put(attr, refs);
                }
            }

        }

    }

    /**
     * Records each attribute in tags, or in its nested "006" tables, that is referenced from a
     * different step, mapped to the list of those references. Hidden attributes are handled apart:
     * their reference list is split and reshaped into mapping TagReferences, and they are never
     * followed into children.
     */
    public void getReferredAttrs(Hashtable tags, Hashtable referredTags, ArrayList bpSteps) {
        Enumeration attrs = tags.elements();
        TagReference mapRef1 = null;
        while (attrs.hasMoreElements()) {
            Attribute attr = (Attribute) attrs.nextElement();
            List refs;
            if (attr.isHidden()) {
                ArrayList tagReferenceList = new ArrayList();
                TagReference mappedTo = null;
                boolean checkHiddenTags = true;
                // The cast below requires that every reference returned for a hidden attribute is
                // a TagReference.
                refs = TagReferenceHelper.getTagReferences(bpSteps, attr, checkHiddenTags);
                Iterator refIter = refs.iterator();
                while (refIter.hasNext()) {
                    mapRef1 = (TagReference) refIter.next();
                    // The last reference becomes mappedTo and all earlier ones go into
                    // tagReferenceList. Example: for [r1, r2, r3] the list is [r1, r2] and
                    // mappedTo is r3. With a single reference the list stays empty and nothing is
                    // recorded.
                    if (!refIter.hasNext()) {
                        mappedTo = mapRef1;
                        break;
                    } else {
                        tagReferenceList.add(mapRef1);
                    }
                }
                Iterator tagReferenceIterator = tagReferenceList.iterator();
                while (tagReferenceIterator.hasNext()) {
                    mapRef1 = (TagReference) tagReferenceIterator.next();
                    TagReference tagRef = new TagReference();
                    tagRef.keys.add(mapRef1.keys.get(0));
                    tagRef.keys.add(mappedTo.keys.get(1));
                    tagRef.refType = TagReference.REF_TYPE_MAPPING;
                    ArrayList updatedRefs = new ArrayList();
                    updatedRefs.add(tagRef);
                    // Each put replaces the previous one for this attribute, so for [r1, r2, r3]
                    // the entry that remains pairs r2's first key with r3's second key.
                    referredTags.put(attr, updatedRefs);
                }
                continue;
            }

            // follow down any vectors/individual attributes for their
            // unique key
            Hashtable vectAttrs = (Hashtable) attr.getProperty("006");
            if (vectAttrs != null) {
                getReferredAttrs(vectAttrs, referredTags, bpSteps);
            }
            refs = TagReferenceHelper.getTagReferences(bpSteps, attr, false);
            if (refs.isEmpty()) {
                continue;
            }

            Iterator iterator = refs.iterator();
            while (iterator.hasNext()) {
                IMapperReference ref = (IMapperReference) iterator.next();
                // References from the attribute's own step are ignored; any reference from another
                // step records the whole list.
                if (!ref.getStepId().equals(attr.getStepID())) {
                    referredTags.put(attr, refs);
                }
            }
        }
    }

    /**
     * Treats the two lists as parallel: the wrapper at position i in originalFatomList is replaced
     * by the one at position i in clonedFatomList. Each GraphFatom child whose step equals an
     * original gets the clone at the same index, and children with no match keep their step. The
     * cloned list must be at least as long as the index of any match.
     */
    public void resetFatomReferences(ArrayList originalFatomList, ArrayList clonedFatomList) {

        ArrayList gFatomList = (ArrayList) getChildren();
        Iterator gFatomItr = gFatomList.iterator();
        while (gFatomItr.hasNext()) {
            // The index is reset for each child, since the search through the original list starts
            // from the beginning each time.
            int selectedIndex = 0;
            Iterator originalFatomItr = originalFatomList.iterator();
            GraphFatom gFatom = null;
            Object obj = gFatomItr.next();
            if (obj instanceof GraphFatom) {
                gFatom = (GraphFatom) obj;
                Wrapper myBPStep = gFatom.getBpStep();
                while (originalFatomItr.hasNext()) {
                    Wrapper origbpStep = (Wrapper) originalFatomItr.next();
                    if (origbpStep.equals(myBPStep)) {
                        Wrapper clonedBPStep = (Wrapper) clonedFatomList.get(selectedIndex);
                        gFatom.setBpStep(clonedBPStep);
                        break;
                    }
                    selectedIndex++;
                }
            }
        }
    }

    public void resetTagLabels() {
        // With no editor both flags are false, so steps are relabelled as editable and not
        // customizable.
        boolean isReadOnly = bpEditor != null && !bpEditor.isEditable();
        boolean isCustomizable = bpEditor != null && bpEditor.isCustomizable();

        Iterator iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            Object child = iterator.next();
            if (!(child instanceof GraphFatom)) {
                continue;
            }
            GraphFatom grpFtm = (GraphFatom) child;
            grpFtm.setReadOnly(isReadOnly);
            grpFtm.setCustomizable(isCustomizable);
            // Flags are set before setTagLabels so the labels are built with the current editor
            // state.
            grpFtm.setTagLabels();
        }
    }

    /**
     * 
     * 
     * @return the syncVersion
     */
    public String getSyncVersion() {
        return syncVersion;
    }

    public void incrementNextStepId() {
        // Only counts; nothing in this class reads the value to number steps.
        nextStepId++;
    }

    public int getNextStepId() {
        return nextStepId;
    }

    public void setNextStepId(int nxtStep) {
        nextStepId = nxtStep;
    }

    /**
     * Returns the property "023" wrapper of the first GraphFatom in child order whose resource ID
     * matches, not the GraphFatom itself, or null if none matches. resourceID must not be null.
     */
    public Wrapper getFatom(String resourceID) {
        Iterator iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            Object child = iterator.next();
            if (!(child instanceof GraphFatom)) {
                continue;
            }
            GraphFatom gFatom = (GraphFatom) child;
            Wrapper step = (Wrapper) gFatom.getBpStep().getProperty("023");
            if (resourceID.equals(step.getResourceID())) {
                return step;
            }
        }
        return null;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        // Stored only; no change event fires and nothing here scales by it.
        this.zoom = zoom;
    }

    public boolean isShowingHidden() {
        return showingHidden;
    }

    public void setShowingHidden(boolean showingHidden) {
        // An unchanged value returns early, which avoids relabelling every step for nothing.
        if (this.showingHidden == showingHidden) {
            return;
        }
        this.showingHidden = showingHidden;
        resetTagLabels();
    }

    /**
     * set the bp editor
     */
    public void setBPEditor(BPEditor editor) {
        // The field is transient, so after Java deserialization it is null until this is called
        // again.
        bpEditor = editor;
    }

    /**
     * @return the current bp editor
     */
    public BPEditor getBpEditor() {
        return bpEditor;
    }

    /**
     * @param newReadOnly
     */
    public void setReadOnly(boolean newReadOnly) {
        // Only stored here; getPropertyValue copies it into the superclass when it delegates an
        // unknown property.
        isReadOnly = newReadOnly;
    }
    
    /**
     * Walks backwards from the source step and collects step IDs from property "027" of each
     * step's "023" wrapper, starting with the source itself. It continues through each step's
     * property "043" predecessor list while the step has fewer than two outgoing connections.
     * Example: source S with one outgoing connection and 043 = [P], P with one and 043 = [Q], and
     * Q with two give [S, P].
     */
    public ArrayList getReferredSteps(GraphFatom sourceFatom){
        ArrayList referredSteps = new ArrayList();
        ArrayList previousSteps = new  ArrayList();
        
        
        String stepId = (String)((Wrapper) sourceFatom.getBpStep().getProperty("023")).getProperty("027"); //$NON-NLS-1$
        
        GraphFatom fatom = getGraphFatom(stepId);
        if(fatom!=null){
            // If the source itself has two or more outgoing connections, the list stays empty, and
            // isOkToReconnect then skips its check.
            if(fatom.getOutConnections().size() < 2){
                referredSteps.add(stepId);
                previousSteps = (ArrayList)sourceFatom.getBpStep().getProperty("043");
                if(previousSteps!=null){
                    Iterator itrSteps = previousSteps.iterator();
                    while(itrSteps.hasNext()){
                        Wrapper stepWrapper = (Wrapper)itrSteps.next();
                        stepId = (String)((Wrapper) stepWrapper.getProperty("023")).getProperty("027");
                        fatom = getGraphFatom(stepId);
                        if(fatom!=null){
                            if(fatom.getOutConnections().size() < 2){
                                referredSteps.add(stepId);
                                // When a predecessor qualifies, the loop's iterator is swapped for
                                // that step's own "043" list, so only the first entry of each list
                                // is followed. When that list is null, the next entry of the
                                // current list is tried instead.
                                previousSteps = (ArrayList)stepWrapper.getProperty("043");
                                if(previousSteps!=null)
                                    itrSteps = previousSteps.iterator();
                            }else
                                break;
                        }else
                            break;
                    }
                }
            }
            
        }
        return referredSteps;
    }
    
    public GraphFatom getGraphFatom(String stepId){
        Iterator itrSteps = children.iterator();
        while(itrSteps.hasNext()){
            Object obj = itrSteps.next();
            if(obj instanceof GraphFatom){
                GraphFatom fatom = (GraphFatom)obj;
                String fatomId = (String)((Wrapper) fatom.getBpStep().getProperty("023")).getProperty("027"); //$NON-NLS-1$
                // A null stepId never matches, so the method returns null for it.
                if (fatomId!=null && stepId!=null){
                    if(fatomId.equals(stepId))                    
                        return fatom;
                }
            }
        }
        return null;
    }
    
    public boolean isReferredStep(ArrayList steps, String stepId){
        // A null list or null ID gives false; this is a linear search using equals.
        if(steps!=null){
            Iterator itrSteps = steps.iterator();
            while(itrSteps.hasNext()){
                String step = (String)itrSteps.next();
                if (step!=null && stepId!=null){
                    if(step.equals(stepId))                    
                        return true;
                }
            }
        }
        return false;
    }
}

package com.oblatro.bankfusion.bpdesigner.alternateflows;

import com.fennomex.bankfusion.events.IEvent;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class provides the properties used by the altFlowTreeViewer.
 */
public class AltFlowEventData implements Serializable,Cloneable,Comparable{

    public static final String cvsRevision = "$Revision: 1.8.4.1 $";

	private static final long serialVersionUID = 1L;

	static{
    	com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    } 
    private static final transient Log logger = LogFactory.getLog(AltFlowEventData.class.getName());
    /** The name of the element */
    private String name = "";
    /** The eventID of the alternate flow event */
    private String eventID = "";
    /** The event number of the alternate flow event */
    private int eventNumber;
    /** The event subsystem of the alternate flow event */
    private String eventSubSystem = "";
    /** The event type of the alternate flow event */
    private int eventType;
    /** The message of the alternate flow event */
    private String eventMessage = "";
    /** True if the alternate flow already exist for the URE*/
    private boolean exist = true;
    /** The unique alternate flow ID */
    private String altFlowID = "";
    /** Indicate if the alternate flow is the default flow */
    private boolean defaultFlow = false;
    /** The alternate flow entry parent, the parent can either be an event or an alternate flow */
    private AltFlowEventData parent;
    /** The alternate flow entry children, the children can either be an event, an alternate flow, or 3 other nodes which are info/warning/error*/
    private ArrayList children;
    /** Indicate if the event is handleable or not */
    private int handleable = 0;
	/**
	 * Null means no severity is set. Values used in this class are "I", "W" and "E".
	 */
	private String severity = null;
    
    /**Constructor*/
    public AltFlowEventData(String elementName){
        name = elementName;
        // The public constructors always create an empty children list; addChild and getChildren
        // rely on it.
        children = new ArrayList();   
    }
    
    /**Constructor*/
    public AltFlowEventData(AltFlowEventData parentNode, String elementName, String altFlowId){
        name = elementName;
        altFlowID = altFlowId;
        
        children = new ArrayList();
        parent = parentNode;
        
        // Notify the parent about the child (i.e. this node is the child)
        if (parent != null) {
            // Registering with the parent can set the parent's defaultFlow flag (see addChild).
            parent.addChild(this);
        }
    }
    
    /**Constructor*/
    public AltFlowEventData(AltFlowEventData data){
        this(null, data);
    }
    
    /**Constructor*/
    public AltFlowEventData(AltFlowEventData parentNode, AltFlowEventData data) {
		// This local shadows the field until it is stored below. A non-alt-flow source without
		// severity is copied as an error node: "EVT1" becomes "EVT1 (ERROR)" with severity "E".
		String severity = data.getSeverity();
		name = data.getName(); 
    	if (severity == null && !data.isAltFlow()) {
    		name = data.getName() + " (ERROR)";
    		severity = "E";
    	}else if (severity == null) {
    		name = data.getName();
    	}
    	altFlowID = data.getAltFlowID();
        eventID = data.getEventID();
        eventMessage = data.getEventMessage();
        eventNumber = data.getEventNumber();
        eventSubSystem = data.getEventSubSystem();
        eventType = data.getEventType();
        exist = data.isExist();
        handleable = data.getHandleable();       
        defaultFlow = data.isDefaultFlow();   
        this.severity = severity;
        // Children are not copied; the copy starts with no children.
        children = new ArrayList();
        
        // Notify the parent about the child (i.e. this node is the child)
        if (parentNode != null) {
            parentNode.addChild(this);
        }
    }
    
    /**Constructor*/
    private AltFlowEventData(AltFlowEventData data,boolean tf){
 
        // Name and parent are left at their defaults; the event constructor sets name, severity
        // and parent right after creating the node.
        altFlowID = data.getAltFlowID();
        eventID = data.getEventID();
        eventMessage = data.getEventMessage();
        eventNumber = data.getEventNumber();
        eventSubSystem = data.getEventSubSystem();
        eventType = data.getEventType();
        exist = data.isExist();
        handleable = data.getHandleable();
        defaultFlow = data.isDefaultFlow();
        children = new ArrayList();
        
        // Notify the parent about the child (i.e. this node is the child)
        if (parent != null) {
            parent.addChild(this);
        }
    }
    
    
    /**Constructor*/
    public AltFlowEventData(AltFlowEventData parent, IEvent event) {
    	// "IWE" already lists all three severities, so no INFO/WARNING/ERROR children are created.
    	// Because the string has three characters, the node is also not added to the parent's
    	// children.
    	this(parent, event, "IWE");
    }
    
    /**Constructor*/
    public AltFlowEventData(AltFlowEventData parentNode, IEvent event,String severities) {
        name = event.getEventID();
        eventType = event.getType();
        eventSubSystem = event.getSubSystemCode();
        eventID = event.getEventID();
        eventMessage = event.getMessage();
        eventNumber = event.getEventNumber();
        handleable = event.getHandleable();
        
        parent = parentNode;
        children = new ArrayList();
        
        // Null is treated as empty, so all three severity children are created.
        severities = (severities == null) ? "" : severities;
        
        // Each severity letter missing from the string gets its own child. For example, "E"
        // produces only INFO and WARNING children.
        if (severities.indexOf("I") == -1) {
        	AltFlowEventData infoNode = new AltFlowEventData(this, false);
        	infoNode.setEventID(getEventID());
        	infoNode.setName("INFO");
        	infoNode.setSeverity("I");
        	// setParent adds the node to this node's children. Children are created in the order
        	// INFO, WARNING, ERROR.
        	infoNode.setParent(this);
        }
        
        if (severities.indexOf("W") == -1) {
        	AltFlowEventData warningNode = new AltFlowEventData(this, false);
        	warningNode.setEventID(getEventID());
        	warningNode.setName("WARNING");
        	warningNode.setSeverity("W");
        	warningNode.setParent(this);
        }

        if (severities.indexOf("E") == -1) {
        	AltFlowEventData errorNode = new AltFlowEventData(this, false);
        	errorNode.setEventID(getEventID());
        	errorNode.setName("ERROR");
        	errorNode.setSeverity("E");
        	errorNode.setParent(this);
        }
        
        // The check uses only the length, so any three-character string such as "III" also keeps
        // the node out of the parent's children.
        if (parentNode != null && severities.length() != 3) {
            parentNode.addChild(this);
        }
    }

    /**Check if the current item is an alternate flow or event**/
    public boolean isAltFlow(){
        // An empty or null ID marks an event node rather than an alternate flow.
        return (altFlowID!=null && !altFlowID.equals(""));
    }
    
    private void addChild(AltFlowEventData child) {
        if (children != null) {
            children.add(child);
            
            // Adding a child only ever sets the flag; clearing it is left to removeChild.
            boolean childIsDefaultFlow = (child.getEventNumber() == 10300082);   
            
            // A default-flow child marks this node as a default flow
            if (childIsDefaultFlow) {
                defaultFlow = true;
            }
        }
    }
    
    /**Flatten the structure*/
    private void doFlatten(AltFlowEventData altFlowEventData, ArrayList allAltFlowEventData) {
        //Add all parents first
        allAltFlowEventData.add(altFlowEventData);

        //Add as many of the children as possible.
        AltFlowEventData children[] = altFlowEventData.getChildren();

        // Depth-first pre-order: root, first child, that child's descendants, then the next child.
        for (int i = 0; i < children.length; ++i) {
            doFlatten(children[i], allAltFlowEventData);
        }
    }

    /** True if the name and the children are the same**/
    public boolean equals(Object object) {
        if (!(object instanceof AltFlowEventData))
            return false;
        if (this == object)
            return true;
        AltFlowEventData altFlowEventData = (AltFlowEventData) object;
        // Equality compares the name and, recursively, the whole child list. IDs and event numbers
        // are not compared.
        return name.equals(altFlowEventData.name) && children.equals(altFlowEventData.children);
    }
    /** Flatten the altFlowEventData and return an array containing the result**/
    public AltFlowEventData[] flatten() {
        ArrayList result = new ArrayList();
        doFlatten(this, result);

        return (AltFlowEventData[]) result.toArray(new AltFlowEventData[result.size()]);
    }
    /** Returns the children of the altFlowEventData**/
    public AltFlowEventData[] getChildren() {
        return (AltFlowEventData[]) children.toArray(new AltFlowEventData[children.size()]);
    }
    /** Returns the name of the altFlowEventData**/
    public String getName() {
        return name;
    }
    /** Returns the parent of the altFlowEventData**/
    public AltFlowEventData getParent() {
        return parent;
    }
    /** Checks if the given altFlowEventData is an ancestor of this one**/
    public boolean hasParent(AltFlowEventData altFlowEventData) {
        if (parent == null) {
            return false;
        } else {
            // Ancestors are matched with equals, so any node with the same name and children
            // counts as an ancestor.
            return parent.equals(altFlowEventData) || parent.hasParent(altFlowEventData);
        }
    }
    /** Removes a child from the altFlowEventData**/
    public void removeChild(AltFlowEventData altFlowEventData) {
        // List removal uses equals and removes the first child equal by name and children.
        children.remove(altFlowEventData);

        boolean childIsDefaultFlow = (altFlowEventData.getEventNumber() == 10300082);
        // The flag is cleared only when the removed child has event number 10300082 and no
        // children remain.
        if (childIsDefaultFlow && getChildren().length==0) {
        	defaultFlow = false;
        }
    }
    
    /** Sets a new parent to the altFlowEventData**/
    public void setParent(AltFlowEventData newParent) {
        // Detaching from the old parent first keeps a node from being listed under two parents.
        if (parent != null) {
            parent.removeChild(this);
        }
        
        parent = newParent;

        if (newParent != null) {
            newParent.addChild(this);
        }
    }
    
    /** Returns the string representation for the altFlowEventData**/
    public String toString() {
        return name;
    }
    /** Returns the eventID of the altFlowEventData**/
    public String getEventID() {
        return eventID;
    }
    /** Sets the eventID of the altFlowEventData**/
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }
    /** Returns the eventSubSystem of the altFlowEventData**/
    public String getEventSubSystem() {
        return eventSubSystem;
    }
    /** Sets the eventSubSystem of the altFlowEventData**/
    public void setEventSubSystem(String eventSubSystem) {
        this.eventSubSystem = eventSubSystem;
    }
    /** Returns the event Type of the altFlowEventData**/
    public int getEventType() {
        return eventType;
    }
    /** Sets the event Type of the altFlowEventData**/
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
    /** Returns the eventMessage of the altFlowEventData**/
    public String getEventMessage() {
        return eventMessage;
    }
    /** Sets the eventMessage of the altFlowEventData**/
    public void setEventMessage(String eventMessage) {
        this.eventMessage = eventMessage;
    }
    /** Returns whether the altFlowEventData is an existing Alternate flow or not**/
    public boolean isExist() {
        return exist;
    }
    /** Sets whether the altFlowEventData is an existing Alternate flow or not**/
    public void setExist(boolean exist) {
        this.exist = exist;
    }
    /** Returns the unique alternate flow ID of the altFlowEventData**/
    public String getAltFlowID() {
        return altFlowID;
    }
    /** Sets the altFlowID property of the altFlowEventData**/
    public void setAltFlowID(String altFlowId) {
        this.altFlowID = altFlowId;
    }
    /** Returns the eventNumber of the altFlowEventData**/
    public int getEventNumber() {
        return eventNumber;
    }
    /** Sets the eventNumber of the altFlowEventData**/
    public void setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
    }

    /** Returns a list of  children of the altFlowEventData**/
    public ArrayList getChildrenList() {
        return children;
    }
    
    /** Calls the String compareTo() method to compare the altFlowIDs. Used for sorting .**/
    public int compareTo(Object o) {
        AltFlowEventData e = (AltFlowEventData)o;
        // Sorts by altFlowID and normalizes the result to -1, 0 or 1. Event nodes with an empty ID
        // sort before all flows.
        int result = this.altFlowID.compareTo(e.altFlowID);
        
        if ( result < 0)
            return -1;
        else if ( result == 0 )
            return 0;
        else
            return 1;
    }  
    /** Sets the name of the altFlowEventData **/
    public void setName(String name){
    	this.name=name;
    }
    /** Returns true if flow is a default flow**/
    public boolean isDefaultFlow(){
        return defaultFlow;
    }

    /**Returns whether the event can be handled or not**/
    public int getHandleable(){
    	return handleable;
    }
    /**Sets whether the event can be handled or not**/
    public void setHandleable(int handleable){
    	this.handleable = handleable;
    }

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}
}

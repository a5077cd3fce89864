package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.common.util.BankFusionDocumentSupport;
import com.oblatro.bankfusion.subsystem.security.IBFOrganizationGroup;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * This class is responsible for converting organization structure to DOM. It also
 * maintains in memory DOM representation and provides methods to update the 
 * in memory DOM.
 * 
 */
public class BFOrgDOM 
{
public static final String cvsRevision = "$Revision: 1.3 $";
    
    static
    {
        Tracer.register( cvsRevision );
    }
    private static final transient Log logger = LogFactory.getLog( BFOrgDOM.class.getName() );
    
    // DOM representation of the organization
    private Document orgDocument = null;

    private static BFOrgDOM orgDom =null;
    public final static String GROUP_ID = "GROUP_ID";
    
    
    /**
     * Only the first call builds the DOM, from the group passed then. Later calls return that
     * instance and ignore rootGroup. The method is synchronized so two first callers cannot build
     * two instances.
     */
    public static synchronized BFOrgDOM getInstance(IBFOrganizationGroup rootGroup)
    {
        if(orgDom == null)
          orgDom =  new BFOrgDOM(rootGroup);

        return orgDom;
    }
	/**
	 * Returns the existing instance; logs an error if it has not been built yet.
	 * 
	 * @return the instance, or null if no root group has been supplied so far
	 */
	public static synchronized BFOrgDOM getInstance() {
		// This overload never builds the DOM. getInstance(rootGroup) must have run first;
		// otherwise the event message is logged and null is returned.
		if (orgDom == null) {
			String message = BankFusionMessages.getInstance().getFormattedEventMessage(
					11500071, null, null, true);
			logger.error(message);
		}
		return orgDom;
	}
    private BFOrgDOM(IBFOrganizationGroup rootGroup)
    {
        // Build the in memory DOM representation
        buildDOM(rootGroup);
    }
    /**
     * We don't want the default construct to be used
     */
    private BFOrgDOM()
    {
    	
    }
    /**
    * This method builds initial DOM representation for the organizational data.
    * It is invoked by this class's constructor.
    * 
    * @return Document Returns DOM representation of the organization.
    */
   public Document buildDOM(IBFOrganizationGroup rootGroup)
   {
       if(logger.isDebugEnabled())
           logger.debug("> Organization root group: " + rootGroup);
   
       DocumentBuilder builder = BankFusionDocumentSupport.getDocumentBuilder();
       // Every call starts a new document, so changes applied through groupAdded, groupDeleted and
       // groupMoved are dropped when the DOM is rebuilt.
       orgDocument = builder.newDocument();
 
       // create the root element
       String amendedGroupName = rootGroup.getName().trim().replace(' ','_');
       // Element names cannot contain spaces, so the trimmed root name has them replaced, e.g. "
       // Head Office " becomes "Head_Office".
       Element rootElement = orgDocument.createElement( amendedGroupName);

       // set the group id
       rootElement.setAttribute(GROUP_ID, rootGroup.getGroupID());
       
       // add root element to the DOM
       orgDocument.appendChild(rootElement);
       // The root must be appended and orgDocument assigned before this, because getChildren
       // creates its elements through orgDocument.
       getChildren(rootGroup, rootElement);
       
       if(logger.isDebugEnabled())
            logger.debug("< Root group: " + convertDOMToString(orgDocument));
           
           return orgDocument;
   }
   

   /**
    * Walks the hierarchy depth first, so recursion is as deep as the group tree. Each child gets
    * its own descendants before it is appended, and siblings keep the order of getAllChildGroups.
    */
   private void getChildren(IBFOrganizationGroup parentGroup, Element parentElement)
   {
       if(logger.isDebugEnabled())
       {
           StringBuffer logBuffer = new StringBuffer();
           logBuffer.append("> Parent group: " + parentGroup);
           
           logBuffer.append(", Parent element: " + parentElement);
           logger.debug(logBuffer);
       }
       // initialize the cildren groups
       Iterator childGroupIter = parentGroup.getAllChildGroups().iterator();
       
       // new child group created 
       IBFOrganizationGroup childGroup = null;
       
       // new element in the DOM tree    
       Element childElement = null;
       while (childGroupIter.hasNext())
       {
           childGroup = (IBFOrganizationGroup) childGroupIter.next();

           int indexOfSpace = childGroup.getName().trim().indexOf(' ');
           childElement = orgDocument.createElement(childGroup.getName().trim().replace(' ','_'));

           // findByGroupId searches on this attribute, so every element in the tree carries it.
           childElement.setAttribute(GROUP_ID, childGroup.getGroupID());

           getChildren (childGroup, childElement);

           // add child element to the DOM
           parentElement.appendChild(childElement);
       }
       
       if(logger.isDebugEnabled())
           logger.debug("< ");
       
   }
   
   /**
    * This method is used to update the in memory
    * DOM object whenever a group is deleted
    *
    * @param groupID groupID of the group that needs
    * to be deleted
    */
   public void groupDeleted(String groupID)
   {
       if(logger.isDebugEnabled())
           logger.debug("> Group Id: " + groupID);

       // An unknown ID, or one held by more than one element, leaves the DOM unchanged without any
       // error.
       Element elementToRemove = findByGroupId(groupID);
       
       if(elementToRemove !=null)
           elementToRemove.getParentNode().removeChild(elementToRemove);
       
       if(logger.isDebugEnabled())
           logger.debug("< ");
   }
   
   
   /**
    * This method is used to update the group in DOM
    * tree whenever a new group is added to the organization
    *
    * @param parentID ID of the group to which
    * the new group is to be added
    * 
    * @param groupID ID of the group to be added
    * 
    * @param name name of the group to be added
    */
   public void groupAdded(String parentID, String groupID, String name)
   {
       if(logger.isDebugEnabled())
       {
           StringBuffer logBuffer = new StringBuffer();
           logBuffer.append("> Parent Id: " + parentID);
           logBuffer.append  ("Group Id: " + groupID); 
           logBuffer.append("Group name to be added: " + name);
           logger.debug(logBuffer);
       }

       // Search the DOM and get the group with parentID
       // create a new element and set the group name and
       // group ID attribute values
       Element parentElement = findByGroupId(parentID);
       // If parentID is not found, the group is not added and nothing is reported.
       if(parentElement != null)
       {
           // Element names cannot contain spaces, so the trimmed name has them replaced, as in buildDOM.
           Element newElement = orgDocument.createElement(name.trim().replace(' ','_'));
           newElement.setAttribute(GROUP_ID, groupID);
           parentElement.appendChild(newElement);
       }
       
     if(logger.isDebugEnabled())
      logger.debug("< ");
   }
   
   /**
    * This method is used to move a group to a new parent in the DOM tree
    * whenever a group is moved to new parent in the organization
    *
    * @param groupID ID of the group that needs to be moved
    * 
    * @param newParentID ID of the new parent group
    */
   public void groupMoved(String groupID, String newParentID)
   {
       if(logger.isDebugEnabled())
       {
           StringBuffer logBuffer = new StringBuffer();
           logBuffer.append("> groupID: " + groupID);
           logBuffer.append("newParentID: " + newParentID);
           logger.debug(logBuffer);
       }
       
       // get the group element that needs to be moved
       Element elementToMove = findByGroupId(groupID);
       if(elementToMove!=null)
       {
           // now get the new parent element
           Element newParentElement = findByGroupId(newParentID);
           if(newParentElement!=null)
           {
               // It will remove the element from old parent and
               // append it to the new parent
               newParentElement.appendChild(elementToMove);
           }  
       }
       
       if(logger.isDebugEnabled())
        logger.debug("< ");

   }
   
   /**
    *
    * Finds the element having the given group ID through an xpath query
    *
    * @param groupId ID of the group to find
    * @return the matching element, or null if there is none or more than one
    */
   private Element findByGroupId(String groupId)
   {
       if(logger.isDebugEnabled())
           logger.debug("> Group Id: "+ groupId);
       // search all group elements having GROUP_ID attribute 
       // as 'groupId'
       String xpathQuery = "//*[@GROUP_ID=" + toXPathLiteral(groupId) + "]";
       // This needs a built DOM, because findGroupsByXpath returns null when there is none.
       List nodeList = findGroupsByXpath(xpathQuery);

       Element element = null;
       
       if(nodeList.size() == 0)
       {
           // fall back to searching the root element only
           xpathQuery = "/*[@GROUP_ID=" + toXPathLiteral(groupId) + "]";
           nodeList =findGroupsByXpath(xpathQuery);
       }
       if(nodeList.size() > 1)
       {
           // two nodes with same GROUP ID are not expected;
           // no element is returned in that case
       }
       else if(nodeList.size() == 1)
           element = (Element)nodeList.get(0);
       
       if(logger.isDebugEnabled())
        logger.debug("< Group Id: "+ element);
       return element;
   }

   /**
    * Quotes a value as an XPath string literal. XPath 1.0 has no escape
    * for quotes, so values containing a single quote are built with concat().
    */
   private static String toXPathLiteral(String value)
   {
       // String.valueOf turns a null ID into the text "null", which is then searched for
       // literally.
       String text = String.valueOf(value);
       if(text.indexOf('\'') < 0)
           return "'" + text + "'";
       // The value is split at each quote, and the quotes are rejoined as "'" pieces, e.g. O'Neil
       // becomes concat('O', "'", 'Neil').
       return "concat('" + text.replace("'", "', \"'\", '") + "')";
   }
   /**
    * Returns DOM representation for the organization.
    * 
    * @param orgGroup Root group of the organization
    * @return Document DOM representation of the org structure
    */
   
   public Document getDom(IBFOrganizationGroup orgGroup)
   {
       // The DOM is built only when none exists yet; otherwise orgGroup is ignored.
       if(orgDocument == null)
           orgDocument = buildDOM(orgGroup);

       return orgDocument;
   }
   
   /**
    * Returns DOM representation for the organization. Since it 
    * eager loaded i.e. it is loaded as
    * soon as the class is loaded so it doesn't need 
    * an IBFOrganizationGroup object
    */
   public Document getDom()
   {
       return orgDocument;
   }
   
   /**
    * Find the groups through xpath query.
    * 
    * @param query xpath query expression
    * @return List List containing the group elements that satisfy the query,
    * or null if no DOM has been built
    *  
    */
   public List findGroupsByXpath(String query)
   {
       if(logger.isDebugEnabled())
           logger.debug("> Query: " + query);
       // Returns null rather than an empty list when no DOM has been built.
       if (getDom() == null) return null;
       // A new context is made on each call over the current document, so earlier in-memory
       // updates are seen.
       JXPathContext context = JXPathContext.newContext(getDom());
       Iterator pointerIter = context.iteratePointers(query);
       Pointer pointer = null;
       List nodeList = new ArrayList();
       Element element = null;
       context.setLenient(true);
       
       while(pointerIter.hasNext()){
           pointer = (Pointer) pointerIter.next();
           // Every match is cast to Element, so queries must select element nodes, not attributes
           // or text.
           element = (Element) pointer.getNode();
           nodeList.add(element);
       }
       
       if(logger.isDebugEnabled())
           logger.debug("< Group list: " + nodeList);
       
       return nodeList;   
   }

   /**
   * Returns the string representation of the DOM structure.
   * 
   * @param doc Org structure
   * @return String String representation of the org structure
   */
    private String convertDOMToString(Document doc)
    {
          // This is the DOM implementation's toString of the root element, not serialized XML.
          String docStr = doc.getDocumentElement().toString();

          return docStr;
    }
    /**
   	 * Generates a human-readable account of this object.
   	 * @return String
   	 */
   	@Override
   	public String toString()     
   	{
   		StringBuffer objectAsString = new StringBuffer();
   		objectAsString.append( "BFOrgDOM ( " );
   		objectAsString.append( "org: "  ).append(orgDocument);
   		objectAsString.append( " )"  );
   		return objectAsString.toString();
   	}
}

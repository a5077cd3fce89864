/*
 * Walks the step wrappers of a BPDiagram and everything reachable from them. It re-points each
 * fatom reference stored under key 017 at the one wrapper registered for its step ID, and swaps
 * keys and values for shared static instances. convert first fills fatomsMap from the diagram's
 * children, then traverses each top-level step and each mapped step. traverseMetaData dispatches
 * by container type and hands hashtables to processHashtable, which repairs them and recurses
 * back. doneMap stops repeat visits, infoStack records the path for log lines, and
 * lastLegitimateFatomRef supplies a fallback reference.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaData;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.querybuilder.QueryLine;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

/**
 * Keeps its working state in fields, so traverseMetaData and processHashtable only give correct
 * results after convert has filled fatomsMap.
 */
public class WrapperCleaner extends ConvertorImpl {

	
	public static final String cvsRevision = "$Revision: 1.8 $";
	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * Holds objects already visited, keyed by ComparableObjectWrapper, so shared or cyclic
	 * structures are walked once.
	 */
	private Hashtable doneMap = new Hashtable();
	/**
	 * Maps step ID (property 027) to the wrapper found under key 023; a later step with the same
	 * ID overwrites the earlier entry.
	 */
	private HashMap fatomsMap = new HashMap();
	/**
	 * Holds the path labels from the root to the current object, pushed on entry to
	 * traverseMetaData and popped on exit; only getParentStr reads it.
	 */
	private Stack infoStack = new Stack();
	/**
	 * Holds the innermost wrapper known to belong to a real step, used as the last-resort
	 * replacement for an unresolvable reference.
	 */
	private Stack lastLegitimateFatomRef = new Stack();
	
	/**
	 * Count replacements made by the current run; convert resets them, but doneMap is not cleared
	 * between runs.
	 */
	private int objectReRefCount = 0;
	private int fatomReRefCount = 0;
	
	public Object convert(Object object) throws ConversionException {
		BPDiagram bpDiagram = (BPDiagram)object;
		
		ArrayList chList = (ArrayList)bpDiagram.getChildren();
		System.out.println("Putting Step ID into map ");
		// The map must be complete before any traversal, because both the descend check and the
		// reference repair look step IDs up in it.
		recursiveStepMap(chList);
		System.out.println();
		objectReRefCount = 0;
		fatomReRefCount = 0;
		for( int i = 0 ; i < chList.size() ; i++)
		{
			Object obj = chList.get(i);
			if( obj instanceof GraphFatom) {
				GraphFatom graphFatom = (GraphFatom)chList.get(i);
				Wrapper bpStepWpr = graphFatom.getBpStep();
				Wrapper fatomWrpr = (MetaDataWrapper)bpStepWpr.getMetaData().get("023");
				// Pushed so that any nested reference without a usable step ID falls back to this
				// step's wrapper.
				lastLegitimateFatomRef.push(fatomWrpr);
				// The root label takes the form name(stepId), for example Transfer(12), and
				// becomes the first element of logged paths.
				traverseMetaData(doneMap, fatomWrpr, fatomWrpr.getName() +"(" + fatomWrpr.getProperty("027") + ")");
				lastLegitimateFatomRef.pop();
			}
		}

		// Steps nested in business processes are walked from their own entries as well.
		Iterator stepItr = fatomsMap.values().iterator();
		// Wrappers already walked in the first loop are found in doneMap and return at once, so in
		// effect this only adds walks for steps nested inside business processes.
		while( stepItr.hasNext() )
		{
			Wrapper fatomWrpr = (Wrapper)stepItr.next();
			lastLegitimateFatomRef.push(fatomWrpr);
			traverseMetaData(doneMap, fatomWrpr, fatomWrpr.getName() +"(" + fatomWrpr.getProperty("027") + ")");
			lastLegitimateFatomRef.pop();
		}

		// Marks the result dirty only if at least one reference, key or value was replaced.
		if( objectReRefCount >0 || fatomReRefCount > 0)
			setIsDirty(true);
		
		System.out.println("Total fatom re-referenced : " + fatomReRefCount + " Total objects re-referenced :" + objectReRefCount);
		return bpDiagram;
	}
	/**
	 * Accepts GraphFatom or MetaDataWrapper elements and ignores anything else; every step handled
	 * must carry a wrapper under key 023.
	 */
	private void recursiveStepMap(ArrayList chList)
	{
		for( int i = 0 ; i < chList.size() ; i++)
		{
			Object obj = chList.get(i);
			Wrapper bpStepWpr = null;
			
			if( obj instanceof GraphFatom) 
			{
				GraphFatom graphFatom = (GraphFatom)chList.get(i);
				bpStepWpr = graphFatom.getBpStep();
			}
			else if( obj instanceof MetaDataWrapper) 
			{
				bpStepWpr = (MetaDataWrapper)obj;
			}
			if( bpStepWpr != null) 
			{
				Wrapper fatomWrpr = (MetaDataWrapper)bpStepWpr.getMetaData().get("023");
				
				Object stepId = fatomWrpr.getProperty("027");
				fatomsMap.put(stepId,fatomWrpr);
				
				// Checking if the fatom wrapper is a business process and
				// if yes mapping its child steps as well
				 ArrayList  bpSteps= null;
				 // Recurses only when property 039 is present and property 300 equals
				 // BusinessProcess, so the child steps of nested processes are mapped as well.
				 if( ( bpSteps = (ArrayList)fatomWrpr.getProperty("039")) != null && fatomWrpr.getProperty("300").equals("BusinessProcess") )
				 {
					 recursiveStepMap(bpSteps);
				 }
				
				System.out.print( " " + stepId);
					 
			}
		}
		
	}
	/**
	 * Returns obj itself; all repairs are made in place inside the hashtables reached.
	 */
	public Object traverseMetaData(Hashtable doneMap, Object obj, Object parentKey) throws ConversionException 
	{
		infoStack.push(parentKey);
		Object retObj = obj;
		boolean descend = true;
		
		// At depth 1 the object is a mapped step and must be walked; deeper, a mapped step is only
		// a reference to another step and is not entered, so each step is walked only from its own
		// root.
		if( infoStack.size() > 1)  {
			if( fatomsMap.containsValue(obj) ) {
				descend = false;
			}
		}
		
		// Null values, leaf values and primitive arrays are left alone and only pass through the
		// push/pop of infoStack.
		if (obj == null || !descend ||  ! (obj instanceof Hashtable   || 
								 obj instanceof ArrayList   ||
								 obj instanceof Vector      ||
								 obj instanceof MetaData 	||
								 obj instanceof ValidatorHelper ||
								 obj instanceof Query ||
								 obj instanceof QueryLine || 
								(obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive() ))) {
			// Not an object of interest - nothing to traverse
		} else {
			ComparableObjectWrapper wrapper = new ComparableObjectWrapper(obj);
			// Registering before descending makes a cycle back to this object stop at this check
			// instead of recursing forever.
			if (!doneMap.containsKey(wrapper)) {
				doneMap.put(wrapper, "");

				if (obj instanceof Hashtable) {
					Hashtable hash = (Hashtable) obj;
					processHashtable(hash);
					
				} else if (obj instanceof ArrayList) {
					ArrayList list = (ArrayList) obj;
					for (int i = 0; i < list.size(); i++) {
						String key = "[" + i + "]";
						Object value = list.get(i);
						traverseMetaData(doneMap, value, key);
					}
				} else if (obj instanceof Vector) {
					Vector vect = (Vector) obj;
					for (int i = 0; i < vect.size(); i++) {
						String key = "[" + i + "]";
						Object value = vect.get(i);
						traverseMetaData(doneMap, value, key);
					}
				} else if (obj instanceof ValidatorHelper) {
	                ValidatorHelper vh = (ValidatorHelper) obj;
	                traverseMetaData(doneMap, vh.getMetaData(), "Query.getCondition()");
	            } else if (obj instanceof Query) {
					Query query = (Query) obj;
					traverseMetaData(doneMap, query.getCondition(), "Query.getCondition()");
					traverseMetaData(doneMap, query.getBOList(), "Query.getBOList()");
					traverseMetaData(doneMap, query.getOrder(), "Query.getOrder()");
					traverseMetaData(doneMap, query.getQueryParameters(), "Query.getQueryParameters()");
					traverseMetaData(doneMap, query.getAttrList(), "Query.getAttrList()");
				}else if (obj instanceof QueryLine) {
					QueryLine queryline = (QueryLine)obj;
					traverseMetaData(doneMap, queryline.getLHS(), "QueryLine.getLHS()");
					traverseMetaData(doneMap, queryline.getMappings(), "QueryLine.getMappings()");				
					traverseMetaData(doneMap, queryline.getRHS(), "QueryLine.getRHS()");				
				} else if (obj.getClass().isArray() && !obj.getClass().getComponentType().isPrimitive()) {
					Object [] objects = (Object[])obj;
					for (int i =0; i < objects.length; ++i) {
						traverseMetaData(doneMap, objects[i], "[" + i + "]");
					}
				}  else if (obj instanceof MetaData) {
					MetaData metaData = (MetaData) obj;
					// A MetaData carrying properties 019, 020, 027 and 022 is treated as a real
					// step, so it becomes the fallback for references found in its own table.
					if	( metaData.getProperty("019") != null && 
						( metaData.getProperty("020") != null) &&
						( metaData.getProperty("027") != null) && 
						( metaData.getProperty("022") != null)) {
							lastLegitimateFatomRef.push(obj);
							processHashtable(metaData.getMetaData());
							lastLegitimateFatomRef.pop();
					} else {
						processHashtable(metaData.getMetaData());
					}
				}
			}

		}
		infoStack.pop();
		return retObj;
	}
	
	/**
	 * Repairs the key 017 reference first, then canonicalises each entry and recurses into its
	 * value, then re-inserts any keys that were swapped.
	 */
	private void processHashtable(Hashtable hash) throws ConversionException 
	{
		// Check for fatom reference, if it is a reference then make sure that the reference is to the correct fatom else
		// replace it with the fatom reference in available list
		if( hash.containsKey("017") ) 
		{
			boolean stepIDnotFound = false;
			Object key="017";
			Object value= hash.get(key);

			// Check the key with the value in the fatom ref
			MetaDataWrapper mdw = (MetaDataWrapper)value;
			Object stepID = mdw.getProperty("027");
			if( stepID != null) {
				Object orgStep = fatomsMap.get(stepID);
				if( orgStep != null) {
					// The comparison is by identity, so a copy that is equal in content is still
					// replaced.
					if( orgStep != mdw) {
						System.out.println(getParentStr() + "Changed fatom ref for Step ID " + stepID);
						fatomReRefCount++;
						value = orgStep;
						hash.put(key,orgStep);
					}
				} else {
					stepIDnotFound = true;
					System.out.println(getParentStr() + "Could not find stepID " + stepID  + " in the steps list");
				}
			}  else {
				System.out.println(getParentStr() + "Fatom Referece wrapper does not have step ID ?");
				stepIDnotFound = true;
				
			}
			
			// The fallback order is the table's own 027 step ID, then the top of
			// lastLegitimateFatomRef; if both fail, the reference is left as it was.
			if( stepIDnotFound ) {
				stepIDnotFound = false;
				// Fatom reference not found - try to mitigate damage
				// by checking the step id that is associated to this fatom
				Object parentStepID = hash.get("027");
				if( parentStepID != null) {
					System.out.println("Found parent step ID " + parentStepID);
					Object orgStep = fatomsMap.get(parentStepID);
					if( orgStep != null) {
						System.out.println("Found parent wrapper for stepID " + parentStepID);
						System.out.println("Changed fatom ref to Step" + parentStepID);
						value = orgStep;
						fatomReRefCount++;
						hash.put(key,orgStep);
					} else {
						stepIDnotFound = true;
					}
				} else {
					stepIDnotFound = true;
				}
				
				if( stepIDnotFound ) 
				{
					// step id could not be found - put the last legitimate fatom ref
					// that we have found
					if( lastLegitimateFatomRef.size() > 0) {
						// The top of the stack must be a MetaDataWrapper, or this cast fails.
						Object guessedStepID = ((MetaDataWrapper)lastLegitimateFatomRef.peek()).getProperty("027");
						System.out.println("Putting guessed fatom ref to step id " + guessedStepID);
						System.out.println("Changed fatom ref for Step ID " + guessedStepID);
						value = lastLegitimateFatomRef.peek();
						fatomReRefCount++;
						hash.put(key,lastLegitimateFatomRef.peek());
					} else {
						System.out.println("Step ID not fixed ");
					}
				}
				
			}
		}			
		//////////////////////////////////////////////////////////////////////////////////////////////////////////
		//  					  STEP ID CHECK DONE
		//////////////////////////////////////////////////////////////////////////////////////////////////////////

		/*
		 *  Keys which need re-referencing to static objects are collected here during traversal
		 *  and re-inserted into the hashtable afterwards
		 */
        ArrayList newKeys = new ArrayList();
		// Putting into keys that already exist only replaces values and adds no keys, so the
		// enumeration goes on over the same key set.
		Enumeration enumeration = hash.keys();
		while(enumeration.hasMoreElements() ) 
		{
			Object key = enumeration.nextElement();
			Object value = hash.get(key);
			String sKey = (String)key;

			// Look up the static instance of the key, if there is one
			String staticRefKey = MetaDataEnum.getStaticMetaDataEnum((String)key);

			Object keyDesc = key;
			Object newKey = key;
			if (!staticRefKey.equals("UNKNOWN")) {
				// The identity test finds a key equal to its static instance but not the same
				// object; these keys are collected for the re-insert at the end.
				if (staticRefKey != key) {
					newKey = staticRefKey;
					objectReRefCount++;
                    newKeys.add(newKey);
				}
			}
			// Values under 009 and 047 are swapped for their static DataType and UIDisplayType
			// instances when they are different objects.
			if( sKey.equals("009") ) 
			{
					DataType newValue = DataType.getStaticDataType((DataType)value);
					if( newValue != value) {
						value = newValue;
						objectReRefCount++;
						hash.put(newKey, newValue);
					}
			}
			else if( sKey.equals("047"))
			{
				UIDisplayType newuidt = UIDisplayType.getStaticRef((UIDisplayType)value);
				if( newuidt != value) {
					value = newuidt;
					objectReRefCount++;
					hash.put(newKey, newuidt);
				}
			} 
			else if( sKey.equals("023"))
			{
				MetaDataWrapper fatom = (MetaDataWrapper)value;
				// Only changes the label pushed for the nested step, giving readable log paths.
				keyDesc = MetaDataEnum.getMetaDataDesc("023") + ":" + fatom.getName()+"(" + fatom.getProperty("027")  + ")";
			}

			Object newValue = value;
			if(value instanceof Boolean ) 
			{
				Boolean bValue = (Boolean)value;

				// A Boolean instance that is not Boolean.TRUE or Boolean.FALSE is replaced by the
				// matching constant.
				if( bValue.booleanValue() ) 
					newValue = Boolean.TRUE;
				else 
					newValue = Boolean.FALSE;
				
				if( newValue != value) {
					value = newValue;
					objectReRefCount++;
					hash.put(newKey, newValue);
				}
				
			}
			else if( value instanceof BigDecimal )
			{
				BigDecimal bdecimal = (BigDecimal) value;
				// compareTo ignores scale, so 0.00 also counts as zero and is replaced by the
				// shared zero constant.
				if( bdecimal.compareTo(CommonConstants.BIGDECIMAL_ZERO) == 0 ) 
				{
					bdecimal = CommonConstants.BIGDECIMAL_ZERO;
					if( value != bdecimal) {
						value = bdecimal;
						objectReRefCount++;
						hash.put(newKey, value);
					}
				}
			}
			
			// Recursion continues with the value after replacement, labelled by the key or the
			// description of the 023 step.
			traverseMetaData(doneMap, value, keyDesc);
			
		}// end of enum elements
		
		Iterator itr = newKeys.iterator();
		while(itr.hasNext()) 
		{
			Object newKey = itr.next();
			// Hashtable.put on an existing equal key keeps the old key object, so removing first
			// is what installs the static key instance.
			Object value = hash.remove(newKey);
			hash.put(newKey, value);
		}

	}// end of method
		
	
	/**
	 * Joins the path with "->", showing a known key by its description and any other entry as it
	 * is, and ends with a newline; for example Transfer(12) then [0] gives "Transfer(12)->[0]->".
	 */
	public String getParentStr()
	{
		Iterator itr = infoStack.iterator();
		StringBuffer strbuff = new StringBuffer();

		while(itr.hasNext()) 
		{
			String org= itr.next().toString();
			String desc = MetaDataEnum.getMetaDataDesc(org);
			if( desc.equals("UNKNOWN") ) 
				desc = org;
			
			strbuff.append(desc + "->");
		}
		strbuff.append("\n");
		return strbuff.toString();	
	}
	/**
	 * Both counters describe the most recent convert run and are meant to be read after it
	 * returns.
	 */
	public int getFatomReRefCount() {
		return fatomReRefCount;
	}
	public int getObjectReRefCount() {
		return objectReRefCount;
	}
}

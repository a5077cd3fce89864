package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.util.ActivityStepFactory;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.lang.reflect.Constructor;

import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;

/**
 * A request between the tool and the create command that occurs when the object
 * is already constructed. The creation factory is used by the Create command to
 * add the object to the model.
 *  
 */

public class FatomCreateRequest extends CreateRequest
{

	public static final String cvsRevision = "$Revision: 1.10 $";

	static
	{
		Tracer.register(cvsRevision);
	}

	public FatomCreateRequest()
	{}

	/**
	 * Create a new FatomCreateRequest
	 * 
	 * @param newObjectType
	 *            object to create
	 * @see org.eclipse.gef.requests.CreateRequest#CreateRequest(Object)
	 */
	public FatomCreateRequest(
		Object newObjectType)
	{
		super(newObjectType);
	}

	/**
	 * A Factory for creating new wrapped element objects.
	 */
	public static final class SimpleFatomFactory implements CreationFactory
	{
		private Class type;
		private BPDiagram diagram;
		private String resourceID;

		/**
		 * Create a new SimpleFatomFactory that will create objects of the same
		 * type as the given prototype.
		 * 
		 * @param aClass
		 *            the Class to create when getNewObject() is called.
		 */
		public SimpleFatomFactory(Class aClass, Wrapper wrapperObj)
		{
			this.type = aClass;
			// The resource ID is read from property "300" once, when the factory is built, and is
			// used for every object it creates.
			resourceID = (String) wrapperObj.getProperty("300");	
		}

		/**
		 * Create a new SimpleFatomFactory that will create objects of the same
		 * type as the given prototype.
		 * 
		 * @param aClass
		 *            the Class to create when getNewObject() is called.
		 * @param bpDiagram 
		 */
		public SimpleFatomFactory(Class aClass, Wrapper wrapperObj, BPDiagram bpDiagram)
		{
			this.type = aClass;
			// The two-argument constructor leaves diagram null until setBpDiagram is called.
			this.diagram = bpDiagram;
			resourceID = (String) wrapperObj.getProperty("300");		
		}

		/**
		 * Return the newly created object.
		 * 
		 * @return the newly created object, or null if it could not be created
		 * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
		 */
		public Object getNewObject()
		{
			try
			{
				Class[] argClass = new Class[2];
				argClass[0] = Wrapper.class;
				argClass[1] = BPDiagram.class;
				// The type must have a public constructor taking (Wrapper, BPDiagram); any
				// reflection failure, including an exception thrown by that constructor, yields
				// null instead of an exception.
				Constructor fatomConstructor = type.getConstructor(argClass);
				Object[] argObject = new Object[2];
				// getWrapperObject runs once per creation; if it fails, no object is created and
				// null is returned.
				argObject[0] = getWrapperObject();
				if (argObject[0] == null)
				{
					return null;
				}
				argObject[1] = diagram;
				Object obj =
					fatomConstructor.newInstance(argObject);
				return obj;
			}
			catch (Exception exc)
			{
				return null;
			}
		}

		/**
		 * @return the type this factory creates instances of
		 * @see org.eclipse.gef.requests.CreationFactory#getObjectType()
		 */
		public Object getObjectType()
		{
			return type;
		}
		
		public Wrapper getWrapperObject(){
			Wrapper wrapper = null;
			try
			{
				// A BankFusionException is only printed, and the method then returns null.
				wrapper = BPDUtil.getStepWrapperCopy(ActivityStepFactory.getStepWrapper(resourceID, ProductHelperImpl.INSTANCE));
			}
			catch (BankFusionException e)
			{
				e.printStackTrace();
			}
			return wrapper;
		}

		/**
		 * Supplies the diagram after construction for factories built without one.
		 */
		public void setBpDiagram(BPDiagram  bpDiagram){
			this.diagram = bpDiagram;
		}
	}
}

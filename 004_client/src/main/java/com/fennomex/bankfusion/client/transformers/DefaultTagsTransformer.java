/*
 * Base for the input and output transformers, holding the converter they share. A converter can be
 * injected; otherwise one is built with this class's loader on first use and kept.
 */
package com.fennomex.bankfusion.client.transformers;

import com.oblatro.bankfusion.common.ComplexTypeConvertor;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DefaultTagsTransformer implements ITagsTransformer {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private static final transient Log logger = LogFactory.getLog(DefaultTagsTransformer.class.getName());
	
	private IComplexTypeConvertor complexTypeConvertor = null;
	
	public DefaultTagsTransformer() {
		super();
	}


	protected IComplexTypeConvertor getComplexTypeConvertor() {
		if(complexTypeConvertor == null){
			// Because getClass() returns the concrete subclass, the loader passed in belongs to
			// that subclass, not to this base class.
			complexTypeConvertor = new ComplexTypeConvertor(this.getClass().getClassLoader());
		}
		return complexTypeConvertor;
	}


	/**
	 * @param complexTypeConvter
	 */
	public void setComplexTypeConverter(IComplexTypeConvertor complexTypeConvter ){
		this.complexTypeConvertor = complexTypeConvter;
	}
	
}

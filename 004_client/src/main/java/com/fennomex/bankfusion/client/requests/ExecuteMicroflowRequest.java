package com.fennomex.bankfusion.client.requests;

import com.oblatro.bankfusion.common.ComplexTypeConvertor;
import com.fennomex.bankfusion.client.CommandRequesterClientSide;
import com.fennomex.bankfusion.client.transformers.DefaultInputTagsTransformer;
import com.fennomex.bankfusion.client.transformers.ITagsTransformer;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;
import java.util.Map;

public class ExecuteMicroflowRequest extends com.fennomex.bankfusion.commander.requests.ExecuteMicroflowRequest 
										implements IExecuteMicroflowRequest {

	public static final String CVS_REVISION = "$Revision: 1.1.2.4 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private ITagsTransformer tagsTransformer = null; 
	/**
	 * @param userName
	 * @param microflowName
	 */
	public ExecuteMicroflowRequest(String userName, String microflowName) {
		// Always builds the request with a client-side command requester.
		super(userName, microflowName, new CommandRequesterClientSide());
	}

	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.commander.requests.ExecuteMicroflowRequest#getInputTags()
	 */
	public Map<String, Object> getInputTags() {
		Map<String, Object> tagsMap = super.getInputTags();
		// Each read re-checks the current tags and transforms them only when at least one of them is
		// complex.
		if(isTransformationRequired(tagsMap)){
			return getTagsTransformer().transformTags(tagsMap);
		}
		return tagsMap;
	}

	public void addInputTag(String tagName, Object value) {
		// Writes to the raw map from the superclass, so added tags are only transformed later,
		// when getInputTags is called.
		super.getInputTags().put(tagName,value);
	}
	
	private ITagsTransformer getTagsTransformer() {
		if(tagsTransformer == null){
			// Created lazily, so the default input transformer is used only if no other was set.
			tagsTransformer = new DefaultInputTagsTransformer();
		}
		return tagsTransformer;
	}

	
	/**
	 * @param tagsTransformer
	 */
	public void setTagsTransformer(ITagsTransformer tagsTransformer) {
		this.tagsTransformer = tagsTransformer;
	}
	
	// Transformation is skipped when no input tag is complex.
	private boolean isTransformationRequired(Map<String, Object> inputs){
		boolean transformationRequired = true;
		String tagKey = null;
		int complexTypeCount = 0;
		
		Iterator<String> iterator = inputs.keySet().iterator();
		while(iterator.hasNext()){
			tagKey = iterator.next();
			// A tag under the "281" key counts as complex, as does any value the convertor sees as
			// a complex type.
			if( ComplexTypeConvertor.isComplexType(inputs.get(tagKey)) || tagKey.equals("281")) {
				complexTypeCount++;
			}
		}	
		// With 3 tags of which 1 or 3 are complex, it runs. With 0 complex tags, or an empty map,
		// it is skipped.
		if(complexTypeCount == 0) {
			transformationRequired = false;	
		}
		
		return transformationRequired;
		
	}	
	
}

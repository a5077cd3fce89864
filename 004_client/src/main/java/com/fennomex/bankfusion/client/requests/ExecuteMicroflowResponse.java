/*
 * Microflow response whose output tags go through a tags transformer on every read. A transformer
 * can be injected; otherwise a DefaultOutputTagsTransformer is created on first use and kept.
 */
package com.fennomex.bankfusion.client.requests;

import com.fennomex.bankfusion.client.transformers.DefaultOutputTagsTransformer;
import com.fennomex.bankfusion.client.transformers.ITagsTransformer;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

public class ExecuteMicroflowResponse extends com.fennomex.bankfusion.commander.requests.ExecuteMicroflowResponse 
										implements IExecuteMicroflowResponse {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}
	
	private ITagsTransformer tagsTransformer = null;
	
	public ExecuteMicroflowResponse() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.commander.requests.ExecuteMicroflowResponse#getOutputTags()
	 */
	public Map<String, Object> getOutputTags() {
		// Nothing is cached here: each call transforms the map returned by the parent again.
		return getTagsTransformer().transformTags(super.getOutputTags());
	}

	private ITagsTransformer getTagsTransformer() {
		if (tagsTransformer == null) {
			tagsTransformer = new DefaultOutputTagsTransformer();
		}
		return tagsTransformer;
	}
	
	/**
	 * Setting null makes the next read fall back to a lazily created default transformer.
	 */
	public void setTagsTransformer(ITagsTransformer tagsTransformer) {
		this.tagsTransformer = tagsTransformer;
	}

}

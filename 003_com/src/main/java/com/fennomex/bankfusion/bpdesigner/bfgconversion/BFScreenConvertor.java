/*
 * Hands each fatom of a process diagram to a screen converter that a plug-in supplies through an
 * Eclipse extension point. The constructor looks up and creates that converter once. convert then
 * walks the diagram's children and passes each GraphFatom's fatom wrapper, with the diagram, to
 * it. If the lookup fails at any step, both convert and convertScreen leave their input untouched.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.conversion.core.ConversionException;
import com.fennomex.bankfusion.conversion.core.ConvertorImpl;
import com.fennomex.bankfusion.core.MetaDataEnum;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class BFScreenConvertor extends ConvertorImpl {

	/**
	 * Set once by the constructor. It is true only when the extension was found, its class name
	 * was read and an instance was created.
	 */
	private boolean initState = false;

	private IScreenConvertor screenConvertor;

	public static final String cvsRevision = "$Revision: 1.4 $";
	static {
		Tracer.register(cvsRevision);
	}

	public BFScreenConvertor() {
		super();
		initState = initScreenConvertor();
	}

	/**
	 * Returns the same diagram, possibly changed by the plug-in converter. Dirty state is not set
	 * here, so any such flag is up to the plug-in converter.
	 */
	public Object convert(Object o) throws ConversionException {
		if (!initState)
			return o;
		BPDiagram bpDiagram = (BPDiagram) o;

		ArrayList chList = (ArrayList) bpDiagram.getChildren();
		for (int i = 0; i < chList.size(); i++) {
			Object obj = chList.get(i);
			if (obj instanceof GraphFatom) {
				GraphFatom gf0 = (GraphFatom) obj;
				Wrapper bpStepWpr = gf0.getBpStep();
				Wrapper fatomWrapper = null;
				// The fatom wrapper is read from the step wrapper under MetaDataEnum.PROP_FATOM
				// and passed on without a null check.
				fatomWrapper = (Wrapper) bpStepWpr.getProperty(MetaDataEnum.PROP_FATOM);
				convertScreen(fatomWrapper,bpDiagram);				
			}

		}
	
		return bpDiagram;
	}

	/**
	 * Public, so single wrappers can be converted outside a full diagram pass. It is guarded by
	 * the same init flag as convert.
	 */
	public void convertScreen(Wrapper wpr,BPDiagram bpDiagram) {
		if (!initState)
			return;
		screenConvertor.convert(wpr,bpDiagram);
	}

	/**
	 * Finds the extension with the exact unique id below among those of the screenEditors point.
	 * It reads the screenConvertor attribute and instantiates that class. Any missing piece gives
	 * false.
	 */
	private boolean initScreenConvertor() {
		IExtension extension = null;
		String spfEditorId = "com.fennomex.bankfusion.bankfusionscreendesign.com.fennomex.bankfusion.bpdscreendesign";
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.fennomex.bankfusion.bpdesigner.screenEditors");
		IExtension[] extensions = point.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IExtension ext = extensions[i];
			String id = ext.getUniqueIdentifier();
			if (id.equals(spfEditorId)) {
				extension = ext;
				break;
			}
		}
		if (extension == null) {
			return false;
		}
		// Only the first configuration element of the matching extension is read.
		IConfigurationElement configElement = extension.getConfigurationElements()[0];
		String scrConvClassName = configElement.getAttribute("screenConvertor");
		if (scrConvClassName ==null)
			return false;
		Bundle bundle = Platform.getBundle(extension.getContributor().getName());
		try {
			// The class is loaded through the contributing plug-in's bundle, found by contributor
			// name. Each caught failure is only printed and leaves screenConvertor null, which the
			// following check turns into false.
			screenConvertor = (IScreenConvertor) bundle.loadClass(scrConvClassName).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		if (screenConvertor == null)
			return false;
		return true;
	}

}

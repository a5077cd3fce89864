/*
 * Adds an overlay icon to `.bfg` workspace files whose serialized `BPDiagram` reports optimised
 * mode 1, but only while a plugin preference enables it. `decorate` reads the preference, then
 * opens and deserializes the file through `isMicroflowOptimized`. `refresh` looks up the instance
 * registered with the workbench decorator manager and posts a label-changed event so the workbench
 * calls `decorate` again.
 */
package com.fennomex.bankfusion.bpdesigner.decorators;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class MicroflowDecorator extends LabelProvider implements
		ILightweightLabelDecorator {

    public static final String CVSREVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVSREVISION);
    }
    private static final transient Log LOG = LogFactory.getLog(MicroflowDecorator.class.getName());
	public void decorate(Object element, IDecoration decoration) {

		ImageDescriptor decorator =  AbstractUIPlugin
				.imageDescriptorFromPlugin(
						"com.fennomex.bankfusion.bpdesigner",
						"/icons/Optimized.png");

		// The preference is read on every call, so toggling it applies at the next relabel; being
		// tested first, it stops files from being opened when it is off.
		boolean isDecoratorNeeded = BpdesignerPlugin.getStore().getBoolean("Decorator Needed (Recommended to be turned off for huge micro-flows)");
		
			if (isDecoratorNeeded && isMicroflowOptimized(element)) {
					decoration.addOverlay(decorator);
			}

	}

	private void fireLabelEvent(final LabelProviderChangedEvent event) {
		// `asyncExec` queues the event on the display thread, so listeners are told after
		// `refresh` returns, not during it.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				fireLabelProviderChanged(event);
			}
		});
	}

	public void refresh(Object element) {
		// The event is fired from the instance the decorator manager holds, not necessarily this
		// one; a disabled decorator yields null and nothing is fired.
		MicroflowDecorator iconDecorator = getIconDecorator();
		if (iconDecorator != null) {
			iconDecorator.fireLabelEvent(new LabelProviderChangedEvent(
					iconDecorator, element));
		}
	}

	public static MicroflowDecorator getIconDecorator() {

		IDecoratorManager decoratorManager = BpdesignerPlugin.getDefault().getWorkbench().getDecoratorManager();
		if (decoratorManager
				.getEnabled("com.fennomex.bankfusion.bpdesigner.decorators.MicroflowDecorator")) {
			return (MicroflowDecorator) decoratorManager
					.getBaseLabelProvider("com.fennomex.bankfusion.bpdesigner.decorators.MicroflowDecorator");
		}
		return null;
	}

	public boolean isMicroflowOptimized(Object element) {

		// The cast runs outside the try, so an element that is not an `IResource` throws here
		// instead of returning false.
		IResource objResource = (IResource)element;
		if (objResource.getType() == IResource.FILE && "bfg".equals(objResource.getFileExtension())){
			InputStream iStream = null;
			ObjectInputStream ois = null;
			try {
				iStream = ((IFile)objResource).getContents();
				ois = new ObjectInputStream(iStream);
				// Deserializes the whole diagram, so cost grows with file size; read, class or
				// cast failures are logged and give false.
				Object obj = ois.readObject();
				BPDiagram bpDiagram = (BPDiagram) obj;
				// Only mode 1 counts as optimised; a null mode throws and is caught, giving false.
				if (bpDiagram.getOptimisedMode().equals(new Integer(1))) {
					return true;
				}
			} 
			catch (Exception e) {
				LOG.error("Error while accessing the file : "+objResource.getName()+" : "+e.getMessage());
			}
			finally{
				try {
					if(iStream != null) iStream.close();
					if(ois != null) ois.close();
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		}

		return false;
	}
}

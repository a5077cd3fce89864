/*
 * Supplies icons and text for the tree built by ObjectContentProvider. Reference groups get a
 * fixed icon and their item text; each ObjectReference leaf is resolved through BPDUtil to the
 * attribute it names in currentStep, its icon follows that attribute's data type and its text
 * names step, container, attribute and direction. What cannot be resolved shows a warning icon or
 * "WARNING:" text; other data goes to TreeLabelProvider.
 */
package com.fennomex.bankfusion.bpdesigner.mapper.objects;

import com.fennomex.bankfusion.bpdesigner.BPDConstants;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.TreeLabelProvider;
import com.fennomex.bankfusion.bpdesigner.mapper.MapperTreeItem;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ObjectLabelProvider extends TreeLabelProvider {
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * Both images are created once at class load and shared by every instance.
	 */
	public static Image IMAGE_REFS = ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/refsFrom.gif")
	.createImage();
	public static Image IMAGE_WARNING = ImageDescriptor.createFromFile(BpdesignerPlugin.class, "icons/error.bmp")
	.createImage();

	private Wrapper currentStep;
	private ArrayList bpSteps;

	public ObjectLabelProvider() {
	}

	public Image getImage(Object element) {
		Object data = ((MapperTreeItem)element).getData();
		if (data instanceof List) {
			return IMAGE_REFS;
		} else if (data instanceof ObjectReference) {
			ObjectReference ref = (ObjectReference)data;
			if (ref.getBPAttrUKey() == null) {
				return IMAGE_WARNING;
			}
			Attribute attr = BPDUtil.locateAttribute(ref.getBPAttrUKey(), currentStep);
			if (attr == null) {
				return IMAGE_WARNING;
			}
			return BPDConstants.getIcon(attr.getDataType());
		}
		return super.getImage(data);
	}

	public String getText(Object element) {
		String name = "";
		Attribute attrParent = null;

		MapperTreeItem item = (MapperTreeItem)element;
		Object data = item.getData();
		if (data instanceof List) {
			return item.getText();
		} else if (data instanceof ObjectReference) {
			ObjectReference ref = (ObjectReference)data;
			String id = ref.getBPAttrUKey();
			if (id == null) {
				return "WARNING: reference contains no attribute key";
			}
			Attribute attr = BPDUtil.locateAttribute(ref.getBPAttrUKey(), currentStep);
			if (attr == null) {
				return "WARNING: cannot locate reference attribute";
			}
			// a hidden attribute is shown through the attribute it originates from
			if (attr.isHidden()) {
			    attr = BPDUtil.locateOriginOfHidden(attr, bpSteps);
			}

			if (attr == null) {
				return "WARNING: cannot locate origin of reference attribute";
			}
			// The step is looked up in bpSteps by the resolved attribute's step id, so for a
			// hidden tag it is the origin's step.
			Wrapper fatom = BPDUtil.getFatomById(attr.getStepID(), bpSteps);
			if (fatom == null) {
				return "WARNING: cannot locate step of reference attribute";
			}
			// An attribute with a "394" parent is prefixed with its complex path, colons shown as
			// " -- ", and its container is left out. Example without parent: step "Fetch",
			// container "Acc", name "Amt", "080" value "019" give "Fetch -- Acc -- Amt -- Input".
			attrParent = (Attribute)attr.getProperty("394");
			if (null != attrParent) {
				name = AttributeTypeFactory.getComplexAttributeName(attr, "");
				name = name.replace(":", " -- ");
			}
			name = name + attr.getName();
			String container = (String)attr.getProperty("051");
			String type = (String)attr.getProperty("080");
			// Only "019" and "020" are named; any other value reads "Unknown".
			if (type.equals("019")) {
				type = "Input";
			} else if (type.equals("020")) {
				type = "Output";
			} else {
				type = "Unknown";
			}
			String text = fatom.getName() + " -- ";
			if (container != null && attrParent == null) {
				text += (container + " -- ");
			}
			text += (name + " -- " + type);
			return text;
		}

		return super.getText(data);
	}

	public void setCurrentStep(Wrapper step) {
		this.currentStep = step;
	}

	public void setSteps(ArrayList steps) {
		this.bpSteps = steps;
	}

	public Wrapper getCurrentStep() {
		return this.currentStep;
	}
}

/*
 * Groups a Hashtable of child entries under a type code that picks the tree label, and can also
 * reach a separate tags mapping that keeps business-object lists per type. removeChild and
 * removeBOTags prune the parent Wrapper's metadata once the table they shrink becomes empty, so
 * empty sections drop out of the model.
 */
package com.fennomex.bankfusion.activitystepeditor;

import com.fennomex.bankfusion.composer.MapHolder;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;
import java.util.List;

public class ASMapHolder extends MapHolder {
    /**
     * revision tag
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

	Hashtable tagsMapping;

    public ASMapHolder(String type, Hashtable data, Hashtable tagsMapping) {
		this(type, data);
		this.tagsMapping = tagsMapping;
	}

    public ASMapHolder(String type, Hashtable data) {
        super(type, data);
    }

    public String toString() {
        if (getType().equals("006")) {
            return "Attributes";
        } else if (getType().equals("019")) {
			return "Input Tags";
		} else if (getType().equals("020")) {
			return "Output Tags";
		} else if (getType().equals("021")) {
			return "Extension Points";
		} else {
            return "**";
        }
    }

    public List getBOData() {
   		 // When the parent is a Wrapper, its "304" property replaces any mapping given to the
   		 // constructor, so later setBOData and removeBOTags act on that table.
   		 Object parent = getParent();
		 if(parent instanceof Wrapper){
			 tagsMapping = (Hashtable)((Wrapper)parent).getProperty("304");
		 }
		return (List) (tagsMapping == null ? null : tagsMapping.get(getType()));
	}

	public boolean setBOData(List list) {
		if (tagsMapping == null) {
			return false;
		}
		tagsMapping.put(getType(), list);
		return true;
	}

	public void removeChild(Object child) {
		Hashtable data = getData();
		Object removedChild = data.remove(child);
		// A key not found in the data falls back to removing the "BOID" entry.
		if(removedChild == null){
			data.remove("BOID");
		}
		if(data.size() == 0 && getType().equals("021")){
			Object parent = getParent();
			if(parent instanceof Wrapper){
				((Wrapper)parent).getMetaData().remove("021");
			}
		}
	}
	public void removeBOTags() {
		if(tagsMapping != null){
			tagsMapping.remove(getType());
		}
		if(tagsMapping != null && tagsMapping.size() == 0){
			Object parent = getParent();
			if(parent instanceof Wrapper){
				((Wrapper)parent).getMetaData().remove("304");
			}
		}	
	}

	

}

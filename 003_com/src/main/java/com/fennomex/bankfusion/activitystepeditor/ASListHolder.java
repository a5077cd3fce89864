package com.fennomex.bankfusion.activitystepeditor;

import com.fennomex.bankfusion.composer.CollectionHolder;
import com.fennomex.bankfusion.composer.ListHolder;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.List;

public class ASListHolder extends ListHolder {
    /**
     * revision tag
     */
    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }

    public ASListHolder(String type, List data) {
        super(type, data);
    }

    public String toString() {
        // Types "301" and "304" both display as "Business Objects"; any other type shows "**".
        if (getType().equals("301") || getType().equals("304")) {
            return "Business Objects";
        } else {
            return "**";
        }
    }

	public void remove() {
		if (parent instanceof ASTagHolder) {
			// Removes the list stored under this holder's type from the parent tag's metadata.
			((ASTagHolder) parent).getAttribute().getMetaData().remove(getType());
		} else if (parent instanceof ASMapHolder && getType().equals("304")) {
			((ASMapHolder) parent).removeBOTags();
		} else if (parent instanceof CollectionHolder) {
			((CollectionHolder) parent).removeChild(this.toString());
		}

	}
	
	/**
	 * Equal to every CollectionHolder and ordered before anything else.
	 */
	public int compareTo(Object compare) {
		if(compare instanceof CollectionHolder){
			return 0;
		}
		return -1;
	}

	public void removeChild(Object child) {
	List list = getData();
	list.remove(child);
	// When the last child goes, the empty container is dropped from the parent: "301" from the
	// tag's metadata, "304" through removeBOTags.
	if(list.size() == 0){
		Object parent = getParent();
		if(getType().equals("301") && parent instanceof ASTagHolder){
			((ASTagHolder)parent).getAttribute().getMetaData().remove("301");
		}
		if(getType().equals("304") && parent instanceof ASMapHolder){
			((ASMapHolder)parent).removeBOTags();
		}
	}
	}

	
}

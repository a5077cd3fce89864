package com.fennomex.bankfusion.activitystepeditor;

import com.fennomex.bankfusion.activitystepeditor.edit.ASTagProperties;
import com.fennomex.bankfusion.composer.AttributeHolder;
import com.fennomex.bankfusion.composer.CollectionHolder;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Tree item for one tag attribute; its metadata "006" table holds the nested attributes.
 */
public class ASTagHolder extends AttributeHolder {

	/**
	 * revision tag
	 */
	public static final String cvsRevision = "$Revision: 1.10 $";

	static {
		Tracer.register(cvsRevision);
	}

    /**
     * Never changed in this class, so the properties view is always editable.
     */
    private boolean isEditable = true;
    private AbstractEditorDelegate delegate;

	public ASTagHolder(Attribute attr, AbstractEditorDelegate delegate) {
		super(attr);
		this.delegate = delegate;
	}

	public Hashtable getAttributeData() {
		return (Hashtable) ((getAttribute()).getMetaData().get("006"));

	}

	public Object getData() {
		return getAttribute();
	}

	/**
	 * Raw metadata entry for the property, or null when it is absent.
	 */
	public Object getData(String prop) {
		return getAttribute().getMetaData().get(prop);
	}

	public Object getAdapter(Class key) {
		if (key.equals(IPropertySource.class)) {
			ASTagProperties fatomAttrib = new ASTagProperties(this.delegate);
			fatomAttrib.setAttribute(this.attribute, isEditable);
			return fatomAttrib;
		}
		return null;
	}

	/**
	 * Order matters. Paging tags are refused first. Then a vector output tag deletes its paging
	 * tags before it removes itself.
	 */
	public void remove() {
		if(!isTagValidForDeletion()){
			return ;
		}
		if(isTagAVectorOutputTag()){
			this.deletePagingTags();
		}
		
		if (parent instanceof ASTagHolder) {
			// Removed by display name from the parent's "006" table. If nothing is stored under
			// that name, the "BOID" entry is removed instead.
			Object removedObj =((Hashtable) ((ASTagHolder) parent).getData("006")).remove(this.toString());
			if(removedObj == null){
				((Hashtable)((ASTagHolder) parent).getData("006")).remove("BOID");
			}
		}else if (parent instanceof CollectionHolder) {
			((CollectionHolder) parent).removeChild(this.toString());
		}
	}

	/**
     * Check that the tag is not a paging tag as these should only be removed when the vector is removed
     **/
    private boolean isTagValidForDeletion() {
		// A tag whose "381" entry is Boolean true is a paging tag and cannot be deleted directly.
		// A missing or non-Boolean value counts as deletable.
		boolean isValid = true;
		Object o = this.attribute.getMetaData().get("381");
		if (o != null && o instanceof Boolean) {
			isValid = !((Boolean) o).booleanValue();
		}

		// Must run on the UI thread, since Display.getCurrent() is null on other threads.
		if (!isValid) {
			String parentVectorName = (String) attribute.getMetaData().get("336");
			MessageDialog
					.openError(
							Display.getCurrent().getActiveShell(),
							"ERROR",
							"Cannot delete the tag "
									+ attribute.getName()
									+ " because it is a paging tag associated"
									+ " with the vector ouput tag " + parentVectorName
									+ ". Paging tags are deleted by deleting their associated vector tag.");
		}
		return isValid;
	}
	
	/**
     * Check if the tag we are doing is a vector output tag
     **/
    private boolean isTagAVectorOutputTag() {
		// True only when "009" is the vector DataType and "080" equals "020" ignoring case.
		boolean isVector = false;
		boolean isOutput = false;
		Object dataTypeObject = this.attribute.getMetaData().get("009");
		if(dataTypeObject !=null && dataTypeObject instanceof DataType){
			isVector = ((DataType) dataTypeObject).getType()==DataType.VECTOR.getType();
		}
		
		Object tagTypeObject = this.attribute.getMetaData().get("080");
		if(tagTypeObject !=null && tagTypeObject instanceof String){
			isOutput = ((String)tagTypeObject).equalsIgnoreCase("020");
		}
		return isVector && isOutput;
	}
	
	/**
	 * Deletes all paging tags associated with the current vector
	 * */
	private void deletePagingTags() {
        // Only an ASMapHolder parent under a MetaDataWrapper is handled; otherwise no paging tags
        // are deleted.
        Object o = this.getParent();
        
        //Get the vector tag name that we are deleting
        String vectorToDelete = (String)this.getAttribute().getMetaData().get("018");
		if(o != null && o instanceof ASMapHolder){
			ASMapHolder mapHolder = (ASMapHolder)o;
			Object wrapperObject = mapHolder.getParent();
			if(wrapperObject != null && wrapperObject instanceof MetaDataWrapper){
				// Both the output ("020") and input ("019") tables are swept, matched against the
				// vector name in "336".
				Hashtable metaData = ((MetaDataWrapper)wrapperObject).getMetaData();
				//Get the output tag list that is to be modified
				Hashtable outputTags = (Hashtable)metaData.get("020");
				//Delete the paging tags associated with the vector to delete
				this.deletePagingTagsAssociatedWithVector(outputTags, vectorToDelete);
				//Get the input tag list that is to be modified
				Hashtable inputTags = (Hashtable)metaData.get("019");
				//Delete the paging tags associated with the vector to delete
				this.deletePagingTagsAssociatedWithVector(inputTags, vectorToDelete);
			}
		}
	}
	
	/**
	 * Takes a list of parameter tags and iterates through them, deleting any that are 
	 * page parameters associated with the vector to delete
	 * 
	 * */
	private void deletePagingTagsAssociatedWithVector(Hashtable tags, String vectorToDelete){
        // Removing from the Hashtable while enumerating keys() does not throw, because its
        // Enumeration is not fail-fast.
        Enumeration stepTagKeys = tags.keys();
		while (stepTagKeys.hasMoreElements()) {
			Object keyObject = stepTagKeys.nextElement();
			Object valueObject = tags.get(keyObject);
			if(valueObject != null && valueObject instanceof Attribute){
				Attribute att = (Attribute) valueObject;
				
				//Check if the current attribute is a paging attribute
				boolean isPagingAttribute = false;
				Object isPagingAttributeObject = att.getMetaData().get("381");
				if (isPagingAttributeObject != null && isPagingAttributeObject instanceof Boolean) {
					isPagingAttribute = ((Boolean) isPagingAttributeObject).booleanValue();
				}
				
				//Check if the attribute is related to the current vector
				boolean isThisVectorChild = false;
				if(vectorToDelete != null){
					// The match is by the associated vector name held in "336". A null vector
					// name matches nothing.
					isThisVectorChild = vectorToDelete.equals(att.getMetaData().get("336"));
				}
				//If it is a paging attribute and is related to the current vector
				//then we can delete it from the tags list
				if(isPagingAttribute && isThisVectorChild){
					tags.remove(keyObject);
				}
			}
		}
	}
	
	/**
	 * Removes the entry with this key from the "006" table.
	 */
	public void removeChild(Object child) {
			((Hashtable)getData("006")).remove(child);
	}
}

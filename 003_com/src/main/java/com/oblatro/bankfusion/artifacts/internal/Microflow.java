/*
 * Adapts a BPDiagram to IMicroflow so that attributes picked by a tag-marker regex can get a new
 * default value or a new attribute type, with the diagram's publish ID serving as the artifact
 * name. The step list is gathered from the diagram once in the constructor, and each operation
 * builds a fresh AttributeIterator over it. Type changes run a CreateAttributeCommand and then
 * copy the result's metadata into the Attribute object the iterator found, so that object is kept
 * while its content is replaced.
 */
package com.oblatro.bankfusion.artifacts.internal;

import com.oblatro.bankfusion.artifacts.AttributeTypeNotFoundException;
import com.oblatro.bankfusion.artifacts.DefaultValueNotValidException;
import com.oblatro.bankfusion.artifacts.IMicroflow;
import com.oblatro.bankfusion.artifacts.TagMarkerNotFoundException;
import com.oblatro.bankfusion.artifacts.UserLoginException;
import com.fennomex.bankfusion.activitystepeditor.utils.AttributeWrapper;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.commands.CreateAttributeCommand;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeType;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Deprecated
public class Microflow implements IMicroflow {

	private BPDiagram                        bpDiagram;
    private static final Log logger =  LogFactory.getLog(Microflow.class.getName());
	/**
	 * getBpSteps is called only in the constructor, so every later scan works on the steps as they
	 * were listed then.
	 */
	ArrayList<Wrapper> wrapperList = null;
    
    public Microflow (BPDiagram diagram){
        this.bpDiagram = diagram;
        this.wrapperList = new ArrayList<Wrapper>();
		this.bpDiagram.getBpSteps(wrapperList);
    }
    
    @Override
    public void setTagDefaultValue(String tagMarker, String value) throws TagMarkerNotFoundException,
            DefaultValueNotValidException {
        if ((tagMarker == null) || (value == null)) {
            throw new NullPointerException("Null is not a valid input parameter.");
        }
        Iterator<AttributeIterator.Entry> iterator = getAttributeIterator(tagMarker);
        // A marker that matches nothing is an error, not a no-op.
        if (!iterator.hasNext()) {
            throw new TagMarkerNotFoundException(tagMarker);
        }
        int changes = 0;
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next().getAttr();
            // The value read back after setValue, not the raw string, is stored as the default,
            // and then the attribute's own validity flag under 086 is checked.
            attribute.setValue(value);
            attribute.setProperty("011", attribute.getValue());    //$NON-NLS-1$ DEFAULT_VALUE
            if (!(Boolean)attribute.getProperty("086")) {    // DEFAULT_VALUE_VALID //$NON-NLS-1$
                // Stops at the first invalid attribute; attributes earlier in the iteration keep
                // the new value.
                throw new DefaultValueNotValidException (attribute.getDataType().toString(),tagMarker);    
            }
            changes++;
        }
        logger.debug("Updated "+changes+" corresponding to the tagMarker: "+tagMarker+" with the value: "+value);
    }
    @Override
    public void setTagType(String tagMarker, String typeId) throws UserLoginException, TagMarkerNotFoundException, AttributeTypeNotFoundException {
        if ((tagMarker == null) || (typeId == null)) {
            throw new NullPointerException("Null is not a valid input parameter.");
        }
        // Login is checked before matching, so with no connection UserLoginException is thrown
        // even when the marker matches nothing.
        if (!isUserLoggedIn()) {
            throw new UserLoginException();
        }
        Iterator<AttributeIterator.Entry> iterator = this.getAttributeIterator(tagMarker);
        if (!iterator.hasNext()) {
            throw new TagMarkerNotFoundException(tagMarker);
        }
        // The type is looked up only after at least one match is found, and only once for all
        // matches.
        AttributeType type = getAttributeType(typeId);
        if (type == null) {
            throw new AttributeTypeNotFoundException(typeId);
        }        
        while (iterator.hasNext()) {
            AttributeIterator.Entry entry = iterator.next();
            this.changeAttributeType(entry, type);
        }
    }
    /**
     * Protected, so a subclass can resolve types another way; setTagType treats a null result as
     * an unknown ID.
     */
    protected AttributeType getAttributeType(String typeId) {
        return AttributeTypeFactory.getAttributeType(typeId);
    }

    /**
     * Builds the replacement from the type's template attribute while keeping the old attribute's
     * name, its user-defined flag, its input role (property 080 equal to 019) and its configurable
     * flag, which counts as false when unset.
     */
    private void changeAttributeType(AttributeIterator.Entry entry, AttributeType type) throws AttributeTypeNotFoundException {
        Attribute old = entry.getAttr();
        Attribute template = type.getAttribute();
        AttributeWrapper attrw = new AttributeWrapper(template);
        attrw.setTagName(old.getName());
        attrw.setFldName(type.getResourceID());
        // The template's default, not the old attribute's, becomes the new default, so an existing
        // default value is not carried over.
        Object defaultValue = template.getProperty("011");    // DEFAULT_VALUE
        if (defaultValue != null) {
            attrw.setTagDefaultValue(defaultValue.toString());
        }
        CreateAttributeCommand cmd = new CreateAttributeCommand();
        cmd.setFatomWrapper(entry.getBpStep());
        cmd.setContainer(entry.getTags());
        cmd.setCreateUserDefinedTags(old.isUser());
        cmd.setInputTags("019".equals(old.getProperty("080")));    // ROLE //$NON-NLS-1$
        Boolean customizable = (Boolean) old.getProperty("385");    //$NON-NLS-1$    CONFIGURABLE
        cmd.setCustomizable(customizable != null ? customizable.booleanValue() : false);
        Attribute newAttr = cmd.execute(attrw);
        // The metadata is cleared first so that keys only the old type had do not survive, then
        // filled from the command's result, leaving the entry's Attribute object describing the
        // new type.
        entry.getAttr().getMetaData().clear();
        entry.getAttr().getMetaData().putAll(newAttr.getMetaData());
    }
        
    @Override
    public void setTagTypeAndDefaultValue(String tagMarker, String publishedAttributeTypeId, String value) throws UserLoginException, TagMarkerNotFoundException, AttributeTypeNotFoundException, DefaultValueNotValidException {
        if ((tagMarker == null) || (publishedAttributeTypeId == null) || (value == null)) {
            throw new NullPointerException("Null is not a valid input parameter.");
        }
        // The type is changed first so the default is validated against the new type; the second
        // call scans the steps again with the same marker, and if the type change throws, no
        // default is set.
        this.setTagType(tagMarker, publishedAttributeTypeId);
        this.setTagDefaultValue(tagMarker, value);

    }
    @Override
    public String getName() {
        return bpDiagram.getPublishID();
    }
    @Override
    public void setName(String newName) {
        if (newName == null) {
            throw new NullPointerException("Null is not a valid input parameter.");
        }
        // All three publish fields receive the same string.
        bpDiagram.setPublishID(newName);
        bpDiagram.setPublishDisplayName(newName);
        bpDiagram.setPublishDescription(newName);
    }

    @Override
    public Serializable getModel() {
        // Returns the wrapped diagram itself, so changes made through this object show up in it.
        return bpDiagram;
    }

    /**
     * Protected hook; by default it asks BpdesignerPlugin whether it is connected.
     */
    protected boolean isUserLoggedIn() {
        return BpdesignerPlugin.isConnected();
    }
    /**
     * Each call builds a new iterator, so matching reflects the current attribute maps of the
     * listed steps.
     */
    protected Iterator<AttributeIterator.Entry> getAttributeIterator(String tagMarker) {
        return new AttributeIterator(this.wrapperList, tagMarker);
    }
    
}

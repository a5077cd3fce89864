package com.fennomex.bankfusion.activitystepeditor.ui;

import com.fennomex.bankfusion.activitystepeditor.ASBOHolder;
import com.fennomex.bankfusion.activitystepeditor.ASExtensionPointHolder;
import com.fennomex.bankfusion.activitystepeditor.ASListHolder;
import com.fennomex.bankfusion.activitystepeditor.ASMapHolder;
import com.fennomex.bankfusion.activitystepeditor.ASTagHolder;
import com.fennomex.bankfusion.composer.ui.ContentProvider;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.editor.AbstractEditorDelegate;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * class ASDContentProvider provides the mechanisims to the treeviewer to display the data. This class also helps to convert the
 * flat wrapper data to a tree structure
 */
public class ASDContentProvider extends ContentProvider {
    public static final String cvsRevision = "$Revision: 1.14 $";
    static {
        // The revision string is registered once, when the class is loaded.
        Tracer.register(cvsRevision);
    }

    /**
     * A zero-length array holds no elements, so one instance can be shared by every caller.
     */
    static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    private AbstractEditorDelegate delegate;

    /**
     * Constructor for ASDContentProvider, save's the wrapper data object.
     * 
     * @param wrapper
     *            Work Flow Data
     * @param delegate
     *            delegate used for indicating that the given activity step is modified/again
     */
    public ASDContentProvider(Wrapper wrapper, AbstractEditorDelegate delegate) {
        // The superclass keeps the wrapper; getRoot reads it through the inherited field.
        super(wrapper);
        this.delegate = delegate;
    }

    /**
     * Method to return the child nodes of a given parent
     * 
     * @param parent
     *            the parent for which the children are expected to return
     * @return the child elements of the given parent
     */
    @Override
    public Object[] getChildren(Object parent) {
        ArrayList<Object> al = new ArrayList<Object>();
        Object[] objArray = null;
        // get Wrapper Child objects
        if (parent instanceof Wrapper) {
            objArray = getWrapperChildInfo(parent);
        } else if (parent instanceof ASMapHolder) {
            // get Child objects for ASMapHolder Object
            objArray = getASMapHolderInfo(parent);
        } else if (parent instanceof ASListHolder) {
            // get Child objects for ASListHolder Object
            objArray = getASListHolderInfo(parent);
        } else if (parent instanceof ASTagHolder) {
            // get Child objects for ASTagHolder Object
            objArray = getASTagHolderInfo(parent);
        }
        // Arrays.sort needs every child to be Comparable with its siblings, including mixed holder
        // types under one parent; the tree shows children in this sorted order, not insertion
        // order.
        Arrays.sort(objArray);
        return objArray;
    }

    /**
     * This method returns the child element information for the given parent
     * 
     * @param parent
     *            the parent for which children and to be retrieved
     * @return Object[] containing ASMapHolder objects for 006, 019, 020 and 021. The TagsMappping object is passed to all the map
     *         holders except 021
     */
    private Object[] getWrapperChildInfo(Object parent) {

        ArrayList<Object> al = new ArrayList<Object>();
        Wrapper wrp = (Wrapper) parent;
        // The "304" table may be null and is passed on to the map holders as it is.
        Hashtable tagsMapping = (Hashtable) wrp.getProperty("304");

        Hashtable ht = (Hashtable) wrp.getProperty("006");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("006", ht, tagsMapping);
            th.setParent(parent);
            al.add(th);
        }

        ht = (Hashtable) wrp.getProperty("019");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("019", ht, tagsMapping);
            th.setParent(parent);
            al.add(th);
        }

        ht = (Hashtable) wrp.getProperty("020");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("020", ht, tagsMapping);
            th.setParent(parent);
            al.add(th);
        }

        // The "021" holder is built without the tags mapping, unlike the other three.
        ht = (Hashtable) wrp.getProperty("021");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("021", ht);
            th.setParent(parent);
            al.add(th);
        }

        return al.toArray();
    }

    /**
     * This method returns the child element information for the given parent
     * 
     * @param parent
     *            the parent for which children and to be retrieved
     * @return Object[] containing ASTagHolder, ASExtensionPointHolder and ASListHolder objects for the list of attributes. The
     *         delegate is passed to the created holder objects
     */
    private Object[] getASMapHolderInfo(Object parent) {
        ArrayList<Object> al = new ArrayList<Object>();
        ASMapHolder th = (ASMapHolder) parent;
        Hashtable data = th.getData();
        Set keySet = data.keySet();
        Iterator iter = keySet.iterator();
        Object element = null;
        String key = null;
        while (iter.hasNext()) {
            key = (String) iter.next();
            element = data.get(key);
            // get Attribute object
            if (element instanceof Attribute) {
                Attribute attr = (Attribute) element;
                // check whether the attribute is a input one or output one and then set "080" property accordingly
                if ("019".equals(attr.getProperty("080"))) {
                    attr.setProperty("080", "019");
                } else {
                    attr.setProperty("080", "020");
                }
                DataType type = (DataType) attr.getProperty("009");
                // check whether the attribute is of Complex, Java object or Byte type and then set "010" & "011" property accordingly
                if (type.equals(DataType.COMPLEX) || type.equals(DataType.JAVA_OBJECT)) {
                    attr.setProperty("011", "");
                    attr.setProperty("010", "");
                } else if (type.equals(DataType.BYTE)) {
                    attr.setProperty("011", "0");
                    attr.setProperty("010", "");
                }
                ASTagHolder attrh = new ASTagHolder(attr, delegate);
                attrh.setParent(th);
                // Children are built up front only when the holder has attribute data entries or a
                // "301" property; otherwise the holder starts with no children.
                if ((attrh.getAttributeData() != null && attrh.getAttributeData().elements().hasMoreElements())
                        || attrh.getAttribute().getProperty("301") != null) {
                    Object[] childrens = getChildren(attrh);
                    attrh.setChildren(childrens);
                }
                // check if the attribute is of complex type and then set the child attributes
                if (type.equals(DataType.COMPLEX) && attr.getProperty("006") != null) {
                    // For a complex attribute this runs again and overwrites whatever children the
                    // earlier call set.
                    Object[] children = getChildren(attrh);
                    attrh.setChildren(children);
                }
                al.add(attrh);
            } else if (element instanceof ExtensionPointHelper) {
                ASExtensionPointHolder ep = new ASExtensionPointHolder(data, key, (ExtensionPointHelper) element, delegate);
                ep.setParent(th);
                al.add(ep);
            }
        }
        List listData = th.getBOData();
        if (listData != null && !listData.isEmpty()) {
            // The business object list is shown with type "304", which getASListHolderInfo handles
            // the same way as "301".
            ASListHolder lh = new ASListHolder("304", listData);
            lh.setParent(parent);
            al.add(lh);

        }
        return al.toArray();
    }

    /**
     * This method returns the child element information in the tree for the ASListHolder the Object. If the type ASListHolder is a
     * "301" or "304" type then it returns ASBOHolder object for each list item
     * 
     * @param parent
     *            the parent for which children and to be retrieved
     * @return Object[] containing ASBOHolder objects for all BO Names in the list
     */
    private Object[] getASListHolderInfo(Object parent) {
        ArrayList<Object> al = new ArrayList<Object>();
        ASListHolder lh = (ASListHolder) parent;
        // Lists of any other type give no children.
        if (lh.getType().equals("301") || lh.getType().equals("304")) {
            List list = lh.getData();
            int itemCount = list.size();
            Object element = null;
            for (int i = 0; i < itemCount; i++) {
                element = list.get(i);
                // Only String entries become nodes; other entries are skipped without notice.
                if (element instanceof String) {
                    // Each holder gets the whole list along with its own name, not a copy of the
                    // one entry.
                    ASBOHolder bo = new ASBOHolder(list, (String) element, delegate);
                    bo.setParent(lh);
                    al.add(bo);
                }
            }
        }
        return al.toArray();
    }

    /**
     * This method returns the child element information for the given ASTagHolder parent. If the type of the Attrib Child is Complex
     * then getASTagHolderComplexDataType method is used else getASTagHolderNonComplexDataType is used. Also this will return 301
     * lists (If any existed)
     * 
     * @param parent
     *            the parent for which children and to be retrieved
     * @return Object[] containing the ASTagHolder Objects and ASListHolder Object with 301 attributes
     */

    private Object[] getASTagHolderInfo(Object parent) {
        ArrayList<Object> al = new ArrayList<Object>();
        DataType type = null;
        Attribute newAttribute = null;
        ASTagHolder th = (ASTagHolder) parent;
        Attribute attrib = (Attribute) th.getData();
        // check whether the attribute is an input attribute or an output attribute
        boolean isInputTag = false;
        // Only an exact "019" marks the attribute as input; anything else is treated as output.
        if ("019".equals(attrib.getProperty("080"))) {
            isInputTag = true;
        }

        type = (DataType) attrib.getProperty("009");
        // check the Complex data type.
        if (DataType.COMPLEX.equals(type)) {
            al = getASTagHolderComplexDataType(al, th, attrib, isInputTag);
        } else {
            al = getASTagHolderNonComplexDataType(al, th, attrib);
        }
        return al.toArray();
    }

    /**
     * This helper method returns the child object for a given ASTagHolder Object. If the data type is complex then this method will be
     * used for child Tag holder
     * 
     * @param al
     *            the ASTagHolder arraylist passed as it is
     * @param th
     *            the ASTagHolder which is the parent Object
     * @param attrib
     *            the Attribute of the ASTagHolder
     * @param isInputTag
     *            indicated whther the the given ASTagHolder is of input "019" Or output "020" type
     * @return the ASTagHolder arrayList.
     */
    private ArrayList getASTagHolderComplexDataType(ArrayList al, ASTagHolder th, Attribute attrib, boolean isInputTag) {
        Attribute newAttribute;
        ASTagHolder attrh;
        Object key = null;
        DataType type;
        Hashtable childAttributes = (Hashtable) attrib.getProperty("006");
        if (childAttributes != null) {
            Enumeration attrKeys = childAttributes.keys();
            while (attrKeys.hasMoreElements()) {
                key = attrKeys.nextElement();
                newAttribute = (Attribute) childAttributes.get(key);
                // Child attributes take the direction of their parent and are changed in place, so
                // the stored attribute is updated as well as the displayed one.
                if (isInputTag) {
                    newAttribute.setProperty("080", "019");
                } else {
                    newAttribute.setProperty("080", "020");
                }
                attrh = new ASTagHolder(newAttribute, delegate);
                type = (DataType) newAttribute.getProperty("009");
                // Nested complex children are expanded through getChildren, so the recursion goes
                // as deep as the "006" tables are nested.
                if (DataType.COMPLEX.equals(type)) {
                    Object[] children = getChildren(attrh);
                    attrh.setChildren(children);
                }
                attrh.setParent(th);
                al.add(attrh);
            }
        }
        return al;
    }

    /**
     * This helper method returns the child object for a given ASTagHolder Object. If the data type is not complex then this method will
     * be used for child Tag holder
     * 
     * @param al
     *            the ASTagHolder arraylist passed as it is
     * @param th
     *            the ASTagHolder which is the parent Object
     * @param attrib
     *            the Attribute of the ASTagHolder
     * @return the ASTagHolder arrayList.
     */
    private ArrayList getASTagHolderNonComplexDataType(ArrayList al, ASTagHolder th, Attribute attrib) {
        // get the attribute list associated with the Attribute.
        Hashtable data = (Hashtable) attrib.getMetaData().get("006");
        // This reads "006" from the attribute's metadata, whereas the complex branch reads it from
        // the attribute's properties.
        if (data != null) {
            Enumeration enumeration = data.elements();
            Object element = null;
            // iterate through the attribute list and creates ASTagHolder Object for all the Attribute Objects
            while (enumeration.hasMoreElements()) {
                element = enumeration.nextElement();

                // Non-Attribute values in the table are skipped.
                if (element instanceof Attribute) {
                    ASTagHolder attrh = new ASTagHolder((Attribute) element, delegate);
                    attrh.setParent(th);
                    al.add(attrh);
                }
            }
        }
        // check whether the ASTagHolder is having a 301 list
        List boList = (List) th.getData("301");
        // The "301" list is appended after the attributes, but its final place comes from the sort
        // in getChildren.
        if (boList != null) {
            ASListHolder lh = new ASListHolder("301", boList);
            lh.setParent(th);
            al.add(lh);
        }
        return al;
    }

    /**
     * Gets the Root of the tree. For ASD CP top root should be 019$,020$,021$ and 006$ items (all of them).
     * 
     * @return the root elements of the tree which would be Object of type ASMapHolder
     */
    @Override
    public Object[] getRoot() {
        ArrayList<Object> al = new ArrayList<Object>();

        // This builds the same four holders as getWrapperChildInfo, so changes to one should be
        // made in the other. The result here is not sorted, so the roots keep the fixed order
        // "006", "019", "020", "021", with absent tables left out.
        Hashtable ht = (Hashtable) wrapper.getProperty("006");
        Hashtable tagsMapping = (Hashtable) wrapper.getProperty("304");

        if (ht != null) {
            ASMapHolder th = new ASMapHolder("006", ht, tagsMapping);
            th.setParent(wrapper);
            al.add(th);
        }
        ht = (Hashtable) wrapper.getProperty("019");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("019", ht, tagsMapping);
            th.setParent(wrapper);
            al.add(th);
        }
        ht = (Hashtable) wrapper.getProperty("020");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("020", ht, tagsMapping);
            th.setParent(wrapper);
            al.add(th);
        }
        ht = (Hashtable) wrapper.getProperty("021");
        if (ht != null) {
            ASMapHolder th = new ASMapHolder("021", ht);
            th.setParent(wrapper);
            al.add(th);
        }

        Object[] objArray = al.toArray();
        return objArray;
    }
}

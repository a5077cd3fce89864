/*
 * Provides a singleton SWT transfer type that carries arrays of AltFlowEventData by name within
 * one process. toByteArray stores each element in a map keyed by its name, then writes a count
 * followed by the names. fromByteArray reads the names back, looks each one up in that map, and
 * returns new copies. A drop can therefore resolve only names stored by an earlier javaToNative on
 * this same instance. This class only adds or overwrites map entries and never removes them, so a
 * later element with the same name replaces the earlier one.
 */
package com.oblatro.bankfusion.bpdesigner.alternateflows.dragndrop;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class AltFlowTransfer extends ByteArrayTransfer {

    public final static String cvsRevision = "$Revision: 1.5 $";
    static {
        Tracer.register(cvsRevision);
    }
    private final static transient Log logger = LogFactory.getLog(AltFlowTransfer.class.getName());
    private static AltFlowTransfer instance = new AltFlowTransfer();

    private static final String TYPE_NAME = "AltFlow-transfer-format";//$NON-NLS-1$

    /**
     * Registers the type name with the platform, which returns the id reported by getTypeIds; the
     * name is the same in every process.
     */
    private static final int TYPEID = registerType(TYPE_NAME);

    /**
     * Maps an element's name to the last element written under that name; it is filled on the drag
     * side and read on the drop side.
     */
    private HashMap     alternateFlowMap = new HashMap();

    public static AltFlowTransfer getInstance() {
        return instance;
    }

    private AltFlowTransfer() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.ByteArrayTransfer#fromByteArray(byte[])
     */
    protected AltFlowEventData[] fromByteArray(byte[] bytes) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {

            // read number of altFlowEventDatas
            int n = in.readInt();
            Collection<AltFlowEventData> ad = new LinkedList<AltFlowEventData>();
            // The count written by toByteArray decides how many names are read; each name can
            // expand into several elements.
            for (int i = 0; i < n; i++) {
                Collection<AltFlowEventData> altFlowEventData = readAltFlowEventData(null, in);
                // A single name missing from the map makes the whole transfer return null, and
                // AltFlowTableDropAdapter.performDrop then returns false.
                if (altFlowEventData == null)
                    return null;
                ad.addAll(altFlowEventData);
            }
            return ad.toArray(new AltFlowEventData[ad.size()]);
        } catch (IOException e) {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.Transfer#getTypeIds()
     */
    protected int[] getTypeIds() {
        return new int[] { TYPEID };
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.Transfer#getTypeNames()
     */
    protected String[] getTypeNames() {
        return new String[] { TYPE_NAME };
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.Transfer#javaToNative(java.lang.Object, org.eclipse.swt.dnd.TransferData)
     */
    protected void javaToNative(Object object, TransferData transferData) {
        byte[] bytes = toByteArray((AltFlowEventData[]) object);
        // When serialising failed, nothing is placed in the transfer data.
        if (bytes != null)
            super.javaToNative(bytes, transferData);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.dnd.Transfer#nativeToJava(org.eclipse.swt.dnd.TransferData)
     */
    protected Object nativeToJava(TransferData transferData) {
        byte[] bytes = (byte[]) super.nativeToJava(transferData);
        return fromByteArray(bytes);
    }

    /**
     * Reads one name and rebuilds elements from the map entry stored for it. If the stored entry
     * has children X and Y, two new elements are returned, one built from each child, each with
     * the given parent. Callers here pass null as the parent. The exist flag is copied from the
     * stored entry, not from its children.
     */
    private Collection<AltFlowEventData> readAltFlowEventData(AltFlowEventData parent, DataInputStream dataIn) throws IOException {
        Collection<AltFlowEventData> list = new LinkedList<AltFlowEventData>();
        String name = dataIn.readUTF();

        AltFlowEventData eventData = (AltFlowEventData) this.alternateFlowMap.get(name);
        if (eventData == null)
            return null;

        /**
         * If the dropped event code has children then only the children will be
         * added. If it has no children then the event code itself will be added
         */
        if (eventData.getChildren() != null && eventData.getChildren().length > 0) {
            for (AltFlowEventData dt : eventData.getChildren()) {
                AltFlowEventData newParent = new AltFlowEventData(parent, dt);
                newParent.setExist(eventData.isExist());
                list.add(newParent);
            }
        } else {
            AltFlowEventData newParent = new AltFlowEventData(parent, eventData);
            newParent.setExist(eventData.isExist());
            list.add(newParent);
        }

        return list;

    }

    protected byte[] toByteArray(AltFlowEventData[] altFlowEventDatas) {

        // write data to a byte array
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(byteOut);
        byte[] bytes = null;
        try {
            // write number of AltFlowEventDatas
            out.writeInt(altFlowEventDatas.length);
            for (int i = 0; i < altFlowEventDatas.length; i++) {
                AltFlowEventData altFlowEventData = altFlowEventDatas[i];
                String key = altFlowEventData.getName();

                // The element is stored before its name is written, so the lookup on the drop side
                // can find it.
                this.alternateFlowMap.put(key, altFlowEventData);
                writeAltFlowEventData(altFlowEventDatas[i], out);
            }
            // Closing flushes the DataOutputStream, so all of the written data is in byteOut
            // before it is read out as bytes.
            out.close();
            bytes = byteOut.toByteArray();
        } catch (IOException e) {
            // when in doubt send nothing
        }
        return bytes;
    }

    /**
     * Only the name is written; everything else is recovered through the map. Two selected
     * elements with the same name both resolve to whichever one was stored last.
     */
    private void writeAltFlowEventData(AltFlowEventData altFlowEventData, DataOutputStream dataOut) throws IOException {

        dataOut.writeUTF(altFlowEventData.getName());

    }

}

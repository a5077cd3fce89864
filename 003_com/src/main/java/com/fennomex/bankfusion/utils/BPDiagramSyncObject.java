package com.fennomex.bankfusion.utils;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;

/**
 * Used for synchronizing a BPDiagram file based on a lock
 */
public class BPDiagramSyncObject {

    /**
     * Private static final {@link Log Log} object for logging.
     */
    private static final Log LOG = LogFactory.getLog(BPDiagramSyncObject.class.getName());

    /**
     * An instance of a {@link ReentrantLock} on which a locking operation can be performed.
     */
    protected static ReentrantLock myLock = new ReentrantLock();

    /**
     * A {@link HashMap} containing the current instances of the {@link BPDiagram}'s for the various file URI's.
     */
    public static HashMap<String, BPDiagram> bpdMap = new HashMap<String, BPDiagram>();

    /**
     * A {@link HashMap} containing the current instances of the {@link Wrapper}'s for the various file URI's.
     */
    protected static HashMap<String, Wrapper> wrapperMap = new HashMap<String, Wrapper>();

    protected static BPDiagram bpDiagram = null;

    /**
     * Will set the {@link BPDiagram} at the specified file URI
     * 
     * @param bpdFile =
     *            the String representation of the file URI
     * @param bpDiag =
     *            the {@link BPDiagram} file
     */
    public static void setBPDiagram(String bpdFile, BPDiagram bpDiag) {
        bpdMap.put(bpdFile, bpDiag);
    }

    /**
     * Retrieves the {@link BPDiagram} from the specified file URI
     * 
     * @param bpdFile =
     *            the String representation of the file URI which contains the {@link BPDiagram}
     * @return = the {@link BPDiagram} contained in the specified file URI
     */
    public static BPDiagram getBPDiagram(String bpdFile) {

        if (bpdMap.containsKey(bpdFile)) {
            return bpdMap.get(bpdFile);
        } else {
            return null;
        }
    }

    /**
     * Removes the data that is cached in this {@link BPDiagramSyncObject} with the specified file URI.
     * 
     * @param bpdFile =
     *            the String representation of the file URI which is associated with data to be removed.
     */
    public static void remove(String bpdFile) {

        if (bpdMap.containsKey(bpdFile)) {
            bpdMap.remove(bpdFile);
        }

    }

    /**
     * Will set the {@link Wrapper} at the specified file URI
     * 
     * @param file =
     *            the String representation of the file URI
     * @param wrapper =
     *            the {@link Wrapper} file
     */
    public static void setWrapper(String file, Wrapper wrapper) {
        wrapperMap.put(file, wrapper);
    }

    /**
     * Retrieves the {@link Wrapper} from the specified file URI
     * 
     * @param file =
     *            the String representation of the file URI which contains the {@link Wrapper}
     * @return = the {@link Wrapper} contained in the specified file URI
     */
    public static Wrapper getWrapper(String file) {
        return wrapperMap.get(file);

    }

    /**
     * Obtains the unique lock on which a synchronized operation can be performed.
     */
    public static void obtainLock() {
        myLock.lock();
    }

    /**
     * Frees the previous lock that was obtained, allowing other Threads to obtain a lock.
     */
    public static void releaseLock() {
        myLock.unlock();
    }

    /**
     * Given the InputStream, returns a BPDiagram object.
     * 
     * @param inputStream =
     *            the {@link InputStream} which will be used to get the {@link ObjectInputStream}. This in turn will then
     *            be used to read and return the {@link BPDiagram} that it contains.
     * @param bpDia =
     *            the {@link BPDiagram} object
     * @param bpdFile =
     *            the String representation of the file path
     * @return = the {@link BPDiagram} object that was extracted from the InputStream that is passed in.
     * @throws java.io.IOException =
     *             thrown if there is a problem with the InputStream that is passed in.
     * @throws java.lang.ClassNotFoundException =
     *             thrown if there is a problem locating the BPDiagram classes.
     */
    public static BPDiagram readBpDiagram(InputStream inputStream, BPDiagram bpDia, String bpdFile)
            throws IOException, ClassNotFoundException {

        if (bpDia == null) {

            ObjectInputStream ois = BankFusionIOSupport.createObjectInputStream(new BufferedInputStream(inputStream));
            bpDia = (BPDiagram) ois.readObject();
            ois.close();
            setBPDiagram(bpdFile, bpDia);
        }

        return bpDia;
    }

    public static Wrapper readWrapper(IFile file) {

        Wrapper productWrapper = BPDiagramSyncObject.getWrapper(file.getLocation().toString());

        if (productWrapper == null) {
            InputStream inputStream = null;
            ObjectInputStream ois = null;
            try {
                inputStream = file.getContents(false);
                ois = BankFusionIOSupport.createObjectInputStream(inputStream);
                Object obj = null;
                obj = ois.readObject();
                if (obj instanceof Wrapper) {
                    productWrapper = (Wrapper) obj;
                }

                BPDiagramSyncObject.setWrapper(file.getLocation().toString(), productWrapper);
            } catch (Exception exception) {
                LOG.error(exception.getMessage(),exception);
            } finally {
                try {
                    if (inputStream != null) {

                        inputStream.close();
                        if (ois != null) {
                            ois.close();
                        }
                    }
                } catch (IOException ioe) {
                    LOG.error(ioe.getMessage(),ioe);
                }
            }
        }
        return productWrapper;
    }
}

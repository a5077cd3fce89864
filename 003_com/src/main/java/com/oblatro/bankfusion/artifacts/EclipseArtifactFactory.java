/*
 * Reads and writes BankFusion artifacts stored as one Java-serialized model per Eclipse workspace
 * file. read deserializes the file's single object, lets ArtifactFactory wrap it (only a BPDiagram
 * yields an artifact) and names the artifact after the file's base name. write deep-copies the
 * model, renames the copy after the target file and serializes it into that file, while clone
 * chains read and write. Failures while streaming, resolving classes or recognising the content
 * surface as CoreException with ERROR status; failures while closing streams are only logged.
 */
package com.oblatro.bankfusion.artifacts;

import com.oblatro.bankfusion.artifacts.internal.ArtifactFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.MarshalledObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

@Deprecated
public class EclipseArtifactFactory implements IEclipseArtifactFactory {

    public static final String  CVSREVISION = "$Revision: 1.1 $";

    private static final transient Log LOG  = LogFactory.getLog(EclipseArtifactFactory.class.getName());

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * Only the last extension is stripped: "flow.v2.dat" gives "flow.v2", and a name with no dot
     * comes back unchanged.
     */
    private static String createArtifactName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return fileName;
        }
        return fileName.substring(0, dot);
    }

    /**
     * The returned artifact is the one read from the source and renamed after the destination, not
     * the copy that write serializes; both end up with the same name.
     */
    @Override
    public IArtifact clone(IFile from, IFile to) throws CoreException {
        if (from == null || to == null) {
            throw new NullPointerException("Null is not a valid input parameter");
        }
        IArtifact artefact = read(from);
        artefact.setName(createArtifactName(to.getName()));
        write(artefact, to);
        return artefact;
    }
    @Override
    public IArtifact read(IFile location) throws CoreException {
        if (location == null) {
            throw new NullPointerException("Null is not a valid input parameter");
        }
        ArtifactFactory factory = new ArtifactFactory();
        IArtifact artefact = factory.createArtifact(this.readObject(location));
        // ArtifactFactory gives null for any model that is not a BPDiagram, so every other
        // serialized object is rejected here.
        if (artefact == null) {
            throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, "Serialized object is not a supported BankFusion artifact", null));            
        }
        // For a Microflow this overwrites the diagram's publish ID, display name and description
        // with the file's base name.
        artefact.setName(createArtifactName(location.getName()));
        return artefact;
    }

    /**
     * Deserializes exactly one object from the file and casts it to Serializable; IOException and
     * ClassNotFoundException are wrapped in CoreException with the original as the cause.
     */
    private Serializable readObject(IFile location) throws CoreException {
        InputStream inStream = null;
        ObjectInputStream oin = null;
        try {
            inStream = location.getContents();
            oin = new ObjectInputStream(inStream);
            return (Serializable)oin.readObject();
        } catch (IOException ex) {
            throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, ex.getLocalizedMessage(), ex));                        
        } catch (ClassNotFoundException ex) {
            throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, ex.getLocalizedMessage(), ex));            
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // be closed; such failures are logged, not rethrown.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignore) {
                    LOG.error(ignore.getMessage());
                }
            }
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ignore) {
                    LOG.error(ignore.getMessage());
                }
            }
        }
    }

    @Override
    public void write(IArtifact artefact, IFile location) throws CoreException {
        if (artefact == null || location == null) {
            throw new NullPointerException("Null is not a valid input parameter");
        }
        ByteArrayOutputStream bout = null;
        ObjectOutputStream oout = null; 
        try {
            // Passing the model through MarshalledObject serializes and then deserializes it,
            // giving an independent copy, so renaming the copy leaves the caller's artifact and
            // its diagram unchanged; get() is where ClassNotFoundException can come from.
            Serializable model = new MarshalledObject<>(artefact.getModel()).get();
            ArtifactFactory factory = new ArtifactFactory();
            IArtifact copy = factory.createArtifact(model);
            // The stored name always follows the target file, whatever name the caller's artifact
            // had.
            copy.setName (createArtifactName(location.getName()));
            bout = new ByteArrayOutputStream();
            oout = new ObjectOutputStream(bout);
            // The whole object is buffered in memory before the file is touched, so a
            // serialization error leaves the existing file contents as they were.
            oout.writeObject(copy.getModel());
            /*
             *  The content is set with the param keepHistory = false.
             *  Hence the history for the changes will not be created.
             */
            if (location.exists()) {
                // force is true, so the write goes ahead even when the workspace resource is out
                // of sync with the file system.
                location.setContents(new ByteArrayInputStream(bout.toByteArray()), true, false, null);
            } else {
                // A missing file is created, also with force set, from the same buffered bytes.
                location.create(new ByteArrayInputStream(bout.toByteArray()), true, null);
            }
        } catch (IOException ex) {
            throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, ex.getLocalizedMessage(), ex));
        } catch (ClassNotFoundException ex) {
            throw new CoreException(new Status(IStatus.ERROR, "com.fennomex.bankfusion.bpdesigner", 0, ex.getLocalizedMessage(), ex));            
        } finally {
            if (bout != null) {
                try {
                    bout.close();
                } catch (IOException ignore) {
                    LOG.error(ignore.getMessage());
                }
            }
            if (oout != null) {
                try {
                    oout.close();
                } catch (IOException ignore) {
                    LOG.error(ignore.getMessage());
                }
            }            
        }
    }
}

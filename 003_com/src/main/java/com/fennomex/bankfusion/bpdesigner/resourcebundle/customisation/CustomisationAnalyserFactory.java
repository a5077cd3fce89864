/*
 * Chooses a customisation analyser from the extension that two workspace files share, after
 * loading each file into the model object that analyser compares. ".bod" files are read as UTF-8
 * XML through Castor with the BO mapping. The other known types are read as serialized Java
 * objects through BankFusionIOSupport. An unknown extension gets DummyCustomisationAnalyser, which
 * finds nothing. Both files must be non-null and have the same extension.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf.MFCustomisationAnalyser;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

public class CustomisationAnalyserFactory {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    private static final transient Log logger = LogFactory.getLog(CustomisationAnalyserFactory.class.getName());
    private static CustomisationAnalyserFactory instance;
    
    static {
        // The instance is created eagerly when the class initialises and is never reassigned, so
        // getInstance returns the same object every time.
        instance = new CustomisationAnalyserFactory();
    }
    
    /**
     * @return The CustomisationAnalyserFactory instance.
     */
    public static CustomisationAnalyserFactory getInstance() {
        return instance;
    }
    
    public CustomisationAnalyser getCustomisationAnalyser(IFile baseFile, IFile customisedFile) throws Exception {

        if (baseFile == null || customisedFile == null) {
            throw new IllegalArgumentException("The arguments should be not null, and having same extension.");
        }
        
        // The comparison is exact and case-sensitive. ".BOD" against ".bod" is rejected here, and
        // a pair of ".BOD" files matches no branch below and falls to the dummy analyser.
        if (!baseFile.getFileExtension().equals(customisedFile.getFileExtension())) { 
            throw new IllegalArgumentException("The arguments should be not null, and having same extension.");
        }

        CustomisationAnalyser ca;
        
        // bfg maps to BPDiagram, bod to BOConfig, bfm to MessageDescriptorWrapper, and pfd, bpc
        // and exd to Wrapper. For example, two .exd files yield an
        // ExpressionCustomisationAnalyser.
        if (baseFile.getFileExtension().equals("bfg")) {
            ca = new MFCustomisationAnalyser(createBPDiagram(baseFile), createBPDiagram(customisedFile));
        } else if (baseFile.getFileExtension().equals("bod")) {
            ca = new BOCustomisationAnalyser(xml2Bean(baseFile), xml2Bean(customisedFile));
        } else if (baseFile.getFileExtension().equals("pfd")) {
            ca = new FeatureCustomisationAnalyser(createWrapper(baseFile), createWrapper(customisedFile));
        } else if (baseFile.getFileExtension().equals("bfm")) {
            ca = new BFTCMsgCustomisationAnalyser(createMessageDescriptorWrapper(baseFile), createMessageDescriptorWrapper(customisedFile));
        } else if (baseFile.getFileExtension().equals("bpc")) {
            ca = new ProductCustomisationAnalyser(createWrapper(baseFile), createWrapper(customisedFile));
        } else if (baseFile.getFileExtension().equals("exd")) {
            ca = new ExpressionCustomisationAnalyser(createWrapper(baseFile), createWrapper(customisedFile));
        } else {
            // No content is read for unknown types; the IFile handles themselves go to the
            // analyser.
            ca = new DummyCustomisationAnalyser(baseFile, customisedFile);
        }
        
        return ca;
    }

    /**
     * If Castor returns null, an empty BOConfig is used, so this method never returns null. Read
     * and parse failures propagate to the caller. The finally block closes the reader first and
     * the raw stream after it.
     */
    public static BOConfig xml2Bean(IFile file) throws Exception {

        FileInputStream fis = null;
        InputStreamReader isr = null;
        try {
            // With force set to false, Eclipse's IFile.getContents throws CoreException when the
            // resource is out of sync with the file system.
            fis = (FileInputStream) file.getContents(false);
            isr = new InputStreamReader(fis,"UTF-8");
            BOConfig boc = (BOConfig) BankFusionCastorSupport.loadProfile(isr, "conf/commonsupport/bo/boMapping.xml");
            if (boc == null) {
                boc = new BOConfig();
            }    
            return boc;
        } finally {
            if (isr != null) {
                isr.close();
            }
            if (fis != null) {
                fis.close();
            }
        }
    }
    
    /**
     * Only CoreException is caught; it is logged and becomes null. A failure while closing the
     * stream is also only logged, so the result of the read stands.
     */
    private Object createObjectFromIFile(IFile file) {
        InputStream is = null;
        try {
            is = file.getContents(false);
            ObjectInputStream ois = BankFusionIOSupport.createObjectInputStream(is);
            return BankFusionIOSupport.readObject(ois);
        } catch (CoreException e) {
            logger.warn("An exception ocurred while trying to demarshall an object from file", e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.warn("An exception ocurred while closing the file stream", e);
                }
            }
        }        
    }
    
    /**
     * A null from createObjectFromIFile passes through these casts unchanged, so an analyser can
     * be built with a null model object.
     */
    private BPDiagram createBPDiagram(IFile file) {
        return (BPDiagram) createObjectFromIFile(file);
    }
    
    private Wrapper createWrapper(IFile file) throws Exception {
        return (Wrapper) createObjectFromIFile(file);        
    }
    
    private MessageDescriptorWrapper createMessageDescriptorWrapper(IFile file) {
        return (MessageDescriptorWrapper) createObjectFromIFile(file);
    }
    
}

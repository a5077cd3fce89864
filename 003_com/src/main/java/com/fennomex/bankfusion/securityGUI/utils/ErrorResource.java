/*
 * Lazily loads one table of error texts from error.properties, found beside this class on the
 * classpath, and looks texts up by error key. The stream is opened once when the class loads, and
 * the first successful getInstance call reads it and closes it.
 */
package com.fennomex.bankfusion.securityGUI.utils;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ErrorResource {
    public static final String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }
    private static ErrorResource resourceNames = null;
    private static final InputStream errorFileStream = ErrorResource.class.getResourceAsStream("error.properties");

    private static final String FILE_NOT_FOUND_ERROR = "Configuration file not found on path:\n" + "\"" + String.valueOf(errorFileStream) + "\"";
   
    private static final String READ_ERROR = "Failed to load configuration file:\n" + "\"" + String.valueOf(errorFileStream) + "\"";
    private Properties errors = new Properties();

    /**
     * A missing resource or a read failure becomes a plain Exception carrying one of the messages
     * above. The stream is closed afterwards whenever it exists.
     */
    private ErrorResource() throws Exception {
        try {
            if (errorFileStream == null) {
                throw new FileNotFoundException("error.properties");
            }
            errors.load(errorFileStream);
        } catch (FileNotFoundException e) {
            throw new Exception(FILE_NOT_FOUND_ERROR);
        } catch (IOException e) {
            throw new Exception(READ_ERROR);
        } finally {
            if (errorFileStream != null) {
                try {
                    errorFileStream.close();
                } catch (IOException e) {
                    // nothing more can be done with the stream
                }
            }
        }
        
    }
    
    /**
     * Returns null for an unknown key; RemoveAction then shows the raw key instead.
     */
    public String getErrorText(String errorID){
		return errors.getProperty(errorID);
    }
    
	/**
	 * The method is synchronized so two threads cannot both build an instance. If the constructor
	 * throws, nothing is cached and the exception reaches the caller.
	 */
	public static synchronized ErrorResource getInstance() throws Exception {
	
		if (resourceNames == null) {
			resourceNames = new ErrorResource(); 
		}
		return resourceNames;
	}

}

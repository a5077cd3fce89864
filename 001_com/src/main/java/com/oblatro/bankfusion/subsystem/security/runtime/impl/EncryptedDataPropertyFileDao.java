package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.encryption.client.data.EncryptedData;
import com.oblatro.bankfusion.subsystem.security.IEncryptedDataDao;
import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

/**
 * A simple Properties file based encrypted data store
 */

public class EncryptedDataPropertyFileDao implements IEncryptedDataDao {
    private static final String ENCRYPTED_DATA_PREFIX = "ENC(";
    private static final String ENCRYPTED_DATA_SUFFIX = ")";
    private Properties properties = null;
    private String propertyStorageFileName = null;

    /**
     * Default constructor
     */
    public EncryptedDataPropertyFileDao() {

    }

    /**
     * Construct the store using the given properties file name
     * 
     * @param propertyFileName
     * @throws Exception
     */
    public EncryptedDataPropertyFileDao(String propertyFileName) throws Exception {
        this.propertyStorageFileName = propertyFileName;
    }

    /** {@inheritDoc} */
    public void create(EncryptedData encryptedData) throws Exception {
        Properties properties = readPropertiesFile();
        properties = getPropertiesFromEncryptedData(properties, encryptedData);

        savePropertiesToFile(properties);

    }

    /** {@inheritDoc} */
    public void delete(String id) throws Exception {
        EncryptedData encryptedData = new EncryptedData();
        encryptedData.setId(id);
        Properties prop = readPropertiesFile();
        prop.remove(encryptedData.getUserNameKey());
        prop.remove(encryptedData.getPasswordKey());
        prop.remove(encryptedData.getParameterKey());
        savePropertiesToFile(prop);

    }

    /** {@inheritDoc} */
    public EncryptedData retrieve(String id) throws Exception {
        Properties prop = readPropertiesFile();
        EncryptedData encryptedData = new EncryptedData();
        encryptedData.setId(id);
        encryptedData = getEncryptedDataFromProperties(encryptedData, prop);

        return encryptedData;
    }

    /** {@inheritDoc} */
    public void update(EncryptedData encryptedData) throws Exception {
        Properties prop = readPropertiesFile();
        // in this case, we just overwrite whatever we had..
        this.delete(encryptedData.getId());
        prop = getPropertiesFromEncryptedData(prop, encryptedData);
        savePropertiesToFile(prop);
    }

    /** {@inheritDoc} */
    public Collection<EncryptedData> retrieveAll() throws Exception {
        EncryptedData encryptedData = null;

        Collection<EncryptedData> list = new ArrayList<EncryptedData>();
        Properties prop = readPropertiesFile();
        Iterator<Object> iterator = prop.keySet().iterator();
        while (iterator.hasNext()) {
            String strKey = (String) iterator.next();
            // one entry per id, recognised by its cipher parameters key
            if (strKey.contains(".cipherParams")) {
                encryptedData = new EncryptedData();
                int endIndex = strKey.length() - ".cipherParams".length();
                strKey = strKey.substring(0, endIndex);

                encryptedData.setId(strKey);

                // now populate the object with rest of the properties

                encryptedData = getEncryptedDataFromProperties(encryptedData, prop);
                list.add(encryptedData);
            }
        }
        return list;
    }

    /**
     * @return the propertyStorageFileName
     */
    public String getPropertyStorageFileName() {
        return propertyStorageFileName;
    }

    /**
     * Set the name of the properties file used to store the encrypted data
     * 
     * @param propertyStorageFileName
     *            the propertyStorageFileName to set
     */
    public void setPropertyStorageFileName(String propertyStorageFileName) {
        this.propertyStorageFileName = propertyStorageFileName;
    }

    /**
     * Write the properties back to the storage file, overwriting it
     * 
     * @param properties
     * @throws Exception
     */
    private void savePropertiesToFile(Properties properties) throws Exception {
        String fileName = this.getClass().getClassLoader().getResource(propertyStorageFileName).getFile();
        fileName = URLDecoder.decode(fileName);
        OutputStream outStream = new FileOutputStream(fileName, false);
        properties.store(outStream, "Last edited on");
        outStream.close();
    }

    /**
     * Get the Properties object from properties file
     * 
     * @return
     * @throws Exception
     */
    private Properties readPropertiesFile() throws Exception {
        Properties prop = new Properties();
        InputStream inputStream = com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport
                .getResourceLoader().getInputStreamResource(propertyStorageFileName);
        try {
            prop.load(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return prop;
    }

    /**
     * Add encryption tags to encrypted text
     * 
     * @param encryptedText
     * @return
     */
    private String addEncryptionTags(String encryptedText) {
        return (EncryptedDataPropertyFileDao.ENCRYPTED_DATA_PREFIX + encryptedText + EncryptedDataPropertyFileDao.ENCRYPTED_DATA_SUFFIX);

    }

    /**
     * Strip the encryption tags added to text
     * 
     * @param encryptedText
     * @return
     */
    private String stripEncryptionTags(String encryptedText) {
        if (encryptedText != null) {
            if (encryptedText.startsWith(EncryptedDataPropertyFileDao.ENCRYPTED_DATA_PREFIX)
                    && encryptedText.endsWith(EncryptedDataPropertyFileDao.ENCRYPTED_DATA_SUFFIX)) {
                return encryptedText.substring(EncryptedDataPropertyFileDao.ENCRYPTED_DATA_PREFIX.length(),
                        encryptedText.length() - EncryptedDataPropertyFileDao.ENCRYPTED_DATA_SUFFIX.length());
            }
        }
        return encryptedText;
    }

    /**
     * Put the user name, cipher text and cipher parameters of the data into the properties
     * 
     * @param properties
     * @param encryptedData
     * @return
     */
    private Properties getPropertiesFromEncryptedData(Properties properties, EncryptedData encryptedData) {
        properties.put(encryptedData.getUserNameKey(), encryptedData.getUserName());
        properties.put(encryptedData.getPasswordKey(), addEncryptionTags(encryptedData.getCipherText()));
        properties.put(encryptedData.getParameterKey(), encryptedData.getEncodedCipherParameters() == null ? ""
                : addEncryptionTags(encryptedData.getEncodedCipherParameters()));
        return properties;
    }

    /**
     * Fill the data from the properties stored under its id
     * 
     * @param encryptedData
     * @param properties
     * @return
     */
    private EncryptedData getEncryptedDataFromProperties(EncryptedData encryptedData, Properties properties) {
        encryptedData.setUserName(properties.getProperty(encryptedData.getUserNameKey()));
        encryptedData.setCipherText(stripEncryptionTags((String) properties.get(encryptedData.getPasswordKey())));
        encryptedData.setEncodedCipherParameters(stripEncryptionTags((String) properties.get(encryptedData
                .getParameterKey())));
        return encryptedData;
    }

}

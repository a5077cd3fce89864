/*
 * Groups a zone's description, data source, prefixes, separator and version in a serializable
 * bean. Every accessor stores or returns one String as given, and each field stays null until set.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A zone: its description, data source, system and library prefixes, separator and version number.
 */
public class Zone implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _description;

    private String _dataSourceName;

    private String _systemPrefix;

    /**
     * The library prefix is stored independently of the system prefix and _seperator, and this
     * class never joins them.
     */
    private String _libraryPrefix;

    /**
     * Any String is accepted here, including null.
     */
    private String _seperator;

    /**
     * The version is held as a String, not a number, so leading zeros or dots are kept as given.
     */
    private String _versionNumber;

    public Zone() {
    }

    public String getDescription() {
        return this._description;
    }

    public void setDescription(final String vDescription) {
        this._description = vDescription;
    }

    public String getDataSourceName() {
        return this._dataSourceName;
    }

    public void setDataSourceName(final String vDataSourceName) {
        this._dataSourceName = vDataSourceName;
    }

    public String getSystemPrefix() {
        return this._systemPrefix;
    }

    public void setSystemPrefix(final String vSystemPrefix) {
        this._systemPrefix = vSystemPrefix;
    }

    public String getLibraryPrefix() {
        return this._libraryPrefix;
    }

    public void setLibraryPrefix(final String vLibraryPrefix) {
        this._libraryPrefix = vLibraryPrefix;
    }

    public String getSeperator() {
        return this._seperator;
    }

    public void setSeperator(final String vSeperator) {
        this._seperator = vSeperator;
    }

    public String getVersionNumber() {
        return this._versionNumber;
    }

    public void setVersionNumber(final String vVersionNumber) {
        this._versionNumber = vVersionNumber;
    }
}

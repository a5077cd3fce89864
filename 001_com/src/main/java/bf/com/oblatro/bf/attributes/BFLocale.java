/*
 * Holds locale codes as three Strings, each stored and returned as given. Building a
 * java.util.Locale from them is left to callers, and its constructors throw NullPointerException
 * on a null argument.
 */
package bf.com.oblatro.bf.attributes;

/**
 * A locale given as language, country and variant codes, as java.util.Locale takes them.
 */
public class BFLocale implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _language;
    private String _country;
    /**
     * The variant is null until set, like the language and country fields.
     */
    private String _variant;

    public String getLanguage() {
        return _language;
    }

    public void setLanguage(String language) {
        _language = language;
    }

    public String getCountry() {
        return _country;
    }

    public void setCountry(String country) {
        _country = country;
    }

    public String getVariant() {
        return _variant;
    }

    public void setVariant(String variant) {
        _variant = variant;
    }
}

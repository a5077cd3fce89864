package bf.com.oblatro.bankfusion.attributes;

/**
 * The template a message content is built from: the template name, the locale and the business
 * data to fill in.
 */
public class EmailTemplateDetails implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _templateName;

    private String _locale;

    private Object _businessDataMap;

    public EmailTemplateDetails() {
    }

    public String getTemplateName() {
        return this._templateName;
    }

    public void setTemplateName(final String vTemplateName) {
        this._templateName = vTemplateName;
    }

    public String getLocale() {
        return this._locale;
    }

    public void setLocale(final String vLocale) {
        this._locale = vLocale;
    }

    public Object getBusinessDataMap() {
        return this._businessDataMap;
    }

    public void setBusinessDataMap(final Object vBusinessDataMap) {
        this._businessDataMap = vBusinessDataMap;
    }
}

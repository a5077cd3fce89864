package bf.com.oblatro.bankfusion.attributes;

/**
 * The validators available for user-defined fields: one {@link ValidatorInformation} per validator.
 */
public class ValidatorCollection implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private java.util.List<ValidatorInformation> _validatorGroupList = new java.util.ArrayList<ValidatorInformation>();

    public ValidatorCollection() {
    }

    public void addValidatorGroup(final ValidatorInformation vValidatorGroup) {
        this._validatorGroupList.add(vValidatorGroup);
    }

    /**
     * @return a copy of the validatorGroup elements as an array
     */
    public ValidatorInformation[] getValidatorGroup() {
        return this._validatorGroupList.toArray(new ValidatorInformation[0]);
    }
}

package com.oblatro.bankfusion.common.runtime.util;

import com.fennomex.bankfusion.bo.refimpl.BOUDFInformationImpl;

import java.util.Comparator;

/**
 * This is the comparator class used to sort the list based on Group name and orderNo.
 * 
 * 
 * 
 */
public class UDFGroupNameComparator implements Comparator<BOUDFInformationImpl> {

    @Override
    public int compare(final BOUDFInformationImpl o1, final BOUDFInformationImpl o2) {
        // Group "Default" always sorts first, other groups sort by name, and entries within one
        // group sort by ordering. Group names must not be null, or equals or compareTo throws.
        if (o1.getF_GROUPNAME().equals(o2.getF_GROUPNAME())) {
            return o1.getF_ORDERING().compareTo(o2.getF_ORDERING());
        } else if (o1.getF_GROUPNAME().equals("Default")) {
            return -1;
        } else if (o2.getF_GROUPNAME().equals("Default")) {
            return 1;
        }
        return o1.getF_GROUPNAME().compareTo(o2.getF_GROUPNAME());
    }

}

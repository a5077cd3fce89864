/*
 * Translates the numeric object type ids used across the security tree into display text, and
 * tells which of them are artefacts. There are two label sets: singular names for a single node,
 * and plural headings, some marked Granted or Denied, for a bare type id. Any id not listed gives
 * an empty string or false.
 */
package com.fennomex.bankfusion.securityGUI.utils;

import com.fennomex.bankfusion.securityGUI.ui.SecurityTreeObjectWrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class SecurityGUITools {
    public static final String cvsRevision = "$Revision: 1.5 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * Reads the type from the wrapped tree object, so obj and its tree object must not be null.
     * Ids 3 and 4 both give "Permission". For example, a type 13 node gives "Composite BO", which
     * RemoveAction puts into its confirmation text.
     */
    public static String getTypeAsString(SecurityTreeObjectWrapper obj){
        String str = "";
        if(obj.getTreeObj().getObjectTypeId() == 1){
            str = "User";
        } else if(obj.getTreeObj().getObjectTypeId() == 2){
            str = "Group";
        } else if(obj.getTreeObj().getObjectTypeId() == 3){
            str = "Permission";
        } else if(obj.getTreeObj().getObjectTypeId() == 4){
            str = "Permission";
        } else if(obj.getTreeObj().getObjectTypeId() == 11){
            str = "Business Object";
        } else if(obj.getTreeObj().getObjectTypeId() == 30){
            str = "Business Object Access Filter";
        } else if(obj.getTreeObj().getObjectTypeId() == 13){
            str = "Composite BO";
        } else if(obj.getTreeObj().getObjectTypeId() == 14){
            str = "Feature";
        } else if(obj.getTreeObj().getObjectTypeId() == 12){
            str = "Attribute Type";
        } else if(obj.getTreeObj().getObjectTypeId() == 15){
            str = "Filter";
        } else if(obj.getTreeObj().getObjectTypeId() == 10){
            str = "Microflow";
        } else if(obj.getTreeObj().getObjectTypeId() == 16){
            str = "Product";
        } else if(obj.getTreeObj().getObjectTypeId() == 17){
            str = "Relationship";
        } else if(obj.getTreeObj().getObjectTypeId() == 18){
            str = "ActivityStep";
        } else if(obj.getTreeObj().getObjectTypeId() == 19){
            str = "ByteStream Message";
        } else if(obj.getTreeObj().getObjectTypeId() == 21){
            str = "BFTC Message";
        } else if(obj.getTreeObj().getObjectTypeId() == 31){
            str = "Functional area";
        }
        return str;
    }
    
    /**
     * This is the plural form of the same mapping, except that type 1 stays "User". Type 11 is
     * marked Denied, while 10, 14, 18, 19, 21 and 31 are marked Granted; 12, 13, 15, 16, 17 and 30
     * carry no mark.
     */
    public static String getTypeAsString(int type){
        String str = "";
        if(type == 1){
            str = "User";
        } else if(type == 2){
            str = "Groups";
        } else if(type == 3){
            str = "Permissions";
        } else if(type == 4){
            str = "Permissions";
        } else if(type == 11){
            str = "Business Objects (Denied)";
        } else if(type == 30){
            str = "Business Object Access Filters";
        } else if(type == 13){
            str = "Composite BOs";
        } else if(type == 14){
            str = "Features (Granted)";
        } else if(type == 12){
            str = "Attribute Types";
        } else if(type == 15){
            str = "Filters";
        } else if(type == 10){
            str = "Microflows (Granted)";
        } else if(type == 16){
            str = "Products";
        } else if(type == 17){
            str = "Relationships";
        } else if(type == 18){
            str = "ActivitySteps (Granted)";
        } else if(type == 19){
            str = "ByteStream Messages (Granted)";
        } else if(type == 21){
            str = "BFTC Messages (Granted)";
        } else if(type == 31){
            str = "Functional Areas (Granted)";
        }
        return str;
    }
    
    public static boolean isTypeAnArtefact(int type){
        // True for exactly thirteen ids: 10 through 19, 21, 30 and 31. Users, groups and
        // permissions (1 to 4) are not artefacts. This set includes 30, which the artefact pairing
        // lists in RemoveAction leave out.
        boolean isArtefact = 
            (type == 11)
            || (type == 30)
            || (type == 13)
            || (type == 14)
            || (type == 12)
            || (type == 15)
            || (type == 10)
            || (type == 16)
            || (type == 17)
            || (type == 18)
            || (type == 19)
            || (type == 21)
            || (type == 31);
        return isArtefact;
    }


}

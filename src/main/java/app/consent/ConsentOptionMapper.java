/*
 * Converts ConsentOption values to and from upper-cased names, passing null through; fromName
 * throws on a name matching no constant.
 */
package app.consent;

public class ConsentOptionMapper {

    public static  String toName(ConsentOption consentOption) {
        if (consentOption == null) {
            return null;
        }
        return consentOption.name().toUpperCase();
    }

    public static  ConsentOption fromName(String value) {
        if (value == null) {
            return null;
        }
        return ConsentOption.valueOf(value.toUpperCase());
    }

}

package agent;

/**
 * Writes a phone number in its international form: "+", the country's calling code, the number.
 */
public class PhoneNumberFormatter {

    public static StringBuilder format(String countryCode, String mobile) {
        StringBuilder builder = new StringBuilder();
        if (!countryCode.startsWith("+")) {
            builder.append('+');
        }
        return builder.append(countryCode).append(mobile);
    }
}

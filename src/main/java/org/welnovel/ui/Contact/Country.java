package org.welnovel.ui.Contact;

/**
 * A country of the phone-number picker: its calling code and name.
 */
public class Country {
    public String code;
    public String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

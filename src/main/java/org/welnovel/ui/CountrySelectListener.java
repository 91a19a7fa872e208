/*
 * When a country is picked, stores its code on the profile setup screen and then calls
 * applyCountry on that screen's phone field.
 */
package org.welnovel.ui;

import org.welnovel.ui.Contact.Country;

class CountrySelectListener implements CountrySelectActivity.Delegate {
    final ProfileSetupActivity owner;

    CountrySelectListener(ProfileSetupActivity owner){
        this.owner = owner;
    }
	@Override
	public void didSelectCountry(Country country) {
		owner.selectedCountryCode = country.code;
		owner.applyCountry(owner.phoneField);
	}
}

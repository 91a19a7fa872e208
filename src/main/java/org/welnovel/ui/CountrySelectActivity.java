package org.welnovel.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.Contact.Country;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The list of countries with their calling codes; a tapped country goes to the delegate and the
 * page closes.
 */
public class CountrySelectActivity extends BaseFragment {

    public interface Delegate {
        void didSelectCountry(Country country);
    }

    private final Delegate delegate;

    public CountrySelectActivity(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("ChooseCountry", R.string.ChooseCountry));
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String line : context.getResources().getStringArray(R.array.countries)) {
            String[] parts = line.split("\\|");
            Country country = new Country(parts[0], parts[1]);
            TextView row = new TextView(context);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            row.setTextColor(0xff222222);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            row.setText(country.name + "  +" + country.code);
            row.setOnClickListener(v -> {
                delegate.didSelectCountry(country);
                finishFragment();
            });
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        fragmentView = scrollView;
        return fragmentView;
    }
}

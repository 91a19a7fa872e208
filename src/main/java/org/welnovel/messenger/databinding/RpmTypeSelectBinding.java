package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * View references for rpm_type_select: three packet types with dividers between them.
 */
public final class RpmTypeSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView optionFirst;
    public final TextView optionSecond;
    public final TextView optionThird;
    public final View dividerFirst;
    public final View dividerSecond;

    private RpmTypeSelectBinding(LinearLayout rootView) {
        this.rootView = rootView;
        optionFirst = rootView.findViewById(R.id.optionFirst);
        optionSecond = rootView.findViewById(R.id.optionSecond);
        optionThird = rootView.findViewById(R.id.optionThird);
        dividerFirst = rootView.findViewById(R.id.dividerFirst);
        dividerSecond = rootView.findViewById(R.id.dividerSecond);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RpmTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rpm_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RpmTypeSelectBinding((LinearLayout) root);
    }
}

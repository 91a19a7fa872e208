package org.welnovel.ui;

import android.os.Bundle;

import org.welnovel.ui.ActionBar.BaseFragment;

/**
 * A page waiting to be shown whose arguments the sign-in bridge marks (IS_SDK, REQUEST_CODE).
 */
public abstract class PendingFragment extends BaseFragment {

    public void setArguments(Bundle args) {
        arguments = args;
    }
}

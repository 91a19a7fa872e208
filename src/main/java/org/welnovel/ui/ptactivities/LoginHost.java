package org.welnovel.ui.ptactivities;

/**
 * A sign-in page that a dialog closes when it is dismissed.
 */
public interface LoginHost {
    void finishFragment();
}

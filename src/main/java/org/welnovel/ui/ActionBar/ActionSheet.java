package org.welnovel.ui.ActionBar;

/**
 * A sheet of actions shown from the screen's bottom.
 */
public class ActionSheet {

    /** One action of the sheet: onClick runs it. */
    public static abstract class Item {
        public Item() {
        }

        public abstract void onClick();
    }
}

/*
 * Holds a link text and a fragment so that MomentFragment.openLink can be run later by whatever
 * queue or thread executes this Runnable.
 */
package org.welnovel.ui.moment.messenger;

import org.welnovel.ui.ActionBar.BaseFragment;

class DeferredOpenRunnable implements Runnable {

    final MomentFragment owner;
    final String text;
    final BaseFragment baseFragment;

    DeferredOpenRunnable(MomentFragment owner, String text, BaseFragment baseFragment) {
        this.owner = owner;
        this.text = text;
        this.baseFragment = baseFragment;
    }

    @Override
    public void run() {
        owner.openLink(text, baseFragment);
    }
}

package com.trello.rxlifecycle2.android;

public final class d_2 {

    /**
     * Private, so no instance can be created outside this class.
     */
    private d_2() {
        // No instances.
    }

}

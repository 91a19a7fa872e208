/*
 * Holds no state or methods; the private constructor blocks instantiation.
 */
package com.trello.rxlifecycle2.android;

public final class RxLifecycleAndroid {

    private RxLifecycleAndroid() {
        // No instances.
    }

}

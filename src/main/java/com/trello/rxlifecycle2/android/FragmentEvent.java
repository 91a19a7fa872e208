package com.trello.rxlifecycle2.android;

/**
 * Lifecycle events of a fragment.
 */
public enum FragmentEvent {
    /**
     * Constants are declared in lifecycle order, so ordinal order matches it.
     */
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}

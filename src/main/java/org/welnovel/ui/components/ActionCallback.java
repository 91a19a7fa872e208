package org.welnovel.ui.components;

/**
 * A callback with any arguments.
 */
public interface ActionCallback {
    void call(Object... args);
}

/*
 * Throws IllegalArgumentException with a message that String.format builds from the given pattern
 * and arguments.
 */
package org.welnovel.messenger.okhttp.utils;

public class Preconditions {

	public static void failWithFormat(String format, Object... objects) {
        throw new IllegalArgumentException(String.format(format, objects));
    }
}

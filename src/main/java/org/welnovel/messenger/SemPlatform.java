package org.welnovel.messenger;

import android.os.Build;

import java.lang.reflect.Field;

public class SemPlatform {
	public static final int TARGET_PLATFORM_MAJOR = 40000;

	private static Boolean supported = null;
	private static int platformVersion;
	private static int platformMajor;
	private static float platformMinor;

	/**
	 * getter for platform version
	 *
	 * @return platform major * 10000 + minor * 100
	 */
	public static int getPlatformVersion() {
		if (!isSemPlatform()) {
			return 0;
		}
		return platformVersion;
	}

	/**
	 * getter for platform major
	 *
	 * @return platform major version
	 */
	public static int getPlatformMajor() {
		if (!isSemPlatform()) {
			return 0;
		}
		return platformMajor;
	}

	/**
	 * getter for platform minor
	 *
	 * @return platform minor version
	 */
	public static float getPlatformMinor() {
		if (!isSemPlatform()) {
			return 0.0f;
		}
		return platformMinor;
	}

	/**
	 * checker for target platform
	 *
	 * @return true if code is running on target platform
	 */
	public static boolean isTargetPlatform() {
		// Compares the full version, so this is true only when the raw field is exactly 130000.
		return isSemPlatform() && getPlatformVersion() == TARGET_PLATFORM_MAJOR;
	}

	/**
	 * checker for sem platform
	 *
	 * @return true if code is running on Samsung Experience
	 */
	public static boolean isSemPlatform() {
		if (supported != null) {
			return supported;
		}

		try {
			Field field = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
			field.setAccessible(true);
			int version = (int) field.get(null);
			// Values below 100000 leave supported null, so the reflection lookup runs again on
			// every call.
			if (version < 100000) {
				return false;
			}

			// Example: a raw value of 130100 gives version 40100, major 4 and minor 1.0.
			platformVersion = version - 90000;
			platformMajor = platformVersion / 10000;
			platformMinor = (float) (platformVersion % 10000) / 100;
			supported = true;
		} catch (Exception e) {
			// Caches false when the field is absent or unreadable.
			supported = false;
		}

		return supported;
	}
}

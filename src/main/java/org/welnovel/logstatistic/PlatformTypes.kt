package org.welnovel.logstatistic

internal class PlatformTypes {
    companion object {
        const val PLATFORM_IOS = "IOS"
        /**
         * Default ter_type for every DeviceInfo built without one.
         */
        const val PLATFORM_ANDROID = "ANDROID"
        const val PLATFORM_PC = "PC"
    }
}

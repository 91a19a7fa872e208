package org.welnovel.logstatistic

/**
 * A plain DeviceInfo with every field left at its default.
 */
class DefaultDeviceInfo : DeviceInfo()

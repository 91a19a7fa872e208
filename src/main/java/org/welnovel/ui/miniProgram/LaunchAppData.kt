/*
 * Serializable pair of an app id and a package name.
 */
package org.welnovel.ui.miniProgram

import java.io.Serializable

data class LaunchAppData(
    val appId: String,
    val packageName: String
) : Serializable

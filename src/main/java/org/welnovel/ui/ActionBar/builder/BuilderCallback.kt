/*
 * Declares three abstract methods with no default bodies; bindBuilder receives a BuilderActions
 * instance.
 */
package org.welnovel.ui.ActionBar.builder

interface BuilderCallback {
    fun bindBuilder(builder: BuilderActions)
    fun onReset()
    fun onBuild()
}

/*
 * Handles LitePal database events: on a schema upgrade it resets the moment database of each of
 * five account slots, and on first creation it does nothing.
 */
package org.welnovel.messenger

import org.litepal.tablemanager.callback.DatabaseListener
import org.welnovel.ui.moment.db.MomentDatabase

class MomentDatabaseListener : DatabaseListener {

    override fun onCreate() {

    }

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {
        for (i in 0 until 5) {
            val instance =
                MomentDatabase.getInstance(i)
            instance.reset()
        }
    }
}

/*
 * Toggles a favorite when the edit dialog saves it: an already stored item is deleted, and a new
 * one is inserted and given its database id.
 */
package com.web.browser.view.main

import androidx.lifecycle.lifecycleScope
import com.web.browser.model.Favorite
import com.web.browser.singleton.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavoriteToggleListener(
    private val fragment: InnerBrowserFragment,
) : FavoriteEditDialog.SaveCallback {
    override fun onSave(item: Favorite) {
        // The work runs on the main dispatcher within the fragment's lifecycle scope, so it is
        // cancelled along with that scope.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // A non-zero id means the favorite is already stored
            if (item.favoriteId != 0L) {
                AppDatabase.getInstance().favoritesDao().delete(item)
            } else {
                val itemId = AppDatabase.getInstance().favoritesDao().insert(item)
                // Writing the returned id back means a later save of this same object takes the
                // delete branch.
                item.favoriteId = itemId
            }
        }
    }
}

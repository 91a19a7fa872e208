/*
 * Edits a Favorite in place inside a dialog. Init copies the item's title and URL into two text
 * fields. The done button writes the edited values back into that same object, adds a scheme to
 * the URL if it has none, passes the object to the SaveCallback and closes. Cancel closes without
 * touching the item.
 */
package com.web.browser.view.main

import agent.Strings
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.web.browser.R
import com.web.browser.model.Favorite

class FavoriteEditDialog(context: Context, private val callback: SaveCallback, private val item: Favorite): Dialog(context) {

    private val titleField: EditText
    private val urlField: EditText
    private val doneButton: Button
    private val cancelButton: Button

    init {
        setCancelable(true)
        // A favoriteId of 0L marks an item not yet stored, so it gets the new-bookmark title
        // instead of the edit title.
        setTitle(if (item.favoriteId == 0L) { R.string.new_bookmark } else { R.string.edit })
        setContentView(R.layout.dialog_new_favorite_item)
        titleField = findViewById<View>(R.id.etTitle) as EditText
        urlField  = findViewById<View>(R.id.etUrl) as EditText
        doneButton = findViewById<View>(R.id.btnDone) as Button
        cancelButton = findViewById<View>(R.id.btnCancel) as Button
        doneButton.setOnClickListener { saveChanges() }
        cancelButton.setOnClickListener { discard() }
        titleField.setText(item.title)
        urlField.setText(item.url)
    }

    private fun saveChanges() {
        item.title = titleField.text.toString()
        val url = urlField.text.toString()
        // Prepend https:// when the entered address has no scheme
        item.url = if (!url.matches(Regex("^[A-Za-z]+://.*$"))) { Strings.concat("https://", url) } else { url }
        // The callback gets the same instance the dialog was built with, not a copy.
        callback.onSave(item)
        dismiss()
    }

    private fun discard() { dismiss() }


    interface SaveCallback {
        fun onSave(favorite: Favorite)
    }
}

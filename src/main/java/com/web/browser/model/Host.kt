package com.web.browser.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A site's host as stored in the hosts table; title holds the path of the host's saved favicon.
 */
@Entity(tableName = "hosts")
class Host(
    @PrimaryKey var host: String,
    var title: String?
)

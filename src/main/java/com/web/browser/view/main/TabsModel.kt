package com.web.browser.view.main

import com.web.browser.model.Tab

/** The open tabs, in the order the tab list shows them. */
class TabsModel {
    val tabs = ArrayList<Tab>()
}

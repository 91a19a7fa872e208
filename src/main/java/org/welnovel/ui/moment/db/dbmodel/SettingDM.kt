package org.welnovel.ui.moment.db.dbmodel

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

/**
 * 个人动态模块设置
 */
data class SettingDM(
    /**
     * 用户uid
     */
    @Column(unique = true)
    var uid: Int = 0,
    /**
     * 不给谁看，值为逗号分隔uid
     */
    var invisible: String = "",
    /**
     * 不看谁的，值为逗号分隔uid
     */
    var notView: String = "",

    /**
     * 可见范围
     */
    var visibleRange: Int = 1,

    /**
     * 允许陌生人看朋友圈的比分
     */
    var strangerView: Int = 10
) : LitePalSupport()

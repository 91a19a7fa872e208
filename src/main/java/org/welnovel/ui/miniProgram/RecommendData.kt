package org.welnovel.ui.miniProgram

import hb.InfoRecord

/**
 * The data of a recommendations answer; the app reads none of its fields yet.
 */
class RecommendData : InfoRecord

package org.welnovel.ui.oauth.model

/**
 * The data part of an OAuth API answer (ApiResponse.data).
 */
class OAuthData

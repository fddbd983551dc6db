/*
 * Single-method listener that receives each status value as a plain string.
 */
package com.bravadex.domain.mvp.ui.main_screen.main_fragment

interface VpnStatusCallBack {

    fun onStatusChanged(status: String)
}

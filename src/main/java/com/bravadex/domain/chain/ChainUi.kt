/*
 * Maps a VPN status to tap actions and optional strings to a screen title, with no Android
 * dependencies.
 */
package com.bravadex.domain.chain

import com.bravadex.domain.model.StatusOfVpn

/**
 * Чистая логика экрана без зависимостей от Android.
 * Решает: что показать как заголовок, и куда отправить тап в зависимости от статуса VPN.
 */
object ChainUi {

    enum class TileTap { STOP, CANCEL_START, CONNECT }

    /**
     * Куда направить тап по плитке при [status]:
     *
     *  • STOP          → при LEVEL_CONNECTED
     *  • CANCEL_START  → при LEVEL_START
     *  • CONNECT       → во всех остальных состояниях
     */
    fun toTileTap(status: StatusOfVpn): TileTap = when (status) {
        StatusOfVpn.LEVEL_CONNECTED -> TileTap.STOP
        StatusOfVpn.LEVEL_START -> TileTap.CANCEL_START
        else -> TileTap.CONNECT
    }

    /**
     * Returns the first non-blank value of title and level, else CONNECTING_TEXT; for example, a
     * title of "  " with a level of "WAIT" yields "WAIT".
     */
    fun pickTitle(title: String?, level: String?): String =
        title?.takeIf { it.isNotBlank() }
            ?: level?.takeIf { it.isNotBlank() }
            ?: CONNECTING_TEXT

    /** Что делать по тапу на главной кнопке в [status]. */
    enum class Tap { TOGGLE, CANCEL_START, IGNORE }

    /**
     * Unlike toTileTap, only the connected and disconnected statuses toggle and LEVEL_START
     * cancels, while every other status is ignored.
     */
    fun toTap(status: StatusOfVpn): Tap = when (status) {
        StatusOfVpn.LEVEL_CONNECTED, StatusOfVpn.LEVEL_NOTCONNECTED -> Tap.TOGGLE
        StatusOfVpn.LEVEL_START -> Tap.CANCEL_START
        else -> Tap.IGNORE
    }

    const val CONNECTING_TEXT = "Подключение…"
}

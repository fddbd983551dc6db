/*
 * Lists the four screens, each with a fixed integer position from 0 to 3.
 */
package com.bravadex.domain.data.enums

import java.io.Serializable

enum class FragmentName(val position: Int):Serializable {
    HOME(0),
    PREMIUM(1),
    TASKS(2),
    SETTINGS(3)
}

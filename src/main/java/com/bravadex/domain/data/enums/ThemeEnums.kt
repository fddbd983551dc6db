/*
 * Three theme choices: follow the system, or force light or dark.
 */
package com.bravadex.domain.data.enums

enum class ThemeEnums {
    SYSTEM,
    LIGHT,
    DARK
}

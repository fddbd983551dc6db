/*
 * The androidx resource-type and API-level annotations, under the names this package's importers
 * use.
 */
package annotations

typealias ArrayRes = androidx.annotation.ArrayRes
typealias ColorRes = androidx.annotation.ColorRes
typealias DrawableRes = androidx.annotation.DrawableRes
typealias FontRes = androidx.annotation.FontRes
typealias LayoutRes = androidx.annotation.LayoutRes
typealias NonNull = androidx.annotation.NonNull
typealias PluralsRes = androidx.annotation.PluralsRes
typealias RequiresApi = androidx.annotation.RequiresApi
typealias StringRes = androidx.annotation.StringRes
typealias StyleRes = androidx.annotation.StyleRes

/*
 * Names an item by label and package; isSelected, declared in the body, is left out of equals,
 * hashCode and copy.
 */
package com.bravadex.domain.model

data class SplitSystemItem(
    val name: String,
    val packageName: String
){
    var isSelected: Boolean = false
}

/*
 * Holds one user review: a star count as an Int, the reviewer's name and the comment text.
 */
package com.bravadex.domain.model

data class ItemComment(
    val amountOfStar: Int,
    val userName: String,
    val comment: String
)

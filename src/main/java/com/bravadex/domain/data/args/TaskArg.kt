/*
 * Immutable pair of a task id and integer status, compared by value.
 */
package com.bravadex.domain.data.args

data class TaskArg(
    val taskId: String,
    val status: Int
) : BaseArg()

/*
 * Wraps the user object found under the user key of a reply.
 */
package com.bravadex.domain.data.server

import com.google.gson.annotations.SerializedName

data class UserResponse(@SerializedName("user") var user: User)

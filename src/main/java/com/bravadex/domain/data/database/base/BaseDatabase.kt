/*
 * Base type for stored records, each of which must expose a Long id.
 */
package com.bravadex.domain.data.database.base

abstract class BaseDatabase {

    abstract val id: Long

}

/*
 * Base type for entities, each carrying a mutable Long id.
 */
package app.db.dao

abstract class Entity {
    abstract var id: Long
}

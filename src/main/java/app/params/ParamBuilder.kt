/*
 * A fluent contract for attaching typed key/value parameters.
 */
package app.params

/**
 * Each method returns SelfType so calls can be chained, and out makes the builder covariant in
 * that type.
 */
interface ParamBuilder<out SelfType> {

    fun addParam(key: String, value: Int): SelfType

    fun addParam(key: String, value: Double): SelfType

    fun addParam(key: String, value: Float): SelfType

    fun addParam(key: String, value: String): SelfType

    fun addParam(key: String, value: Boolean): SelfType

    fun addParams(params: Map<String, String>): SelfType

}

/*
 * A layout's view binding, under the name this package's importers use.
 */
package binding

typealias ActivityBinding = androidx.viewbinding.ViewBinding

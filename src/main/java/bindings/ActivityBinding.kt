/*
 * A layout's view binding, under the name this package's importers use.
 */
package bindings

typealias ActivityBinding = androidx.viewbinding.ViewBinding

/*
 * A layout's view binding, under the name this package's importers use.
 */
package viewbinding

typealias ActivityBinding = androidx.viewbinding.ViewBinding

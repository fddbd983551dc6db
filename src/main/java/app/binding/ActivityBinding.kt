/*
 * A layout's view binding, under the name this package's importers use.
 */
package app.binding

typealias ActivityBinding = androidx.viewbinding.ViewBinding

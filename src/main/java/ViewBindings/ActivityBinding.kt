/*
 * A layout's view binding, under the name this package's importers use.
 */
package ViewBindings

typealias ActivityBinding = androidx.viewbinding.ViewBinding

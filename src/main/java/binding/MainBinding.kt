/*
 * The main screen's binding, under the name this package's importers use.
 */
package binding

typealias MainBinding = app.ui.binding.MainBinding

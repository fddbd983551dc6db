/*
 * Bindings of this package's importers that stand under another name elsewhere: the main screen,
 * the split-tunnelling screen and the language row.
 */
package databinding

typealias MainActivityBinding = app.ui.binding.MainBinding
typealias SplitSettingsBinding = binding.SplitHeaderBinding
typealias LanguageItemBinding = com.bravadex.app.databinding.ItemOfLanguageBinding

/*
 * The AppCompat alert dialog builder, under the name the dialog helpers use.
 */
package dialogs

typealias CustomAlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder

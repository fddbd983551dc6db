/*
 * The share chooser for a file's content Uri, under the name this package's importers use.
 */
package sharing

import android.content.Context
import android.net.Uri
import app.context.ext.createFileShareChooser

fun shareIntent(context: Context, uri: Uri) = context.createFileShareChooser(uri)

/*
 * Lets one listener class serve two dialog actions. OnClick passes the dialog and the clicked
 * button index unchanged to zf0.a when action is 0, and to zf0.b otherwise.
 */
package PridaTix;

import android.content.DialogInterface;

import yads.zf0;

/** Forwards dialog clicks to {@code zf0.a} or {@code zf0.b}, chosen by {@code action}. */
public final class DialogClickListener
    implements DialogInterface.OnClickListener {
  public final int action;

  public DialogClickListener(int action) {
    this.action = action;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0 -> zf0.a(dialog, which);
      default -> zf0.b(dialog, which);
    }
  }
}

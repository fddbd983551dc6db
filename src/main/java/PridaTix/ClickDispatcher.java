/*
 * One click listener class serves many views: kind picks a handler, and owner and target are cast
 * to the pair of types that handler takes. Both fields
 * are typed Object, so the constructor checks nothing. A kind paired with the wrong owner or
 * target fails with ClassCastException only when the click arrives.
 */
package PridaTix;

import android.view.View;

import com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system.SplitSystemActivity;

import app.split.SplitPresenter;
import binding.SplitHeaderBinding;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickDispatcher(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            // Every kind lands here and treats owner as the split-system screen and target as its
            // header binding; kinds 0 to 7, which forwarded to ad SDK internals, are left out.
            default:
                {
                    // The select-all checkbox's state is read at click time, not captured at
                    // construction. That state goes to setAllSelected on the presenter obtained
                    // through getPresenter() on each click.
                    ((SplitPresenter) ((SplitSystemActivity) owner).getPresenter())
                            .setAllSelected(((SplitHeaderBinding) target).selectAllCheckBox.isChecked());
                    return;
                }
        }
    }
}

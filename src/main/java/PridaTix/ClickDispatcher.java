/*
 * One click listener class serves many views: kind picks a static handler, and owner and target
 * are cast to the pair of types that handler takes, then passed with the clicked view. Both fields
 * are typed Object, so the constructor checks nothing. A kind paired with the wrong owner or
 * target fails with ClassCastException only when the click arrives.
 */
package PridaTix;

import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.inmobi.media.Mk;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.bravadex.app.ui.settings_screen.setting_branches.settings.split_system.SplitSystemActivity;

import app.split.SplitPresenter;
import binding.SplitHeaderBinding;

import io.bidmachine.nativead.view.MediaView;

import yads.bs3;
import yads.cg0;
import yads.fg0;
import yads.mt;
import yads.nq0;
import yads.py1;
import yads.sa;
import yads.ta0;
import yads.v0;
import yads.wa0;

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
            case 0:
                bs3.a((bs3) owner, (CheckBox) target, view);
                return;
            case 1:
                nq0.a((py1) owner, (mt) target, view);
                return;
            case 2:
                sa.a((sa) owner, (cg0) target, view);
                return;
            case 3:
                v0.a((v0) owner, (fg0) target, view);
                return;
            case 4:
                wa0.a((wa0) owner, (ta0) target, view);
                return;
            case 5:
                Mk.a((Mk) owner, (Image) target, view);
                return;
            case 6:
                FeedBackLinerLayout.kiQQg1AYYq((FeedBackLinerLayout) owner, (RadioButton) target, view);
                return;
            case 7:
                MediaView.Z1J1vPrI9p((MediaView) owner, (TextureView) target, view);
                return;
            // Kinds 8 and above, and negatives, all land here and treat owner as the split-system
            // screen and target as its header binding.
            default:
                {
                    // The select-all checkbox's state is read at click time, not captured at
                    // construction. That state goes to setAllSelected on the presenter obtained
                    // through presenter.getValue() on each click.
                    int zeroValue = SplitSystemActivity.ZERO_VALUE;
                    ((SplitPresenter) ((SplitSystemActivity) owner).presenter.getValue())
                            .setAllSelected(((SplitHeaderBinding) target).selectAllCheckBox.isChecked());
                    return;
                }
        }
    }
}

/*
 * Binds the fragment_settings_screen layout: the title, the settings list and the login
 * button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravadex.app.R;

/**
 * Built only through bind, so titleText, rvSettings and btnLogin are never null in an instance.
 */
public final class FragmentSettingsScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final Button btnLogin;

  private FragmentSettingsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView rvSettings, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rvSettings = rvSettings;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field titleText is found by the id tv_title, the same id the account screen binds as
      // tvTitle.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // Lookups run in the order title, list, button, so when several views are missing the
      // message names the first of them.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSettingsScreenBinding((ConstraintLayout) rootView, titleText, rvSettings, btnLogin);
    }
    // Reached only by a break above; id still holds the failed lookup, so a layout without
    // rv_settings gives a message ending in its package:id/rv_settings name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

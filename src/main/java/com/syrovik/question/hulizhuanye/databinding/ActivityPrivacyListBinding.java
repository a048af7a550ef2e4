/*
 * Wraps the inflated privacy layout in typed references to its intro text and list. inflate builds
 * the tree and passes its root to bind, which looks up the list and then the intro. bind builds
 * the binding only if both exist; otherwise it throws with the first missing id's resource name.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_privacy_list: the intro text above the privacy list.
 */
public final class ActivityPrivacyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrivacyList;

  @NonNull
  public final TextView tvPrivacyIntro;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ActivityPrivacyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPrivacyList, @NonNull TextView tvPrivacyIntro) {
    this.rootView = rootView;
    this.rvPrivacyList = rvPrivacyList;
    this.tvPrivacyIntro = tvPrivacyIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; with true, inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_privacy_list, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPrivacyList;
      RecyclerView rvPrivacyList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacyList == null) {
        break missingId;
      }

      id = R.id.tvPrivacyIntro;
      TextView tvPrivacyIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyIntro == null) {
        break missingId;
      }

      return new ActivityPrivacyListBinding((LinearLayout) rootView, rvPrivacyList, tvPrivacyIntro);
    }
    // Example: if rvPrivacyList is missing, id is R.id.rvPrivacyList, and tvPrivacyIntro is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

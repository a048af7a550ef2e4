/*
 * Binds the item_privacy_group_title layout, whose top view is a single TextView. There are no
 * children to look up, so bind only checks for null and casts. The root and the
 * tvPrivacyGroupTitle field end up as the same object.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrovik.question.hulizhuanye.R;

public final class ItemPrivacyGroupTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPrivacyGroupTitle;

  private ItemPrivacyGroupTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvPrivacyGroupTitle) {
    this.rootView = rootView;
    this.tvPrivacyGroupTitle = tvPrivacyGroupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privacy_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyGroupTitleBinding bind(@NonNull View rootView) {
    // Explicit null guard, because no lookup follows that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text view.
    TextView view = (TextView) rootView;
    // Both constructor arguments are the same view, so getRoot() and tvPrivacyGroupTitle return
    // one TextView. A root of another type throws ClassCastException at the cast above.
    return new ItemPrivacyGroupTitleBinding((TextView) rootView, view);
  }
}

/*
 * Wraps the inflated membership layout in typed references to its button and state text. inflate
 * builds the tree and passes its root to bind, which fetches both ids in turn. bind either builds
 * the binding or throws, naming the first id not found.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_member_center: the membership state and the button that pays for it.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMemberCenterOpen;

  @NonNull
  public final TextView tvMemberCenterState;

  /**
   * Private; bind calls it only after both lookups have returned views.
   */
  private ActivityMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnMemberCenterOpen, @NonNull TextView tvMemberCenterState) {
    this.rootView = rootView;
    this.btnMemberCenterOpen = btnMemberCenterOpen;
    this.tvMemberCenterState = tvMemberCenterState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMemberCenterOpen;
      Button btnMemberCenterOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberCenterOpen == null) {
        break missingId;
      }

      id = R.id.tvMemberCenterState;
      TextView tvMemberCenterState = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCenterState == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, btnMemberCenterOpen, tvMemberCenterState);
    }
    // Example: a missing btnMemberCenterOpen breaks out first, so the message names it even when
    // tvMemberCenterState is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

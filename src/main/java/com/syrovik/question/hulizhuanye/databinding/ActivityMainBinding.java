/*
 * Wraps the inflated main screen in typed references to its content container and two tab views.
 * inflate builds the tree and hands it to bind, which looks up the three ids in order. bind either
 * builds the binding or throws with the first missing id's resource name.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_main: the tab content and the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public final TextView tvMainTabDiscover;

  @NonNull
  public final TextView tvMainTabStudy;

  /**
   * Private; bind calls it only once all three views are non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMainContainer, @NonNull TextView tvMainTabDiscover, @NonNull TextView tvMainTabStudy) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.tvMainTabDiscover = tvMainTabDiscover;
    this.tvMainTabStudy = tvMainTabStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root that bind needs rather than
    // parent; the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flMainContainer;
      // The generic lookup casts here, so a view under this id that is not a FrameLayout throws
      // ClassCastException rather than failing the null check.
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.tvMainTabDiscover;
      TextView tvMainTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabDiscover == null) {
        break missingId;
      }

      id = R.id.tvMainTabStudy;
      TextView tvMainTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabStudy == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, flMainContainer, tvMainTabDiscover, tvMainTabStudy);
    }
    // Example: with flMainContainer found and tvMainTabDiscover missing, id is
    // R.id.tvMainTabDiscover, and tvMainTabStudy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

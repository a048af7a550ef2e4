/*
 * Wraps the inflated history layout in typed references to its Material TabLayout and
 * RecyclerView. inflate builds the tree and hands its root to bind, which looks up both ids. bind
 * builds the binding or throws with the first missing id's resource name.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_practise_history: the completed and unfinished tabs above the practice rounds.
 */
public final class ActivityPractiseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPractiseHistory;

  @NonNull
  public final TabLayout tlPractiseHistory;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ActivityPractiseHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPractiseHistory, @NonNull TabLayout tlPractiseHistory) {
    this.rootView = rootView;
    this.rvPractiseHistory = rvPractiseHistory;
    this.tlPractiseHistory = tlPractiseHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the add, if
    // asked for, is done below.
    View root = inflater.inflate(R.layout.activity_practise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPractiseHistory;
      RecyclerView rvPractiseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPractiseHistory == null) {
        break missingId;
      }

      id = R.id.tlPractiseHistory;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      TabLayout tlPractiseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlPractiseHistory == null) {
        break missingId;
      }

      return new ActivityPractiseHistoryBinding((LinearLayout) rootView, rvPractiseHistory, tlPractiseHistory);
    }
    // Example: with the list found but the tab layout absent, id is R.id.tlPractiseHistory when
    // the block breaks, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

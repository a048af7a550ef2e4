/*
 * Binds the item_practise_history_list layout, holding its root ConstraintLayout and six TextView
 * children as fields. The two inflate overloads create the view tree and hand it to bind. bind
 * resolves each child by id in a fixed order and throws on the first miss, so a constructed
 * binding always has all six views.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * All six public fields are TextViews, read and written by callers after bind returns. The binding
 * itself sets no text.
 */
public final class ItemPractiseHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemPractiseHistoryCompletedPercent;

  @NonNull
  public final TextView tvItemPractiseHistoryCompletedPercentText;

  @NonNull
  public final TextView tvItemPractiseHistoryCount;

  @NonNull
  public final TextView tvItemPractiseHistoryMode;

  @NonNull
  public final TextView tvItemPractiseHistoryTime;

  @NonNull
  public final TextView tvItemPractiseHistoryTitle;

  private ItemPractiseHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemPractiseHistoryCompletedPercent,
      @NonNull TextView tvItemPractiseHistoryCompletedPercentText,
      @NonNull TextView tvItemPractiseHistoryCount, @NonNull TextView tvItemPractiseHistoryMode,
      @NonNull TextView tvItemPractiseHistoryTime, @NonNull TextView tvItemPractiseHistoryTitle) {
    this.rootView = rootView;
    this.tvItemPractiseHistoryCompletedPercent = tvItemPractiseHistoryCompletedPercent;
    this.tvItemPractiseHistoryCompletedPercentText = tvItemPractiseHistoryCompletedPercentText;
    this.tvItemPractiseHistoryCount = tvItemPractiseHistoryCount;
    this.tvItemPractiseHistoryMode = tvItemPractiseHistoryMode;
    this.tvItemPractiseHistoryTime = tvItemPractiseHistoryTime;
    this.tvItemPractiseHistoryTitle = tvItemPractiseHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPractiseHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPractiseHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is deferred to the next
    // step so that root stays the inflated top view.
    View root = inflater.inflate(R.layout.item_practise_history_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPractiseHistoryListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // The search order is the field order. If the mode and title texts were both absent, id would
    // hold R.id.tvItemPractiseHistoryMode when the break happens, and that is the name in the
    // error.
    missingId: {
      id = R.id.tvItemPractiseHistoryCompletedPercent;
      TextView tvItemPractiseHistoryCompletedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCompletedPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryCompletedPercentText;
      TextView tvItemPractiseHistoryCompletedPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCompletedPercentText == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryCount;
      TextView tvItemPractiseHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryMode;
      TextView tvItemPractiseHistoryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryMode == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryTime;
      TextView tvItemPractiseHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryTitle;
      TextView tvItemPractiseHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only at this point, after every child lookup has
      // passed.
      return new ItemPractiseHistoryListBinding((ConstraintLayout) rootView,
          tvItemPractiseHistoryCompletedPercent, tvItemPractiseHistoryCompletedPercentText,
          tvItemPractiseHistoryCount, tvItemPractiseHistoryMode, tvItemPractiseHistoryTime,
          tvItemPractiseHistoryTitle);
    }
    // Resolves the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

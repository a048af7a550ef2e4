/*
 * Wraps the inflated chapter-count layout in a typed reference to its RecyclerView. inflate builds
 * the tree and passes it to bind, which returns the binding or throws, naming the id it could not
 * find.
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

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_list_num: the title bar and the chapters with their counts.
 */
public final class ActivityListNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListNum;

  private ActivityListNumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListNum) {
    this.rootView = rootView;
    this.rvListNum = rvListNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_list_num, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvListNum;
      RecyclerView rvListNum = ViewBindings.findChildViewById(rootView, id);
      if (rvListNum == null) {
        break missingId;
      }

      // Casting rootView needs a LinearLayout root; any other root class throws
      // ClassCastException.
      return new ActivityListNumBinding((LinearLayout) rootView, rvListNum);
    }
    // Reached only after a break, with id still R.id.rvListNum, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

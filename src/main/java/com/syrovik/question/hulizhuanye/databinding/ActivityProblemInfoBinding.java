/*
 * Wraps the inflated article layout in a typed reference to its content TextView. inflate builds
 * the tree and passes it to bind, which returns the binding or throws, naming the missing id.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_problem_info: the article content under the title bar.
 */
public final class ActivityProblemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProblemContent;

  private ActivityProblemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProblemContent) {
    this.rootView = rootView;
    this.tvProblemContent = tvProblemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_problem_info, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvProblemContent;
      // The generic lookup casts here, so a view under this id that is not a TextView throws
      // ClassCastException before the null check.
      TextView tvProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContent == null) {
        break missingId;
      }

      return new ActivityProblemInfoBinding((LinearLayout) rootView, tvProblemContent);
    }
    // Reached only after a break, with id still R.id.tvProblemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

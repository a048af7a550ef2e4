/*
 * Wraps the inflated result layout in four typed TextViews. inflate builds the view tree and
 * passes its root to bind, which looks up the four ids in order. bind builds the binding only if
 * all four are found; otherwise it throws with the first missing id's resource name. The fields
 * are final and non-null.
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
 * Binds activity_exam_result: a practice round's title, total, answered and right counts.
 */
public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamResultAnswered;

  @NonNull
  public final TextView tvExamResultRight;

  @NonNull
  public final TextView tvExamResultTitle;

  @NonNull
  public final TextView tvExamResultTotal;

  /**
   * Private; the arguments follow the field order, and bind calls it only after all four lookups
   * succeed.
   */
  private ActivityExamResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExamResultAnswered, @NonNull TextView tvExamResultRight, @NonNull TextView tvExamResultTitle, @NonNull TextView tvExamResultTotal) {
    this.rootView = rootView;
    this.tvExamResultAnswered = tvExamResultAnswered;
    this.tvExamResultRight = tvExamResultRight;
    this.tvExamResultTitle = tvExamResultTitle;
    this.tvExamResultTotal = tvExamResultTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, so it stays false and the add is done
    // below; this keeps the layout root as bind's input.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the missing one.
    int id;
    missingId: {
      id = R.id.tvExamResultAnswered;
      TextView tvExamResultAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultAnswered == null) {
        break missingId;
      }

      id = R.id.tvExamResultRight;
      TextView tvExamResultRight = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultRight == null) {
        break missingId;
      }

      id = R.id.tvExamResultTitle;
      TextView tvExamResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultTitle == null) {
        break missingId;
      }

      id = R.id.tvExamResultTotal;
      TextView tvExamResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultTotal == null) {
        break missingId;
      }

      return new ActivityExamResultBinding((LinearLayout) rootView, tvExamResultAnswered, tvExamResultRight, tvExamResultTitle, tvExamResultTotal);
    }
    // Example: if tvExamResultAnswered and tvExamResultRight are found but tvExamResultTitle is
    // not, id is R.id.tvExamResultTitle, and tvExamResultTotal is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

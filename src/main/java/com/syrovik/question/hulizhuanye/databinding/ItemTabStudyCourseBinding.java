/*
 * Binds the item_tab_study_course layout, whose root is a SuperConstraintLayout with a title
 * TextView and a date TextView. The inflate overloads pass the new tree to bind. bind finds both
 * texts by id and builds the binding only if both exist; otherwise it throws, naming the first
 * missing id. getRoot returns the root cast to SuperConstraintLayout.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

import top.androidman.SuperConstraintLayout;

public final class ItemTabStudyCourseBinding implements ViewBinding {
  @NonNull
  private final SuperConstraintLayout rootView;

  @NonNull
  public final TextView tvItemTabStudyCourseTitle;

  @NonNull
  public final TextView tvItemTabStudyDate;

  private ItemTabStudyCourseBinding(@NonNull SuperConstraintLayout rootView,
      @NonNull TextView tvItemTabStudyCourseTitle, @NonNull TextView tvItemTabStudyDate) {
    this.rootView = rootView;
    this.tvItemTabStudyCourseTitle = tvItemTabStudyCourseTitle;
    this.tvItemTabStudyDate = tvItemTabStudyDate;
  }

  @Override
  @NonNull
  public SuperConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so root is the
    // SuperConstraintLayout from the layout file.
    View root = inflater.inflate(R.layout.item_tab_study_course, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabStudyCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // The title is checked before the date, so a layout missing both reports
    // tvItemTabStudyCourseTitle.
    missingId: {
      id = R.id.tvItemTabStudyCourseTitle;
      TextView tvItemTabStudyCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabStudyCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTabStudyDate;
      TextView tvItemTabStudyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabStudyDate == null) {
        break missingId;
      }

      // The root is cast only at construction, after both lookups pass; a different root type
      // fails here with ClassCastException.
      return new ItemTabStudyCourseBinding((SuperConstraintLayout) rootView,
          tvItemTabStudyCourseTitle, tvItemTabStudyDate);
    }
    // Looks up the resource name of the id that failed, to include it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

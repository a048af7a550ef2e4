/*
 * Binds the item_study_course_teacher layout: a ConstraintLayout root with a ShapeableImageView
 * and a TextView child. Either inflate overload builds the tree and passes it to bind. bind finds
 * the image first and then the name text, and refuses to build a binding if either is missing. The
 * fields are fixed at bind time and are set once.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syrovik.question.hulizhuanye.R;

public final class ItemStudyCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemTeacherPhoto;

  @NonNull
  public final TextView tvItemTeacherName;

  private ItemStudyCourseTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemTeacherPhoto, @NonNull TextView tvItemTeacherName) {
    this.rootView = rootView;
    this.ivItemTeacherPhoto = ivItemTeacherPhoto;
    this.tvItemTeacherName = tvItemTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root has no layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the optional attach below keeps root as the
    // inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.item_study_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // The photo is looked up before the name. If the photo is absent, the name is never checked
    // and the error reports ivItemTeacherPhoto.
    missingId: {
      id = R.id.ivItemTeacherPhoto;
      // The found view must be a ShapeableImageView; the declared type ties this code to that
      // widget class in the layout.
      ShapeableImageView ivItemTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.tvItemTeacherName;
      TextView tvItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeacherName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both children are found.
      return new ItemStudyCourseTeacherBinding((ConstraintLayout) rootView, ivItemTeacherPhoto,
          tvItemTeacherName);
    }
    // Maps the id that failed to its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tab_study_course_swtich layout, whose SuperConstraintLayout root is also exposed
 * as the lycourseitem field. The root is taken by a direct cast, and the single title TextView is
 * found by id. If the title is missing, bind throws NullPointerException with that id's name;
 * otherwise it returns a binding whose getRoot and lycourseitem are the same object.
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

public final class ItemTabStudyCourseSwtichBinding implements ViewBinding {
  @NonNull
  private final SuperConstraintLayout rootView;

  @NonNull
  public final SuperConstraintLayout lycourseitem;

  @NonNull
  public final TextView tvItemTabStudyCourseTitle;

  private ItemTabStudyCourseSwtichBinding(@NonNull SuperConstraintLayout rootView,
      @NonNull SuperConstraintLayout lycourseitem, @NonNull TextView tvItemTabStudyCourseTitle) {
    this.rootView = rootView;
    this.lycourseitem = lycourseitem;
    this.tvItemTabStudyCourseTitle = tvItemTabStudyCourseTitle;
  }

  @Override
  @NonNull
  public SuperConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabStudyCourseSwtichBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabStudyCourseSwtichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the conditional addView attaches, and root stays the
    // inflated SuperConstraintLayout.
    View root = inflater.inflate(R.layout.item_tab_study_course_swtich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabStudyCourseSwtichBinding bind(@NonNull View rootView) {
    // The root view itself is the lycourseitem layout.
    SuperConstraintLayout lycourseitem = (SuperConstraintLayout) rootView;

    // Only the title id is ever stored here, since the root needs no id lookup.
    int id;
    missingId: {
      // The child search runs below the root, which is why the root view is taken by cast instead
      // of by id.
      id = R.id.tvItemTabStudyCourseTitle;
      TextView tvItemTabStudyCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTabStudyCourseTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as lycourseitem, so both references point at the
      // same layout.
      return new ItemTabStudyCourseSwtichBinding((SuperConstraintLayout) rootView, lycourseitem,
          tvItemTabStudyCourseTitle);
    }
    // Only the title id can reach this point, so the message always names
    // tvItemTabStudyCourseTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated note-entry layout in typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up both required children by id, then
 * either returns a binding or throws, naming the first id it could not find. Both view fields are
 * final and non-null once built.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_add_notes: the note text and its submit button.
 */
public final class ActivityAddNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddNotesSubmit;

  @NonNull
  public final EditText etAddNotesContent;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private ActivityAddNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddNotesSubmit, @NonNull EditText etAddNotesContent) {
    this.rootView = rootView;
    this.btnAddNotesSubmit = btnAddNotesSubmit;
    this.etAddNotesContent = etAddNotesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent. parent only
    // supplies layout params, and the step below adds the view by hand.
    View root = inflater.inflate(R.layout.activity_add_notes, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddNotesSubmit;
      Button btnAddNotesSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNotesSubmit == null) {
        break missingId;
      }

      id = R.id.etAddNotesContent;
      EditText etAddNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (etAddNotesContent == null) {
        break missingId;
      }

      return new ActivityAddNotesBinding((LinearLayout) rootView, btnAddNotesSubmit, etAddNotesContent);
    }
    // Example: if the button is found but the text field is missing, id is left at
    // R.id.etAddNotesContent, so the message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

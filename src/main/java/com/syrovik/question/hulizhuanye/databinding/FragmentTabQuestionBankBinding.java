/*
 * Holds typed references to fragment_tab_question_bank's views: a title bar RelativeLayout, a
 * TextView and a RecyclerView under a LinearLayout root. inflate builds the layout and hands its
 * root to bind, and bind fills the binding only when all three views are found.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds fragment_tab_question_bank: the subject title bar above the home list.
 */
public final class FragmentTabQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabHomeTitleBar;

  @NonNull
  public final RecyclerView rvHomePage;

  @NonNull
  public final TextView tvTabStudyTitle;

  private FragmentTabQuestionBankBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTabHomeTitleBar, @NonNull RecyclerView rvHomePage, @NonNull TextView tvTabStudyTitle) {
    this.rootView = rootView;
    this.rlTabHomeTitleBar = rlTabHomeTitleBar;
    this.rvHomePage = rvHomePage;
    this.tvTabStudyTitle = tvTabStudyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout root;
    // with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabQuestionBankBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and each overwrites id before searching, so the first missing
    // view stops the search and is the one named in the exception; a layout lacking rvHomePage
    // reports that id even if tvTabStudyTitle is missing too.
    missingId: {
      id = R.id.rlTabHomeTitleBar;
      RelativeLayout rlTabHomeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTabHomeTitleBar == null) {
        break missingId;
      }

      id = R.id.rvHomePage;
      RecyclerView rvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePage == null) {
        break missingId;
      }

      id = R.id.tvTabStudyTitle;
      TextView tvTabStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStudyTitle == null) {
        break missingId;
      }

      // bind searches the descendants of rootView but casts rootView itself, so it must be the
      // layout's LinearLayout root.
      return new FragmentTabQuestionBankBinding((LinearLayout) rootView, rlTabHomeTitleBar, rvHomePage, tvTabStudyTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

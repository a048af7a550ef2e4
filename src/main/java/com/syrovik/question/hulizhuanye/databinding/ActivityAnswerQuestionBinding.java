/*
 * Wraps the inflated question-answering screen in typed view references. inflate builds the view
 * tree and hands its root to bind, which fetches eleven required children one by one in the order
 * of its lookups. bind builds the binding only when every child is present; otherwise it throws
 * with the resource name of the first missing id. The resulting fields are final and non-null, so
 * screen code can use them without checks.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

/**
 * Binds activity_answer_question: a practice question with its options, the answer and analysis, the answer card and the previous and next buttons.
 */
public final class ActivityAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnswerQuestionBottom;

  @NonNull
  public final LinearLayout llAnswerQuestionOptions;

  @NonNull
  public final RecyclerView rvAnswerQuestionCard;

  @NonNull
  public final ScrollView svAnswerQuestionContent;

  @NonNull
  public final TextView tvAnswerQuestionAnalysis;

  @NonNull
  public final TextView tvAnswerQuestionCollect;

  @NonNull
  public final TextView tvAnswerQuestionEmpty;

  @NonNull
  public final TextView tvAnswerQuestionNext;

  @NonNull
  public final TextView tvAnswerQuestionPrevious;

  @NonNull
  public final TextView tvAnswerQuestionProgress;

  @NonNull
  public final TextView tvAnswerQuestionTitle;

  /**
   * Private, with one argument per view in bind's lookup order; only bind calls it, once all
   * eleven views are found.
   */
  private ActivityAnswerQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswerQuestionBottom, @NonNull LinearLayout llAnswerQuestionOptions, @NonNull RecyclerView rvAnswerQuestionCard, @NonNull ScrollView svAnswerQuestionContent, @NonNull TextView tvAnswerQuestionAnalysis, @NonNull TextView tvAnswerQuestionCollect, @NonNull TextView tvAnswerQuestionEmpty, @NonNull TextView tvAnswerQuestionNext, @NonNull TextView tvAnswerQuestionPrevious, @NonNull TextView tvAnswerQuestionProgress, @NonNull TextView tvAnswerQuestionTitle) {
    this.rootView = rootView;
    this.llAnswerQuestionBottom = llAnswerQuestionBottom;
    this.llAnswerQuestionOptions = llAnswerQuestionOptions;
    this.rvAnswerQuestionCard = rvAnswerQuestionCard;
    this.svAnswerQuestionContent = svAnswerQuestionContent;
    this.tvAnswerQuestionAnalysis = tvAnswerQuestionAnalysis;
    this.tvAnswerQuestionCollect = tvAnswerQuestionCollect;
    this.tvAnswerQuestionEmpty = tvAnswerQuestionEmpty;
    this.tvAnswerQuestionNext = tvAnswerQuestionNext;
    this.tvAnswerQuestionPrevious = tvAnswerQuestionPrevious;
    this.tvAnswerQuestionProgress = tvAnswerQuestionProgress;
    this.tvAnswerQuestionTitle = tvAnswerQuestionTitle;
  }

  /**
   * Returns the layout root itself, the same view bind received; this is the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: null parent and no attaching, so the NullPointerException path in the
    // overload below cannot occur.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, because with true inflate would return
    // parent instead of the layout root that bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it is the id that came back null.
    int id;
    // Every null lookup leaves this labelled block through break and reaches the throw; the only
    // other way out is the return after all lookups.
    missingId: {
      id = R.id.llAnswerQuestionBottom;
      LinearLayout llAnswerQuestionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerQuestionBottom == null) {
        break missingId;
      }

      id = R.id.llAnswerQuestionOptions;
      LinearLayout llAnswerQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerQuestionOptions == null) {
        break missingId;
      }

      id = R.id.rvAnswerQuestionCard;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      RecyclerView rvAnswerQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerQuestionCard == null) {
        break missingId;
      }

      id = R.id.svAnswerQuestionContent;
      ScrollView svAnswerQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (svAnswerQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionAnalysis;
      TextView tvAnswerQuestionAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionCollect;
      TextView tvAnswerQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionCollect == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionEmpty;
      TextView tvAnswerQuestionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionEmpty == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionNext;
      TextView tvAnswerQuestionNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionNext == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionPrevious;
      TextView tvAnswerQuestionPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionPrevious == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionProgress;
      TextView tvAnswerQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionProgress == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionTitle;
      TextView tvAnswerQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAnswerQuestionBinding((LinearLayout) rootView, llAnswerQuestionBottom, llAnswerQuestionOptions, rvAnswerQuestionCard, svAnswerQuestionContent, tvAnswerQuestionAnalysis, tvAnswerQuestionCollect, tvAnswerQuestionEmpty, tvAnswerQuestionNext, tvAnswerQuestionPrevious, tvAnswerQuestionProgress, tvAnswerQuestionTitle);
    }
    // Example: if both LinearLayouts are found but the card list is not, id is still
    // R.id.rvAnswerQuestionCard and the message ends with that name in package:id/name form. Views
    // later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

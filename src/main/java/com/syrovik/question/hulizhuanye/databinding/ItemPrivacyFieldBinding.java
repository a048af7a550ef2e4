/*
 * Binds the item_privacy_field layout: a LinearLayout root holding a label TextView and a value
 * TextView. The inflate overloads create the tree, and bind finds both children by id, throwing
 * with the missing id's name if either is absent.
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

public final class ItemPrivacyFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivacyFieldLabel;

  @NonNull
  public final TextView tvPrivacyFieldValue;

  private ItemPrivacyFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivacyFieldLabel, @NonNull TextView tvPrivacyFieldValue) {
    this.rootView = rootView;
    this.tvPrivacyFieldLabel = tvPrivacyFieldLabel;
    this.tvPrivacyFieldValue = tvPrivacyFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens separately so the returned root
    // is the inflated LinearLayout.
    View root = inflater.inflate(R.layout.item_privacy_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // The label is checked before the value, so if both are missing the error names
    // tvPrivacyFieldLabel.
    missingId: {
      id = R.id.tvPrivacyFieldLabel;
      TextView tvPrivacyFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivacyFieldValue;
      TextView tvPrivacyFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyFieldValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // surfaces as ClassCastException.
      return new ItemPrivacyFieldBinding((LinearLayout) rootView, tvPrivacyFieldLabel,
          tvPrivacyFieldValue);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

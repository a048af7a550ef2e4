/*
 * Binds the item_privacy_info layout: a MaterialCardView root holding a LinearLayout and two
 * TextViews. The inflate overloads produce the tree, and bind resolves the three children by id in
 * order. It throws NullPointerException naming the first missing id, so any instance has all three
 * views present.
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

import com.google.android.material.card.MaterialCardView;
import com.syrovik.question.hulizhuanye.R;

public final class ItemPrivacyInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llPrivacyItemFields;

  @NonNull
  public final TextView tvPrivacyItemLink;

  @NonNull
  public final TextView tvPrivacyItemName;

  private ItemPrivacyInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llPrivacyItemFields, @NonNull TextView tvPrivacyItemLink,
      @NonNull TextView tvPrivacyItemName) {
    this.rootView = rootView;
    this.llPrivacyItemFields = llPrivacyItemFields;
    this.tvPrivacyItemLink = tvPrivacyItemLink;
    this.tvPrivacyItemName = tvPrivacyItemName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's layout attributes stay unapplied until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the card itself. The parent, if given, supplies only layout
    // params, and the manual addView below performs the attach.
    View root = inflater.inflate(R.layout.item_privacy_info, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // Order is the LinearLayout, then the link text, then the name text. With only the name
    // missing, all three lookups run and the error names tvPrivacyItemName.
    missingId: {
      id = R.id.llPrivacyItemFields;
      LinearLayout llPrivacyItemFields = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyItemFields == null) {
        break missingId;
      }

      id = R.id.tvPrivacyItemLink;
      TextView tvPrivacyItemLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyItemLink == null) {
        break missingId;
      }

      id = R.id.tvPrivacyItemName;
      TextView tvPrivacyItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyItemName == null) {
        break missingId;
      }

      // The MaterialCardView cast comes after the lookups, so a root of another type throws
      // ClassCastException only once all children are found.
      return new ItemPrivacyInfoBinding((MaterialCardView) rootView, llPrivacyItemFields,
          tvPrivacyItemLink, tvPrivacyItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

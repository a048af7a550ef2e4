/*
 * Wraps a view tree inflated from the item_my_order_list layout and exposes ten of its child views
 * as typed final fields, so callers skip repeated id lookups. Both inflate overloads lead into
 * bind. bind looks up each child by id, stops at the first one it cannot find, and builds an
 * instance only when every lookup succeeded. This is why each public field can be declared
 * non-null. getRoot returns the ConstraintLayout that bind received.
 */
package com.syrovik.question.hulizhuanye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.hulizhuanye.R;

import top.androidman.SuperButton;

/**
 * Every field is final and set once in the constructor. If a child is later replaced in the tree,
 * the field still holds the view found at bind time.
 */
public final class ItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnItemOrderListCancel;

  @NonNull
  public final SuperButton btnItemOrderListPayment;

  @NonNull
  public final ImageView ivItemOrderPicture;

  @NonNull
  public final View lineItemOrderList;

  @NonNull
  public final View lineItemOrderList2;

  @NonNull
  public final TextView tvItemOrderListNumberTitle;

  @NonNull
  public final TextView tvItemOrderListOrderNumber;

  @NonNull
  public final TextView tvItemOrderListOrderTime;

  @NonNull
  public final TextView tvItemOrderListOrderTitle;

  @NonNull
  public final TextView tvItemOrderListPrice;

  private ItemMyOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnItemOrderListCancel, @NonNull SuperButton btnItemOrderListPayment,
      @NonNull ImageView ivItemOrderPicture, @NonNull View lineItemOrderList,
      @NonNull View lineItemOrderList2, @NonNull TextView tvItemOrderListNumberTitle,
      @NonNull TextView tvItemOrderListOrderNumber, @NonNull TextView tvItemOrderListOrderTime,
      @NonNull TextView tvItemOrderListOrderTitle, @NonNull TextView tvItemOrderListPrice) {
    this.rootView = rootView;
    this.btnItemOrderListCancel = btnItemOrderListCancel;
    this.btnItemOrderListPayment = btnItemOrderListPayment;
    this.ivItemOrderPicture = ivItemOrderPicture;
    this.lineItemOrderList = lineItemOrderList;
    this.lineItemOrderList2 = lineItemOrderList2;
    this.tvItemOrderListNumberTitle = tvItemOrderListNumberTitle;
    this.tvItemOrderListOrderNumber = tvItemOrderListOrderNumber;
    this.tvItemOrderListOrderTime = tvItemOrderListOrderTime;
    this.tvItemOrderListOrderTitle = tvItemOrderListOrderTitle;
    this.tvItemOrderListPrice = tvItemOrderListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's layout
    // attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when an attach is requested. The parent still supplies layout
    // params, and the attach below is done by hand so that root is the layout's own top view;
    // inflate with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in id for the error below.
    int id;
    // Lookups run in field order, so only the first absent view is reported. If both the cancel
    // button and the price text are missing, the error names btnItemOrderListCancel.
    missingId: {
      id = R.id.btnItemOrderListCancel;
      SuperButton btnItemOrderListCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnItemOrderListCancel == null) {
        break missingId;
      }

      id = R.id.btnItemOrderListPayment;
      SuperButton btnItemOrderListPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnItemOrderListPayment == null) {
        break missingId;
      }

      id = R.id.ivItemOrderPicture;
      ImageView ivItemOrderPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOrderPicture == null) {
        break missingId;
      }

      id = R.id.lineItemOrderList;
      View lineItemOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lineItemOrderList == null) {
        break missingId;
      }

      id = R.id.lineItemOrderList2;
      View lineItemOrderList2 = ViewBindings.findChildViewById(rootView, id);
      if (lineItemOrderList2 == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListNumberTitle;
      TextView tvItemOrderListNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderNumber;
      TextView tvItemOrderListOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderTime;
      TextView tvItemOrderListOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderTime == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderTitle;
      TextView tvItemOrderListOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListPrice;
      TextView tvItemOrderListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListPrice == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The ConstraintLayout cast happens here, so a
      // layout whose top view has another type fails with ClassCastException rather than the
      // missing-view error.
      return new ItemMyOrderListBinding((ConstraintLayout) rootView, btnItemOrderListCancel,
          btnItemOrderListPayment, ivItemOrderPicture, lineItemOrderList, lineItemOrderList2,
          tvItemOrderListNumberTitle, tvItemOrderListOrderNumber, tvItemOrderListOrderTime,
          tvItemOrderListOrderTitle, tvItemOrderListPrice);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

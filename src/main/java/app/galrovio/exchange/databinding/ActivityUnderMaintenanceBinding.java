/*
 * Gives typed access to the views of the maintenance screen layout: a quit button, title,
 * description, link text, an image, and two nested ConstraintLayouts. Callers obtain an instance
 * through inflate or by passing an existing view tree to bind. bind checks each required child in
 * order and throws a NullPointerException naming the first id it cannot find. A successful call
 * returns a holder whose final fields point into that single view tree.
 */
package app.galrovio.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.galrovio.exchange.R;

import com.google.android.material.textview.MaterialTextView;

public final class ActivityUnderMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnQuit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final AppCompatTextView link;

  /**
   * This is the root view cast to ConstraintLayout, the same object getRoot() returns, and not a
   * separately looked-up child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ActivityUnderMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnQuit, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clNoInternet, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView ivNoInternet, @NonNull AppCompatTextView link,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.clBottom = clBottom;
    this.clNoInternet = clNoInternet;
    this.description = description;
    this.ivNoInternet = ivNoInternet;
    this.link = link;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false for attachToRoot so the returned view is the layout root that bind needs.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_under_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // On a break, the id variable still holds the id that failed, which is why it is declared
    // outside this block.
    missingId: {
      id = R.id.btnQuit;
      MaterialTextView btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clNoInternet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // The root is cast before the title lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even if title is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // title is checked last, after the root cast, so it is reported missing only when every
      // earlier view exists.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityUnderMaintenanceBinding((ConstraintLayout) rootView, btnQuit, clBottom,
          clNoInternet, description, ivNoInternet, link, root, title);
    }
    // This is reached only by breaking out of the block. It turns the numeric id into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

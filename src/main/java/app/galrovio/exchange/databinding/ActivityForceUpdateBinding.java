/*
 * Gives typed access to the views of the force-update layout, so callers need no id lookups of
 * their own. Either inflate overload inflates the layout and passes its root to bind. bind can
 * also be called directly on a view tree that is already inflated. bind resolves each required
 * child in a fixed order and throws on the first one missing, so a binding is never returned
 * partly filled. All fields are final and are set once by the private constructor.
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

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnUpdate;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final AppCompatTextView lbl1;

  @NonNull
  public final AppCompatTextView lbl2;

  /**
   * This is the same ConstraintLayout object as rootView and getRoot(), because bind casts the
   * root view itself instead of looking up a child with this id.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnUpdate, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clNoInternet, @NonNull AppCompatImageView ivNoInternet,
      @NonNull AppCompatTextView lbl1, @NonNull AppCompatTextView lbl2,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clBottom = clBottom;
    this.clNoInternet = clNoInternet;
    this.ivNoInternet = ivNoInternet;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    // Attaching is done by hand here. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can report it. Because lookups run in field order, the
    // first missing view is the one named.
    missingId: {
      id = R.id.btnUpdate;
      MaterialTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.ivNoInternet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.lbl1;
      AppCompatTextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl2;
      AppCompatTextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; this is
      // separate from the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, btnUpdate, clBottom,
          clNoInternet, ivNoInternet, lbl1, lbl2, root);
    }
    // This is reached only through a break, and it converts the numeric id into its resource name
    // so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the second onboarding slide, using the same four child views
 * and LinearLayoutCompat root as the first slide but a different layout resource. Callers inflate
 * it or bind an existing tree. bind either finds every required child or throws a
 * NullPointerException naming the first one absent. The resulting holder only keeps final
 * references and does no further work.
 */
package app.galrovio.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.galrovio.exchange.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class Slide2Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, and getRoot() returns it with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private Slide2Binding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout cl1,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.ivImage = ivImage;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Slide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is returned unattached so bind always receives the slide root. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Slide2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves the failing id in id. The checks run cl1, ivImage, tvTitle1, tvTitle2,
    // and the first miss is reported.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // A root of another class makes this cast throw ClassCastException rather than the
      // missing-view exception.
      return new Slide2Binding((LinearLayoutCompat) rootView, cl1, ivImage, tvTitle1, tvTitle2);
    }
    // This converts the id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

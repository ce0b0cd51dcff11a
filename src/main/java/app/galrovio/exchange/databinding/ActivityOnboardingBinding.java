/*
 * Gives typed access to the views of the onboarding layout: the pager plus the back, next, start
 * and skip controls around it. inflate builds the view tree and bind checks that eleven required
 * children exist, in declaration order. The first id not found ends the labeled block, and its
 * resource name goes into a NullPointerException. Only when every lookup succeeds does the private
 * constructor run and store each view in a final field. The binding holds no other state.
 */
package app.galrovio.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.galrovio.exchange.R;
import app.galrovio.exchange.utils.ViewPagerCustomDuration;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final LinearLayoutCompat cl2;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MaterialCardView llBack;

  @NonNull
  public final MaterialCardView llNext;

  @NonNull
  public final MaterialCardView llStart;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final MaterialTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * ViewPagerCustomDuration is a project class, and the lookup in bind casts to it.
   */
  @NonNull
  public final ViewPagerCustomDuration viewPager;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull LinearLayoutCompat cl2,
      @NonNull ShapeableImageView ivBack, @NonNull AppCompatImageView ivLogo,
      @NonNull MaterialCardView llBack, @NonNull MaterialCardView llNext,
      @NonNull MaterialCardView llStart, @NonNull AppCompatTextView tvNext,
      @NonNull MaterialTextView tvSkip, @NonNull AppCompatTextView tvStart,
      @NonNull ViewPagerCustomDuration viewPager) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llBack = llBack;
    this.llNext = llNext;
    this.llStart = llStart;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, which is what bind
    // expects as rootView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // This adds the root to the caller's parent only on request. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, so when several views are absent the exception
    // always names the earliest one in this sequence.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      // The generic lookup casts to the declared type at this assignment. A view that has this id
      // but a different class therefore throws ClassCastException here instead of being reported
      // as missing.
      LinearLayoutCompat cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llBack;
      MaterialCardView llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llNext;
      MaterialCardView llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llStart;
      MaterialCardView llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      MaterialTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The pager is the last required lookup, so its absence is reported only if all ten earlier
      // views were found.
      id = R.id.viewPager;
      ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Construction happens only after all eleven lookups succeed. Unlike the force-update and
      // maintenance bindings, no separate field aliases the root.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, cl1, cl2, ivBack, ivLogo,
          llBack, llNext, llStart, tvNext, tvSkip, tvStart, viewPager);
    }
    // This converts the id left over from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

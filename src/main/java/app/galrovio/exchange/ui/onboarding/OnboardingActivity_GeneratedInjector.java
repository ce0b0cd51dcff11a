/*
 * Declares one method that injects dependencies into a given OnboardingActivity.
 */
package app.galrovio.exchange.ui.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}

/*
 * Supplies AcceptConsentUseCase from the singleton ConsentModule object. The factory has no state
 * and is shared through a holder class. Each get() asks the module for a value.
 */
package dk.tv2.android.core.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.login.consent.AcceptConsentUseCase;

public final class ConsentModule_ProvideAcceptConsentUseCaseFactory implements Factory<AcceptConsentUseCase> {
  @Override
  public AcceptConsentUseCase get() {
    return provideAcceptConsentUseCase();
  }

  public static ConsentModule_ProvideAcceptConsentUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcceptConsentUseCase provideAcceptConsentUseCase() {
    // checkNotNullFromProvides throws if the module returns null, so an injected
    // AcceptConsentUseCase is never null.
    return Preconditions.checkNotNullFromProvides(ConsentModule.INSTANCE.provideAcceptConsentUseCase());
  }

  private static final class InstanceHolder {
    static final ConsentModule_ProvideAcceptConsentUseCaseFactory INSTANCE = new ConsentModule_ProvideAcceptConsentUseCaseFactory();
  }
}

/*
 * Entry point installed in the activity component, which therefore implements it; the activity's
 * base class casts its component to this type in inject() to fill the activity's fields.
 */
package dk.tv2.vejr.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the members of a MainActivity instance supplied by the caller.
 */
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

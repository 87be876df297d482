/*
 * Entry point on the singleton component. Hilt_DayWeatherWidgetBig casts that component to this
 * type and calls its one method when it receives its first broadcast.
 */
package dk.tv2.vejr.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the members of a DayWeatherWidgetBig instance supplied by the caller.
 */
@OriginatingElement(
    topLevelClass = DayWeatherWidgetBig.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DayWeatherWidgetBig_GeneratedInjector {
  void injectDayWeatherWidgetBig(DayWeatherWidgetBig dayWeatherWidgetBig);
}

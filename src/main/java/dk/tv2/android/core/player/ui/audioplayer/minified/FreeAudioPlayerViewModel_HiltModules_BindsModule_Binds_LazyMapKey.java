/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry. The
 * static field's type ties this holder to the view model class.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeAudioPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreeAudioPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerViewModel";
}

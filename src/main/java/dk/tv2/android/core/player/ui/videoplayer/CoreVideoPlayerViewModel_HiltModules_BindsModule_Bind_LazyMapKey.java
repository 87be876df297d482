/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry. The
 * static field's type ties this holder to the view model class.
 */
package dk.tv2.android.core.player.ui.videoplayer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreVideoPlayerViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static CoreVideoPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.player.ui.videoplayer.CoreVideoPlayerViewModel";
}

package dk.tv2.vejr.mypage.photoupload;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class PhotoUploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static PhotoUploadViewModel keepFieldType = null;

  /**
   * Key string naming PhotoUploadViewModel. It must stay equal to that class's fully qualified
   * name.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.mypage.photoupload.PhotoUploadViewModel";
}

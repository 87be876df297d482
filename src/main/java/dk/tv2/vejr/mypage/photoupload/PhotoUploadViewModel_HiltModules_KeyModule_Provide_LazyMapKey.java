package dk.tv2.vejr.mypage.photoupload;

/**
 * A class to make sure the hash key keeps the obfuscated symbol.
 */
public final class PhotoUploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("KotlinInternal")
  static PhotoUploadViewModel keepFieldType = null;

  /**
   * Fully qualified PhotoUploadViewModel name used as key. Renaming the class requires changing
   * this too.
   */
  @SuppressWarnings("KotlinInternal")
  public static String lazyClassKeyName = "dk.tv2.vejr.mypage.photoupload.PhotoUploadViewModel";
}

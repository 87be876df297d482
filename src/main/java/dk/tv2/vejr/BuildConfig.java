package dk.tv2.vejr;

public final class BuildConfig {
  /**
   * Whether this is a debug build.
   */
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "dk.tv2.vejr";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "6.1.6-5230:RELEASE";

  public static final int VERSION_CODE = 5230;
}

package dk.tv2.android.loginlibrary;

public final class R {
  private R() {
  }
}

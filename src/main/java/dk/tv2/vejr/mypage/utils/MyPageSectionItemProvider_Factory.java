/*
 * Supplies dependency-free MyPageSectionItemProvider objects; create() shares one factory while
 * each get() builds a new object.
 */
package dk.tv2.vejr.mypage.utils;

import dagger.internal.Factory;

public final class MyPageSectionItemProvider_Factory implements Factory<MyPageSectionItemProvider> {
  @Override
  public MyPageSectionItemProvider get() {
    return newInstance();
  }

  public static MyPageSectionItemProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyPageSectionItemProvider newInstance() {
    return new MyPageSectionItemProvider();
  }

  /**
   * Loaded on the first create() call, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MyPageSectionItemProvider_Factory INSTANCE = new MyPageSectionItemProvider_Factory();
  }
}

/*
 * The application's component is cast to this type to inject the application's fields.
 */
package dk.tv2.vejr;

/**
 * Injects the members of the VejretApplication instance supplied by the caller.
 */
public interface VejretApplication_GeneratedInjector {
  void injectVejretApplication(VejretApplication vejretApplication);
}

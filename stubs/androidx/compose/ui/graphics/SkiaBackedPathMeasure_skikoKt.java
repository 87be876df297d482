// Bridge for the chart library (io.github.ehsannarmani:compose-charts), of which only the desktop
// (Skia) build is served: its classes make a Compose PathMeasure through the desktop factory class of this
// name, which Android's Compose does not have. Here it makes Android's PathMeasure, as the library's own
// Android build does.
package androidx.compose.ui.graphics;

public final class SkiaBackedPathMeasure_skikoKt {
    private SkiaBackedPathMeasure_skikoKt() {
    }

    public static PathMeasure PathMeasure() {
        return AndroidPathMeasure_androidKt.PathMeasure();
    }
}

// Bridge for the chart library (io.github.ehsannarmani:compose-charts), of which only the desktop
// (Skia) build is served: its classes make a Compose Path through the desktop factory class of this
// name, which Android's Compose does not have. Here it makes Android's Path, as the library's own
// Android build does.
package androidx.compose.ui.graphics;

public final class SkiaBackedPath_skikoKt {
    private SkiaBackedPath_skikoKt() {
    }

    public static Path Path() {
        return AndroidPath_androidKt.Path();
    }
}

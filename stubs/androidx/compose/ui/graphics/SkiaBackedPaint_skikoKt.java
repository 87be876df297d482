// Bridge for the chart library (io.github.ehsannarmani:compose-charts), of which only the desktop
// (Skia) build is served: its classes make a Compose Paint through the desktop factory class of this
// name, which Android's Compose does not have. Here it makes Android's Paint, as the library's own
// Android build does.
package androidx.compose.ui.graphics;

public final class SkiaBackedPaint_skikoKt {
    private SkiaBackedPaint_skikoKt() {
    }

    public static Paint Paint() {
        return AndroidPaint_androidKt.Paint();
    }
}

package ir.jalneren.compose_charts;

public final class R {
    private R() {
    }
}

// Stand-in for the desugar library's runtime class j$.util.Objects (made by D8/L8 at dex time and not
// served as a jar): forwards to java.util.Objects so the first commit's imports stay as they are.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }
}

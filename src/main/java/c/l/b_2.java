package c.l;

import c.ak;
import c.y;

// Multifile facade over the kotlin/math parts named in the metadata.
@y(a = 4, b = {1, 1, 11}, c = {1, 0, 2}, d = {"kotlin/math/MathKt__MathHKt", "kotlin/math/MathKt__MathJVMKt"}, h = 1)
public final class b_2 extends d {
    // Euler's number e and pi as doubles; as compile-time constants their values are inlined by
    // callers.
    public static final double a = 2.718281828459045;
    public static final double b = 3.141592653589793;

    private b_2() {
    }

    @ak(a = "1.2")
    public static void a() {
    }

    @ak(a = "1.2")
    public static void b() {
    }
}

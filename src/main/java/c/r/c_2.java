package c.r;

import c.y;

// Multifile facade over the kotlin/text char parts named in the metadata.
@y(a = 4, b = {1, 1, 11}, c = {1, 0, 2}, d = {"kotlin/text/CharsKt__CharJVMKt", "kotlin/text/CharsKt__CharKt"}, h = 1)
public final class c_2 extends e {
    // A private constructor with no callers here means this facade is never instantiated.
    private c_2() {
    }
}

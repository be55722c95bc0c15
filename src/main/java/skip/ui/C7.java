package skip.ui;

import androidx.compose.runtime.m;
import androidx.compose.ui.i;

import kotlin.jvm.functions.l;
import kotlin.jvm.functions.p;

import org.burnoutcrew.reorderable.n;

/**
 * Holds sixteen captured values so invoke can repeat the List.z call given only composer and
 * changed.
 */
public final class C7 implements p {
    public final List a;
    public final View b;
    public final int c;
    public final ComposeContext d;
    public final i s;
    public final ListStyling t;
    public final Binding u;
    public final String v;
    public final int w;
    public final EditActions x;
    public final l y;
    public final p z;
    public final n A;
    public final int B;
    public final int C;
    public final int D;

    public C7(List a, View b, int c, ComposeContext d, i s, ListStyling t, Binding u, String v, int w, EditActions x,
            l y, p z, n A, int B, int C, int D) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
    }

    /**
     * Order must match List.z's parameters; a non-m composer or non-Integer changed throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return List.z(a, b, c, d, s, t, u, v, w, x, y, z, A, B, C, D, (m) composer, (Integer) changed);
    }
}

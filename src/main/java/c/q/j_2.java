/*
 * Four public static final int constants, each assigned once in the static initializer block when
 * the class first loads.
 */
package c.q;

// Resource ids.
public final class j_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2131231207;
        b = 2131231208;
        c = 2131231321;
        d = 2131231322;
    }
}

/*
 * Three public static final int constants, each assigned once when the class initializes.
 */
package c.l;

// Resource ids.
public final class b_2 {
    public static final int a;
    public static final int b;
    public static final int c;

    static {
        a = 2131230960;
        b = 2131231248;
        c = 2131231378;
    }
}

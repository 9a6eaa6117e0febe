/*
 * Holds three consecutive int constants, which javac inlines into code reading them.
 */
package app.ids.secondary;

// Resource id values.
public final class ResourceIdsTwo {
    public static final int thirdId = 0x7f0b009d;
    public static final int fourthId = 0x7f0b009e;
    public static final int fifthId = 0x7f0b009f;
}

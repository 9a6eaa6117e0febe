/*
 * Defines two adjacent int constants, inlined at compile time wherever read.
 */
package app.ids.primary;

// Resource id values.
public final class ResourceIdsOne {
    public static final int firstId = 0x7f0b00a4;
    public static final int secondId = 0x7f0b00a5;
}

package app.misc;

/**
 * The type Empty holder.
 */
public final class EmptyHolder {
}

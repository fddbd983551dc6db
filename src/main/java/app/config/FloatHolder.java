/*
 * Mutable holder for one float.
 */
package app.config;

/**
 * The type Float holder.
 */
public class FloatHolder {
    /**
     * Public, so code may write it directly without going through setValue.
     */
    public float value;

    /**
     * Gets value.
     *
     * @return the value
     */
    public float getValue() {
        return value;
    }

    /**
     * Set value.
     *
     * @param value the value
     */
    public void setValue(float value) {
        this.value = value;
    }
}

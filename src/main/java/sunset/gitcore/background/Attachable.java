package sunset.gitcore.background;

/**
 * An attach point for the receivers of the object
 *
 * @param <T> The type of the receiver
 */
public interface Attachable<T> {
    /**
     * Hands a receiver to the object.
     */
    public void attach(T t);
}

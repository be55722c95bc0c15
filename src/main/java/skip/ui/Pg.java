package skip.ui;

/**
 * Has no members and, being abstract, cannot be instantiated directly.
 */
public abstract class Pg {
}

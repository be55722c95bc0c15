package kotlinx.serialization.internal;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface U0 {
    kotlinx.serialization.b a(kotlin.reflect.c kClass);
}

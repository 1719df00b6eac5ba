package app.saveable

import androidx.compose.runtime.Composable

/**
 * Provides composable content whose saveable state is kept per key.
 */
public interface SaveableContentHost {
    @Composable
    public fun provideContent(key: Any, content: @Composable () -> Unit)
    /**
     * Drops whatever saveable state is kept for the key, so the next call to provideContent with
     * that key starts fresh.
     */
    public fun discard(key: Any)
}

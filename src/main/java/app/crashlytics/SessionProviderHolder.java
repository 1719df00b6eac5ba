/*
 * Keeps a q8.a_2 provider of R8.a_2 in one final field.
 */
package app.crashlytics;

public final class SessionProviderHolder {
    public final q8.a_2<R8.a_2> sessionProvider;

    public SessionProviderHolder(q8.a_2<R8.a_2> provider) {
        this.sessionProvider = provider;
    }
}

package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm is not served and cannot run on the JVM): the base of
 * every class the in-memory {@link Realm} stores. A row is the object itself.
 */
public abstract class RealmObject {

    public RealmObject() {
    }
}

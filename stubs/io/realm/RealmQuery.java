package io.realm;

/**
 * Stand-in for Realm's RealmQuery (see {@link Realm}): selects the stored rows of one class.
 */
public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** A live view: it always shows the rows stored at the time it is read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }
}

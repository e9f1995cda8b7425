package io.realm;

import java.util.AbstractList;

/**
 * Stand-in for Realm's RealmResults (see {@link Realm}): a live list of the rows a query
 * selects. Removing from it (clear, remove) removes the rows from the store, inside a
 * transaction.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.realm.rows(query.clazz).get(location);
    }

    @Override
    public int size() {
        return query.realm.rows(query.clazz).size();
    }

    @Override
    public E remove(int location) {
        E row = get(location);
        query.realm.remove(query.clazz, row);
        return row;
    }
}

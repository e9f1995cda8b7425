package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm (not served, and its native core cannot run on the JVM): one in-memory store
 * per application (a process runs one), keyed by class, with write transactions and queries over
 * it. Rows live until they are removed, so {@link #close()} frees nothing.
 */
public class Realm {

    private static final Map<Context, Realm> INSTANCES = new WeakHashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    private Realm() {
    }

    public static Realm getInstance(Context context) {
        Context application = context == null ? null : context.getApplicationContext();
        synchronized (INSTANCES) {
            Realm realm = INSTANCES.get(application);
            if (realm == null) {
                realm = new Realm();
                INSTANCES.put(application, realm);
            }
            return realm;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        WRITE.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        WRITE.unlock();
    }

    /** Adds a new row of the class, made with its no-argument constructor. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E row = constructor.newInstance();
            synchronized (store) {
                List<RealmObject> rows = store.get(clazz);
                if (rows == null) {
                    rows = new ArrayList<>();
                    store.put(clazz, rows);
                }
                rows.add(row);
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /** Removes every row of the class. */
    public void clear(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (store) {
            store.remove(clazz);
        }
    }

    public void close() {
    }

    /** The rows of the class, in the order they were created. */
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            List<RealmObject> rows = store.get(clazz);
            List<E> copy = new ArrayList<>();
            if (rows != null) {
                for (RealmObject row : rows) {
                    copy.add(clazz.cast(row));
                }
            }
            return copy;
        }
    }

    void remove(Class<?> clazz, RealmObject row) {
        checkInTransaction();
        synchronized (store) {
            List<RealmObject> rows = store.get(clazz);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    return;
                }
            }
        }
    }

    private void checkInTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}

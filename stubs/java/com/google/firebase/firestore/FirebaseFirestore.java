// Stand-in for Cloud Firestore, whose library is not served here: an in-memory database, one per
// process, with only the members that this app and FirebaseUI call. Objects become fields and back
// through Gson; results and snapshot events reach the app on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class FirebaseFirestore {
  private static FirebaseFirestore instance;

  private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
  private final List<Runnable> watchers = new ArrayList<>();
  private final Gson gson = new GsonBuilder().serializeNulls().create();

  private FirebaseFirestore() {
  }

  public static synchronized FirebaseFirestore getInstance() {
    if (instance == null) {
      instance = new FirebaseFirestore();
    }
    return instance;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  /** The documents of a collection, by id; a document is its map of fields. */
  synchronized Map<String, Map<String, Object>> documents(String collection) {
    return new LinkedHashMap<>(collections.computeIfAbsent(collection, c -> new LinkedHashMap<>()));
  }

  /** Writes a document, or deletes it when fields is null, then lets every listener re-check. */
  void write(String collection, String id, Map<String, Object> fields) {
    synchronized (this) {
      Map<String, Map<String, Object>> documents =
          collections.computeIfAbsent(collection, c -> new LinkedHashMap<>());
      if (fields == null) {
        documents.remove(id);
      } else {
        documents.put(id, fields);
      }
    }
    for (Runnable watcher : new ArrayList<>(watchers)) {
      watcher.run();
    }
  }

  /**
   * Reads now and after every write; each read that differs from the one before becomes an event
   * (built from both) that reaches the listener on the main thread, until the registration is removed.
   */
  <S, T> ListenerRegistration listen(Supplier<S> read, BiFunction<S, S, T> toEvent,
      EventListener<T> listener) {
    boolean[] removed = {false};
    List<S> last = new ArrayList<>();
    Runnable check = () -> {
      S now = read.get();
      if (last.isEmpty() || !Objects.equals(last.get(0), now)) {
        T event = toEvent.apply(last.isEmpty() ? null : last.get(0), now);
        last.clear();
        last.add(now);
        new Handler(Looper.getMainLooper()).post(() -> {
          if (!removed[0]) {
            listener.onEvent(event, null);
          }
        });
      }
    };
    watchers.add(check);
    check.run();
    return () -> {
      removed[0] = true;
      watchers.remove(check);
    };
  }

  Map<String, Object> toFields(Object object) {
    return gson.fromJson(gson.toJsonTree(object), new TypeToken<Map<String, Object>>() {}.getType());
  }

  <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
    return gson.fromJson(gson.toJsonTree(fields), valueType);
  }
}

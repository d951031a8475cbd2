// Stand-in for Firestore's DocumentReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String collection;
  private final String id;

  DocumentReference(FirebaseFirestore firestore, String collection, String id) {
    this.firestore = firestore;
    this.collection = collection;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public Task<DocumentSnapshot> get() {
    return Tasks.forResult(snapshot());
  }

  public Task<Void> delete() {
    firestore.write(collection, id, null);
    return Tasks.forResult(null);
  }

  /** Sets the given fields of an existing document; fails when there is no such document. */
  public Task<Void> update(Map<String, Object> data) {
    Map<String, Object> fields = firestore.documents(collection).get(id);
    if (fields == null) {
      return Tasks.forException(new FirebaseFirestoreException("No document to update: " + id));
    }
    Map<String, Object> updated = new HashMap<>(fields);
    updated.putAll(data);
    firestore.write(collection, id, updated);
    return Tasks.forResult(null);
  }

  /** Fires once now and again after each change to this document, until removed. */
  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    return firestore.listen(this::snapshot, (before, now) -> now, listener);
  }

  DocumentSnapshot snapshot() {
    return new DocumentSnapshot(firestore, this, firestore.documents(collection).get(id));
  }
}

// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a query over one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference extends Query {
  private static final String ID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  CollectionReference(FirebaseFirestore firestore, String collection) {
    super(firestore, collection, null, null, null);
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, collection, documentPath);
  }

  /** Stores the object's properties as a new document under a random 20-character id. */
  public Task<DocumentReference> add(Object data) {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) {
      id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
    }
    firestore.write(collection, id.toString(), firestore.toFields(data));
    return Tasks.forResult(document(id.toString()));
  }
}

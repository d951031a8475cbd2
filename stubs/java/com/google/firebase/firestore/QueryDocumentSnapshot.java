// Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore): a document in a query result.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
  QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> fields) {
    super(firestore, reference, fields);
  }
}

// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore): one document as read.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
  private final FirebaseFirestore firestore;
  private final DocumentReference reference;
  /** Null when the document does not exist. */
  private final Map<String, Object> fields;

  DocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> fields) {
    this.firestore = firestore;
    this.reference = reference;
    this.fields = fields;
  }

  public String getId() {
    return reference.getId();
  }

  public DocumentReference getReference() {
    return reference;
  }

  public Object get(String field) {
    return fields == null ? null : fields.get(field);
  }

  /** The document's fields as a new object of the class, or null when it does not exist. */
  public <T> T toObject(Class<T> valueType) {
    return fields == null ? null : firestore.toObject(fields, valueType);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DocumentSnapshot
        && getId().equals(((DocumentSnapshot) other).getId())
        && Objects.equals(fields, ((DocumentSnapshot) other).fields);
  }

  @Override
  public int hashCode() {
    return getId().hashCode();
  }
}

// Stand-in for Firestore's DocumentChange (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * This stub does not override equals or hashCode, so two changes are equal only when they are the
 * same object, unlike Firestore's DocumentChange, which compares type, document and both indexes.
 */
public class DocumentChange {
  public enum Type { ADDED, MODIFIED, REMOVED }

  private final Type type;
  private final QueryDocumentSnapshot document;
  private final int oldIndex;
  private final int newIndex;

  DocumentChange(Type type, QueryDocumentSnapshot document, int oldIndex, int newIndex) {
    this.type = type;
    this.document = document;
    this.oldIndex = oldIndex;
    this.newIndex = newIndex;
  }

  public Type getType() {
    return type;
  }

  public QueryDocumentSnapshot getDocument() {
    return document;
  }

  /** -1 for an added document. */
  public int getOldIndex() {
    return oldIndex;
  }

  /** -1 for a removed document. */
  public int getNewIndex() {
    return newIndex;
  }
}

// Stand-in for Firestore's QuerySnapshot (see FirebaseFirestore): a query's result, and the changes
// from the result before it, in the order that applies them one by one.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
  private final List<QueryDocumentSnapshot> previous;
  private final List<QueryDocumentSnapshot> documents;

  QuerySnapshot(List<QueryDocumentSnapshot> previous, List<QueryDocumentSnapshot> documents) {
    this.previous = previous;
    this.documents = documents;
  }

  @Override
  public Iterator<QueryDocumentSnapshot> iterator() {
    return documents.iterator();
  }

  /**
   * Removals first, then additions and modifications in their new order; each index counts in the
   * list as the changes before it left it.
   */
  public List<DocumentChange> getDocumentChanges(MetadataChanges metadataChanges) {
    List<DocumentChange> changes = new ArrayList<>();
    List<String> ids = new ArrayList<>();
    for (QueryDocumentSnapshot document : previous) {
      ids.add(document.getId());
    }
    List<String> newIds = new ArrayList<>();
    for (QueryDocumentSnapshot document : documents) {
      newIds.add(document.getId());
    }
    for (QueryDocumentSnapshot document : previous) {
      if (!newIds.contains(document.getId())) {
        int oldIndex = ids.indexOf(document.getId());
        ids.remove(oldIndex);
        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document, oldIndex, -1));
      }
    }
    for (int i = 0; i < documents.size(); i++) {
      QueryDocumentSnapshot document = documents.get(i);
      int oldIndex = ids.indexOf(document.getId());
      if (oldIndex >= 0 && previous.contains(document)) {
        continue;
      }
      if (oldIndex >= 0) {
        ids.remove(oldIndex);
      }
      // The document before it in the new order is already in place.
      int newIndex = i == 0 ? 0 : ids.indexOf(newIds.get(i - 1)) + 1;
      ids.add(newIndex, document.getId());
      changes.add(new DocumentChange(
          oldIndex >= 0 ? DocumentChange.Type.MODIFIED : DocumentChange.Type.ADDED,
          document, oldIndex, newIndex));
    }
    return changes;
  }
}

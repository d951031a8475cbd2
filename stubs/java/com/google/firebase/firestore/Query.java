// Stand-in for Firestore's Query (see FirebaseFirestore): equality filters and one ordering,
// read once with get() or followed with a snapshot listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore firestore;
  final String collection;
  private final Predicate<Map<String, Object>> filter;
  private final String orderField;
  private final Direction direction;

  Query(FirebaseFirestore firestore, String collection, Predicate<Map<String, Object>> filter,
      String orderField, Direction direction) {
    this.firestore = firestore;
    this.collection = collection;
    this.filter = filter == null ? fields -> true : filter;
    this.orderField = orderField;
    this.direction = direction;
  }

  /** Keeps documents whose field holds the value; a null value matches a field that holds null. */
  public Query whereEqualTo(String field, Object value) {
    return new Query(firestore, collection,
        filter.and(fields -> fields.containsKey(field) && Objects.equals(fields.get(field), value)),
        orderField, direction);
  }

  /** Sorts by the field; as in Firestore, documents without that field are left out. */
  public Query orderBy(String field, Direction direction) {
    return new Query(firestore, collection, filter.and(fields -> fields.containsKey(field)),
        field, direction);
  }

  public Task<QuerySnapshot> get() {
    return Tasks.forResult(new QuerySnapshot(Collections.emptyList(), run()));
  }

  /** Fires once now and again after each change to the result, until removed. */
  public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges,
      EventListener<QuerySnapshot> listener) {
    return firestore.listen(this::run,
        (before, now) -> new QuerySnapshot(before == null ? Collections.emptyList() : before, now),
        listener);
  }

  /** The matching documents, sorted by the ordering field, then by id as Firestore does. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private List<QueryDocumentSnapshot> run() {
    List<QueryDocumentSnapshot> result = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> document : firestore.documents(collection).entrySet()) {
      if (filter.test(document.getValue())) {
        result.add(new QueryDocumentSnapshot(firestore,
            new DocumentReference(firestore, collection, document.getKey()), document.getValue()));
      }
    }
    Comparator<QueryDocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
    if (orderField != null) {
      Comparator<QueryDocumentSnapshot> byField = Comparator.comparing(
          snapshot -> (Comparable) snapshot.get(orderField),
          Comparator.nullsFirst(Comparator.naturalOrder()));
      byId = (direction == Direction.DESCENDING ? byField.reversed() : byField).thenComparing(byId);
    }
    result.sort(byId);
    return result;
  }
}

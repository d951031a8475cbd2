// Stand-in for Firestore's MetadataChanges (see FirebaseFirestore): the in-memory database has no
// metadata-only changes, so listeners never see one.
package com.google.firebase.firestore;

public enum MetadataChanges { EXCLUDE }

// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here. Nobody is
// signed in until a run or a test calls signIn(uid); the app's own code never does.
package com.google.firebase.auth;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void signIn(String uid) {
    currentUser = new FirebaseUser(uid);
  }
}

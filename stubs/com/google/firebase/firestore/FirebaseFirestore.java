package com.google.firebase.firestore;

/**
 * Stand-in for the Firebase Firestore client, which is not served here: one local instance with no
 * connection to any server.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}

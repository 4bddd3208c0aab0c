// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path into the in-process tree.
// setValue stores an object's fields (null removes the node); a single-value listener answers on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path = new ArrayList<String>();

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    public DatabaseReference child(String pathString) {
        DatabaseReference child = new DatabaseReference(database);
        child.path.addAll(path);
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) child.path.add(name);
        }
        return child;
    }

    public void setValue(Object value) {
        if (path.isEmpty()) throw new IllegalArgumentException("setValue needs a child path");
        database.write(path, value == null ? null : new Gson().toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final JsonElement value = database.read(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}

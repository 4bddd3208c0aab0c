// Stand-in for Firebase Realtime Database (not served): a small in-process database holding one tree of
// JSON values for the life of the process. Gson maps objects to and from the tree.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this).child(path);
    }

    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String name : path) {
            if (!node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(name);
            if (node == null) return null;
        }
        return node.deepCopy();
    }

    synchronized void write(List<String> path, JsonElement value) {
        JsonObject parent = root;
        for (String name : path.subList(0, path.size() - 1)) {
            JsonElement next = parent.get(name);
            if (next == null || !next.isJsonObject()) {
                if (value == null) return;
                next = new JsonObject();
                parent.add(name, next);
            }
            parent = next.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value == null) parent.remove(last);
        else parent.add(last, value);
    }
}

package unnamed;

import android.os.FileObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches one directory and tells each of its listeners of every change in it. observers holds one
 * registry per directory path; lock guards it.
 */
public final class FileObserverRegistry extends FileObserver {
    public static final Object lock = new Object();
    public static final Map<String, FileObserverRegistry> observers = new HashMap<>();

    public final List<FileEventCallback> listeners = new CopyOnWriteArrayList<>();

    public FileObserverRegistry(String path) {
        super(path);
    }

    @Override
    public void onEvent(int event, String path) {
        for (FileEventCallback listener : listeners) {
            listener.onChanged(path);
        }
    }
}

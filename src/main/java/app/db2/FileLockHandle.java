/*
 * Pairs a lock file, named from name and ".lck" inside directory, with an in-process Lock shared
 * by every handle whose file has the same absolute path. release closes any channel assigned to
 * the handle and then unlocks that shared lock, so it must run on the thread holding the lock.
 */
package app.db2;

import validation.FieldValidator;
import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHandle {
    // In-process locks shared by every handle on the same lock file path.
    public static final HashMap<String, Lock> LOCKS = new HashMap<>();
    public final File lockFile;
    public final boolean exclusive;
    public final Lock lock;
    public FileChannel channel;

    public FileLockHandle(String name, File directory, boolean exclusive) {
        this.lockFile = new File(directory, FieldValidator.concat(name, ".lck"));
        String absolutePath = this.lockFile.getAbsolutePath();
        Lock locks;
        // HashMap is not thread-safe, so the lookup and the insert run under one monitor; this
        // keeps two handles for the same path from creating separate locks.
        synchronized (LOCKS) {
            locks = LOCKS.get(absolutePath);
            if (locks == null) {
                locks = new ReentrantLock();
                LOCKS.put(absolutePath, locks);
            }
        }
        this.lock = locks;
        this.exclusive = exclusive;
    }

    public void release() {
        if (this.channel != null) {
            try {
                this.channel.close();
            } catch (IOException ignored) {
            }
        }
        lock.unlock();
    }
}

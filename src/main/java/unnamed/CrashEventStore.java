/*
 * Stores crash events as UTF-8 JSON files inside per-session directories and lists the stored
 * session ids and event files. persistEvent encodes an event, writes it under a name built from a
 * counter shared by all calls, then trims that session's directory to the configured maximum.
 * listEventFiles merges active and finalized session files, sorts them with FILE_ORDER, then
 * appends the separately sorted report files. The static helpers read, write and delete files
 * without touching instance state.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final int MAX_ENTRIES;
    public static final JsonEncoder JSON_ENCODER;
    public static final ReverseComparator FILE_ORDER;
    public static final FileNameFilter FILE_NAME_FILTER;
    /**
     * Shared across all sessions and calls, so each persisted event gets a distinct index from
     * getAndIncrement, even under concurrent calls.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final CrashFileStore fileStore;
    public final SettingsProvider settingsProvider;
    public final ReportContext reportContext;

    static {
        MAX_ENTRIES = 15;
        JSON_ENCODER = new JsonEncoder();
        FILE_ORDER = new ReverseComparator(1);
        FILE_NAME_FILTER = new FileNameFilter(2);
    }

    public CrashEventStore(CrashFileStore fileStore, SettingsProvider settingsProvider, ReportContext reportContext) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.reportContext = reportContext;
    }

    /**
     * Results of delete are ignored, so a file that cannot be removed is kept without any signal.
     */
    public static void deleteFiles(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Collects every chunk first and decodes the bytes as UTF-8 only at the end, so a multi-byte
     * character split across two 8 KB reads still decodes correctly; end of stream (-1) ends the
     * loop.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    return new String(output.toByteArray(), UTF8);
                }
                output.write(buffer, 0, read);
            }
        }
    }

    /**
     * Replaces any existing content; try-with-resources closes, and so flushes, the writer even
     * when write throws.
     */
    public static void writeFile(File file, String string) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(string);
        }
    }

    public final ArrayList listEventFiles() {
        ArrayList list = new ArrayList<>();
        CrashFileStore fileStore = this.fileStore;
        list.addAll(CrashFileStore.asList(((File) fileStore.activeSessionsDir).listFiles()));
        list.addAll(CrashFileStore.asList(((File) fileStore.finalizedSessionsDir).listFiles()));
        ReverseComparator comparator = FILE_ORDER;
        Collections.sort(list, comparator);
        // Reports are sorted on their own and appended, so they always come after every session
        // file, whatever order FILE_ORDER gives.
        List reports = CrashFileStore.asList(((File) fileStore.reportsDir).listFiles());
        Collections.sort(reports, comparator);
        list.addAll(reports);
        return list;
    }

    public final NavigableSet listSessionIds() {
        // Names are sorted naturally, then the view is reversed, so "b" comes before "a".
        return new TreeSet<>(CrashFileStore.asList(((File) fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(CrashEvent crashEvent, String sessionId, boolean addSuffix) {
        CrashFileStore fileStore = this.fileStore;
        // Read on every call, so a settings change applies to the next persisted event.
        int maxEvents = this.settingsProvider.getConfig().settings.maxEvents;
        JSON_ENCODER.getClass();
        String json = JsonEncoder.INSTANCE.encode(crashEvent);
        int index = eventCounter.getAndIncrement();
        // Ten-digit zero padding keeps string order equal to numeric order; index 42 with
        // addSuffix gives "event0000000042_".
        String fileName = "event" + String.format(Locale.US, "%010d", Integer.valueOf(index)) + (addSuffix ? "_" : "");
        // A failed write is only logged; the trimming below still runs.
        try {
            writeFile(fileStore.getEventFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FileNameFilter filter = new FileNameFilter(3);
        fileStore.getClass();
        File sessionDir = new File((File) fileStore.sessionsDir, sessionId);
        // Creates the directory if needed before listing, since listFiles returns null for a
        // directory that does not exist.
        sessionDir.mkdirs();
        // Only files accepted by the filter count toward the limit.
        List files = CrashFileStore.asList(sessionDir.listFiles(filter));
        Collections.sort(files, new ReverseComparator(2));
        // Delete files past the configured event limit
        int size = files.size();
        for (File file : (List<File>) files) {
            // Deletes from the front of the sorted list; with maxEvents 8 and 10 files, the first
            // two are deleted and the loop stops.
            if (size <= maxEvents) {
                break;
            }
            CrashFileStore.deleteFile(file);
            size--;
        }
    }
}

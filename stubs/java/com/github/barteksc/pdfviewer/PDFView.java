// Stand-in for AndroidPdfViewer's PDFView (its pdfium renderer is not served): a plain view that keeps the
// document bytes it is given and reads the page count from them (the page objects of the PDF), then calls
// the load listeners. It renders no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern PAGES_COUNT = Pattern.compile("/Type\\s*/Pages[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages");

    private byte[] document;
    private int pageCount;
    private int spacing;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Pages of a PDF are its objects of type /Page; where those are compressed, the page tree's /Count. */
    static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF document");
        }
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = PAGES_COUNT.matcher(text);
            while (count.find()) {
                String value = count.group(1) != null ? count.group(1) : count.group(2);
                pages = Math.max(pages, Integer.parseInt(value));
            }
        }
        return pages;
    }

    public final class Configurator {
        private final InputStream stream;
        private int spacing;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** Reads the document now; the listeners are called on the next turn of the main thread. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                byte[] bytes = out.toByteArray();
                int pages = countPages(bytes);
                document = bytes;
                pageCount = pages;
                PDFView.this.spacing = spacing;
                invalidate();
                if (onLoad != null) {
                    main.post(() -> onLoad.loadComplete(pages));
                }
            } catch (IOException e) {
                if (onError != null) {
                    main.post(() -> onError.onError(e));
                }
            }
        }
    }
}

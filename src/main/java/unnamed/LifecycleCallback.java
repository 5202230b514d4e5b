/*
 * Builds the PDF viewer's options menu. When the share item is picked, it writes the fragment's
 * PDF bytes to a file in the app cache and opens a share chooser for that file. The file is
 * offered through a FileProvider content URI with a read grant, so the receiving app can open it
 * without access to the cache directory.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryPDFViewerFragment;

/**
 * The PDF viewer's menu (kind 3): the share action hands the summary PDF, written to the cache, to
 * the app the user picks.
 */
public final class LifecycleCallback implements MenuProvider {
    public final int kind;
    public final ReportVehicleSummaryPDFViewerFragment fragment;

    public LifecycleCallback(int kind, ReportVehicleSummaryPDFViewerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_pdf_viewer, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Any other item, or a tap before the fragment holds PDF bytes, returns false, which tells
        // the menu host the item was not handled here.
        if (menuItem.getItemId() != R.id.action_share_pdf || fragment.pdfBytes == null) {
            return false;
        }
        File file = new File(fragment.requireContext().getCacheDir(), "reports/summary.pdf");
        // Creates the reports folder on the first share; each later share overwrites the same
        // file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(fragment.pdfBytes);
        } catch (IOException e) {
            AppLog.logger.e(e, "Error writing the summary PDF");
            // A failed write is logged, and the item still counts as handled, so no chooser opens.
            return true;
        }
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "py.com.globalsat.mobiletracking.fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/pdf");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the chosen app could not read the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.action_share)));
        return true;
    }
}
